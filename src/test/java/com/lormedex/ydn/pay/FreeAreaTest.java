package com.lormedex.ydn.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.arialyy.aria.core.Aria;
import com.base.https.EasyConfig;
import com.lormedex.ydn.browse.Ui;
import com.lormedex.ydn.Host;
import com.lormedex.ydn.R;
import com.lormedex.ydn.api.YdnApi;
import com.lormedex.ydn.ui.activity.FreeAreaActivity;
import com.lormedex.ydn.ui.activity.VerifiedActivity;
import com.lormedex.ydn.ui.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowPaint;

import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;

/**
 * The free zone: its tasks and rewards, the rewarded video (the ad service answers no fill), the lucky-draw grid and
 * free play. Nothing in this build opens it (the Mine tab's coin entry shows a notice), so the tests start it directly.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {FreeAreaTest.TextBounds.class, FreeAreaTest.TextPaintBounds.class})
public class FreeAreaTest {

    /** The host's legacy graphics measure no text bounds; the page sizes its rules text by them, so a glyph is as wide as the text size here, as on a device. */
    @Implements(Paint.class)
    public static class TextBounds extends ShadowPaint {
        @RealObject
        private Paint real;

        @Implementation
        protected void getTextBounds(String text, int start, int end, Rect bounds) {
            int size = Math.round(real.getTextSize() > 0 ? real.getTextSize() : 12);
            bounds.set(0, 0, size * (end - start), size);
        }
    }

    /** A text view's paint, measured the same way. */
    @Implements(TextPaint.class)
    public static class TextPaintBounds extends TextBounds {
    }

    private FreeAreaActivity free;

    private void open() {
        // what the splash screen sets up at the app's start: the download framework the page registers with
        Aria.init(RuntimeEnvironment.getApplication());
        free = Host.start(FreeAreaActivity.class);
        Host.pass(1000);
    }

    /** Sets the user's progress on a task on the server, as finishing it elsewhere would. */
    private static void progress(JSONObject user, int type, int count) {
        synchronized (LocalServer.data()) {
            JSONObject tasks = new JSONObject();
            tasks.put(String.valueOf(type), new JSONObject().fluentPut("read_count", count).fluentPut("receive", 0));
            user.put("freeTasks", tasks);
        }
    }

    @Test
    public void coinEntryOfTheMineTabShowsTheNotice() {
        Pay.newUser();
        MineFragment mine = Pay.mine();
        mine.ll_coin.performClick();
        assertEquals("任务专区维护中，暂不可用", Ui.toast());
    }

    @Test
    public void finishedTaskRewardIsClaimedOnce() {
        JSONObject user = Pay.newUser();
        progress(user, 2, 1);
        open();
        assertEquals("0", free.tv_coin.getText().toString());
        assertNotNull(Pay.find(free.rv_task, "云游戏30分钟（1/1）"));
        assertNotNull(Pay.find(free.rv_task, "观看激励视频（0/3）"));

        Pay.tap(free.rv_task, "领取");
        Host.pass(1000);
        assertEquals("server got the task type", "2", LocalServer.received(YdnApi.freeZoneReward).param("type"));
        assertEquals("50", free.tv_coin.getText().toString());
        assertNotNull(Pay.find(free.rv_task, "已完成"));
        assertEquals(50, user.getJSONObject("assets").getIntValue("play_coin"));
    }

    @Test
    public void rewardedVideoWithNoAdFallsBackToTheNotice() {
        Pay.newUser();
        open();
        View row = (View) Pay.find(free.rv_task, "观看激励视频").getParent();
        TextView state = row.findViewById(R.id.tv_state);
        assertEquals("未完成", state.getText().toString());
        state.performClick();
        Host.pass(500);
        assertEquals("当前暂无视频可加载，请稍后再试", Ui.toast());
    }

    @Test
    public void luckyDrawRollsToThePrizeAndUsesADraw() {
        JSONObject user = Pay.newUser();
        open();
        free.LuckState.performClick();
        Host.pass(500);
        assertEquals("次数不足，请完成任务。", Ui.toast());

        synchronized (LocalServer.data()) {
            user.put("lottery_num", 1);
        }
        open();
        assertEquals("剩余次数：1", free.LuckState_text.getText().toString());
        assertEquals("10云玩币", ((TextView) free.findViewById(R.id.title1)).getText().toString());

        free.LuckState.performClick();
        Host.until(() -> free.dialog.isShowing());
        Host.pass(1000);
        List<String> prizes = new ArrayList<>();
        for (JSONObject prize : LocalServer.data().list("freeLuckPrizes")) {
            prizes.add(prize.getString("title"));
        }
        String won = ((TextView) free.dialog.findViewById(R.id.dialog_text)).getText().toString();
        assertTrue(won, prizes.contains(won));
        assertEquals("剩余次数：0", free.LuckState_text.getText().toString());
        assertEquals(0, user.getIntValue("lottery_num"));
    }

    @Test
    public void resetOfTheTasksIsForMembersOnceADay() {
        JSONObject user = Pay.newUser();
        progress(user, 2, 1);
        open();
        free.tv_refresh.performClick();
        Host.pass(500);
        assertEquals("开通会员后可免费刷新一次", Ui.toast());

        synchronized (LocalServer.data()) {
            user.getJSONObject("assets").put("member", 1);
        }
        free.tv_refresh.performClick();
        Host.pass(1000);
        assertNotNull(Pay.find(free.rv_task, "云游戏30分钟（0/1）"));
        free.tv_refresh.performClick();
        Host.pass(500);
        assertEquals("今天已经刷新过了", Ui.toast());
    }

    @Test
    public void freePlayChecksTheUserThenAsksForAMachine() {
        JSONObject user = Pay.newUser();
        open();
        // not verified yet: real-name verification comes first
        free.tv_connect.performClick();
        Pay.next(VerifiedActivity.class);

        synchronized (LocalServer.data()) {
            user.put("is_sm", 1);
        }
        open();
        free.tv_connect.performClick();
        Host.until(() -> LocalServer.received(YdnApi.getClustersAndroid) != null);
        assertEquals("1", LocalServer.received(YdnApi.checkUser).param("game_type"));
    }

    @Test
    public void freePlayDoesNothingWithoutTheMemberInfo() {
        Pay.newUser();
        // the sign-in has run out on the server: memberCenter answers 1001 and the member info never loads
        synchronized (LocalServer.data()) {
            LocalServer.data().signOut(EasyConfig.getInstance().getHeaders().get("AccessToken"));
        }
        open();
        free.tv_connect.performClick();
        Host.pass(500);
        assertNull(LocalServer.received(YdnApi.checkUser));
    }
}
