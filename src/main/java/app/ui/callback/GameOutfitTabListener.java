/*
 * Switches the outfit fragment between its hall and mine tabs. The checked radio button is looked
 * up by id and compared with the fragment's two buttons. A match sets sceneType (1 for hall, 2 for
 * mine), gives the active tab the highlight colour and the other a dimmed one, and shows the
 * create and add controls only on the mine tab.
 */
package app.ui.callback;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.base.R;
import com.lormedex.ydn.ui.fragment.GameOutfitFragment;
import androidx.core.content.ContextCompat;

public final class GameOutfitTabListener implements RadioGroup.OnCheckedChangeListener {
    public final GameOutfitFragment fragment;

    public GameOutfitTabListener(GameOutfitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton rb = (RadioButton) fragment.findViewById(checkedId);

        if (rb == fragment.rb_outfit_hall) {
            fragment.sceneType = 1;
            fragment.rb_outfit_hall.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.CF0B83D));
            fragment.rb_outfit_mine.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.white50));

            fragment.tv_chuangjian.setVisibility(View.GONE);
            fragment.ll_add.setVisibility(View.GONE);
        } else if (rb == fragment.rb_outfit_mine) {
            fragment.sceneType = 2;
            fragment.rb_outfit_hall.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.white50));
            fragment.rb_outfit_mine.setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.CF0B83D));

            fragment.tv_chuangjian.setVisibility(View.VISIBLE);
            fragment.ll_add.setVisibility(View.VISIBLE);
        }
        // The reload runs on every check change, even for an id matching neither button, in which
        // case sceneType keeps its old value.
        fragment.loadKeyboardList("");
    }
}
