/*
 * Row holder for a list's loading indicator; its Factory, held in Companion, builds it from the
 * loading_item layout.
 */
package lh;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.blue.candy.color.R;
import utils.ViewInflater;

/**
 * A list row that shows that more rows are loading.
 */
public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public static final Factory Companion = new Factory();

    LoadingViewHolder(android.view.View view) {
        super(view);
    }

    public static final class Factory {
        public LoadingViewHolder create(ViewGroup parent) {
            // Inflates without attaching to the parent, because the RecyclerView attaches the row
            // itself.
            return new LoadingViewHolder(ViewInflater.inflate(parent, R.layout.loading_item, parent, false));
        }
    }
}
