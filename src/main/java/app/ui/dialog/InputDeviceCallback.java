/*
 * Receives the chosen input device as a numeric code and a display name.
 */
package app.ui.dialog;

public interface InputDeviceCallback {

    void onSelect(int input, String name);
}
