/*
 * Replaces the round button background with a cached outline that has one long curved side, on the
 * left when isLeft is set and mirrored to the right otherwise, filled with fillPaint when pressed
 * and stroked with strokePaint when not. drawCircleBackground rebuilds the Path only when the
 * canvas size or the side differs from the stored pathWidth, pathHeight and pathLeft, so repeated
 * draws at one size share a single Path.
 */
package com.galririx.cloudgamesdk.view.tincorekeymapper;

import android.graphics.Canvas;
import android.graphics.Path;

public class GameArcButtonView extends GameButtonView{
    public Path arcPath;
    public boolean isLeft;
    private int pathWidth;
    private int pathHeight;
    private boolean pathLeft;
    @Override
    public void drawText(Canvas canvas)
    {
        super.drawText(canvas);
    }

    /**
     * Takes effect on the next draw, where the mismatch with pathLeft forces a rebuild; nothing
     * here requests a redraw.
     */
    public void setIsleft(boolean isleft){
        isLeft = isleft;
    }
    @Override
    public void drawCircleBackground(Canvas canvas,boolean pressed) {

        // Corner size is 10% of the width. Example: a 100 by 60 canvas with isLeft starts at
        // (90,1), runs left to (50,1), then curves down to (0,51) before the rounded bottom and
        // right corners.
        float offset = canvas.getWidth() * 0.1f;
        // The outline is built from the canvas it is drawn on and rebuilt whenever the
        // canvas size or the side changes; otherwise later draws reuse it.
        if (arcPath == null || pathWidth != canvas.getWidth() || pathHeight != canvas.getHeight() || pathLeft != isLeft) {

            if(isLeft){
                arcPath = new Path();
                arcPath.moveTo(canvas.getWidth() - offset, 1);
                arcPath.rLineTo(-(canvas.getWidth() - offset * 2) / 2, 0);
                arcPath.rQuadTo(-canvas.getWidth() / 2, 0, -canvas.getWidth() / 2, canvas.getHeight() - offset);
                arcPath.rQuadTo(0, offset, offset, offset - 2);
                arcPath.rLineTo(canvas.getWidth() - offset * 2, 0);
                arcPath.rQuadTo(offset, 0, offset - 1, -offset);
                arcPath.rLineTo(0, -(canvas.getHeight() - offset * 2));
                arcPath.rQuadTo(0, -offset, -offset, -(offset - 1));
            }else {
                arcPath = new Path();
                arcPath.moveTo(offset, 1);
                arcPath.rLineTo((canvas.getWidth() - offset * 2) / 2, 0);
                arcPath.rQuadTo(canvas.getWidth() / 2, 0, canvas.getWidth() / 2, canvas.getHeight() - offset);
                arcPath.rQuadTo(0, offset, -offset, offset - 2);
                arcPath.rLineTo(-(canvas.getWidth() - offset * 2), 0);
                arcPath.rQuadTo(-offset, 0, -offset, -offset);
                arcPath.rLineTo(0, -(canvas.getHeight() - offset * 2));
                arcPath.rQuadTo(0, -offset, offset, -(offset - 1));
            }
            arcPath.close();
            pathWidth = canvas.getWidth();
            pathHeight = canvas.getHeight();
            pathLeft = isLeft;

        }
        if(pressed){
            canvas.drawPath(arcPath,fillPaint);
        }else{
            canvas.drawPath(arcPath,strokePaint);

        }
    }
    protected GameArcButtonView() {
        super(null,null);
    }
}
