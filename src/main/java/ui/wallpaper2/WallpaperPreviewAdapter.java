/*
 * Backs a feed of mixed items held in one untyped list: wallpaper previews, titles, native ads,
 * loading rows and more-wallpaper cards. getItemViewType maps each item's class to a layout
 * resource id, and onCreateViewHolder switches on that id to build the matching holder.
 * onBindViewHolder binds only when holder and item types agree. A preview item gets its own
 * horizontal WallpaperDetailAdapter, an author label and an apply or unlock button. retryAction
 * and itemClickListener are public fields that can be assigned after construction.
 */
package ui.wallpaper2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import bi.MoreWallpaperViewHolder;

import com.common.widgets.HorizontalRecyclerView;
import actions.DetailClickAction;
import com.ikeyboard.theme.blue.candy.color.R;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.WallpaperItem;
import com.bralerix.data.model.wallpaper.Author;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperKt;
import com.bralerix.data.model.wallpaper.WallpaperPreviewItem;

import java.util.ArrayList;

import lh.AdPlaceholderViewHolder;
import lh.LoadingViewHolder;
import adholder.NativeAdViewHolder;
import lh.TitleViewHolder;

import kotlin.Unit;

import databinding.WallpaperPreivewItemBinding;

import kotlin.jvm.functions.Function0;
import utils.ViewInflater;

