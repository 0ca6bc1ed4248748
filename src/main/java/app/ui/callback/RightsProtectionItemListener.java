/*
 * Handles actions on a rights-protection list item for a RightsProtectionFragment. The position
 * argument acts as an action code. 0 opens RightsProtectionActivity with the entity as an extra,
 * and 1 posts a cancel request with the entity's order id, whose reply goes to
 * RightsProtectionListener. A null entity or any other code does nothing.
 */
package app.ui.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.base.https.EasyHttp;
import com.base.https.request.PostRequest;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.entity.RightsProtectionEntity;
import com.lormedex.ydn.helper.HttpCallback;
import com.lormedex.ydn.ui.activity.RightsProtectionActivity;
import com.lormedex.ydn.ui.adapter.RightsProtectionAdapter;
import com.lormedex.ydn.ui.fragment.RightsProtectionFragment;

import app.util.text.TextHelper;

import java.util.HashMap;
import java.util.Objects;

/**
 * 维权页监听器
 */
public final
class RightsProtectionItemListener
        implements RightsProtectionAdapter.RightsProtectionCallback
{

    /** {@link com.lormedex.ydn.ui.fragment.RightsProtectionFragment} */
    public final RightsProtectionFragment fragment;

    public
    RightsProtectionItemListener(RightsProtectionFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * 单击列表或取消维权
     *
     * @param entity   维权实体
     * @param position （0：查看、1：取消维权）
     */
    @Override
    public final
    void onItemClick(
                     RightsProtectionEntity entity,
                     int position
    )
    {
        Objects.requireNonNull(fragment);
        if (entity != null)
        {
            if (position == 0)
            {
                // 查看
                Context context = fragment.getContext();
                Intent intent = new Intent(context, RightsProtectionActivity.class);
                // Passing the entity as an extra needs it to be Serializable or Parcelable, and
                // "protectionEntity" is a bare key the receiver must match.
                intent.putExtra("protectionEntity", entity);
                // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
                if (!(context instanceof Activity))
                {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
            // This is a separate if, not else-if; since position cannot be both 0 and 1, at most
            // one branch runs.
            if (1 == position)
            {
                // 取消维权申请
                HashMap<String, Object> params = TextHelper.pairToMap(
                        "channel_order_no",
                        entity.getOrder_id()
                );
                // The order id is sent under "channel_order_no". The fragment is passed both to
                // the request and to RightsProtectionListener, which handles the reply.
                EasyHttp.<PostRequest>post(fragment)
                        .api(YdnApi.cancelArb)
                        .json(params)
                        .request(new HttpCallback<>(new RightsProtectionListener(fragment)));
            }
        }
    }
}
