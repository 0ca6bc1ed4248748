/*
 * Holds a reference to an HComputerFragment and declares nothing else.
 */
package app.ui.callback;

import com.lormedex.ydn.ui.fragment.HComputerFragment;

public final class HComputerHolder {

    public final HComputerFragment fragment;

    public HComputerHolder(HComputerFragment fragment) {
        this.fragment = fragment;
    }

}
