/*
 * Shows one system message passed in the launching Intent and marks it read on the server.
 * initData wires the title bar, reads the serialized MessageSysEntity stored under the
 * "messageEntity" key, fills the title, date and content views, then posts a read request whose
 * path ends in the message id; MessageSysDetailListener receives the response with this activity.
 * The right title-bar button opens a CommonItemDialog of delete options, and
 * MessageSysConfirmListener handles the choice made in it.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.base.https.EasyHttp;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.base.MActivity;
import com.lormedex.ydn.entity.MessageSysEntity;
import com.lormedex.ydn.helper.CommonDataHelper;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.widget.LastLineSpaceTextView;
import com.lormedex.ydn.widget.titlbar.TitleBar;

import app.ui.listener.MessageSysConfirmListener;
import app.ui.listener.MessageSysDetailListener;
import app.ui.dialog.CommonItemDialog;
import app.ui.titlebar.TitleBarListener;

import java.util.HashMap;
import java.util.Map;

public class MessageSysDetailActivity extends MActivity {
    public static final int DEFAULT_VALUE = 0;
    @BindView(2131231799)
    public TitleBar titlebar;

    @BindView(2131232102)
    public TextView tv_title;

    @BindView(2131232099)
    public TextView tv_time;

    @BindView(2131231897)
    public LastLineSpaceTextView tv_content;

    /**
     * Read from the Intent in initData; it stays null when the extra is absent.
     */
    public MessageSysEntity messageEntity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_sys_detail;
    }

    @Override
    public void initData() {
        titlebar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {
                // Show the delete-message options dialog
                MessageSysDetailActivity activity = MessageSysDetailActivity.this;
                CommonItemDialog dialog = new CommonItemDialog(activity, CommonDataHelper.getInstance().getDelMsgEntity(activity.getContext()), 0.3F);
                // The listener is set before show(), so the first choice made in the dialog
                // already reaches MessageSysConfirmListener.
                dialog.listener = new MessageSysConfirmListener(activity);
                dialog.show();
            }

            @Override
            public void onTitleClick(View v) {

            }
        });

        messageEntity = (MessageSysEntity) getIntent().getSerializableExtra("messageEntity");
        // Everything below needs the entity, so a missing extra leaves the three text views empty
        // and sends no read request.
        if (messageEntity == null) return;

        tv_title.setText(messageEntity.getTitle());
        tv_time.setText(messageEntity.getDate_str());
        tv_content.setText(messageEntity.getContent());

        // 设置为已读
        long id = messageEntity.getId();
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);

        // The id is appended directly to the path, so id 42 gives YdnApi.readMessage followed by
        // "42".
        EasyHttp.post(this)
                .api(YdnApi.readMessage + id)
                .request(new HttpCallback<>(new MessageSysDetailListener(this)));
    }

    @Override
    public void onRightClick(View v) { }

    @Override
    public void onTitleClick(View v) { }
}
