/*
 * Indicator view that copies its XML attributes into boxParams, then hands measuring, layout and
 * drawing to a DrawerManager built from those params. initDrawer replaces the manager and
 * setIndicatorOptions replaces its options. onDraw rotates the canvas according to the orientation
 * value before the drawer paints.
 */
package com.lormedex.ydn.widget.bannerview.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import com.lormedex.ydn.R
import com.lormedex.ydn.widget.bannerview.indicator.base.BaseIndicatorView
import app.banner.drawer.DrawerManager
import app.banner.style.IndicatorStyle
import app.banner.util.DensityUtil

/** 指示器View，负责一些初始化操作 控件View层负责获取参数，设置测量Gravity以及一些基本参数，绘制由Drawer完成工作，该布局适用于直接在xml调用 */
class IndicatorView : BaseIndicatorView {

    /**
     * Rebuilt whenever initDrawer runs; all measure, layout and draw work goes through it.
     */
    private var drawer: DrawerManager

    constructor(context: Context) : this(context, null)

    @JvmOverloads
    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0,
    ) : super(context, attrs, defStyleAttr) {


        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView)

            val gravity = a.getInt(R.styleable.IndicatorView_indicator_gravity, 0)
            val shape = a.getInt(R.styleable.IndicatorView_indicator_node_shape, 0)
            val checkedColor = a.getColor(R.styleable.IndicatorView_indicator_node_selected_color, Color.parseColor("#6C6D72"))
            val normalColor = a.getColor(R.styleable.IndicatorView_indicator_node_normal_color, Color.parseColor("#8C18171C"))
            val orientation = a.getInt(R.styleable.IndicatorView_indicator_orientation, 0)
            val nodeRadius = a.getDimension(R.styleable.IndicatorView_indicator_node_radius, DensityUtil.dp(8f).toFloat())

            boxParams.connectConfig = checkedColor
            boxParams.normalColor = normalColor
            boxParams.orientation = orientation
            boxParams.shape = shape
            boxParams.gravity = gravity
            // Node size is twice the radius, so the 8dp default gives a 16dp node in pixels;
            // radius gets that same value.
            boxParams.connected = nodeRadius * 2
            boxParams.radius = boxParams.connected

            a.recycle()
        }

        // Built after the attributes are copied, so the manager starts with them.
        drawer = DrawerManager(boxParams)
    }

    override fun initDrawer() {
        drawer = DrawerManager(boxParams)

        requestLayout() //重新测量更新布局尺寸等属性
        invalidate() //重绘
    }

    override fun setIndicatorOptions(options: IndicatorStyle) {
        // Swaps the params and passes them to the existing drawer without requesting a relayout or
        // redraw, unlike initDrawer.
        boxParams = options
        drawer.setOptions(options)
    }

    /**
     * 核心测量方法，关于占位等其他对齐参数属于xml布局或者其他容器布局属性，与它的宽高无关
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The drawer returns a width and height pair that replaces the size super.onMeasure set.
        val (width, height) = drawer.mIDrawer.measure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        drawer.onLayout(changed, left, top, right, bottom)
    }

    /**
     * 核心绘制方法
     * @param canvas
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        when (boxParams.orientation) {
            // Orientation 1 turns the canvas 90° about (width/2, width/2), 3 turns it 180° about
            // the centre, and any other value draws unrotated. The drawer then paints in the
            // rotated coordinates.
            1 -> canvas.rotate(90f, width / 2f, width / 2f)

            3 -> canvas.rotate(180f, width / 2f, height / 2f)

        }

        drawer.mIDrawer.draw(canvas)
    }
}
