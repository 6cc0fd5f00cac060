/*
 * Lists the menu rows as text items. setItems replaces the whole list and redraws every row, and a
 * tap passes the row's SettingsItem to onItemClick when a handler is set.
 */
package menu;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.blue.candy.color.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import utils.ViewInflater;

/**
 * The app menu's rows; a tap hands the row to onItemClick.
 */
public final class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<SettingsItem> items = new ArrayList<>();
    public Function1 onItemClick;

    public void setItems(List<SettingsItem> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout's root must be a TextView, because binding casts itemView to one; an
        // anonymous holder is enough since nothing else is kept.
        return new RecyclerView.ViewHolder(ViewInflater.inflate(parent, R.layout.menu_item, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SettingsItem item = items.get(position);
        ((TextView) holder.itemView).setText(item.title);
        holder.itemView.setOnClickListener(v -> {
            // Taps that come before onItemClick is set are ignored.
            if (onItemClick != null) {
                onItemClick.invoke(item);
            }
        });
    }
}
