/*
 * Implements GamePcAdapter's PcCallback while only holding the PC classify fragment; it declares
 * no methods of its own.
 */
package app.ui.callback;

import com.lormedex.ydn.ui.adapter.GamePcAdapter;
import com.lormedex.ydn.ui.fragment.ClassifyPcFragment;

public final class ClassifyPcListener implements GamePcAdapter.PcCallback {

    public final ClassifyPcFragment fragment;

    public ClassifyPcListener(ClassifyPcFragment fragment) {
        this.fragment = fragment;
    }
}
