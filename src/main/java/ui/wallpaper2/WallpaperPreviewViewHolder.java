/*
 * Holds a wallpaper preview row's binding, with the binding's root as the item view, and keeps the
 * no-argument action passed in for the row's owner to call. The Companion has no members.
 */
package ui.wallpaper2;

import androidx.recyclerview.widget.RecyclerView;

import databinding.WallpaperPreivewItemBinding;
import kotlin.jvm.functions.Function0;

/**
 * The wallpaper preview row; its action ("apply" or "unlock") runs the row's action.
 */
public final class WallpaperPreviewViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();
    public final WallpaperPreivewItemBinding binding;
    public final Function0 action;

    public static final class Companion {
    }

    public WallpaperPreviewViewHolder(WallpaperPreivewItemBinding binding, Function0 action) {
        super(binding.rootView);
        this.binding = binding;
        this.action = action;
    }
}
