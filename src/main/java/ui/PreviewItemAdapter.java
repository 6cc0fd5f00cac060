/*
 * Feeds a RecyclerView with a mixed list of keyboard previews, titles, loading rows, native ads
 * and theme pages. getItemViewType maps each item's class to a layout resource id, and
 * onCreateViewHolder switches on that id to inflate or build the matching holder. onBindViewHolder
 * fills a holder only when both holder and item have the expected types. The items list is public
 * and mutable, and the adapter calls no notify method itself, so whoever changes the list must
 * notify the RecyclerView.
 */
package ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.common.widgets.RatioImageView;
import com.ikeyboard.theme.blue.candy.color.R;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.dataset.PageItem;
import com.bralerix.data.model.keyboard.PreviewItem;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;
import com.bralerix.widget.RatioCardView;

import actions.ExitClickAction;

import themes.ThemePageClickAction;

import java.util.ArrayList;
import java.util.Objects;

import lh.AdPlaceholderViewHolder;
import lh.LoadingViewHolder;
import adholder.NativeAdViewHolder;
import lh.TitleViewHolder;

import kotlin.Unit;

import databinding.PreviewKeyboardBinding;
import databinding.ThemePageBinding;

import preview.PreviewKeyboardViewHolder;
import preview.ThemePageViewHolder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import utils.ViewInflater;
import actions.SettingsClickAction;

