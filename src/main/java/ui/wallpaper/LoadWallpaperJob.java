/*
 * A coroutine block that loads a wallpaper's thumbnail as a bitmap on the shared default executor
 * and returns at once. The loaded bitmap goes with the target in which to a BackgroundTask of kind
 * 1 for the fragment. When the thumbnail fails to load, the app's default wallpaper resource is
 * decoded instead.
 */
package ui.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bumptech.glide.Glide;

import executors.ThreadPools;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import res.WallpaperRes;
import tasks.BackgroundTask;

/**
 * A wallpaper without a full image: its thumbnail is set instead, or the default wallpaper when
 * the thumbnail does not load.
 */
public final class LoadWallpaperJob implements Function2<Object, Continuation<? super Unit>, Object> {
    private final Wallpaper wallpaper;
    private final WallpaperSetAsFragment fragment;
    private final Integer which;

    public LoadWallpaperJob(Wallpaper wallpaper, WallpaperSetAsFragment fragment, Integer which, Continuation<? super Unit> completion) {
        this.wallpaper = wallpaper;
        this.fragment = fragment;
        this.which = which;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // The application context is taken while still in the coroutine, so the worker never calls
        // requireContext, which throws once the fragment has detached.
        Context context = fragment.requireContext().getApplicationContext();
        ThreadPools.DEFAULT_EXECUTOR.submit(() -> {
            Bitmap bitmap;
            try {
                // get() blocks the worker thread until Glide finishes; any exception, including a
                // failed or interrupted load, leads to the default wallpaper.
                bitmap = Glide.with(context).asBitmap().load(wallpaper.getThumbUrl()).submit().get();
            } catch (Exception e) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), WallpaperRes.getDefaultWallpaperId(context.getResources()));
            }
            new BackgroundTask(fragment, bitmap, which, 1).run();
        });
        return Unit.INSTANCE;
    }
}
