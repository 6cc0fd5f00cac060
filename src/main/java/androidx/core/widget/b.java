package androidx.core.widget;

import androidx.viewpager.widget.ViewPager;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import databinding.TryoutKeyboardBinding;
import ui.wallpaper.PreviewPagerAdapter;

/**
 * Posted tasks, by kind: 6 shows the try-out page's preview pager and its activate button.
 */
public final class b implements Runnable {
    private final Object target;
    private final int kind;

    public b(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 6) {
            TryoutKeyboardActivity activity = (TryoutKeyboardActivity) target;
            TryoutKeyboardBinding binding = (TryoutKeyboardBinding) activity.getBinding();
            if (binding.flPreview.getChildCount() == 0) {
                ViewPager pager = new ViewPager(activity);
                pager.setAdapter(new PreviewPagerAdapter());
                binding.flPreview.addView(pager);
            }
            com.google.gson.internal.f.g0(binding.flPreview);
            com.google.gson.internal.f.g0(binding.tvActivate);
        }
    }
}
