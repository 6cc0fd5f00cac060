/*
 * Feeds a RecyclerView with a mixed list of theme entries and native ads, choosing each row's
 * layout from the item's runtime type. getItemViewType returns a layout resource id.
 * onCreateViewHolder compares against that id to build either an AppItemViewHolder from the
 * inflated theme row or a NativeAdViewHolder, and onBindViewHolder pairs each holder with the
 * matching item type. Theme rows remember the item last bound to them, so a tap on the row passes
 * that item to the callback given to the constructor.
 */
package app.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.common.widgets.RatioFrameLayout;
import com.ikeyboard.theme.blue.candy.color.R;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.dataset.PageItem;

import java.util.List;

import adholder.NativeAdViewHolder;
import databinding.ExitAppAppsItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import listeners.ClickHandler;
import transform.CornerRadiusTransformation;
import utils.ViewInflater;

/***
 *  Adapter that shows theme items and native ads
 * */

public final class ExitAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list, read by position on every call; its size and order define the rows.
     */
    public final List<Item> items;

    /**
     * Handed to every theme row holder; when null, theme rows get no click handler at all.
     */
    public final Function1<ThemePageItem, Unit> onThemeClickListener;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Layout ids double as view type keys, so onCreateViewHolder can test against
     * R.layout.exit_app_apps_item directly; any item that is not a ThemePageItem, not just a
     * NativeAdItem, maps to the native ad layout.
     */
    @Override
    public final int getItemViewType(int i) {
        return items.get(i) instanceof ThemePageItem ? R.layout.exit_app_apps_item : R.layout.native_ad_item;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Item item = items.get(i);
        // Both the holder type and the item type are checked; if they disagree, or the item is
        // neither kind, nothing is bound and the row keeps whatever it showed before.
        if (viewHolder instanceof AppItemViewHolder && (item instanceof ThemePageItem)) {
            AppItemViewHolder appItemViewHolder = (AppItemViewHolder) viewHolder;
            ThemePageItem themeItem = (ThemePageItem) item;
            Intrinsics.checkNotNullParameter(themeItem, "themeItem");
            // Stored before the image load so the click lambda reports the item this recycled row
            // currently shows.
            appItemViewHolder.boundItem = themeItem;
            PageItem pageItem1 = themeItem.getPageItem();
            // The radius is read in pixels from a dimension resource and given to the Glide
            // transformation that rounds the thumbnail, which shows the placeholder drawable until
            // the image arrives.
            int cornerRadius = appItemViewHolder.itemView.getResources().getDimensionPixelSize(R.dimen.more_apps_item_corner);
            ((RequestBuilder) ((RequestBuilder) Glide.with(appItemViewHolder.itemView.getContext()).load(pageItem1.getThumbUrl())
                    .placeholder(R.drawable.promotion_theme_placeholder))
                    .transform(new CornerRadiusTransformation(cornerRadius))).into(appItemViewHolder.binding.previewIV);
        } else if (viewHolder instanceof NativeAdViewHolder && item instanceof NativeAdItem) {
            ((NativeAdViewHolder) viewHolder).bind(((NativeAdItem) item).getAd());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Every other view type falls through to the native ad holder.
        if (i == R.layout.exit_app_apps_item) {
            Function1<ThemePageItem, Unit> function1 = onThemeClickListener;
            View inflate = ViewInflater.inflate(viewGroup, R.layout.exit_app_apps_item, viewGroup, false);
            int i2 = R.id.nameTV;
            // nameTV is only checked for presence and is not kept in the binding; i2 holds the id
            // being checked so the exception below can name the missing view.
            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.nameTV)) != null) {
                i2 = R.id.previewIV;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.previewIV);
                if (imageView != null) {
                    return new AppItemViewHolder(new ExitAppAppsItemBinding((RatioFrameLayout) inflate, imageView), function1);
                }
            }
            // Reached when either nameTV or previewIV is absent; getResourceName turns the id into
            // its full resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        }
        return NativeAdViewHolder.Companion.create(viewGroup);
    }

    /**
     * Both arguments are cast to the invariant generic types the fields use; the list is stored as
     * given.
     */
    public ExitAppAdapter(List<? extends Item> list, Function1<? super ThemePageItem, Unit> function1) {
        this.items = (List<Item>) list;
        this.onThemeClickListener = (Function1<ThemePageItem, Unit>) function1;
    }

    /**
     * Row holder for a theme entry, keeping the view binding, the click callback and the item last
     * bound.
     */
    public static final class AppItemViewHolder extends RecyclerView.ViewHolder {

        public final ExitAppAppsItemBinding binding;

        public final Function1<ThemePageItem, Unit> clickListener;

        /**
         * Null until the first bind; a click before then is ignored by ItemClickLambda.
         */
        public ThemePageItem boundItem;

        public static final Companion companionInstance = new Companion();

        public static final class Companion {
        }

        public AppItemViewHolder(ExitAppAppsItemBinding exitAppAppsItemBinding, Function1<? super ThemePageItem, Unit> function1) {
            super(exitAppAppsItemBinding.rootView);
            this.binding = exitAppAppsItemBinding;
            this.clickListener = (Function1<ThemePageItem, Unit>) function1;
            // A click handler is attached only when a callback exists, so clickListener is
            // non-null whenever ItemClickLambda runs.
            if (function1 != null) {
                View view = this.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "itemView");
                view.setOnClickListener(new ClickHandler(new ItemClickLambda()));
            }
        }

        /**
         * One-argument function invoked with the clicked view; it reads boundItem at click time
         * instead of capturing an item, so recycling the holder changes what a click reports.
         */
        final class ItemClickLambda extends Lambda implements Function1 {
            ItemClickLambda() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((View) obj, "it");
                AppItemViewHolder appItemViewHolder = AppItemViewHolder.this;
                ThemePageItem themePageItem = appItemViewHolder.boundItem;
                if (themePageItem != null) {
                    appItemViewHolder.clickListener.invoke(themePageItem);
                }
                // Returns Unit to satisfy the Function1 contract; the result is not meaningful.
                return Unit.INSTANCE;
            }
        }
    }
}
