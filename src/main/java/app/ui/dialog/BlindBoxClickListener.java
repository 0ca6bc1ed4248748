/*
 * Callback type with no methods; when BlindBoxDrawDialog holds one, its close view can dismiss it.
 */
package app.ui.dialog;

public interface BlindBoxClickListener {
}
