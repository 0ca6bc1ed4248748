/*
 * An abstract Android View for an on-screen control that can be dragged and resized while the
 * listener reports edit mode, and otherwise passes touch-down events to the listener. Its
 * constructor fills static paints and bitmaps the first time a button is built, and later
 * instances reuse them. Position and size live in private fields and in the view's
 * FrameLayout.LayoutParams. Dragging and setSize update both of these, while setBounds and the
 * setm setters change only the fields. Subclasses supply performAction and can draw labels with
 * drawCenteredText.
 */
package com.galririx.cloudgamesdk.view.tincorekeymapper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.util.text.TextHelper;
import com.galririx.cloudgamesdk.R;
import com.galririx.cloudgamesdk.util.DensityUtils;

public abstract class OperationButton extends View {
    private int leftMargin = 0;
    private int topMargin = 0;
    private int buttonWidth = 0;
    private int buttonHeight = 0;
    private float rawX;
    private float rawY;
    /**
     * Screen coordinates of the last edit-mode DOWN, reset to -1 on UP; MOVE events are measured
     * against them to decide when a drag begins.
     */
    private float downRawX = -1f;
    private float downRawY = -1f;
    private boolean dragging = false;
    public int type = 1;
    /**
     * The reference value that setSize divides by, so it must stay nonzero; it starts at 30, and
     * setHoldSize replaces it without resizing anything.
     */
    private int size = 30;
    public Paint textPaint;
    /**
     * Static, so every instance shares them; textPaint is an instance field, so its null check
     * always passes in the constructor and each button gets its own.
     */
    public static Paint strokePaint;
    public static Paint fillPaint;
    public static Paint backgroundPaint;
    public static Paint borderPaint;

    public static Bitmap icon46;
    public static Bitmap icon47;
    public static Bitmap icon48;
    public static Bitmap icon49;
    public static Bitmap icon50;
    public static Bitmap icon51;

    public static Bitmap backIcon;
    public static Bitmap startIcon;

    public static Bitmap icon41;
    public static Bitmap icon42;
    public static Bitmap icon43;
    public static Bitmap icon44;
    public static Bitmap icon45;
    public static Bitmap icon79;

    /**
     * Edit mode is queried from the listener on every touch event, so switching modes takes effect
     * on the next event without touching the button.
     */
    public interface OperationListener {
        void onOperation(OperationButton view, int... param);

        boolean isEditMode();

        ViewGroup getParentView();

        void onEditModeClick(OperationButton view);

        void onDownEvent();
    }

    public OperationListener listener = null;

    /**
     * A null listener makes onTouchEvent return false for every event, so the button neither drags
     * nor reports touches.
     */
    public OperationButton(Context context, OperationListener listener) {
        super(context);
        this.listener = listener;
        initResources();
    }

    /**
     * Each null check means a resource is created once and then kept in its static field for all
     * later buttons; the border width is converted from 1 unit to pixels using the context of the
     * first button that reaches this point.
     */
    private void initResources() {
        if (strokePaint == null) {
            strokePaint = new Paint();
            strokePaint.setColor(Color.parseColor("#880066ff"));
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(3);
            strokePaint.setTextSize(30);
        }
        if (fillPaint == null) {
            fillPaint = new Paint();
            fillPaint.setColor(Color.parseColor("#880066ff"));
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setTextSize(30);
        }
        if (textPaint == null) {
            textPaint = new Paint();
            textPaint.setColor(Color.parseColor("#e8e8e8"));
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setFakeBoldText(true);
            textPaint.setAntiAlias(true);
            textPaint.setTextSize(30);
        }

        if (backgroundPaint == null) {
            backgroundPaint = new Paint();
            backgroundPaint.setColor(Color.parseColor("#2b2e43"));
            backgroundPaint.setStyle(Paint.Style.FILL);
            backgroundPaint.setAntiAlias(true);
            backgroundPaint.setTextSize(30);
        }

        if (borderPaint == null) {
            borderPaint = new Paint();
            borderPaint.setColor(Color.parseColor("#e8e8e8"));
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setAntiAlias(true);
            borderPaint.setStrokeWidth(DensityUtils.toPixels(getContext(), 1.0F));
        }


        if (icon46 == null) {
            icon46 = BitmapFactory.decodeResource(getResources(), R.mipmap.sdk_icon_46);
        }
        if (icon47 == null) {
            icon47 = BitmapFactory.decodeResource(getResources(), R.mipmap.sdk_icon_47);
        }
        if (icon48 == null) {
            icon48 = BitmapFactory.decodeResource(getResources(), R.mipmap.sdk_icon_48);
        }
        if (icon49 == null) {
            icon49 = BitmapFactory.decodeResource(getResources(), R.mipmap.sdk_icon_49);
        }
        if (icon50 == null) {
            icon50 = BitmapFactory.decodeResource(getResources(), R.mipmap.sdk_icon_50);
        }
        if (icon51 == null) {
            icon51 = BitmapFactory.decodeResource(getResources(), R.mipmap.sdk_icon_51);
        }

        if (backIcon == null) {
            backIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.sdk_icon_back_1);
        }

