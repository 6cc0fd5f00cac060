/*
 * Shows which keyboard theme a tryout screen is about, as a title text and a logo image beside a
 * back button, all inflated from one layout in the constructor. Callers either pass a package name
 * to setThemePackage, which resolves it through the ThemeManager lookups, or pass an empty name,
 * which falls through to showCurrentTheme. The back button's click is handed to a
 * NavigationClickAction built with this layout, and the navigation listener is kept in a public
 * field with an accessor pair. The displayed title also serves as data, because getThemeName
 * returns it.
 */
package com.bralerix.ui.tryout;

import themecore.ThemeInfo;
import themecore.ThemeManager;
import themeimport.ImportedTheme;
import themekeyboard.KeyboardTheme;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import actions.NavigationClickAction;
import utils.AppUtils;
import com.kika.modulesystem.R;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class TryToolBarLayout extends LinearLayout {
    public static final int DEFAULT_FLAG = 0;

    public Function0<Unit> navigationListener;

    public AppCompatImageView backView;

    public AppCompatImageView logoView;

    public AppCompatTextView titleView;

    /**
     * A null drawable hides the logo view instead of setting an empty image.
     */
    private final void setIconDrawable(Drawable drawable) {
        if (drawable != null) {
            this.logoView.setImageDrawable(drawable);
        } else {
            AppUtils.hide(this.logoView);
        }
    }

    /**
     * Null becomes an empty string, so a theme without a title blanks any earlier title instead of
     * leaving it in place.
     */
    private final void setTitle(CharSequence charSequence) {
        if (charSequence == null) {
            charSequence = "";
        }
        this.titleView.setText(charSequence);
    }

    public final Function0<Unit> getNavigationListener() {
        return this.navigationListener;
    }

    /**
     * Returns whatever title text is on screen, so the result reflects the last setThemePackage or
     * showCurrentTheme call; before either call it is the layout's initial text.
     */
    public final String getThemeName() {
        return this.titleView.getText().toString();
    }

    /**
     * With no current theme the method returns early and leaves both title and logo untouched.
     */
    public final void showCurrentTheme() {
        ThemeInfo currentTheme = ThemeManager.Holder.INSTANCE.getCurrentTheme(getContext());
        if (currentTheme == null) {
            return;
        }
        String packageName = currentTheme.packageName;
        String title = currentTheme.title;
        Drawable drawable = null;
        // Only a KeyboardTheme whose package equals this app's own package gets the app name and
        // the bundled icon; every other theme keeps its own title.
        if (currentTheme instanceof KeyboardTheme) {
            if (getContext().getPackageName().equals(packageName)) {
                title = getContext().getString(R.string.app_name);
                drawable = ContextCompat.getDrawable(getContext(),
                        com.ikeyboard.theme.blue.candy.color.R.drawable.ic_icon);
            }
        }
        setTitle(title);
        // Drawable fallbacks run in order: the bundled icon, then the theme's "keyboard_preview"
        // drawable, then its icon drawable; if all three are null the logo is hidden.
        if (drawable == null) {
            drawable = currentTheme.getPreviewDrawable("keyboard_preview");
        }
        if (drawable == null) {
            drawable = currentTheme.getIconDrawable();
        }
        AppCompatImageView appCompatImageView = this.logoView;
        if (drawable != null) {
            appCompatImageView.setImageDrawable(drawable);
        } else {
            AppUtils.hide(appCompatImageView);
        }
    }

    public final void setNavigationListener(Function0<Unit> listener) {
        this.navigationListener = listener;
    }

    /**
     * Resolution order decides the result: an empty name shows the current theme, and this app's
     * own package gets the app name and the bundled icon. After that, keyboard, imported, provider
     * and downloaded themes are tried in turn, and the first non-null match wins. If nothing
     * matches, title and logo keep their previous content.
     */
    public final void setThemePackage(String themePackageName) {
        Intrinsics.checkNotNullParameter(themePackageName, "themePackageName");
        if (themePackageName.length() == 0) {
            showCurrentTheme();
            return;
        }
        if (getContext().getPackageName().equals(themePackageName)) {
            setTitle(getContext().getString(R.string.app_name));
            this.logoView.setImageResource(com.ikeyboard.theme.blue.candy.color.R.drawable.ic_icon);
            return;
        }
        ThemeManager manager = ThemeManager.Holder.INSTANCE;
        KeyboardTheme keyboardTheme = manager.getKeyboardTheme(themePackageName);
        if (keyboardTheme != null) {
            setTitle(keyboardTheme.title);
            setIconDrawable(keyboardTheme.getPreviewDrawable("keyboard_preview"));
            return;
        }
        ImportedTheme importedTheme = manager.getImportedTheme(themePackageName);
        if (importedTheme != null) {
            setTitle(importedTheme.title);
            setIconDrawable(importedTheme.getImportPreviewDrawable("keyboard_preview"));
            return;
        }
        ThemeInfo themeInfo = manager.getProviderTheme(themePackageName);
        if (themeInfo != null) {
            setTitle(themeInfo.title);
            setIconDrawable(themeInfo.getIconDrawable());
            return;
        }
        ThemeInfo themeInfo2 = manager.getDownloadedTheme(themePackageName);
        if (themeInfo2 != null) {
            setTitle(themeInfo2.title);
            setIconDrawable(themeInfo2.getIconDrawable());
        }
    }

    public TryToolBarLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        setOrientation(HORIZONTAL);
        // attachToRoot is true, so the inflated children become children of this horizontal
        // LinearLayout; the findViewById calls below depend on this step running first.
        LayoutInflater.from(context)
                .inflate(com.ikeyboard.theme.blue.candy.color.R.layout.tryout_toolbar_layout, this, true);
        View ivBack = findViewById(com.ikeyboard.theme.blue.candy.color.R.id.ivBack);
        Intrinsics.checkNotNullExpressionValue(ivBack, "findViewById(R.id.ivBack)");
        this.backView = (AppCompatImageView) ivBack;
        View ivThemeLogo = findViewById(com.ikeyboard.theme.blue.candy.color.R.id.ivThemeLogo);
        Intrinsics.checkNotNullExpressionValue(ivThemeLogo, "findViewById(R.id.ivThemeLogo)");
        this.logoView = (AppCompatImageView) ivThemeLogo;
        View tvTitle = findViewById(com.ikeyboard.theme.blue.candy.color.R.id.tvTitle);
        Intrinsics.checkNotNullExpressionValue(tvTitle, "findViewById(R.id.tvTitle)");
        this.titleView = (AppCompatTextView) tvTitle;
        // Clicks on the back arrow go to a NavigationClickAction that is given this layout.
        this.backView.setOnClickListener(new NavigationClickAction(this, 3));
        getResources().getDimensionPixelSize(com.ikeyboard.theme.blue.candy.color.R.dimen.tryout_toolbar_logo_size);
    }
}
