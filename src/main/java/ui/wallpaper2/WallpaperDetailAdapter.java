/*
 * Feeds a horizontal list of three pages that preview one wallpaper. Each page draws the
 * wallpaper, or a default resource when none is given, under a scene image picked by position.
 * View holders are built by looking up the two image views in the inflated layout by hand and
 * wrapping them in a binding.
 */
package ui.wallpaper2;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ikeyboard.theme.blue.candy.color.R;
import com.bralerix.data.model.wallpaper.Wallpaper;

import databinding.WallpaperDetailItemBinding;

public final class WallpaperDetailAdapter extends RecyclerView.Adapter {
    public final Wallpaper wallpaper;

    public WallpaperDetailAdapter(Wallpaper wallpaper) {
        this.wallpaper = wallpaper;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        WallpaperDetailViewHolder wallpaperDetailViewHolder = (WallpaperDetailViewHolder) holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wallpaperDetailViewHolder, "holder");
        // Position 1 shows the desktop scene, position 2 the lock screen, position 0 none.
        int sceneRes = 0;
        if (i != 1) {
            if (i == 2) {
                sceneRes = R.drawable.preview_lockscreen;
            }
        } else {
            sceneRes = R.drawable.preview_desktop;
        }
        Wallpaper wallpaper = this.wallpaper;
        Context context = wallpaperDetailViewHolder.itemView.getContext();
        // A null wallpaper falls back to the default resource from WallpaperRes. Otherwise the
        // full image loads with the thumb URL as a thumbnail request and the keyboard placeholder
        // shown until one is ready, and the result is center cropped.
        if (wallpaper == null) {
            Resources resources = context.getResources();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            Glide.with(context).load(res.WallpaperRes.getDefaultWallpaperId(resources)).into(wallpaperDetailViewHolder.binding.wallpaperIV);
        } else {
            ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(wallpaper.getContent().getImageUrl()).thumbnail(Glide.with(context).load(wallpaper.getThumbUrl())).placeholder(R.drawable.promotion_keyboard_placeholder)).centerCrop()).into(wallpaperDetailViewHolder.binding.wallpaperIV);
        }
        Glide.with(context).load(sceneRes).into(wallpaperDetailViewHolder.binding.sceneIV);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wallpaper_detail_item, viewGroup, false);
        // id always holds the view being looked up, so a failed lookup is named in the exception
        // below. For example, if sceneIV is found but wallpaperIV is not, the message names
        // wallpaperIV.
        int id = R.id.sceneIV;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, id);
        if (appCompatImageView != null) {
            id = R.id.wallpaperIV;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, id);
            if (appCompatImageView2 != null) {
                return new WallpaperDetailViewHolder(new WallpaperDetailItemBinding((FrameLayout) inflate, appCompatImageView, appCompatImageView2));
            }
        }
        // Reached only when a required child view is missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final int getItemCount() {
        // Fixed at three, matching positions 0 to 2 handled in onBindViewHolder.
        return 3;
    }

    public static final class WallpaperDetailViewHolder extends RecyclerView.ViewHolder {
        public final WallpaperDetailItemBinding binding;

        public WallpaperDetailViewHolder(WallpaperDetailItemBinding binding) {
            // The binding's root becomes itemView, and the binding is kept so that binds reach
            // both image views without further lookups.
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
