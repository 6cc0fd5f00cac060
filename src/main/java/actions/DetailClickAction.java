package actions;

import android.view.View;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import ui.wallpaper2.WallpaperPreviewViewHolder;

/**
 * Click actions, by kind: 6 a wallpaper preview's action runs the row's action, 10 the theme
 * detail's close.
 */
public final class DetailClickAction implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public DetailClickAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 6:
                ((WallpaperPreviewViewHolder) target).action.invoke();
                break;
            case 10:
                ((ThemeDetailActivity) target).finish();
                break;
            default:
                break;
        }
    }
}
