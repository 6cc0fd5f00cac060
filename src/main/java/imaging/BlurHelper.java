/*
 * Shows the current theme's keyboard preview drawable in an image view and blurs it on Android 12
 * and later.
 */
package imaging;

import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.os.Build;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import themecore.ThemeManager;

/**
 * Puts the current theme's preview, blurred, behind a page.
 */
public final class BlurHelper {
    public static void apply(FragmentActivity activity, AppCompatImageView imageView) {
        imageView.setImageDrawable(ThemeManager.Holder.INSTANCE.getCurrentTheme(activity).getPreviewDrawable("keyboard_preview"));
        // RenderEffect exists only from API 31 (S), so on older devices the preview is shown
        // without blur.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            imageView.setRenderEffect(RenderEffect.createBlurEffect(24f, 24f, Shader.TileMode.CLAMP));
        }
    }
}
