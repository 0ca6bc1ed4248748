/*
 * Builds a centred dialog that cannot be cancelled and shows blind-box draw entries, either as one
 * cover image with a game name or as a horizontal list. The constructor inflates the layout, binds
 * the views and picks the layout from the entry count. onClick then closes the dialog from the
 * close view, but only once a listener has been set.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BaseDialog;
import com.base.action.AnimAction;
import com.widget.layout.RatioFrameLayout;
import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;
import com.lormedex.ydn.entity.BlindBoxDrawEntity;
import com.lormedex.ydn.helper.CoilHelper;
import com.lormedex.ydn.helper.WLinearLayoutManager;
import com.lormedex.ydn.ui.adapter.BlindBoxDrawAdapter;

import java.util.List;

public final class BlindBoxDrawDialog extends BaseDialog.Builder<BlindBoxDrawDialog> {

    public final TextView titleView;
    public final ImageView coverImage;
    public final TextView nameText;
    public final WrapRecyclerView recyclerView;
    public final RatioFrameLayout singleLayout;
    public final RatioFrameLayout multiLayout;

    public BlindBoxDrawAdapter adapter;

    public BlindBoxClickListener listener;

    @SuppressLint({"MissingInflatedId", "NotifyDataSetChanged"})
    public BlindBoxDrawDialog(Context context, List<BlindBoxDrawEntity> entities) {
        super(context);

        setContentView(R.layout.layout_blind_box_dialog);
        setAnimStyle(AnimAction.ANIM_SCALE);
        setGravity(Gravity.CENTER);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        titleView = findViewById(R.id.close_view);
        recyclerView = findViewById(R.id.recycler_view);
        singleLayout = findViewById(R.id.single_layout);
        multiLayout = findViewById(R.id.pager_layout);
        coverImage = findViewById(R.id.cover_image);
        nameText = findViewById(R.id.title_view);

        // With one entry or fewer, multiLayout is shown with the first entry's name and cover and
        // singleLayout is hidden. An empty list throws at get(0), so at least one entry is
        // required.
        if (entities.size() <= 1) {
            singleLayout.setVisibility(View.GONE);
            multiLayout.setVisibility(View.VISIBLE);

            nameText.setText(entities.get(0).getGame_name());
            CoilHelper.Companion.get().loadImage(coverImage, entities.get(0).getList_img());
        } else {
            singleLayout.setVisibility(View.VISIBLE);
            multiLayout.setVisibility(View.GONE);

            // Two or more entries go into a horizontally scrolling list. Its adapter is created
            // only in this branch, so it stays null otherwise.
            recyclerView.setLayoutManager(new WLinearLayoutManager(getContext(), WLinearLayoutManager.HORIZONTAL, false));

            adapter = new BlindBoxDrawAdapter(getContext());

            adapter.setHasStableIds(true);

            recyclerView.setAdapter(adapter);

            adapter.setData(entities);
        }

        setOnClickListener(titleView);

    }

    @Override
    public void onClick(View v) {
        if (titleView == v) {
            // With listener null the close click is ignored, and back and outside touches were
            // disabled above.
            if (listener != null) {
                BaseDialog dialog = getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }
}
