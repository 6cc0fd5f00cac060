/*
 * Shows a category's theme thumbnails. Thumbs marked leftColumn get view type 1 and a secondary
 * holder whose card has a large left margin; the others get type 0 and the plain holder. Both
 * inflate theme_item. Binding loads the thumbnail with Glide, and a tap passes the thumb to the
 * host activity. Callers fill items directly and must notify the adapter themselves.
 */
package li;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.ui.store.singlecategory.model.SingleCategoryThemeThumb;
import com.bralerix.ui.theme.detail.ThemeContentActivity;
import com.bumptech.glide.Glide;
import com.ikeyboard.theme.blue.candy.color.R;

import java.util.ArrayList;
import java.util.List;

import app.themes.ThemeItemSecondaryViewHolder;
import app.themes.ThemeItemViewHolder;
import utils.ViewInflater;

/**
 * A category's theme grid: first-column cards through the secondary holder with its outer margin,
 * the others through the plain one. A tap hands the theme to the hosting screen.
 */
public final class ThemeThumbAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<SingleCategoryThemeThumb> items = new ArrayList<>();
    private final Context context;

    public ThemeThumbAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, a thumb with leftColumn true maps to 1 and so gets the secondary holder in
        // onCreateViewHolder.
        return items.get(position).leftColumn ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.theme_item, parent, false);
        if (viewType == 0) {
            return new ThemeItemViewHolder(view);
        }
        ThemeItemSecondaryViewHolder holder = new ThemeItemSecondaryViewHolder(view);
        ((ViewGroup.MarginLayoutParams) holder.cardView.getLayoutParams()).setMargins(holder.marginLarge, holder.marginSmall, holder.marginSmall, holder.marginSmall);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SingleCategoryThemeThumb thumb = items.get(position);
        // Any holder that is not a ThemeItemViewHolder is taken as secondary, which matches the
        // only two types onCreateViewHolder makes.
        android.widget.ImageView image = holder instanceof ThemeItemViewHolder ? ((ThemeItemViewHolder) holder).imageView : ((ThemeItemSecondaryViewHolder) holder).imageView;
        Glide.with(context).load(thumb.img).placeholder(R.drawable.promotion_theme_placeholder).into(image);
        holder.itemView.setOnClickListener(v -> {
            // If the context is not a ThemeContentActivity, the tap does nothing.
            if (context instanceof ThemeContentActivity) {
                ((ThemeContentActivity) context).onThemeChosen(thumb);
            }
        });
    }
}
