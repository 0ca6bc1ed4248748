package app.client.core.widget.dialog;

import com.base.BaseDialog;

/**
 * 排队弹窗的回调
 */
public interface QueueDialogListener {

    /** 开通会员（免排队） */
    void onOpenMember(BaseDialog dialog);

    /** 开始游戏；joined 表示已排到 */
    void onJoin(BaseDialog dialog, boolean joined);

    /** 关闭弹窗；isClosed 为 true 时只关弹窗、继续排队，为 false 时退出排队 */
    void onClose(BaseDialog dialog, boolean isClosed);
}
