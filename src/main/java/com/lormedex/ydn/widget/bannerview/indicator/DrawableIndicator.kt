/*
 * Indicator view that measures itself from the base class's boxParams.pearls count and leaves all
 * drawing to BaseIndicatorView.
 */
package com.lormedex.ydn.widget.bannerview.indicator

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.lormedex.ydn.widget.bannerview.indicator.base.BaseIndicatorView

/**
 * A null context throws at construction because of context!!.
 */
class DrawableIndicator @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseIndicatorView(context!!, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val count = boxParams.pearls
        val maxDrawableWidth = 0
        val maxDrawableHeight = 0
        // Item width times count plus the gaps between items; with item width and gap at 0, five
        // pearls give 0 * 5 + 0 * 4 = 0.
        val width = maxDrawableWidth * count + 0 * (count - 1)
        val height = maxDrawableHeight
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = boxParams.pearls
    }
}
