/*
 * GL surface view that draws through a VideoRenderer on an OpenGL ES 2.0 context and redraws only
 * when the renderer reports a new frame.
 */
package com.galririx.cloudgamesdk.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class RenderSurfaceView extends GLSurfaceView {
	private VideoRenderer renderer;

	public RenderSurfaceView(Context context) {
		this(context, null);
	}

	public RenderSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// GLSurfaceView needs this before setRenderer.
		setEGLContextClientVersion(2);

		renderer = new VideoRenderer(context);
		setRenderer(renderer);
		// Render the view only when there is a frame to render.
		setRenderMode(RENDERMODE_WHEN_DIRTY);
		renderer.setFrameListener(new SurfaceRenderNotifier(this));
	}

	public VideoRenderer getRenderer() {
		return renderer;
	}
}
