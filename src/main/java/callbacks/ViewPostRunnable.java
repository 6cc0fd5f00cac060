package callbacks;

import android.view.View;

import ui.wallpaper.WallpaperSetAsFragment;

/**
 * Posted tasks, by kind: 9 sets up the set-as options once their view is laid out.
 */
public final class ViewPostRunnable implements Runnable {
    private final Object target;
    private final View view;
    private final int kind;

    public ViewPostRunnable(Object target, View view, int kind) {
        this.target = target;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 9) {
            WallpaperSetAsFragment fragment = (WallpaperSetAsFragment) target;
            if (fragment.binding != null) {
                fragment.bindClickListeners();
                fragment.loadAdAndShowOptions();
            }
        }
    }
}
