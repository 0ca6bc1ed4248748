/*
 * Finger callback for the game finger adapter; it holds the classify finger fragment given to its
 * constructor.
 */
package app.ui.callback;

import com.lormedex.ydn.ui.adapter.GameFingerAdapter;
import com.lormedex.ydn.ui.fragment.ClassifyFingerFragment;

public final class ClassifyFingerAdapterListener implements GameFingerAdapter.FingerCallback {
    public final ClassifyFingerFragment fragment;

    public ClassifyFingerAdapterListener(ClassifyFingerFragment fragment) {
        this.fragment = fragment;
    }
}