public final class WallpaperPreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Read at the moment retry fires, not when a holder is made, so assigning it later still
         * reaches existing preview holders.
         */
        public Function0<Unit> retryAction;

        /**
         * Holds Item objects; getItemViewType and onBindViewHolder cast every entry to Item, so
         * any other object fails there.
         */
        public final ArrayList items = new ArrayList();
        public kotlin.jvm.functions.Function1<? super Wallpaper, Unit> itemClickListener;

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
            // i is a layout id from getItemViewType, not a position; any id not listed, including
            // ad_placeholder_item, gets an AdPlaceholderViewHolder.
            switch (i) {
                case R.layout.loading_item:
                    return LoadingViewHolder.Companion.create(viewGroup);
                case R.layout.more_wallpaper_item:
                    MoreWallpaperViewHolder moreHolder = MoreWallpaperViewHolder.Companion.create(viewGroup);
                    // The click listener is attached once per holder at creation, with the adapter
                    // and holder passed in, rather than on every bind.
                    moreHolder.itemView.setOnClickListener(new MoreWallpaperClickListener(this, moreHolder));
                    return moreHolder;
                case R.layout.native_ad_item:
                    return NativeAdViewHolder.Companion.create(viewGroup);
                case R.layout.title_item:
                    return TitleViewHolder.Companion.create(viewGroup);
                case R.layout.wallpaper_preivew_item:
                    View view = ViewInflater.inflate(viewGroup, R.layout.wallpaper_preivew_item, viewGroup, false);
                    // id tracks the child being looked up, so the exception below names the first
                    // one missing, checked in the order previewRV, tvAction, tvAuthorName.
                    int id = R.id.previewRV;
                    HorizontalRecyclerView horizontalRecyclerView = (HorizontalRecyclerView) ViewBindings.findChildViewById(view, id);
                    if (horizontalRecyclerView != null) {
                        id = R.id.tvAction;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (appCompatTextView != null) {
                            id = R.id.tvAuthorName;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (appCompatTextView2 != null) {
                                // The retry callback wraps retryAction and does nothing while it
                                // is null.
                                return new WallpaperPreviewViewHolder(new WallpaperPreivewItemBinding((ConstraintLayout) view, horizontalRecyclerView, appCompatTextView, appCompatTextView2), new Function0() {
                                    @Override
                                    public final Object invoke() {
                                        Function0<Unit> function0 = WallpaperPreviewAdapter.this.retryAction;
                                        if (function0 != null) {
                                            function0.invoke();
                                        }
                                        return Unit.INSTANCE;
                                    }
                                });
                            }
                        }
                    }
                    // Reached only when the preview layout lacks one of its three required
                    // children.
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                default:
                    return AdPlaceholderViewHolder.Companion.create(viewGroup);
            }
        }

        @Override
        public final int getItemCount() {
            return this.items.size();
        }

        @Override
        public final int getItemViewType(int i) {
            // The checks run in a fixed order, and an item of none of these classes maps to the ad
            // placeholder layout; the returned ids must match the cases in onCreateViewHolder.
            Item item = (Item) this.items.get(i);
            if (item instanceof WallpaperPreviewItem) {
                return R.layout.wallpaper_preivew_item;
            }
            if (item instanceof TitleItem) {
                return R.layout.title_item;
            }
            if (item instanceof NativeAdItem) {
                return R.layout.native_ad_item;
            }
            if (item instanceof LoadingItem) {
                return R.layout.loading_item;
            }
            if (item instanceof WallpaperItem) {
                return R.layout.more_wallpaper_item;
            }
            return R.layout.ad_placeholder_item;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "holder");
            Item item = (Item) this.items.get(i);
            // Each branch requires both the holder type and the item type to match; a pair that
            // matches no branch, such as the ad placeholder, binds nothing.
            if (viewHolder instanceof WallpaperPreviewViewHolder && (item instanceof WallpaperPreviewItem)) {
                WallpaperPreviewViewHolder previewHolder = (WallpaperPreviewViewHolder) viewHolder;
                WallpaperPreviewItem wallpaperPreviewItem = (WallpaperPreviewItem) item;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wallpaperPreviewItem, "item");
                Context context = previewHolder.binding.rootView.getContext();
                Wallpaper wallpaper = wallpaperPreviewItem.getWallpaper();
                // A fresh detail adapter is built on every bind, so the three preview pages always
                // show the wallpaper of the item now at this position.
                WallpaperDetailAdapter adapter = new WallpaperDetailAdapter(wallpaper);
                HorizontalRecyclerView horizontalRecyclerView = previewHolder.binding.previewRV;
                horizontalRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                horizontalRecyclerView.setAdapter(adapter);
                horizontalRecyclerView.setHasFixedSize(true);
                AppCompatTextView appCompatTextView = previewHolder.binding.tvAuthorName;
                boolean hasAuthorName = false;
                String str;
                // A non-empty author name X gives the label "@X"; a missing wallpaper, author or
                // name, or an empty name, leaves the label empty.
                if (wallpaper != null) {
                    Author author = wallpaper.getAuthor();
                    if (author != null) {
                        String name = author.getName();
                        if (name != null && name.length() > 0) {
                            hasAuthorName = true;
                        }
                    }
                    if (hasAuthorName) {
                        str = "@" + wallpaper.getAuthor().getName();
                    } else {
                        str = "";
                    }
                } else {
                    str = "";
                }
                appCompatTextView.setText(str);
                // WallpaperKt.isLocked decides the button text, showing unlock for a locked
                // wallpaper and apply otherwise; the same button gets a DetailClickAction bound to
                // this holder.
                previewHolder.binding.tvAction.setText(context.getString(WallpaperKt.isLocked(wallpaper) ? com.ikeyboard.theme.blue.candy.color.R.string.unlock : com.ikeyboard.theme.blue.candy.color.R.string.apply));
                previewHolder.binding.tvAction.setOnClickListener(new DetailClickAction(previewHolder, 6));
                return;
            }
            // Native ad items hand their ad to the holder; title and more-wallpaper items are
            // bound the same way below.
            if (viewHolder instanceof NativeAdViewHolder && item instanceof NativeAdItem) {
                ((NativeAdViewHolder) viewHolder).bind(((NativeAdItem) item).getAd());
                return;
            }
            if (item instanceof WallpaperItem && viewHolder instanceof MoreWallpaperViewHolder) {
                ((MoreWallpaperViewHolder) viewHolder).bind(((WallpaperItem) item).getWallpaper());
                return;
            }
            if (item instanceof TitleItem && viewHolder instanceof TitleViewHolder) {
                ((TitleViewHolder) viewHolder).bind((TitleItem) item);
            }
        }
    }
