package app.ui.dialog;

/**
 * 构造参数占位类
 */
public class PlaceholderArg {
}
