/*
 * Marker interface that declares no methods.
 */
package app.ui.dialog;

public interface EmptyCallback {

}
