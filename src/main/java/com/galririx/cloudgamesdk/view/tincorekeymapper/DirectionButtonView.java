/*
 * Draws an eight-way directional pad and turns touches into a direction code from 0 to 8,
 * reporting each change to the listener inherited from OperationButton. onDraw lazily builds eight
 * touch outlines sized from the current canvas. It then paints the same arm bitmap four times,
 * rotating the canvas 90 degrees between copies, using icon51 for arms the current direction
 * covers and icon50 for the rest. onTouchEvent tests the touch point against those outlines in a
 * fixed order and passes the result to setDirection. onMeasure discards the outlines so the next
 * draw rebuilds them at the new size, and until onDraw has run again every tested touch resolves
 * to 0.
 */
package com.galririx.cloudgamesdk.view.tincorekeymapper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.MotionEvent;

public class DirectionButtonView extends OperationButton {
    /**
     * Last reported direction code; starting at 0 means the first press always counts as a change.
     */
    private int direction = 0;
    /**
     * Touch outlines, one per direction, built in onDraw and cleared in onMeasure; a null outline
     * never matches in hitTest.
     */
    private Path upPath;
    private Path upRightPath;
    private Path rightPath;
    private Path downRightPath;
    private Path downPath;
    private Path downLeftPath;
    private Path leftPath;
    private Path upLeftPath;
    /**
     * Scratch objects reused by every hitTest call; their contents are overwritten each time.
     */
    private Region hitRegion = new Region();
    private RectF pathBounds = new RectF();

    /**
     * Converts the outline into a Region clipped to the outline's own bounding box and checks
     * whether the integer touch point lies inside it; a null outline returns false, which is the
     * state before the first onDraw or after onMeasure.
     */
    private boolean hitTest(Path path, int x, int y) {
        if (path != null) {
            path.computeBounds(pathBounds, true);
            hitRegion.setPath(path, new Region((int)pathBounds.left, (int)pathBounds.top, (int)pathBounds.right, (int)pathBounds.bottom));
            if (hitRegion.contains(x, y))
                return true;
        }
        return false;
    }

    private void initView() {
    }

    @Override
    public void performAction() {
    }

    /**
     * Notifies the listener with the old and the new code before storing the new one, so the
     * callback sees the transition; repeating the current code sends nothing and returns false.
     * Example: moving from 1 to 2 calls onOperation(this, type, 1, 2).
     */
    public boolean setDirection(int direction) {
        if (this.direction != direction) {
            if (listener != null) {
                listener.onOperation(this, type, this.direction, direction);
            }
            this.direction = direction;
            return true;
        }
        return false;
    }

