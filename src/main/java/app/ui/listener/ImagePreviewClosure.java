/*
 * AspectJ around-closure that starts ImagePreviewActivity with an image list and a start index.
 * Its inputs come from the captured state array, not from run's args: context at 0, the list at 1,
 * the boxed index at 2 and the join point at 3.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lormedex.ydn.ui.activity.ImagePreviewActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.aspectj.runtime.internal.Conversions;

/**
 * 图片预览
 *
 */
public class ImagePreviewClosure extends AroundClosure {

    public ImagePreviewClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        Context context = (Context) state[0];
        List<String> data = (List<String>) state[1];
        int index = Conversions.intValue(state[2]);
        JoinPoint joinPoint = (JoinPoint) state[3];

        // A null or empty list opens nothing and returns null.
        if (data == null || data.isEmpty()) {
            return null;
        }

        Intent intent = new Intent(context, ImagePreviewActivity.class);
        if (data.size() > 2500) { //图片过多时只传当前这张
            data = Collections.singletonList(data.get(index));
        }

        // Lists that are not ArrayList, such as the singleton list above, are copied into one
        // before going into the extras.
        if (data instanceof ArrayList) {
            intent.putExtra("picPreview", (ArrayList<String>) data);
        } else {
            intent.putExtra("picPreview", new ArrayList<>(data));
        }
        intent.putExtra("picIndex", index);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);

        return null;
    }
}
