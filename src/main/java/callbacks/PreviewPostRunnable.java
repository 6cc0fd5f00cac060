/*
 * Runs a deferred setup chosen by kind, and other kinds do nothing. For kind 6 it builds the
 * try-out page's preview pager on the first run, then shows the preview frame and the activate
 * button.
 */
package callbacks;

import androidx.viewpager.widget.ViewPager;

import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import databinding.TryoutKeyboardBinding;
import ui.wallpaper.PreviewPagerAdapter;
import utils.AppUtils;

/**
 * Posted tasks, by kind: 6 shows the try-out page's preview pager and its activate button.
 */
public final class PreviewPostRunnable implements Runnable {
    private final Object target;
    private final int kind;

    public PreviewPostRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 6) {
            TryoutKeyboardActivity activity = (TryoutKeyboardActivity) target;
            TryoutKeyboardBinding binding = (TryoutKeyboardBinding) activity.getBinding();
            // An empty frame means no pager yet, which keeps a second run from stacking another
            // pager.
            if (binding.flPreview.getChildCount() == 0) {
                ViewPager pager = new ViewPager(activity);
                pager.setAdapter(new PreviewPagerAdapter());
                binding.flPreview.addView(pager);
            }
            // Both views are shown on every run, even when the pager was already there.
            AppUtils.show(binding.flPreview);
            AppUtils.show(binding.tvActivate);
        }
    }
}
