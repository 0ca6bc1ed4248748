package com.lormedex.ydn.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lormedex.ydn.browse.Ui;
import com.lormedex.ydn.Host;
import com.lormedex.ydn.base.Constant;
import com.lormedex.ydn.helper.MMKVUtils;
import com.lormedex.ydn.ui.activity.BalanceActivity;
import com.lormedex.ydn.ui.activity.CollectActivity;
import com.lormedex.ydn.ui.activity.CommonBrowserActivity;
import com.lormedex.ydn.ui.activity.LeaseOrderActivity;
import com.lormedex.ydn.ui.activity.LoginActivity;
import com.lormedex.ydn.ui.activity.MessageActivity;
import com.lormedex.ydn.ui.activity.MineShareActivity;
import com.lormedex.ydn.ui.activity.OrderActivity;
import com.lormedex.ydn.ui.activity.PersonInfoActivity;
import com.lormedex.ydn.ui.activity.SetActivity;
import com.lormedex.ydn.ui.activity.VipCenterActivity;
import com.lormedex.ydn.ui.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Mine tab's entries, each opening its screen. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Test
    public void mineTabEntriesOpenTheirScreens() {
        Mine.login("13700000001");
        MineFragment mine = Mine.tab();
        Host.until(() -> mine.memberInfo != null);

        mine.ll_coin.performClick();
        assertEquals("任务专区维护中，暂不可用", Ui.toast());
        assertNull(Mine.next());
        mine.rl_set.performClick();
        assertEquals(SetActivity.class.getName(), Mine.next());
        mine.ll_login_y.performClick();
        assertEquals(PersonInfoActivity.class.getName(), Mine.next());
        mine.iv_head.performClick();
        assertEquals(PersonInfoActivity.class.getName(), Mine.next());
        mine.rl_msg.performClick();
        assertEquals(MessageActivity.class.getName(), Mine.next());
        mine.ll_diamond.performClick();
        assertEquals(VipCenterActivity.class.getName(), Mine.next());
        mine.rl_open_vip.performClick();
        assertEquals(VipCenterActivity.class.getName(), Mine.next());
        mine.ll_balance.performClick();
        Intent balance = Host.nextStarted();
        assertEquals(BalanceActivity.class.getName(), balance.getComponent().getClassName());
        assertEquals(mine.memberInfo.getAssets().getBalance(), balance.getDoubleExtra("balance", -1), 0);

        Mine.grid(mine, "我的收藏");
        assertEquals(CollectActivity.class.getName(), Mine.next());
        Mine.grid(mine, "我的订单");
        assertEquals(OrderActivity.class.getName(), Mine.next());
        Mine.grid(mine, "租赁订单");
        assertEquals(LeaseOrderActivity.class.getName(), Mine.next());
        Mine.grid(mine, "兑换码");
        assertEquals(MineShareActivity.class.getName(), Mine.next());
        Mine.grid(mine, "联系客服");
        Intent service = Host.nextStarted();
        assertEquals(CommonBrowserActivity.class.getName(), service.getComponent().getClassName());
        assertEquals(Constant.ContactService + MMKVUtils.get().getString(Constant.UserToken) + "&code="
                + MMKVUtils.get().getString(Constant.AccessCode), service.getStringExtra("commonUrl"));
    }

    @Test
    public void signedOutMineEntriesLeadToLogin() {
        Host.server();
        MMKVUtils.get().putString(Constant.UserToken, "");
        MineFragment mine = Mine.tab();
        Host.pass(500);

        for (android.view.View entry : new android.view.View[]{mine.tv_login_n, mine.rl_set, mine.ll_coin, mine.ll_balance}) {
            entry.performClick();
            assertEquals(LoginActivity.class.getName(), Mine.next());
        }
        Mine.grid(mine, "兑换码");
        assertEquals(LoginActivity.class.getName(), Mine.next());
        // customer service opens without the account's token
        Mine.grid(mine, "联系客服");
        assertEquals(Constant.ContactService, Host.nextStarted().getStringExtra("commonUrl"));
        assertTrue(mine.tv_login_n.isShown());
    }
}