public final class PreviewItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callback for theme page taps. It is read each time the handler built in onCreateViewHolder
     * is invoked, so setting it after holders exist still takes effect, and while it is null those
     * invocations do nothing.
     */
    @Nullable
    public Function1<? super ThemePageItem, Unit> onThemePageClick;
    /**
     * Backing list in display order; the position passed to each callback indexes straight into
     * it.
     */
    public final ArrayList<Item> items = new ArrayList<>();

    /**
     * Dispatches on holder and item type together. A pair that does not match, and any loading or
     * ad placeholder row, returns with nothing bound.
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Item item = this.items.get(position);

        if (holder instanceof PreviewKeyboardViewHolder && item instanceof PreviewItem) {
            PreviewKeyboardViewHolder previewKeyboardViewHolder = (PreviewKeyboardViewHolder) holder;
            PreviewItem previewItem = (PreviewItem) item;

            // Click callback of the preview keyboard; the passed flag is ignored.
            final class PreviewClickHandler extends Lambda implements Function1 {

                PreviewClickHandler() {
                    super(1);
                }

                @Override
                public final Object invoke(Object selected) {
                    ((Boolean) selected).booleanValue();
                    Objects.requireNonNull(PreviewItemAdapter.this);
                    return Unit.INSTANCE;
                }
            }

            PreviewClickHandler previewClickHandler = new PreviewClickHandler();

            if (previewItem != null) {
                // The package name and both click listeners are set before render, which is called
                // last.
                previewKeyboardViewHolder.binding.keyboardPreview.set(previewItem.getPackageName());
                // The preview and the apply button wrap the same handler instance.
                previewKeyboardViewHolder.binding.keyboardPreview.setOnClickListener(new ExitClickAction(previewClickHandler, 9));
                previewKeyboardViewHolder.binding.applyButton.setOnClickListener(new SettingsClickAction(previewClickHandler, 4));
                previewKeyboardViewHolder.binding.keyboardPreview.render();
            }

            return;
        }
        // Title rows leave all binding to TitleViewHolder.bind.
        if (holder instanceof TitleViewHolder && item instanceof TitleItem) {
            ((TitleViewHolder) holder).bind((TitleItem) item);

            return;
        }
        if (holder instanceof ThemePageViewHolder && item instanceof ThemePageItem) {
            ThemePageViewHolder themePageViewHolder = (ThemePageViewHolder) holder;
            ThemePageItem data = (ThemePageItem) item;
            Intrinsics.checkNotNullParameter(data, "data");

            PageItem pageItem = data.getPageItem();

            // Prefers the animated thumbnail. result is 0 when getThumbUrlGif is non-null and
            // non-empty, and 1 otherwise, in which case getThumbUrl is loaded; for example, a null
            // or "" GIF URL falls back to the static one.
            String gif = pageItem.getThumbUrlGif();
            int result;
            if (gif != null && gif.length() != 0) {
                result = 0;
            } else {
                result = 1;
            }
            String thumb = result != 0 ? pageItem.getThumbUrl() : pageItem.getThumbUrlGif();

            // Glide loads with the item view's context and shows the placeholder drawable until
            // the image arrives.
            Glide.with(themePageViewHolder.itemView.getContext())
                .load(thumb)
                .placeholder(R.drawable.promotion_theme_placeholder)
                .into(themePageViewHolder.binding.previewImage);

            // The click action receives both the holder and the bound item.
            themePageViewHolder.binding.previewImage.setOnClickListener(new ThemePageClickAction(themePageViewHolder, data, 2));

            return;
        }
        // Native ad rows pass the item's ad object to the holder.
        if (holder instanceof NativeAdViewHolder && item instanceof NativeAdItem) {
            ((NativeAdViewHolder) holder).bind(((NativeAdItem) item).getAd());

            return;
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        switch (viewType) {
            case R.layout.loading_item:
                // Loading, native ad and title holders come from their own factories, which take
                // only the parent.
                return LoadingViewHolder.Companion.create(parent);
            case R.layout.more_apps_item_no_title: {

                // Forwards the tapped item to the adapter's onThemePageClick, read at call time.
                final class ThemePageClickHandler extends Lambda implements Function1 {

                    ThemePageClickHandler() {
                        super(1);
                    }

                    @Override
                    public final Object invoke(Object o) {
                        ThemePageItem themePageContentItem = (ThemePageItem) o;
                        Intrinsics.checkNotNullParameter(themePageContentItem, "it");
                        Function1<? super ThemePageItem, Unit> function1 = PreviewItemAdapter.this.onThemePageClick;
                        if (function1 != null) {
                            function1.invoke(themePageContentItem);
                        }
                        return Unit.INSTANCE;
                    }
                }

                ThemePageClickHandler themePageClickHandler = new ThemePageClickHandler();
                // The inflated root must be a RatioCardView containing previewIV; if previewIV is
                // missing, a NullPointerException names its resource.
                View view = ViewInflater.inflate(parent, R.layout.more_apps_item_no_title, parent, false);
                RatioImageView previewImage = (RatioImageView) ViewBindings.findChildViewById(view, R.id.previewIV);
                if (previewImage == null) {
                    String message = "Missing required view with ID: "
                            .concat(view.getResources().getResourceName(R.id.previewIV));
                    throw new NullPointerException(message);
                }
                RatioCardView root = (RatioCardView) view;
                ThemePageBinding binding = new ThemePageBinding(root, previewImage);
                return new ThemePageViewHolder(binding, themePageClickHandler);
            }
            case R.layout.native_ad_item:
                return NativeAdViewHolder.Companion.create(parent);
            case R.layout.preview_keyboard_item: {
                View view = ViewInflater.inflate(parent, R.layout.preview_keyboard_item, parent, false);
                // Id of the first required child that is missing from the inflated layout.
                int missingId = R.id.KeyboardContainer;
                // Checks run in a fixed order, and missingId is advanced before each one. For
                // example, if keyPopupTV is absent, missingId is keyPopupTV when the checks stop
                // and the exception names it. All eight children must be present, yet only
                // keyboardPreview, applyButton and stripeView go into the binding.
                KeyboardPreviewView keyboardPreview = (KeyboardPreviewView) ViewBindings.findChildViewById(view,
                        R.id.KeyboardContainer);
                if (keyboardPreview != null) {
                    missingId = R.id.applyV;
                    RippleTextView applyButton = (RippleTextView) ViewBindings.findChildViewById(view, R.id.applyV);
                    if (applyButton != null) {
                        missingId = R.id.keyPopupTV;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.keyPopupTV) != null) {
                            missingId = R.id.keyboardBackgroundIV;
                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.keyboardBackgroundIV) != null) {
                                missingId = R.id.keyboardView;
                                if ((KeyboardView) ViewBindings.findChildViewById(view, R.id.keyboardView) != null) {
                                    missingId = R.id.moreOptionIV;
                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.moreOptionIV) != null) {
                                        // The cast fails with ClassCastException if the layout
                                        // root is not a ConstraintLayout.
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.stickerIV) != null) {
                                            FrameLayout stripeView = (FrameLayout) ViewBindings.findChildViewById(view,
                                                    R.id.stripeView);
                                            if (stripeView != null) {
                                                PreviewKeyboardBinding binding = new PreviewKeyboardBinding(root,
                                                        keyboardPreview, applyButton, stripeView);
                                                return new PreviewKeyboardViewHolder(binding);
                                            }
                                            missingId = R.id.stripeView;
                                        } else {
                                            missingId = R.id.stickerIV;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a required child is missing; getResourceName turns missingId
                // into its full resource name for the message.
                String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            }
            case R.layout.title_item:
                return TitleViewHolder.Companion.create(parent);
            default:
                return AdPlaceholderViewHolder.Companion.create(parent);
        }
    }

    @Override
    public final int getItemCount() {
        // Counts every entry, including titles, loading rows and ads.
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Checks run in order and the first matching class wins; an item of any other class gets
        // ad_placeholder_item. Each returned value is a layout resource id that onCreateViewHolder
        // switches on.
        Item item = this.items.get(position);
        if (item instanceof PreviewItem) {
            return R.layout.preview_keyboard_item;
        }
        if (item instanceof TitleItem) {
            return R.layout.title_item;
        }
        if (item instanceof LoadingItem) {
            return R.layout.loading_item;
        }

        if (item instanceof NativeAdItem) {
            return R.layout.native_ad_item;
        }

        if (item instanceof ThemePageItem) {
            return R.layout.more_apps_item_no_title;
        }
        return R.layout.ad_placeholder_item;
    }

}
