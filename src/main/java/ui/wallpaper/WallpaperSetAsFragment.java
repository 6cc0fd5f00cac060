/*
 * Fragment that offers setting a wallpaper as home screen, lock screen or both, with a native ad
 * slot above the choices. inflateBinding builds the view binding, bindClickListeners routes the
 * three option taps to onClick, and loadAdAndShowOptions loads the "native2" ad and reveals the
 * options the running API level supports. A tap maps to a WallpaperManager flag and calls
 * applyWallpaper, which hides the options, shows progress and gets a bitmap from the argument's
 * image URL, a LoadWallpaperJob, or the bundled default wallpaper. optionViews is filled by
 * loadAdAndShowOptions and read by applyWallpaper, so options are only hidden after they have been
 * collected.
 */
package ui.wallpaper;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ads.AdManager;

import callbacks.ViewPostRunnable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ikeyboard.theme.blue.candy.color.R;
import com.bralerix.data.model.wallpaper.Wallpaper;

import databinding.WallpaperSetAsBinding;

import fragments.BindingFragment;


import imageload.ImageTarget;

import imagetransition.ImageTransition;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import executors.ThreadPools;

import res.WallpaperRes;

import kotlin.jvm.internal.Intrinsics;

import tasks.BackgroundTask;
import utils.AppUtils;
import android.app.WallpaperManager;

public final class WallpaperSetAsFragment extends BindingFragment implements View.OnClickListener {
    public static final Companion Companion = new Companion();
    /**
     * Host callback, assigned in onAttach only when the attaching context implements
     * SetAsCallback; it stays null for any other host.
     */
    public SetAsCallback listener;
    /**
     * Rows made visible by loadAdAndShowOptions and made invisible again by applyWallpaper.
     */
    public final ArrayList<View> optionViews = new ArrayList<>();

    public interface SetAsCallback {
        void onWallpaperSelected(Integer num);
    }

    public static final class Companion {
    }

