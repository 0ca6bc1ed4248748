/*
 * Pressable game button that reports key down and key up to the listener and draws either one of
 * five face bitmaps or a circle with a text label. onTouchEvent maps touch down and up onto
 * updatePressed, which calls the listener only when the pressed state actually changes. In sticky
 * mode one tap latches the press and the next tap releases it; setStickyMode releases a latched
 * press when sticky mode is switched off, and performAction forces a release from outside. onDraw
 * chooses the look from type and button, and subclasses override drawCircleBackground and drawText
 * to change the shape.
 */
package com.galririx.cloudgamesdk.view.tincorekeymapper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import app.util.text.TextHelper;

public class GameButtonView extends OperationButton {
    private int button;
    /**
     * pressed mirrors the last state sent to the listener; stickyActive is true while a sticky
     * press is latched.
     */
    private boolean pressed = false;
    private String text = null;
    private boolean sticky = false;
    private boolean stickyActive = false;

    /**
     * Returns true only when the state changed, which callers use to decide whether to redraw.
     */
    private boolean updatePressed(boolean pressed) {
        if (pressed != this.pressed) {
            this.pressed = pressed;
            if (listener != null) {
                // 1 = key down, 0 = key up
                if (pressed) {
                    listener.onOperation(this, type, 1);
                } else {
                    listener.onOperation(this, type, 0);
                }
            }
            return true;
        }
        return false;
    }

    private void initView() {
    }

    @Override
    public void performAction() {
        Log.i("KeyMapper", "GameButtonViewOnTouchUp");
        updatePressed(false);
        invalidate();
    }

    /**
     * Reports the sticky flag only.
     */
    public boolean initResources() {
        return sticky;
    }
    /**
     * Scales the bitmap to the rect's shorter side at the bitmap's own aspect ratio and centers it
     * along the longer side. Example: a 200 by 100 rect and a 50 by 50 bitmap give a drawn width
     * of 100 with a 50 px margin on each side.
     */
    public void drawBitmapFitted(Canvas canvas,RectF newRect, Bitmap bitmap){
        RectF outRect;
        if(newRect.width() > newRect.height()) {
            float multiwidth = Float.valueOf(bitmap.getWidth()) / Float.valueOf(bitmap.getHeight());
            float width = newRect.height() * multiwidth;
            float center = (newRect.width() - width) / 2.0f;
            outRect = new RectF(newRect.left + center, newRect.top, newRect.right - center, newRect.bottom);
        }else{
            float multiHeight = Float.valueOf(bitmap.getHeight()) / Float.valueOf(bitmap.getWidth());
            float height = newRect.width() * multiHeight;
            float center = (newRect.height() - height) / 2.0f;
            outRect = new RectF(newRect.left, newRect.top + center, newRect.right, newRect.bottom - center);
        }
        canvas.drawBitmap(bitmap, null, outRect, null);

    }
    /**
     * Centers the label horizontally; the baseline comes from TextHelper.normalizeOffset, given
     * the full font height (bottom minus top) and a shift of 80% of it. Null or empty text draws
     * nothing.
     */
    public void drawText(Canvas canvas)
    {
        if(text!= null && !text.isEmpty()) {
            float textWidth = textPaint.measureText(text);
            String str = text;
            Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
            float textHeight = fontMetrics.bottom - fontMetrics.top;
            float mage = 2.0f;
            float shift = 0.8f * textHeight;
            float heightOffset = TextHelper.normalizeOffset(canvas.getHeight(), textHeight, mage, shift);
            canvas.drawText(str, (canvas.getWidth() - textWidth) / 2.0f, heightOffset, textPaint);
        }
    }

