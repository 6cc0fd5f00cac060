/*
 * Shows a mixed list of fonts and action items. The view type is the layout resource itself, so
 * onCreateViewHolder inflates it directly, and binding casts the root view to a TextView or an
 * ImageView to match the item.
 */
package app.zallerio;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.menu.model.Item;
import com.bralerix.zallerio.model.ZalleRioActionItem;
import com.bralerix.zallerio.model.ZalleRioItem;
import com.ikeyboard.theme.blue.candy.color.R;

import java.util.ArrayList;
import java.util.List;
import utils.ViewInflater;

/**
 * Rows of a font list: a font shows its preview text, an action item its icon on its background.
 */
public class PopularAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list passed in is kept, not copied, so changes to it appear only after the adapter is
     * notified.
     */
    public final List<Item> items;

    public PopularAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a font gets the action layout, so onBindViewHolder must only find
        // ZalleRioActionItem there, or its cast fails.
        return items.get(position) instanceof ZalleRioItem ? R.layout.zallerio_font_item : R.layout.zallerio_action_item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous holder is enough because binding works on itemView alone.
        return new RecyclerView.ViewHolder(ViewInflater.inflate(parent, viewType, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item item = items.get(position);
        View view = holder.itemView;
        if (item instanceof ZalleRioItem) {
            ((TextView) view).setText(((ZalleRioItem) item).resource.mPreview);
        } else {
            ZalleRioActionItem action = (ZalleRioActionItem) item;
            view.setBackgroundResource(action.background);
            ((ImageView) view).setImageResource(action.icon);
        }
    }
}
