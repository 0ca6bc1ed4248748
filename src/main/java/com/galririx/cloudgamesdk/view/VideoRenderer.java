/*
 * Draws video delivered through a Surface: that Surface writes into an external OES texture, which
 * is drawn as a full-viewport quad. onSurfaceCreated builds the shader program, texture,
 * SurfaceTexture and Surface on the GL thread and passes the Surface to the SurfaceListener.
 * onFrameAvailable only notifies the FrameListener, while onDrawFrame latches the newest image
 * with updateTexImage and draws it. A SurfaceListener set after the GL surface is created gets no
 * Surface until the next onSurfaceCreated.
 */
package com.galririx.cloudgamesdk.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.view.Surface;

import com.galririx.cloudgamesdk.R;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class VideoRenderer implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {
    // GLSurfaceView的渲染器
    private FrameListener frameListener;
    private SurfaceListener surfaceListener;
    /**
     * Four corners in normalized device coordinates in triangle-strip order, (-1,-1), (1,-1),
     * (-1,1), (1,1), which cover the whole viewport.
     */
    private final float[] vertexCoords = new float[]{-1, -1, 1, -1, -1, 1, 1, 1};
    /**
     * Each vertex takes the texture coordinate with t inverted: vertex (-1,-1) gets (0,1) and
     * vertex (-1,1) gets (0,0), which flips the image vertically against the direct mapping.
     */
    private final float[] texCoords = new float[]{0, 1, 1, 1, 0, 0, 1, 0};
    private FloatBuffer vertexBuffer;
    private FloatBuffer texCoordBuffer;
    private SurfaceTexture surfaceTexture;
    private Surface surface;
    private int textureId;
    private int programId;
    private int positionAttrib;
    private int texCoordAttrib;
    private int textureUniform;
    private Context context;

    public VideoRenderer(Context context) {
        this.context = context;
        // 初始化顶点坐标
        vertexBuffer = ByteBuffer.allocateDirect(vertexCoords.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(vertexCoords);
        // put() leaves the position at the end, so it is rewound to let glVertexAttribPointer read
        // from the first float.
        vertexBuffer.position(0);
        // 初始化纹理坐标
        texCoordBuffer = ByteBuffer.allocateDirect(texCoords.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(texCoords);
        texCoordBuffer.position(0);
    }

    /**
     * Called only from onSurfaceCreated, so it runs on the GL thread with a current context, which
     * every GLES20 call here requires.
     */
    private void initGl() {
        // 初始化着色器
        programId = ShaderHelper.createProgram(
                ShaderHelper.readRawResource(context, R.raw.vertex_shader),
                ShaderHelper.readRawResource(context, R.raw.fragment_mediacodec)
        );
        // These names must match the shader sources in the raw resources; a name not found yields
        // -1.
        positionAttrib = GLES20.glGetAttribLocation(programId, "av_Position");
        texCoordAttrib = GLES20.glGetAttribLocation(programId, "af_Position");
        textureUniform = GLES20.glGetUniformLocation(programId, "sTexture");
        // 创建OES纹理镶嵌在Surface上
        int[] textureIds = new int[1];
        GLES20.glGenTextures(1, textureIds, 0);
        textureId = textureIds[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        // onSurfaceCreated runs again whenever the GL context is recreated, so the previous
        // Surface and SurfaceTexture are released before new ones replace them.
        if (surface != null) {
            surface.release();
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        surfaceTexture = new SurfaceTexture(textureId);
        surface = new Surface(surfaceTexture);
        // Registering on the new SurfaceTexture makes each frame written to the Surface call
        // onFrameAvailable.
        surfaceTexture.setOnFrameAvailableListener(this);
        // 获得surface
        if (surfaceListener != null) {
            // The listener gets a new Surface each time this runs, so a consumer must switch to it
            // rather than keep the old one.
            surfaceListener.onSurfaceReady(surface);
        }
    }

    private void updateTexture() {
        // 更新纹理内容
        surfaceTexture.updateTexImage();
        // 启动着色器
        GLES20.glUseProgram(programId);
        // 传值到着色器
        GLES20.glEnableVertexAttribArray(positionAttrib);
        // Two floats per vertex at four bytes each gives the stride of 8 bytes.
        GLES20.glVertexAttribPointer(positionAttrib, 2, GLES20.GL_FLOAT, false, 8, vertexBuffer);
        GLES20.glEnableVertexAttribArray(texCoordAttrib);
        GLES20.glVertexAttribPointer(texCoordAttrib, 2, GLES20.GL_FLOAT, false, 8, texCoordBuffer);
        // 激活指定纹理单元
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        // 将此纹理单元与sTexture编号配接
        GLES20.glUniform1i(textureUniform, 0);
    }

    public void setFrameListener(FrameListener listener) {
        frameListener = listener;
    }

    public void setSurfaceListener(SurfaceListener listener) {
        surfaceListener = listener;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glClearColor(0, 0, 0, 1);
        // 更新纹理
        updateTexture();
        // 正方形
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // 触发视频帧
        if (frameListener != null) {
            frameListener.onFrameReady();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // The quad always fills the whole viewport, so the video is stretched to the view's width
        // and height.
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // 初始化 OpenGL
        initGl();
    }

    public interface FrameListener {
        // 视频帧回调接口
        void onFrameReady();
    }

    /**
     * Receives the Surface made in initGl, once per GL surface creation.
     */
    public interface SurfaceListener {
        // 视频Surface回调接口
        void onSurfaceReady(Surface surface);
    }
}
