/*
 * Implements GameH5Adapter's H5Callback while only holding the H5 classify fragment; it declares
 * no methods of its own.
 */
package app.ui.callback;

import com.lormedex.ydn.ui.adapter.GameH5Adapter;
import com.lormedex.ydn.ui.fragment.ClassifyH5Fragment;

public final class ClassifyH5Listener implements GameH5Adapter.H5Callback {

    public final ClassifyH5Fragment fragment;

    public ClassifyH5Listener(ClassifyH5Fragment fragment) {
        this.fragment = fragment;
    }
}
