/*
 * Shows the chosen theme's preview drawable: the current theme when packageName is empty, else the
 * first keyboard, imported or downloaded theme found.
 */
package com.bralerix.plugin.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import themecore.ThemeInfo;
import themecore.ThemeManager;

/**
 * Stand-in for the keyboard engine's live keyboard preview: shows the previewed theme's preview
 * drawable (the current theme when no package is set). No keyboard is rendered.
 */
public class KeyboardPreviewView extends ImageView {
    public String packageName = "";
    public boolean paused;

    public KeyboardPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void set(String packageName) {
        this.packageName = packageName == null ? "" : packageName;
        render();
    }

    public void render() {
        ThemeManager manager = ThemeManager.Holder.INSTANCE;
        ThemeInfo theme = packageName.isEmpty() ? manager.getCurrentTheme(getContext()) : null;
        if (theme == null) {
            theme = manager.getKeyboardTheme(packageName);
        }
        if (theme == null) {
            theme = manager.getImportedTheme(packageName);
        }
        if (theme == null) {
            theme = manager.getDownloadedTheme(packageName);
        }
        Drawable preview = theme != null ? theme.getPreviewDrawable("keyboard_preview") : null;
        setImageDrawable(preview);
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        render();
    }
}
