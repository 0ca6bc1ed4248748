/*
 * Handles the reply to a lucky-draw request in FreeAreaActivity. On code 0 it sets the prize
 * dialog's title, shows it, and starts a RollRunnable over the activity's prize grid aimed at the
 * won prize_id. Any non-zero code shows a fixed not-enough-chances toast instead of the server's
 * msg. Network failures show the exception message.
 */
package app.ui.listener;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.base.https.listener.OnHttpListener;
import com.lormedex.ydn.entity.LuckEntity;
import com.lormedex.ydn.ui.activity.FreeAreaActivity;

import app.anim.RollHost;
import app.anim.RollListener;
import app.anim.RollRunnable;
import app.util.text.TextHelper;

public class LuckDrawListener implements OnHttpListener {
    public final FreeAreaActivity activity;

    public LuckDrawListener(FreeAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(Exception e) {
        activity.toast(e.getMessage());
    }

    @Override
    public void onSucceed(Object result) {
        // Parsing and reading code happen before the try block. A reply that can't be parsed, or
        // that has no code, throws out of this callback instead of reaching the error toast.
        JSONObject jsonObject = TextHelper.parseJsonObject(result);
        int code = jsonObject.getInteger("code");
        String msg = jsonObject.getString("msg");
        try {
            if (code == 0) {
                LuckEntity entity = jsonObject.getObject("data", LuckEntity.class);
                int prize_id = entity.getPrize_id();
                activity.dialog.setTitle("恭喜！抽中" + entity.getTitle());
                FreeAreaActivity.showLuckDialog(activity, entity);
                Context context = activity.getContext();
                ViewGroup grid = activity.luckGrid;
                RollListener rollListener = activity.resultCallback;
                RollHost rollHost = activity.dialogCallback;
                Handler handler = new Handler();
                int childCount = grid.getChildCount();
                // Half the slot count, rounded down: 9 slots give 4. It is passed to RollRunnable
                // as its fourth argument.
                int i = childCount / 2;
                // The roll runs only when the grid has slots and prize_id is below the slot count.
                // Otherwise the dialog is shown but nothing rolls.
                if (childCount > 0 && prize_id < childCount) {
                    // A one-element array is handed to RollRunnable and filled with the runnable
                    // itself right after it is built.
                    Runnable[] pRun = {null};
                    Runnable run = new RollRunnable(100, rollHost, prize_id, i, grid, context, handler, childCount, pRun, rollListener);
                    pRun[0] = run;
                    // The first step runs at once on the calling thread. The Handler created above
                    // is bound to that thread's Looper.
                    run.run();
                }
            } else {
                activity.toast("次数不足，请完成任务。");
            }
        } catch (Exception e) {
            activity.toast("数据加载异常");
            e.printStackTrace();
        }
    }
}