    /**
     * Radius is half the width less 6% of it, so a 100 px wide canvas gets a radius of 44 about
     * the center; when pressed, icon46 covers the whole canvas in place of the border.
     */
    public void drawCircleBackground(Canvas canvas,boolean pressed) {
        float offset = canvas.getWidth() * 0.06f;
        canvas.drawCircle(canvas.getWidth() / 2, canvas.getHeight() / 2, canvas.getWidth() / 2 - offset, backgroundPaint);
        if(pressed){
            Rect rect = new Rect();
            rect.left = 0;
            rect.top = 0;
            rect.right = canvas.getWidth();
            rect.bottom = canvas.getHeight();
            canvas.drawBitmap(icon46,null,rect,null);
        }else {
            canvas.drawCircle(canvas.getWidth() / 2, canvas.getHeight() / 2, canvas.getWidth() / 2 - offset, borderPaint);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Type 3 always uses the circle and label, whatever button number is set.
        if(type == 3){
            drawCircleBackground(canvas,pressed);
            drawText(canvas);

        }else {
            RectF rectF = null;
            // Face bitmaps are inset top and bottom by 11% of the smaller side and the pressed
            // overlay icon79 by 6%, so the overlay is taller; an 80 px tall, wider view gives
            // insets of 8.8 and 4.8.
            float offsetHeight = Math.min(canvas.getWidth(), canvas.getHeight()) * 0.11f;
            float clickOffsetHeight = Math.min(canvas.getWidth(), canvas.getHeight()) * 0.06f;
            // Buttons 1 to 5 each draw one face bitmap; any other number falls back to the circle
            // and label.
            if (button == 1) {
                rectF = new RectF(0, offsetHeight, this.getWidth(), this.getHeight() - offsetHeight);
                drawBitmapFitted(canvas, rectF, icon41);
                if(pressed){

                    rectF = new RectF(0, clickOffsetHeight, this.getWidth(), this.getHeight() - clickOffsetHeight);
                    drawBitmapFitted(canvas, rectF, icon79);

                }
            } else if (button == 2) {
                rectF = new RectF(0, offsetHeight, this.getWidth(), this.getHeight() - offsetHeight);
                drawBitmapFitted(canvas, rectF, icon43);
                if(pressed){

                    rectF = new RectF(0, clickOffsetHeight, this.getWidth(), this.getHeight() - clickOffsetHeight);
                    drawBitmapFitted(canvas, rectF, icon79);

                }
            } else if (button == 3) {
                rectF = new RectF(0, offsetHeight, this.getWidth(), this.getHeight() - offsetHeight);
                drawBitmapFitted(canvas,rectF,icon42);
                if(pressed){

                    rectF = new RectF(0, clickOffsetHeight, this.getWidth(), this.getHeight() - clickOffsetHeight);
                    drawBitmapFitted(canvas, rectF, icon79);

                }
            } else if (button == 4) {
                rectF = new RectF(0, offsetHeight, this.getWidth(), this.getHeight() - offsetHeight);
                drawBitmapFitted(canvas, rectF, icon44);
                if(pressed){

                    rectF = new RectF(0, clickOffsetHeight, this.getWidth(), this.getHeight() - clickOffsetHeight);
                    drawBitmapFitted(canvas, rectF, icon79);

                }
            } else if (button == 5) {
                rectF = new RectF(0, offsetHeight, this.getWidth(), this.getHeight() - offsetHeight);
                drawBitmapFitted(canvas, rectF, icon45);
                if(pressed){

                    rectF = new RectF(0, clickOffsetHeight, this.getWidth(), this.getHeight() - clickOffsetHeight);
                    drawBitmapFitted(canvas, rectF, icon79);

                }
            } else {
                drawCircleBackground(canvas, pressed);
                drawText(canvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (super.onTouchEvent(event)) {
            return true;
        }
        // Sticky sequence: first down presses and latches, first up is ignored, second down only
        // unlatches, second up releases. Without sticky, down presses and up releases.
        boolean newPressed = false;
        boolean invalidate = false;

        // Only down, up and cancel change state; cancel is handled like up. Move is ignored but still consumed.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: newPressed = true;
                if (sticky) {
                    if (!stickyActive) {
                        invalidate = updatePressed(newPressed);
                        stickyActive = true;
                    } else
                        stickyActive = false;
                } else {
                    invalidate = updatePressed(newPressed);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A sticky press stays held until the next touch
                if ((!sticky) || (!stickyActive))
                    invalidate = updatePressed(newPressed);
                break;
        }

        if (invalidate)
            invalidate();
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    public void setButton(int button) {
        this.button = button;
    }

    public int getButton() {
        return button;
    }

    public String getText() {
        return text;
    }

    /**
     * Turning sticky on leaves the current press alone; turning it off while latched unlatches and
     * sends key up if the button was pressed.
     */
    public void setStickyMode(boolean sticky) {
        if (this.sticky != sticky) {
            this.sticky = sticky;
            if ((!sticky) && stickyActive) {
                // When disabling sticky, we need to reset state
                stickyActive = false;
                if (updatePressed(false))
                    invalidate();
            }
        }
    }

    /**
     * Does not request a redraw; the new text appears on the next draw.
     */
    public void setText(String text) {
        this.text = text;
    }

    public GameButtonView(Context context, OperationListener listener) {
        super(context, listener);

        initView();
    }
}
