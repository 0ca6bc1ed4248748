/*
 * Turns the renderer's frame-ready callback into requestRender, which under RENDERMODE_WHEN_DIRTY
 * schedules one draw of the view.
 */
package com.galririx.cloudgamesdk.view;

public class SurfaceRenderNotifier implements VideoRenderer.FrameListener{

    public final RenderSurfaceView glView;

    public SurfaceRenderNotifier(RenderSurfaceView glView) {
        this.glView = glView;
    }

    @Override
    public void onFrameReady() {
        glView.requestRender();
    }
}
