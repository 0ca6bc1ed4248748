/*
 * Click handler for one row in the game-choosing list that asks the user to confirm the choice. It
 * stores the clicked game on the hosting ChooseGameActivity. It then reuses the activity's
 * loadingDialog as a confirmation: a title made from a fixed prefix and the game name, the game's
 * image and name filled in, and its button wired to ChooseGameConfirmClickListener.
 */
package app.ui.adapter.item;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormedex.ydn.entity.ChooseGameEntity;
import com.lormedex.ydn.ui.activity.ChooseGameActivity;
import com.lormedex.ydn.ui.adapter.ChooseGameAdapter;

import com.bumptech.glide.Glide;
import app.ui.listener.ChooseGameAdapterListener;
import app.ui.listener.ChooseGameConfirmClickListener;
import app.util.text.TextHelper;

public final class ChooseGameClickListener implements View.OnClickListener {
    public final ChooseGameAdapter.ChooseGameViewHolder holder;
    public final int position;
    public final ChooseGameEntity game;

    public ChooseGameClickListener(ChooseGameAdapter.ChooseGameViewHolder holder, int position, ChooseGameEntity game) {
        this.holder = holder;
        this.position = position;
        this.game = game;
    }

    @Override
    public final void onClick(View it) {
        ChooseGameAdapter.OnItemClickListener listener = holder.adapter.onItemClickListener;
        if (listener != null) {
            ChooseGameActivity activity = ((ChooseGameAdapterListener) listener).activity;
            activity.loadingDialog.setTitle(TextHelper.newBuilderOf("\u786e\u5b9a\u9009\u62e9").append(game.getGame_name()).toString());
            // The chosen game is kept on the activity, because the confirm listener is given only
            // the activity.
            activity.selectedGame = game;
            activity.loadingDialog.show();
            // The three views are looked up by numeric id on the dialog after show has been
            // called.
            Button button = (Button) activity.loadingDialog.findViewById(2131231424);
            ImageView imageView = (ImageView) activity.loadingDialog.findViewById(2131230969);
            TextView nameView = (TextView) activity.loadingDialog.findViewById(2131230970);
            // setOnClickListener replaces any earlier handler, so repeated clicks do not stack
            // confirm listeners.
            button.setOnClickListener(new ChooseGameConfirmClickListener(activity));
            // Glide loads the list image into the dialog's image view, with the activity as its
            // lifecycle owner.
            Glide.with(activity).load(game.getList_img()).into(imageView);
            nameView.setText(game.getGame_name());
        }
    }
}
