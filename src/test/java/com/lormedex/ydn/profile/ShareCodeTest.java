/*
 * Exercises the invite-code screen with two accounts: one account opens the screen so its code is
 * shown, then a second account logs in and redeems that code. Codes are compared with the
 * share_code and share_used fields of the user records that Mine.login returns, which the local
 * server updates. Each redemption waits for the server's toast, and redeem() clears toasts after
 * each call so the next wait cannot match an earlier message.
 */
package com.lormedex.ydn.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.lormedex.ydn.browse.Ui;
import com.lormedex.ydn.Host;
import com.lormedex.ydn.R;
import com.lormedex.ydn.ui.activity.MineShareActivity;
import com.lormedex.ydn.ui.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Invite codes: see, copy and share one's own code, redeem another's. */
@RunWith(RobolectricTestRunner.class)
public class ShareCodeTest {

    @Test
    public void inviteCodeIsSeenCopiedSharedAndRedeemed() {
        JSONObject friend = Mine.login("13700000021");
        MineShareActivity share = open();
        // The code appears only after the member data loads, so it is awaited.
        Host.until(() -> share.share_id.getText().length() > 0);
        String code = share.share_id.getText().toString();
        assertEquals(friend.getString("share_code"), code);
        assertEquals(friend.getString("nickname"), share.iv_name.getText().toString());

        share.sh_copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the shown code on the clipboard as the first item of the primary clip.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // the share SDKs answer as apps that are not installed: the dialog stays for another target
        share.sh_button.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.layout_share_wechat).performClick();
        // A failed share shows a toast but leaves the dialog open; the close button then dismisses
        // it.
        Host.until(() -> "分享失败".equals(Ui.toast()));
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.layout_close).performClick();

        JSONObject user = Mine.login("13700000022");
        MineShareActivity mine = open();
        mine.share_input.getEditText().setText(code);
        mine.share_true.performClick();
        Host.until(() -> "邀请码存在！兑换成功！".equals(Ui.toast()));
        // A successful redemption is stored on the redeeming user's record.
        assertEquals(code, user.getString("share_used"));
    }

    @Test
    public void ownOrUnknownOrSecondCodeIsRefused() {
        JSONObject friend = Mine.login("13700000023");
        // open() runs inside the condition, so each poll opens another screen until one shows the
        // friend's code; the friend's share_code is read from the record below.
        Host.until(() -> open().share_id.getText().length() > 0);
        JSONObject user = Mine.login("13700000024");
        MineShareActivity share = open();
        Host.until(() -> share.share_id.getText().length() > 0);

        // The user's own code is refused first, then a code that does not exist.
        redeem(share, share.share_id.getText().toString(), "不能使用自己的邀请码");
        redeem(share, "000000Z", "邀请码不存在");
        // The two refusals leave share_used unset.
        assertNull(user.getString("share_used"));
        redeem(share, friend.getString("share_code"), "邀请码存在！兑换成功！");
        // Once a code has been used, a second redemption, even of a valid code, is refused.
        redeem(share, friend.getString("share_code"), "您已使用过邀请码");
    }

    /** Opens the invite-code screen from the Mine tab's grid. */
    private static MineShareActivity open() {
        MineFragment mine = Mine.tab();
        // The grid is tapped only after member info has loaded.
        Host.until(() -> mine.memberInfo != null);
        Mine.grid(mine, "兑换码");
        return (MineShareActivity) Host.start(Host.nextStarted());
    }

    private static void redeem(MineShareActivity share, String code, String answer) {
        share.share_input.getEditText().setText(code);
        share.share_true.performClick();
        Host.until(() -> answer.equals(Ui.toast()));
        // Clearing the toasts stops the next redeem() from matching this call's message.
        org.robolectric.shadows.ShadowToast.reset();
    }
}
