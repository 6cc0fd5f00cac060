/*
 * A list row whose whole view is an ImageView: create inflates the row layout, and bind loads the
 * wallpaper's thumbnail into it with Glide, showing a placeholder until it arrives.
 */
package bi;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bumptech.glide.Glide;
import com.ikeyboard.theme.blue.candy.color.R;
import utils.ViewInflater;

/**
 * A row with another wallpaper's thumbnail.
 */
public final class MoreWallpaperViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();

    /**
     * Package-private, so rows are made through Companion.create, which casts the inflated root to
     * ImageView.
     */
    MoreWallpaperViewHolder(ImageView view) {
        super(view);
    }

    public void bind(Wallpaper wallpaper) {
        Glide.with(itemView.getContext()).load(wallpaper.getThumbUrl()).placeholder(R.drawable.promotion_keyboard_placeholder).into((ImageView) itemView);
    }

    public static final class Companion {
        public MoreWallpaperViewHolder create(ViewGroup parent) {
            return new MoreWallpaperViewHolder((ImageView) ViewInflater.inflate(parent, R.layout.more_wallpaper_item, parent, false));
        }
    }
}
