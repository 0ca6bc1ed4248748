/*
 * Marker interface with no methods, usable only as a type.
 */
package app.ui.dialog;

public interface EmptyListener {
}
