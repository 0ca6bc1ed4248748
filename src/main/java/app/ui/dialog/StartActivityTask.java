package app.ui.dialog;

import com.lormedex.ydn.widget.dialog.UpdateDialog;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * 安装应用（UpdateDialog.Builder.c() 的方法体，安装权限切面放行后执行）
 */
public class StartActivityTask extends AroundClosure {

    /**
     * State is read by position in run: the builder, then the join point.
     */
    public StartActivityTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        UpdateDialog.Builder builder = (UpdateDialog.Builder) this.state[0];
        // 跳转到新版本应用安装页
        builder.getContext().startActivity(builder.getInstallIntent());
        return null;
    }
}
