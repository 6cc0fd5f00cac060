package base;

/**
 * A dialog whose views come from a binding and that is reset before its views are set up.
 */
public abstract class BaseBindingDialogFragment extends BaseDialogFragment {
    public void resetProgress() {
    }

    @Override
    public void initListeners() {
        resetProgress();
    }
}
