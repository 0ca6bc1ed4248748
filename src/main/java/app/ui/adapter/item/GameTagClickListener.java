/*
 * Keeps a tag holder and its position but gives the tag's taps no effect.
 */
package app.ui.adapter.item;

import android.view.View;

import com.lormedex.ydn.ui.adapter.GameTagAdapter;

public final class GameTagClickListener implements View.OnClickListener {
    public final GameTagAdapter.GameTagViewHolder holder;
    public final int position;

    public GameTagClickListener(GameTagAdapter.GameTagViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // 点击无操作
    }
}
