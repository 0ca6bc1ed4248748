package com.lormedex.ydn.social;

import android.app.Activity;
import android.content.Intent;

import com.lormedex.ydn.Host;
import com.lormedex.ydn.order.Find;
import com.lormedex.ydn.ui.MainActivity;
import com.lormedex.ydn.ui.activity.*;
import com.lormedex.ydn.ui.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Dev13Scratch {
    @Test
    public void scratch() {
        Host.login("13800138000");
        MainActivity main = (MainActivity) Host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("fragmentClass", MineFragment.class));
        Host.pass(500);
        Find.click(main.getWindow().getDecorView(), "消息");
        Activity center = Host.start(Find.started(MessageActivity.class));
        Host.pass(1000);
        System.out.println("CENTER\n" + Host.screen(center));
        Find.click(center.getWindow().getDecorView(), "系统消息");
        Activity sys = Host.start(Find.started(MessageSysActivity.class));
        Host.pass(1000);
        System.out.println("SYS\n" + Host.screen(sys));
        Find.click(sys.getWindow().getDecorView(), "系统维护通知");
        Activity det = Host.start(Find.started(MessageSysDetailActivity.class));
        Host.pass(1000);
        System.out.println("DETAIL\n" + Host.screen(det));
        Find.click(center.getWindow().getDecorView(), "收到的赞");
        Activity like = Host.start(Find.started(MessageLikeActivity.class));
        Host.pass(1000);
        System.out.println("LIKE\n" + Host.screen(like));
        Find.click(center.getWindow().getDecorView(), "收到的评论");
        Activity com = Host.start(Find.started(MessageCommentActivity.class));
        Host.pass(1000);
        System.out.println("COMMENT\n" + Host.screen(com));
        CircleDetailActivity.start(com, "3001");
        Activity post = Host.start(Find.started(CircleDetailActivity.class));
        Host.pass(1000);
        System.out.println("POST\n" + Host.screen(post));
        CircleActivity.start(com, "101", 1);
        Activity circle = Host.start(Find.started(CircleActivity.class));
        Host.pass(1000);
        System.out.println("CIRCLE\n" + Host.screen(circle));
        Activity mine = Host.start(PostsMineActivity.class);
        Host.pass(1000);
        System.out.println("MINE\n" + Host.screen(mine));
    }
}
