/*
 * Offers a delete action on one post. A tap posts the post id as JSON to the delete endpoint,
 * hands the result to a PostsMineDeleteListener built for that list position, and always closes
 * the popup.
 */
package com.lormedex.ydn.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.base.BasePopupWindow;
import com.base.https.EasyHttp;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.entity.CircleEntity;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.activity.PostsMineActivity;
import com.lormedex.ydn.ui.adapter.PostsAdapter;

import java.util.HashMap;

import app.ui.adapter.item.PostsItemData;
import app.ui.listener.PostsMineDeleteListener;

public final class DelPopupWindow {

public static final class Builder extends BasePopupWindow.Builder<Builder> {

    public final TextView deleteText;

    /**
     * Must be set before the tap; when it is null, the tap only closes the popup.
     */
    public PostsItemData item;

    public Builder(Context context) {
        super(context);
        setContentView(R.layout.del_pop_layout);

        deleteText = findViewById(R.id.tv_del_popup);
        setOutsideTouchable(true);
        setOnClickListener(deleteText);
    }

    @Override
    public void onClick(View v) {
        if (v == deleteText)
        {
            if (item != null)
            {
                PostsAdapter.PostsViewHolder holder = item.holder;
                CircleEntity entity = item.circle;
                int position = item.position;
                // The callback is read from the adapter behind the item's view holder. When no
                // callback is set, no request is sent.
                PostsAdapter.PostsCallback postListener = holder.adapter.callback;
                if (postListener != null)
                {
                    // Ask the server to delete the post owned by the current user
                    PostsMineActivity activity = (PostsMineActivity) postListener;
                    // Concatenating with an empty string turns the numeric id into its decimal
                    // text for the JSON body.
                    String id = "" + entity.getId();
                    HashMap<String, String> map = new HashMap<>();
                    map.put("id", id);
                    // The activity serves as the request's context and is also given to the result
                    // listener together with the row position.
                    EasyHttp.post(activity).api(YdnApi.delPost).json(map)
                            .request(new HttpCallback<>(new PostsMineDeleteListener(activity, position)));
                }
            }
            dismiss();
        }

    }
}
}
