/*
 * Shows one message passed in the "messageEntity" extra and tells the server it was read. The
 * right button of the title bar opens a delete confirmation whose listener is
 * DeleteConfirmListener.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.base.https.EasyHttp;
import com.base.https.request.PostRequest;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.entity.MessageEntity;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.widget.LastLineSpaceTextView;
import com.lormedex.ydn.widget.titlbar.TitleBar;

import app.client.core.ui.activity.ReadMessageCallback;
import app.client.core.ui.activity.DeleteConfirmListener;
import app.ui.dialog.CommonItemDialog;
import app.ui.titlebar.TitleBarListener;

import java.util.HashMap;

/**
 * description:消息详情
 **/
public class MessageDetailActivity extends MActivity {
    @BindView(R.id.titlebar)
    public TitleBar titlebar;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.tv_content)
    public LastLineSpaceTextView tv_content;

    public static final int placeholderId = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    public MessageEntity messageEntity;
    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void initData() {
        // The title bar listener is set before the extra is checked, so back and delete work even
        // when no message arrived.
        titlebar.setTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {
                // Opens the delete options from CommonDataHelper in a dialog created with 0.3f.
                CommonItemDialog deleteMessageDialog = new CommonItemDialog(MessageDetailActivity.this, CommonDataHelper.getInstance().getDelMsgEntity(MessageDetailActivity.this.getContext()), 0.3f);
                deleteMessageDialog.listener = new DeleteConfirmListener(MessageDetailActivity.this);
                deleteMessageDialog.show();
            }

            @Override
            public void onTitleClick(View v) {

            }
        });


        messageEntity = (MessageEntity) getIntent().getSerializableExtra("messageEntity");
        // Without the extra the page stays empty and no read request is sent.
        if (messageEntity==null) {
            return;
        }

        tv_title.setText(messageEntity.getTitle());
        tv_time.setText(messageEntity.getAddtime());
        tv_content.setText(messageEntity.getContent());

        //更新信息
        long id = messageEntity.getId();
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        // The message id goes in the read URL itself; ReadMessageCallback handles the reply.
        PostRequest request = EasyHttp.post(this)
                .api(YdnApi.readMessage + id);
        request.request(new HttpCallback<>(new ReadMessageCallback(this)));
    }
}