        if (startIcon == null) {
            startIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.sdk_icon_start_1);
        }
        if (icon41 == null) {
            icon41 = BitmapFactory.decodeResource(getResources(), R.mipmap.sdk_icon_41);
        }
        if (icon42 == null) {
            icon42 = BitmapFactory.decodeResource(getResources(), R.mipmap.sdk_icon_42);
        }

        if (icon43 == null) {
            icon43 = BitmapFactory.decodeResource(getResources(), R.mipmap.sdk_icon_43);
        }
        if (icon44 == null) {
            icon44 = BitmapFactory.decodeResource(getResources(), R.mipmap.sdk_icon_44);
        }
        if (icon45 == null) {
            icon45 = BitmapFactory.decodeResource(getResources(), R.mipmap.sdk_icon_45);
        }
        if (icon79 == null) {
            icon79 = BitmapFactory.decodeResource(getResources(), R.mipmap.sdk_icon_79);
        }
    }

    /**
     * Only changes the scale reference, so a later setSize(n) resizes by n divided by this value
     * rather than by the previous size.
     */
    public void setHoldSize(int holdSize) {
        this.size = holdSize;
    }

    /**
     * Records the values in fields only; the layout params are left alone, so the view does not
     * move until something else applies them.
     */
    public void setBounds(int boundsX, int boundsY, int width, int height) {
        this.leftMargin = boundsX;
        this.topMargin = boundsY;
        this.buttonWidth = width;
        this.buttonHeight = height;

    }

    /**
     * Null or empty text draws nothing. The baseline is offsetY plus half the leftover height plus
     * 0.8 of the text height: textHeight 40, boxHeight 100 and offsetY 0 give 30 + 32 = 62. The x
     * position comes from TextHelper.normalizeOffset.
     */
    public void drawCenteredText(Canvas canvas, String text, int offsetX, int offsetY, int boxWidth, int boxHeight, Paint paint) {
        if (text!=null&&!text.isEmpty()) {
            float textWidth = paint.measureText(text);
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            float textHeight = fontMetricsInt.bottom - fontMetricsInt.top;
            float textX = TextHelper.normalizeOffset(boxWidth, textWidth, 2.0F, offsetX);
            canvas.drawText(text, textX, offsetY + .8f * textHeight + (boxHeight - textHeight) / 2, paint);
        }
    }

    public abstract void performAction();

    public int getSize() {
        return size;
    }

    public int getmHeight() {
        return buttonHeight;
    }

    public int getmLeftMargin() {
        return leftMargin;
    }

    public int getmTopMargin() {
        return topMargin;
    }

    public int getmWidth() {
        return buttonWidth;
    }

    /**
     * In edit mode every event is consumed with true, so the whole gesture stays with this view.
     * Otherwise it returns false, so after reporting DOWN through onDownEvent the view gets no
     * further events from that gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener != null) {
            final int action = event.getAction();
            if (listener.isEditMode()) {
                final ViewGroup parent = listener.getParentView();
                // Without a parent the event is still consumed, but the button does not move.
                if (parent == null) return true;
                rawX = event.getRawX();
                rawY = event.getRawY();
                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        dragging = false;
                        downRawX = rawX;
                        downRawY = rawY;
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        // Dragging starts once either axis has moved at least 5 px from the
                        // down point. After that, dragging stays true until the next DOWN.
                        if (!dragging && Math.abs(downRawX - rawX) < 5 && Math.abs(downRawY - rawY) < 5) {
                            break;
                        }
                        dragging = true;
                        // Centers the button on the finger using screen coordinates: rawX 500 with
                        // width 100 gives leftMargin 450.
                        leftMargin = (int) (rawX - (buttonWidth / 2));
                        topMargin = (int) (rawY - (buttonHeight / 2));
                        // The cast requires the view to be inside a FrameLayout with its layout
                        // params already set; requestLayout on the parent then applies the new
                        // margins.
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
                        layoutParams.leftMargin = leftMargin;
                        layoutParams.topMargin = topMargin;
                        parent.requestLayout();
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        downRawX = -1;
                        downRawY = -1;
                        // A gesture that never crossed the 5 px threshold counts as a tap and goes
                        // to onEditModeClick instead of ending a move.
                        if (!dragging) {
                            listener.onEditModeClick(this);
                        }
                        break;
                    }
                }
                return true;
            } else {
                if (action == MotionEvent.ACTION_DOWN) {
                    listener.onDownEvent();
                }
            }
        }
        return false;
    }


    /**
     * Scales the current layout size by newSize/size. Multiplication happens first: width 100,
     * size 30, newSize 45 gives 100 * 45 = 4500, then 4500 / 30 = 150.
     */
    public void setSize(int newSize) {
        if (size != newSize) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
            int w = layoutParams.width * newSize / size;
            int h = layoutParams.height * newSize / size;
            Log.i("OperationButton", "setSize w=" + w + " h=" + h + "holdSize=" + size + " newSize=" + newSize);
            // A result of 30 px or less in either dimension is dropped without any change: width
            // 60 at size 30 with newSize 15 gives 30 and is rejected, so the next call still
            // scales from the old size.
            if (w <= 30 || h <= 30) {
                return;
            }
            layoutParams.width = w;
            this.buttonWidth = w;
            layoutParams.height = h;
            this.buttonHeight = h;
            setLayoutParams(layoutParams);
            // Updated only after the layout has changed, so the ratio in the next call is measured
            // from the size actually applied.
            this.size = newSize;
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * These setters, like setBounds, write only the fields returned by the getters and do not
     * reposition or resize the view.
     */
    public void setmHeight(int buttonHeight) {
        this.buttonHeight = buttonHeight;
    }

    public void setmLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public void setmTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public void setmWidth(int buttonWidth) {
        this.buttonWidth = buttonWidth;
    }
}
