/*
 * Shows the try-out page's titles as rows that each hold a single TextView. setItems replaces the
 * whole list and redraws every row. Each item's getItemType becomes the view type, and the type
 * only picks the gravity: 0 is centred and any other value is aligned to the start. Binding casts
 * every item to TryoutKeyboardTitle, so the list must hold only those.
 */
package tryoutmodel;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.Multiple;
import com.bralerix.data.model.keyboard.TryoutKeyboardTitle;
import com.ikeyboard.theme.blue.candy.color.R;

import java.util.ArrayList;
import java.util.List;
import utils.ViewInflater;

/**
 * The try-out page's title rows: the time centred, the theme's title at the start.
 */
public final class TryoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<Multiple> items = new ArrayList<>();

    public void setItems(List<? extends Multiple> newItems) {
        items.clear();
        // A null list leaves the adapter empty instead of failing.
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = (TextView) ViewInflater.inflate(parent, R.layout.tryout_title_item, parent, false);
        view.setGravity(viewType == 0 ? Gravity.CENTER : Gravity.START);
        // An anonymous holder is enough because binding only reads itemView.
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(((TryoutKeyboardTitle) items.get(position)).title);
    }
}
