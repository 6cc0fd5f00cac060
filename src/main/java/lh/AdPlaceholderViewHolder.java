package lh;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.blue.candy.color.R;
import utils.ViewInflater;

/**
 * A list row that keeps a row's place where no ad is shown.
 */
public final class AdPlaceholderViewHolder extends RecyclerView.ViewHolder {
    public static final Factory Companion = new Factory();

    AdPlaceholderViewHolder(android.view.View view) {
        super(view);
    }

    public static final class Factory {
        public AdPlaceholderViewHolder create(ViewGroup parent) {
            return new AdPlaceholderViewHolder(ViewInflater.inflate(parent, R.layout.ad_placeholder_item, parent, false));
        }
    }
}