    /**
     * Draws two lines meeting at a point on the rect's vertical center line, forming an upward
     * chevron; since onDraw rotates the canvas between calls, the same drawing points outward on
     * each arm. Example: a 75 by 95 rect puts the apex 37 px from the left and 33 px down, with
     * the ends 15 px to each side and 14 px lower.
     */
    private void drawCenterLines(Canvas canvas, Rect r) {
        int rectWidth = r.right - r.left;
        int circleRadius = rectWidth / 2;
        float circleCenterY = r.bottom - r.top;
        float triangleVariable = rectWidth * 0.2f;
        int triangleWidth = (int)(triangleVariable);
        int triangleHeight = (int)(circleCenterY * 0.15f);
        int triangleLineX = (int)(circleCenterY * 0.35f);
        canvas.drawLine(r.left + circleRadius, r.top + triangleLineX, r.left + circleRadius - triangleWidth, r.top + triangleLineX + triangleHeight, textPaint);
        canvas.drawLine(r.left + circleRadius, r.top + triangleLineX, r.left + circleRadius + triangleWidth, r.top + triangleLineX + triangleHeight, textPaint);
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        int widthPixels = canvas.getWidth();
        int heightPixels = canvas.getHeight();
        // All shapes scale from these two sizes: a 200 by 200 canvas gives round_triangleWidth 50
        // and round_longHeight 60, and bitmapRect then spans x 62 to 137 and y 0 to 95, that is
        // 1.5 by 1.9 times 50, centered horizontally against the top edge.
        int round_triangleWidth = (int)(widthPixels * 0.25);
        int round_longHeight = (int)(heightPixels * 0.3);
        Rect bitmapRect = new Rect();
        bitmapRect.left = (int) (((float) widthPixels - (float) round_triangleWidth * 1.5f) / 2);
        bitmapRect.top = 0;
        bitmapRect.right = (int) ((float) bitmapRect.left + (float) round_triangleWidth * 1.5f);
        bitmapRect.bottom = (int) ((float) bitmapRect.top + (float) round_triangleWidth * 1.9f);
        float smallTriangleHeight = 0.2f;
        float triangleWidth = 1.2f;
        double triangleHeight = 0.4;
        // Pentagon pointing toward the center: in the 200 by 200 example it runs (75,0), (125,0),
        // (125,60), (100,84), (75,60); the right, down and left outlines are the same shape built
        // from their own edges.
        if (upPath == null) {
            upPath = new Path();
            upPath.moveTo((widthPixels - round_triangleWidth) / 2, 0);
            upPath.rLineTo(round_triangleWidth, 0);
            upPath.rLineTo(0, round_longHeight);
            upPath.rLineTo(-round_triangleWidth / 2, (float) (round_longHeight * triangleHeight));
            upPath.rLineTo(-round_triangleWidth / 2, (float) -(round_longHeight * triangleHeight));
            upPath.close();
        }
        // Diagonal outlines trace two sides of a square of side round_longHeight, inset from a
        // corner, and close with a quadratic curve bulging toward that corner; with 60 on a 200 px
        // canvas this one runs from (128,12) down to (128,72), right to (188,72), and curves back.
        if (upRightPath == null) {
            upRightPath = new Path();

            upRightPath.moveTo(widthPixels - round_longHeight * triangleWidth, round_longHeight * smallTriangleHeight);
            upRightPath.rLineTo(0, round_longHeight);
            upRightPath.rLineTo(round_longHeight, 0);
            upRightPath.rQuadTo(0, -round_longHeight, -round_longHeight, -round_longHeight);
        }
        if (rightPath == null) {
            rightPath = new Path();
            rightPath.moveTo(widthPixels - 1, (heightPixels - round_triangleWidth) / 2);
            rightPath.rLineTo(0, round_triangleWidth);
            rightPath.rLineTo(-round_longHeight, 0);
            rightPath.rLineTo((float) -(round_longHeight * triangleHeight), -round_triangleWidth / 2);
            rightPath.rLineTo((float) (round_longHeight * triangleHeight), -round_triangleWidth / 2);
            rightPath.close();
        }
        if (downRightPath == null) {
            downRightPath = new Path();
            downRightPath.moveTo(widthPixels - round_longHeight * smallTriangleHeight, heightPixels - round_longHeight * triangleWidth);
            downRightPath.rLineTo(-round_longHeight, 0);
            downRightPath.rLineTo(0, round_longHeight);
            downRightPath.rQuadTo(round_longHeight, 0, round_longHeight, -round_longHeight);
        }
        if (downPath == null) {
            downPath = new Path();
            downPath.moveTo((widthPixels + round_triangleWidth) / 2, heightPixels - 1);
            downPath.rLineTo(-round_triangleWidth, 0);
            downPath.rLineTo(0, -round_longHeight);
            downPath.rLineTo(round_triangleWidth / 2, (float) -(round_longHeight * triangleHeight));
            downPath.rLineTo(round_triangleWidth / 2, (float) (round_longHeight * triangleHeight));
            downPath.close();
        }
        if (downLeftPath == null) {
            downLeftPath = new Path();
            downLeftPath.moveTo(round_longHeight * triangleWidth, heightPixels - round_longHeight * smallTriangleHeight);
            downLeftPath.rLineTo(0, -round_longHeight);
            downLeftPath.rLineTo(-round_longHeight, 0);
            downLeftPath.rQuadTo(0, round_longHeight, round_longHeight, round_longHeight);
        }
        if (leftPath == null) {
            leftPath = new Path();
            leftPath.moveTo(0, (heightPixels + round_triangleWidth) / 2);

            leftPath.rLineTo(0, -round_triangleWidth);
            leftPath.rLineTo(round_longHeight, 0);
            leftPath.rLineTo((float) (round_longHeight * triangleHeight), round_triangleWidth / 2);
            leftPath.rLineTo((float) -(round_longHeight * triangleHeight), round_triangleWidth / 2);
            leftPath.close();
        }
        if (upLeftPath == null) {
            upLeftPath = new Path();
            upLeftPath.moveTo(round_longHeight * smallTriangleHeight, round_longHeight * triangleWidth);
            upLeftPath.rLineTo(round_longHeight, 0);
            upLeftPath.rLineTo(0, -round_longHeight);
            upLeftPath.rQuadTo(-round_longHeight, 0, -round_longHeight, round_longHeight);
        }
        int widthCenter = widthPixels / 2;
        int heightCenter = heightPixels / 2;
        Bitmap iconOneRound = null;
        // The upright copy is the top arm, lit for up and for both upper diagonals.
        switch (direction) {
            case 1:
            case 8:
            case 2:
                iconOneRound = icon51;
                break;
            default:
                iconOneRound = icon50;
                break;
        }
        canvas.drawBitmap(iconOneRound, null, bitmapRect, null);
        // Type 2 shows W/A/S/D letters instead of arrow marks
        if(type != 2) {
            drawCenterLines(canvas, bitmapRect);
        }
        // Each 90-degree turn about the center moves bitmapRect to the next arm clockwise, so this
        // copy is the right arm, lit for right and both right-hand diagonals.
        canvas.rotate(90, widthCenter, heightCenter);

        switch (direction) {
            case 3:
            case 2:
            case 4:
                iconOneRound = icon51;
                break;
            default:
                iconOneRound = icon50;
                break;
        }
        canvas.drawBitmap(iconOneRound, null, bitmapRect, null);
        if(type != 2) {
            drawCenterLines(canvas, bitmapRect);
        }
        // Bottom arm, lit for down and both lower diagonals.
        canvas.rotate(90, widthCenter, heightCenter);
        switch (direction) {
            case 5:
            case 4:
            case 6:
                iconOneRound = icon51;
                break;
            default:
                iconOneRound = icon50;
                break;
        }
        canvas.drawBitmap(iconOneRound, null, bitmapRect, null);
        if(type != 2) {
            drawCenterLines(canvas, bitmapRect);
        }

        // Left arm, lit for left and both left-hand diagonals.
        canvas.rotate(90, widthCenter, heightCenter);
        switch (direction) {
            case 7:
            case 8:
            case 6:
                iconOneRound = icon51;
                break;
            default:
                iconOneRound = icon50;
                break;
        }
        canvas.drawBitmap(iconOneRound, null, bitmapRect, null);
        if(type != 2) {
            drawCenterLines(canvas, bitmapRect);
        }
        // The fourth turn completes 360 degrees, so the letters below are placed in unrotated
        // coordinates.
        canvas.rotate(90, widthCenter, heightCenter);
        if(type == 2) {
            // Top and bottom letters use bitmapRect's footprint; left and right swap its width and
            // height and sit against the side edge, with bitmapRect.left reused as the box's top.
            int roundRadius = bitmapRect.right - bitmapRect.left;
            int outRadius = bitmapRect.bottom - bitmapRect.top;
            drawCenteredText(canvas, "W", bitmapRect.left, bitmapRect.top, roundRadius, outRadius, textPaint);
            drawCenteredText(canvas, "D", widthPixels - outRadius, bitmapRect.left, outRadius, roundRadius, textPaint);
            drawCenteredText(canvas, "S", bitmapRect.left, heightPixels - outRadius, roundRadius, outRadius, textPaint);
            drawCenteredText(canvas, "A", 0, bitmapRect.left, outRadius, roundRadius, textPaint);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Text size follows the smaller side: a 200 by 150 layout gets 30 px.
        if (textPaint != null)
            textPaint.setTextSize(Math.min(right - left, bottom - top) * 0.2f);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //Recreate all regions
        upPath = null;
        upRightPath = null;
        rightPath = null;
        downRightPath = null;
        downPath = null;
        downLeftPath = null;
        leftPath = null;
        upLeftPath = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events the base class consumes never reach the hit tests and leave the direction
        // unchanged.
        if (super.onTouchEvent(event)) {
            return true;
        }
        // 0 = released; 1..8 = up, up-right, right, down-right, down, down-left, left, up-left
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            setDirection(0);
        } else if (DirectionButtonView.this.hitTest(upPath, (int) event.getX(), (int) event.getY())) {
            setDirection(1);
        } else if (DirectionButtonView.this.hitTest(upRightPath, (int) event.getX(), (int) event.getY())) {
            setDirection(2);
        } else if (DirectionButtonView.this.hitTest(rightPath, (int) event.getX(), (int) event.getY())) {
            setDirection(3);
        } else if (DirectionButtonView.this.hitTest(downRightPath, (int) event.getX(), (int) event.getY())) {
            setDirection(4);
        } else if (DirectionButtonView.this.hitTest(downPath, (int) event.getX(), (int) event.getY())) {
            setDirection(5);
        } else if (DirectionButtonView.this.hitTest(downLeftPath, (int) event.getX(), (int) event.getY())) {
            setDirection(6);
        } else if (DirectionButtonView.this.hitTest(leftPath, (int) event.getX(), (int) event.getY())) {
            setDirection(7);
        } else if (DirectionButtonView.this.hitTest(upLeftPath, (int) event.getX(), (int) event.getY())) {
            setDirection(8);
        } else {
            setDirection(0);
        }
        // Redraws after every handled event, even when setDirection reported no change, and
        // consumes the event.
        invalidate();
        return true;
    }

    public DirectionButtonView(Context context, OperationListener listener) {
        super(context, listener);

        // No outlines exist yet; they are built on the first onDraw.
        initView();
    }
}
