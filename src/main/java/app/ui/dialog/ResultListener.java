package app.ui.dialog;

/**
 * 结果监听器
 */
public interface ResultListener {
}
