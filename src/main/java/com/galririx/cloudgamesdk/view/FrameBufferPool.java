/*
 * Fixed ring of 20 preallocated frame slots passed from a receiving thread to a decoding thread.
 * The producer checks isFull, fills the slot from getReadFrame, which indexes by writeIndex, then
 * calls commitFrame. The consumer checks isEmpty, drains the slot from getWriteFrame, which
 * indexes by readIndex, then calls releaseFrame. The count checks and index updates lock on the
 * pool, and filledCount keeps the two sides on different slots. allocateFrames must run first, or
 * both getters return null.
 */
package com.galririx.cloudgamesdk.view;

/**
 * Ring of frame buffers shared by the receive and decode tasks.
 */
public class FrameBufferPool {
        private static int MAX_FRAMES = 20;
        /**
         * 1000 * 1024 = 1,024,000 bytes per slot, so the pool holds about 20 MB.
         */
        private static int FRAME_SIZE = 1000 * 1024;

        private FrameBuffer[] frames;
        private int readIndex;
        private int writeIndex;
        private int filledCount;

        public boolean isEmpty() {
            synchronized (this) {
                return filledCount <= 0;
            }
        }
        public boolean isFull(){
            synchronized (this) {
                return filledCount >= MAX_FRAMES;
            }
        }

        public int getFrameSize(){
            return FRAME_SIZE;
        }

        public void allocateFrames() {
            readIndex = writeIndex = filledCount = 0;
            frames = new FrameBuffer[MAX_FRAMES];
            for (int i = 0; i < MAX_FRAMES; ++i) {
                FrameBuffer item = new FrameBuffer();
                item.data = new byte[FRAME_SIZE];
                item.length = 0;
                frames[i] = item;
            }
        }

        /**
         * Keeps the allocated arrays and only forgets queued frames.
         */
        public void reset(){
            readIndex = writeIndex = filledCount = 0;
        }

        public FrameBuffer getWriteFrame() {
            if(frames != null){
                return frames[readIndex];
            }
            return null;
        }

        public void commitFrame() {
            synchronized (this){
                writeIndex++;
                if (writeIndex >= MAX_FRAMES) {
                    writeIndex = 0;
                }
                filledCount++;
                if (filledCount > MAX_FRAMES) filledCount = MAX_FRAMES;
            }
        }

        public FrameBuffer getReadFrame() {
            if(frames != null){
                return frames[writeIndex];
            }
            return null;
        }

        public void releaseFrame() {
            synchronized (this){
                readIndex++;
                if (readIndex >= MAX_FRAMES) {
                    readIndex = 0;
                }
                filledCount--;
                if(filledCount < 0) filledCount = 0;
            }
        }
    }
