/*
 * Supplies pages for a ViewPager of keyboard preview screenshots: each position inflates
 * detail_item and labels it WhatsApp, Telegram or all according to PreviewPages, checked in that
 * order. The inflated root is both the page view and the key object, so isViewFromObject compares
 * by identity and destroyItem removes that same view from the container.
 */
package ui.wallpaper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.PagerAdapter;

import com.ikeyboard.theme.blue.candy.color.R;

import preview.PreviewPages;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewPagerAdapter extends PagerAdapter {
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.detail_item, viewGroup, false);
        // i2 holds the id being looked up, so the exception below names the first required child
        // missing from the layout.
        int i2 = R.id.previewIV;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.previewIV);
        if (imageView != null) {
            i2 = R.id.titleTV;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.titleTV);
            if (textView != null) {
                LinearLayout linearLayout = (LinearLayout) inflate;
                if (PreviewPages.isWhatsApp(i)) {
                    textView.setText(R.string.whatsapp);
                    textView.setBackgroundResource(R.drawable.bg_keyboard_more_tag_wa);
                    imageView.setImageResource(R.drawable.keyboard_preview_screenshot_wa);
                } else if (PreviewPages.isTelegram(i)) {
                    textView.setText(R.string.telegram);
                    textView.setBackgroundResource(R.drawable.bg_keyboard_more_tag_tg);
                    imageView.setImageResource(R.drawable.keyboard_preview_screenshot_tg);
                } else {
                    textView.setText(R.string.all);
                    textView.setBackgroundResource(R.drawable.bg_keyboard_more_tag_all);
                    imageView.setImageResource(R.drawable.keyboard_preview_screenshot);
                }
                // The page is attached to the container here, as PagerAdapter expects from
                // instantiateItem, and fills it in both directions.
                viewGroup.addView(linearLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
                return linearLayout;
            }
        }
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final int getCount() {
        // Fixed at 300 pages regardless of content; what each position shows depends only on the
        // PreviewPages checks.
        return 300;
    }

    public final boolean isViewFromObject(View view, Object obj) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(obj, "obj");
        if (view == obj) {
            return true;
        }
        return false;
    }

    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        Intrinsics.checkNotNullParameter(obj, "object");
        // Undoes the addView from instantiateItem; obj is the LinearLayout returned there.
        viewGroup.removeView((View) obj);
    }
}
