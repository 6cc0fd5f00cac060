/*
 * Row holder for a section title: its Factory inflates title_item, whose root must be a TextView,
 * and bind writes the item's title into that view.
 */
package lh;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.TitleItem;
import com.ikeyboard.theme.blue.candy.color.R;
import utils.ViewInflater;

/**
 * A section title row.
 */
public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public static final Factory Companion = new Factory();

    TitleViewHolder(TextView view) {
        super(view);
    }

    public void bind(TitleItem item) {
        ((TextView) itemView).setText(item.title);
    }

    public static final class Factory {
        public TitleViewHolder create(ViewGroup parent) {
            // The cast throws a ClassCastException if the layout's root is not a TextView.
            return new TitleViewHolder((TextView) ViewInflater.inflate(parent, R.layout.title_item, parent, false));
        }
    }
}
