/*
 * Handles a tap on a row of other wallpapers by reading the row's current adapter position and
 * passing that item's wallpaper to the adapter's click callback.
 */
package ui.wallpaper2;

import android.view.View;

import com.bralerix.data.model.WallpaperItem;

import bi.MoreWallpaperViewHolder;

/**
 * A tap on another wallpaper hands it to the adapter's item click listener.
 */
public final class MoreWallpaperClickListener implements View.OnClickListener {
    private final WallpaperPreviewAdapter adapter;
    private final MoreWallpaperViewHolder holder;

    public MoreWallpaperClickListener(WallpaperPreviewAdapter adapter, MoreWallpaperViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        // -1 means the holder no longer has a position, such as while it is being removed, and a
        // null callback means nothing listens; either case ignores the tap.
        if (position != -1 && adapter.itemClickListener != null) {
            adapter.itemClickListener.invoke(((WallpaperItem) adapter.items.get(position)).getWallpaper());
        }
    }
}
