/*
 * Marker interface that declares no methods and carries no behaviour of its own.
 */
package app.ui.dialog;

public interface DialogActionListener {
}
