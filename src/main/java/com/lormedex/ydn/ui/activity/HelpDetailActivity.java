/*
 * Shows one help article. initData() reads the article id and title from the intent, puts the
 * title in the title bar and requests the article detail, whose response goes to
 * HelpDetailListener. renderHtml() turns an HTML string into rich text inside tv_web, with
 * tappable links and images. fixImageWidth() rewrites img tags so pictures follow the screen
 * width.
 */
package com.lormedex.ydn.ui.activity;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.base.https.EasyHttp;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.widget.titlbar.TitleBar;

import app.ui.listener.HelpDetailCallback;
import app.ui.listener.HelpDetailListener;
import app.ui.listener.HelpImageClickListener;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichTextConfig;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HelpDetailActivity extends MActivity {

    @BindView(2131232135)
    public TextView tv_web;
    @BindView(2131231799)
    public TitleBar titlebar;


    public int helpId;
    public String helpTitle;


    @Override
    public int getLayoutId() {
        return 2131427387;
    }

    @Override
    public void initData() {
        // -1 marks a missing id. The title is still shown, but no request is sent.
        helpId = getIntent().getIntExtra("helpId", -1);
        helpTitle = getIntent().getStringExtra("helpTitle");
        titlebar.titleView.setText(helpTitle);

        if (-1 == helpId) {
            return;
        }

        EasyHttp.get(this).api(YdnApi.helpDetail + helpId)
                .request(new HttpCallback<>(new HelpDetailListener(this)));

    }

    /**
     * title点击事件
     */
    @Override
    public void onTitleClick(View v) {
    }

    /**
     * 进行相关按钮
     */
    @Override
    public void onRightClick(View v) {
    }


    public static void renderHtml(HelpDetailActivity helpDetailActivity, String annex) {
        // LinkMovementMethod lets links in the rendered text respond to taps.
        helpDetailActivity.tv_web.setMovementMethod(LinkMovementMethod.getInstance());
        RichText.initCacheDir(helpDetailActivity);
        RichTextConfig.RichTextConfigBuild builder = RichText.fromHtml(annex);
        builder.autoFix(true);
        builder.resetSize(true);
        // Image taps go to HelpImageClickListener and the finished render to HelpDetailCallback.
        // into() starts rendering into tv_web, so it comes after all builder options.
        builder.imageClick(new HelpImageClickListener(helpDetailActivity));
        builder.done(new HelpDetailCallback(helpDetailActivity));
        builder.into(helpDetailActivity.tv_web);

    }

    /**
     * 让html里面的图片自适应屏幕宽度
     */
    public static String fixImageWidth(String html) {

        // 将图片设置为响应手机屏幕宽度
        Document doc = Jsoup.parse(html);
        Elements elements = doc.getElementsByTag("img");
        // Each img element gets width 100%, max-width 100% and height auto, replacing earlier
        // values. The whole document is returned, including the html and body wrappers that Jsoup
        // adds when parsing.
        for (Element element : elements) {
            element.attr("width", "100%").attr("max-width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }
}
