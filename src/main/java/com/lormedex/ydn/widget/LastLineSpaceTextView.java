/*
 * Trims the bottom gap that lineSpacingExtra leaves under the last visible line. After the normal
 * TextView measure, onMeasure compares the last line that maxLines lets show with the last
 * laid-out line. When the measured height matches the layout height minus any hidden lines, and
 * the space left below the text's descent covers the extra spacing, it subtracts that spacing from
 * the measured height. The two Rect fields are reused as out-parameters for getLineBounds on every
 * measure.
 */
package com.lormedex.ydn.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class LastLineSpaceTextView extends AppCompatTextView {

    // 最后一个可见行有 getLineSpacingExtra 额外行距时，缩减 TextView 高度
    public Rect visibleLineBounds = new Rect();
    /**
     * Receives the bounds of the final laid-out line, which lies below visibleLineBounds only when
     * maxLines hides lines.
     */
    public Rect lastLineBounds = new Rect();

    public LastLineSpaceTextView(Context context) {
        this(context, null);
    }

    public LastLineSpaceTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LastLineSpaceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int measuredWidth = getMeasuredWidth();
        final int measuredHeight = getMeasuredHeight();
        // Zero-based index of the last line that maxLines lets show; when getMaxLines() or
        // getLineCount() is 0 or less this is negative and the measured height is kept as is.
        final int visibleLineNum = Math.min(getMaxLines(), getLineCount()) - 1;
        final int lastLineNum = getLineCount() - 1;
        int extra = 0;
        if (visibleLineNum >= 0) {
            final Layout layout = getLayout();
            final int visibleBaseline = getLineBounds(visibleLineNum, visibleLineBounds);
            getLineBounds(lastLineNum, lastLineBounds);
            // Height taken by lines hidden beyond maxLines; it is 0 when every line is visible, so
            // realHeight is then the full layout height.
            int lastLineSpaceExtra = lastLineBounds.bottom - visibleLineBounds.bottom;
            int realHeight = getLayout().getHeight() - lastLineSpaceExtra;
            if (getMeasuredHeight() == realHeight && getLineSpacingExtra() != 0) {
                // 计算最后一个可见行底部剩余的间距
                final int topWithoutPadding = visibleLineBounds.bottom;
                // 文字底部的位置
                final int bottomWithoutPadding =
                        visibleBaseline + layout.getPaint().getFontMetricsInt().descent;
                // 行底部减去文字底部和底部内边距
                final int lineHeight =
                        topWithoutPadding - (bottomWithoutPadding + getPaddingBottom());
                // Example: a line bottom of 100, baseline 80, descent 5 and bottom padding 0 leave
                // 15 px; an extra of 10 fits and is removed, while an extra of 20 does not and the
                // height stays.
                if (getLineSpacingExtra() > lineHeight) {
                    // 额外行距大于剩余间距时不缩减高度
                } else {
                    extra = (int) getLineSpacingExtra();
                }
            }
        }
        // Width is never changed, and extra stays 0 unless the shrink branch ran.
        setMeasuredDimension(measuredWidth, measuredHeight - extra);
    }
}
