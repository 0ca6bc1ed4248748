/*
 * Bottom sheet of share targets. onClick maps each row to a numeric share type, and shareTo sends
 * a fixed title, description, page and icon to the matching ShareHelper method. The constructor
 * registers this builder as the callback on the ShareHelper singleton, so share results come back
 * to onShareResult. That method closes the dialog on success and shows a failure toast otherwise.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.base.BaseDialog;
import com.base.action.AnimAction;
import com.base.toast.ToastUtils;
import com.lormedex.ydn.R;
import com.lormedex.ydn.helper.ShareHelper;

/**
 * 分享弹框
 */
public final class ShareDialog extends BaseDialog.Builder<ShareDialog> implements ShareHelper.ShareCallback {

    public final RelativeLayout mCloseArea;
    public final LinearLayout mQQShare;
    public final LinearLayout mQQZoneShare;
    public final LinearLayout mWeChatShare;
    public final LinearLayout mPYQShare;
    public final LinearLayout mWeiboShare;
    /**
     * The activity passed to every ShareHelper call. It is set from the constructor argument and
     * is separate from the dialog's context.
     */
    public Activity activity;

    @SuppressLint({"MissingInflatedId"})
    public ShareDialog(Context context, Activity activity) {
        super(context);

        setContentView(R.layout.dialog_share);
        setAnimStyle(AnimAction.ANIM_BOTTOM);
        setGravity(Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        this.activity = activity;

        mCloseArea = findViewById(R.id.layout_close);
        mQQShare = findViewById(R.id.layout_share_qq);
        mQQZoneShare = findViewById(R.id.layout_share_qzone);
        mWeChatShare = findViewById(R.id.layout_share_wechat);
        mPYQShare = findViewById(R.id.layout_share_pyq);
        mWeiboShare = findViewById(R.id.layout_share_weibo);
        ShareHelper.getInstance().setShareCallback(this);

        // 设置点击事件
        setOnClickListener(mCloseArea,mQQShare,mQQZoneShare,mWeChatShare,mPYQShare,mWeiboShare);
    }

    /**
     * 点击分享
     *
     * @param shareType 分享类型 （333——qq好友，555——qq空间，666——微信好友，777——朋友圈，888——微博）
     */
    public final void shareTo(int shareType) {
        // Every target gets the same content. QQ uses siteUrl and iconUrl, while WeChat and Weibo
        // use webpageUrl with a drawable resource as the image.
        String siteUrl = "http://web.share-app.example";
        String iconUrl = "http://share-app.example/static/img/logo.7a3d1f65.png";
        String title = "示例应用";
        String description = "解锁云电脑新体验，享受游戏快乐";
        String webpageUrl = "http://web.share-app.example";
        // Any type other than the five listed falls through without sharing.
        switch (shareType) {
            case 333:
                // The two QQ cases differ only in the boolean flag: false for 333 and true for
                // 555.
                ShareHelper.getInstance().qqShare(activity, false, siteUrl, iconUrl, title, description);
                break;
            case 555:
                ShareHelper.getInstance().qqShare(activity, true, siteUrl, iconUrl, title, description);
                break;
            case 666:
                // The two WeChat cases also differ only in the flag: false for 666 and true for
                // 777.
                ShareHelper.getInstance().wxShare(activity, false, webpageUrl, R.drawable.ic_launcher, title, description);
                break;
            case 777:
                ShareHelper.getInstance().wxShare(activity, true, webpageUrl, R.drawable.ic_launcher, title, description);
                break;
            case 888:
                // Weibo passes an extra fixed subtitle and a different launcher drawable than the
                // WeChat cases.
                ShareHelper.getInstance().wbShare(activity, webpageUrl, title, "回归游戏，跨越终端", R.drawable.launcher_ic, description);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The close area dismisses the dialog; each share row calls shareTo with its code, for
        // example 666 for the WeChat row.
        if (v == mCloseArea){
            dismiss();
        } else if (v == mQQShare){
            shareTo(333);
        } else if (v == mQQZoneShare){
            shareTo(555);
        } else if (v == mWeChatShare){
            shareTo(666);
        } else if (v == mPYQShare){
            shareTo(777);
        } else if (v == mWeiboShare){
            shareTo(888);
        }
    }

    @Override
    public void onShareResult(int server_code, boolean success, String errMsg) {
        // A failed share leaves the dialog open and only shows a toast.
        if (success) {
            dismiss();
        } else {
            ToastUtils.show("分享失败");
        }
    }

    @Override
    public void onShareCancel() {

    }
}