    /**
     * Override of the BindingFragment hook: the ad view is attached to adFrame before the same
     * "native2" placement is loaded. requireActivity() throws IllegalStateException if the
     * fragment is not attached.
     */
    @Override
    public final void loadAdAndShowOptions() {
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        CardView cardView = ((WallpaperSetAsBinding) viewBinding).adFrame;
        Intrinsics.checkNotNullExpressionValue(cardView, "binding.adFrame");
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        AdManager adManager = AdManager.INSTANCE;
        adManager.attach(cardView, "native2", null, requireActivity);
        adManager.load(requireActivity, "native2", null);
        TextView textView = ((WallpaperSetAsBinding) viewBinding).setAsWallpaperTV;
        // From API 24 (N) all five rows are shown: home, divider, lock screen, divider, both.
        // Below it textView keeps setAsWallpaperTV, so only that one row appears and, by onClick,
        // it applies to both screens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.optionViews.add(((WallpaperSetAsBinding) viewBinding).setAsWallpaperTV);
            this.optionViews.add(((WallpaperSetAsBinding) viewBinding).setAsLockscreenDivider);
            this.optionViews.add(((WallpaperSetAsBinding) viewBinding).setAsLockscreenTV);
            this.optionViews.add(((WallpaperSetAsBinding) viewBinding).setAsBothDivider);
            textView = ((WallpaperSetAsBinding) viewBinding).setAsBothTV;
        }
        this.optionViews.add(textView);
        Iterator<View> it = this.optionViews.iterator();
        while (it.hasNext()) {
            it.next().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the URL as a Bitmap through Glide and, once ready, submits a BackgroundTask with the
     * bitmap and the target flag num. If the fragment is no longer added when the image arrives,
     * no task is submitted.
     */
    public final void loadPreviewImage(String str, Integer num) {
        RequestBuilder builder = Glide.with(this).asBitmap();
        RequestBuilder request = builder.load(str);
        request.into(new ImageTarget() {
            @Override
            public final void onResourceReady(Object obj, ImageTransition transition) {
                Bitmap bitmap = (Bitmap) obj;
                if (WallpaperSetAsFragment.this.isAdded()) {
                    WallpaperSetAsFragment fragment = WallpaperSetAsFragment.this;
                    Objects.requireNonNull(fragment);
                    // Applying the bitmap runs on the app's background pool with the chosen target.
                    ThreadPools.DEFAULT_EXECUTOR.submit(new BackgroundTask(fragment, bitmap, num, 1));
                }
            }

            // Nothing to release: the target keeps no reference to the bitmap after handing it to
            // the task.
            @Override
            public final void onLoadCleared(Drawable drawable) {
            }
        });
    }

    /**
     * Hides every collected option with INVISIBLE, which keeps their layout space, and shows
     * progressBar before choosing a bitmap source; num is a WallpaperManager flag, or null for
     * both screens.
     */
    public final void applyWallpaper(Integer num) {
        for (View optionView : this.optionViews) {
            optionView.setVisibility(View.INVISIBLE);
        }
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((WallpaperSetAsBinding) viewBinding).progressBar.setVisibility(View.VISIBLE);
        Bundle arguments = getArguments();
        // A missing arguments bundle or a missing "wallpaper" entry takes the default-wallpaper
        // branch below.
        Wallpaper wallpaper = arguments != null ? (Wallpaper) arguments.getParcelable("wallpaper") : null;
        if (wallpaper != null) {
            boolean z = false;
            // A non-empty image URL goes through Glide in loadPreviewImage; a URL of length 0
            // launches LoadWallpaperJob in the fragment's lifecycle scope instead, with the
            // wallpaper, this fragment and num, and that scope cancels the job when the fragment
            // is destroyed.
            if (wallpaper.getContent().getImageUrl().length() > 0) {
                z = true;
            }
            if (z) {
                loadPreviewImage(wallpaper.getContent().getImageUrl(), num);
                return;
            }
            AppUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new LoadWallpaperJob(wallpaper, this, num, null), 3);
        } else {
            // The default resource id comes from WallpaperRes for the current Resources and is
            // decoded on the calling thread before the task is submitted; a resource that decodes
            // to null fails the check below.
            Resources resources = getResources();
            Resources resources2 = getResources();
            Intrinsics.checkNotNullExpressionValue(resources2, "resources");
            Bitmap decodeResource = BitmapFactory.decodeResource(resources, WallpaperRes.getDefaultWallpaperId(resources2));
            Intrinsics.checkNotNullExpressionValue(decodeResource, "bitmap");
            ThreadPools.DEFAULT_EXECUTOR.submit(new BackgroundTask(this, decodeResource, num, 1));
        }
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        // The home screen, the lock screen, or null for both; below API 24 always both
        if (Intrinsics.areEqual(view, ((WallpaperSetAsBinding) viewBinding).setAsWallpaperTV)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                applyWallpaper(WallpaperManager.FLAG_SYSTEM);
                return;
            }
        } else {
            ViewBinding viewBinding2 = this.binding;
            Intrinsics.checkNotNull(viewBinding2);
            if (Intrinsics.areEqual(view, ((WallpaperSetAsBinding) viewBinding2).setAsLockscreenTV)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    applyWallpaper(WallpaperManager.FLAG_LOCK);
                    return;
                }
            } else {
                ViewBinding viewBinding3 = this.binding;
                Intrinsics.checkNotNull(viewBinding3);
                if (!Intrinsics.areEqual(view, ((WallpaperSetAsBinding) viewBinding3).setAsBothTV)) {
                    return;
                }
            }
        }
        // Reached for setAsBothTV, and below API 24 for the other two rows as well: on API 23 a
        // tap on setAsLockscreenTV fails the inner API check, skips its return and lands here with
        // null.
        applyWallpaper((Integer) null);
    }

    /**
     * Binds each required child by id; i tracks the id being looked up, so a missing view ends in
     * the NullPointerException below naming that id.
     */
    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.wallpaper_set_as_fragment, viewGroup, false);
        int i = R.id.adFrame;
        CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.adFrame);
        if (cardView != null) {
            i = R.id.bottomSpace;
            Space space = (Space) ViewBindings.findChildViewById(inflate, R.id.bottomSpace);
            if (space != null) {
                i = com.mbridge.msdk.reward.R.id.progressBar;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, com.mbridge.msdk.reward.R.id.progressBar);
                if (frameLayout != null) {
                    i = R.id.setAsBothDivider;
                    View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.setAsBothDivider);
                    if (findChildViewById != null) {
                        i = R.id.setAsBothTV;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.setAsBothTV);
                        if (textView != null) {
                            i = R.id.setAsLockscreenDivider;
                            View findChildViewById2 = ViewBindings.findChildViewById(inflate, R.id.setAsLockscreenDivider);
                            if (findChildViewById2 != null) {
                                i = R.id.setAsLockscreenTV;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.setAsLockscreenTV);
                                if (textView2 != null) {
                                    i = R.id.setAsWallpaperTV;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.setAsWallpaperTV);
                                    if (textView3 != null) {
                                        i = R.id.topSpace;
                                        Space space2 = (Space) ViewBindings.findChildViewById(inflate, R.id.topSpace);
                                        if (space2 != null) {
                                            i = R.id.touchView;
                                            View findChildViewById3 = ViewBindings.findChildViewById(inflate, R.id.touchView);
                                            if (findChildViewById3 != null) {
                                                return new WallpaperSetAsBinding((RelativeLayout) inflate, cardView, frameLayout, findChildViewById, textView, findChildViewById2, textView2, textView3, findChildViewById3);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Wires only the three option rows to onClick; dividers, adFrame and touchView get no listener
     * here.
     */
    @Override
    public final void bindClickListeners() {
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((WallpaperSetAsBinding) viewBinding).setAsWallpaperTV.setOnClickListener(this);
        ViewBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        ((WallpaperSetAsBinding) viewBinding2).setAsLockscreenTV.setOnClickListener(this);
        ViewBinding viewBinding3 = this.binding;
        Intrinsics.checkNotNull(viewBinding3);
        ((WallpaperSetAsBinding) viewBinding3).setAsBothTV.setOnClickListener(this);
    }

    /**
     * super.onAttach runs first; the listener is then taken from the host context only when it
     * implements SetAsCallback.
     */
    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (context instanceof SetAsCallback) {
            this.listener = (SetAsCallback) context;
        }
    }

    /**
     * Posts a ViewPostRunnable built from this fragment and the view to run later on the UI
     * thread, instead of running its work inside onViewCreated.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        view.post(new ViewPostRunnable(this, view, 9));
    }
}
