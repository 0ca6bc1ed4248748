/*
 * Copies the invite code shown in the activity's share_id view to the clipboard and confirms with
 * a short toast.
 */
package app.ui.listener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.lormedex.ydn.ui.activity.MineShareActivity;

/**
 * 复制邀请码到剪贴板
 */
public final class ShareCodeCopyListener implements View.OnClickListener {
	public final MineShareActivity activity;

	public ShareCodeCopyListener(MineShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The text is read at click time, so the code currently shown is the one copied.
		String shareCode = activity.share_id.getText().toString();
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		// The first argument is only the clip's label; the copied content is shareCode.
		clipboard.setPrimaryClip(ClipData.newPlainText("示例应用邀请码", shareCode));
		Toast.makeText(activity, "邀请码已复制到剪贴板", Toast.LENGTH_SHORT).show();
	}
}
