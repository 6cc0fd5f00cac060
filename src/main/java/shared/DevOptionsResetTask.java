package shared;

import com.bralerix.ui.settings.AboutActivity;

/**
 * Posted tasks, by kind: 9 starts About's version tap count again after a pause.
 */
public final class DevOptionsResetTask implements Runnable {
    private final Object target;
    private final int kind;

    public DevOptionsResetTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 9) {
            ((AboutActivity) target).versionClickCount = AboutActivity.INITIAL_CLICK_COUNT;
        }
    }
}
