/*
 * Builds a popup that renders an HTML string into a scrollable text view with RichText. The window
 * height is a share of the screen height, for example 0.6 of a 2000-pixel screen gives 1200. The
 * height is applied in create, after the base builder has made the window.
 */
package app.ui.dialog;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.base.BasePopupWindow;
import com.lormedex.ydn.R;
import com.zzhoujay.richtext.RichText;

/**
 * 游戏简介弹框：渲染游戏的 HTML 介绍，高度为屏幕高度乘以 heightRatio，内容可滚动
 */
public final class HtmlPopupBuilder extends BasePopupWindow.Builder<HtmlPopupBuilder> {

    public final float heightRatio;

    public HtmlPopupBuilder(Context context, String html, float heightRatio) {
        super(context);
        this.heightRatio = heightRatio;
        setContentView(R.layout.layout_html_popup);
        // Touching outside closes the popup.
        setOutsideTouchable(true);
        TextView contentView = findViewById(R.id.tv_content);
        // Links in the rendered text respond to taps.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        // The cache directory is set up before fromHtml renders the content.
        RichText.initCacheDir(context);
        RichText.fromHtml(html).autoFix(true).resetSize(true).into(contentView);
    }

    @Override
    public BasePopupWindow create() {
        BasePopupWindow popupWindow = super.create();
        // The cast truncates. 0.65 of 1999 pixels is 1299.35, which becomes 1299.
        popupWindow.setHeight((int) (getContext().getResources().getDisplayMetrics().heightPixels * heightRatio));
        return popupWindow;
    }
}
