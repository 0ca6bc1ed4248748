/*
 * Walks the wallet from the Mine tab through the balance screen, the withdrawal notes and the
 * history pager, whose first page shows all rows and whose other two pages split them by type.
 * rows() waits for the chosen page and its list, then returns each row's date as a list string.
 * The first row of each checked page is the 时间 heading, so a loaded page has more than one item.
 */
package com.lormedex.ydn.profile;

import static org.junit.Assert.assertEquals;

import com.lormedex.ydn.Host;
import com.lormedex.ydn.entity.BalanceEntity;
import com.lormedex.ydn.ui.activity.BalanceActivity;
import com.lormedex.ydn.ui.activity.BalanceDetailActivity;
import com.lormedex.ydn.ui.activity.BalanceWithdrawActivity;
import com.lormedex.ydn.ui.fragment.BalanceDetailFragment;
import com.lormedex.ydn.ui.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The wallet: balance, withdrawal notes and the balance history by type. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Test
    public void balanceWithdrawalNotesAndHistoryByType() {
        Host.login("13800138000");
        MineFragment mine = Mine.tab();
        Host.until(() -> mine.memberInfo != null);
        mine.ll_balance.performClick();
        BalanceActivity balance = (BalanceActivity) Host.start(Host.nextStarted());
        // The balance screen shows the same balance the Mine tab loaded, as String.valueOf formats
        // it.
        assertEquals(String.valueOf(mine.memberInfo.getAssets().getBalance()), balance.tv_balance.getText().toString());

        balance.tv_withdraw.performClick();
        BalanceWithdrawActivity withdraw = (BalanceWithdrawActivity) Host.start(Host.nextStarted());
        assertEquals("1.在电脑端打开示例平台：www.portal.example", withdraw.tv_operate.getText().toString());

        balance.rl_detail.performClick();
        BalanceDetailActivity detail = (BalanceDetailActivity) Host.start(Host.nextStarted());
        assertEquals("[时间, 2024-03-05, 2024-03-02, 2024-03-01]", rows(detail, 0));
        detail.tab_layout_inside.getChildAt(1).performClick();
        // The second page holds the one income row and the third page the other two, which
        // together make up the first page's three rows.
        assertEquals("[时间, 2024-03-01]", rows(detail, 1));
        detail.tab_layout_inside.getChildAt(2).performClick();
        assertEquals("[时间, 2024-03-05, 2024-03-02]", rows(detail, 2));
        // Index 1 skips the heading row to reach the single income entry, an invite reward of
        // +10.00.
        BalanceEntity income = (BalanceEntity) ((BalanceDetailFragment) detail.pagerAdapter.getItem(1)).balanceAdapter.getItem(1);
        assertEquals("邀请好友奖励", income.getTitle());
        assertEquals("+10.00", income.getMoney_str());
    }

    /** The dates of the rows a page shows once its list has loaded. */
    private static String rows(BalanceDetailActivity detail, int page) {
        Host.until(() -> detail.view_pager.getCurrentItem() == page);
        BalanceDetailFragment fragment = (BalanceDetailFragment) detail.pagerAdapter.getItem(page);
        // The adapter may still be null when the page is selected; more than one item means at
        // least one row under the heading.
        Host.until(() -> fragment.balanceAdapter != null && fragment.balanceAdapter.getCount() > 1);
        // The short pass lets rows that are still arriving land before they are read.
        Host.pass(200);
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < fragment.balanceAdapter.getCount(); i++) {
            dates.add(((BalanceEntity) fragment.balanceAdapter.getItem(i)).getDate_str());
        }
        return dates.toString();
    }
}
