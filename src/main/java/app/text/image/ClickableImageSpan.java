/*
 * Image span that keeps the full list of image sources and its own index in it, so click and
 * long-click listeners receive the whole list and the position.
 */
package app.text.image;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.view.View;

import java.util.List;

import com.zzhoujay.richtext.callback.OnImageClickListener;
import com.zzhoujay.richtext.callback.OnImageLongClickListener;

public class ClickableImageSpan extends ImageSpan implements ImageClickHandler {

    public final List<String> sources;
    public final OnImageClickListener clickListener;
    public final int index;
    public final OnImageLongClickListener longClickListener;
    public float drawX;

    public ClickableImageSpan(Drawable drawable, List<String> sources, int index, OnImageClickListener imageClickCallback, OnImageLongClickListener imageLongClickCallback) {
        // The source is sources.get(index), so an index outside the list throws before the span
        // exists.
        super(drawable, sources.get(index));
        this.sources = sources;
        this.index = index;
        this.clickListener = imageClickCallback;
        this.longClickListener = imageLongClickCallback;
    }

    /**
     * Shares the other span's list and index but takes a new drawable and new listeners.
     */
    public ClickableImageSpan(Drawable drawable, ClickableImageSpan copy, OnImageClickListener imageClickCallback, OnImageLongClickListener imageLongClickCallback) {
        super(drawable, copy.getSource());
        sources = copy.sources;
        index = copy.index;
        clickListener = imageClickCallback;
        longClickListener = imageLongClickCallback;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        super.draw(canvas, text, start, end, x, top, y, bottom, paint);
        // Records the x of the latest draw; it stays 0 until the first draw.
        drawX = x;
    }

    @Override
    public String getSource() {
        // Reads the list on each call, so a later change to the shared list changes the source.
        return sources.get(index);
    }

    @Override
    public void onClick(View v) {
        if (null != clickListener)
            clickListener.imageClicked(sources, index);
    }

    @Override
    public boolean onLongClick(View v) {
        // Returns false when no long-click listener is set.
        return null != longClickListener && longClickListener.imageLongClicked(sources, index);
    }


}
