/*
 * Forwards rocker direction changes to the listener of an OperationButton, passing the previous
 * and new direction ordinals, and ignores repeats of the same direction.
 */
package com.galririx.cloudgamesdk.view.tincorekeymapper;

/**
 * Description: 摇杆方向事件监听器
 */
public class RockerDirectionListener implements RockerView.DirectionListener {

    public RockerView.Direction mCurrentDirection;
    public final  RockerView mRockerView;

    public RockerDirectionListener(RockerView rockerView) {
        mCurrentDirection = RockerView.Direction.DIRECTION_CENTER;
        mRockerView = rockerView;
    }

    @Override
    public void onStart() {}

    @Override
    public void onDirectionChanged(RockerView.Direction direction) {
        if (mCurrentDirection != direction) {
            // The cast assumes the RockerView given to the constructor is an OperationButton; any
            // other view throws ClassCastException here.
            OperationButton rockerView = (OperationButton) mRockerView;
            if (rockerView.listener != null && (rockerView.type == 1 || rockerView.type == 2)) {
                // The old direction is sent before it is overwritten on the next line.
                rockerView.listener.onOperation(rockerView, rockerView.type, mCurrentDirection.ordinal(), direction.ordinal());
            }
            mCurrentDirection = direction;
        }
    }

    @Override
    public void onFinish() {}

}
