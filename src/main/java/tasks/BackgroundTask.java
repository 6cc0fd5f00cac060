package tasks;

import android.app.WallpaperManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import android.graphics.Bitmap;

import ui.wallpaper.WallpaperSetAsFragment;

/**
 * Background tasks, by kind: 1 sets the bitmap as the wallpaper (target 1 home screen, 2 lock
 * screen, null both), then tells the fragment's listener the target on the main thread.
 */
public final class BackgroundTask implements Runnable {
    private final Object target;
    private final Bitmap bitmap;
    private final Integer which;
    private final int kind;

    public BackgroundTask(Object target, Bitmap bitmap, Integer which, int kind) {
        this.target = target;
        this.bitmap = bitmap;
        this.which = which;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) {
            return;
        }
        WallpaperSetAsFragment fragment = (WallpaperSetAsFragment) target;
        int flags = which == null ? WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK
                : which == 2 ? WallpaperManager.FLAG_LOCK : WallpaperManager.FLAG_SYSTEM;
        try {
            WallpaperManager.getInstance(fragment.requireContext().getApplicationContext()).setBitmap(bitmap, null, true, flags);
        } catch (IOException e) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fragment.listener != null) {
                fragment.listener.onWallpaperSelected(which);
            }
        });
    }
}
