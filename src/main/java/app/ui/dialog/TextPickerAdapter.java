/*
 * Adapter for the picker lists: each row is a single text view showing the item at its position.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lormedex.ydn.base.MAdapter;

public class TextPickerAdapter extends MAdapter {

    public TextPickerAdapter(Context context) {
        super(context);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {
        // Every view type gets the same holder, so the list has a single row layout.
        return createHolder();
    }

    public ItemHolder createHolder() {
        return new ItemHolder();
    }

    public final class ItemHolder extends ViewHolder {

        public final TextView textView;

        public ItemHolder() {
            super(2131427569);
            textView = (TextView) findViewById(2131232029);
        }

        @Override
        public void onBindView(int position) {
            // Items are cast to CharSequence, so the data must be strings or other character
            // sequences, like the date picker's labels.
            textView.setText((CharSequence) TextPickerAdapter.this.getItem(position));
        }
    }
}
