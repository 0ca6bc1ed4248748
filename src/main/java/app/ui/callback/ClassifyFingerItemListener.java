/*
 * Item callback for the game finger item adapter; it keeps the classify finger fragment passed to
 * its constructor.
 */
package app.ui.callback;

import com.lormedex.ydn.ui.adapter.GameFingerItemAdapter;
import com.lormedex.ydn.ui.fragment.ClassifyFingerFragment;

public final class ClassifyFingerItemListener implements GameFingerItemAdapter.FingerItemCallback {
    public final ClassifyFingerFragment fragment;

    public ClassifyFingerItemListener(ClassifyFingerFragment fragment) {
        this.fragment = fragment;
    }
}
