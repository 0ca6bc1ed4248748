/*
 * Implements ItemListener while holding a public reference to RentComputerActivity; it declares no
 * members beyond that field.
 */
package app.ui.listener;

import com.lormedex.ydn.ui.activity.RentComputerActivity;

import app.ui.dialog.ItemListener;

public class RentComputerCallback implements ItemListener {

    public final RentComputerActivity activity;

    public RentComputerCallback(RentComputerActivity activity){
        this.activity = activity;
    }
}
