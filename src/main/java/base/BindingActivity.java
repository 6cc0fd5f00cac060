package base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * An activity whose views come from a binding. onCreate sets up the window, builds the binding
 * from the first factory a subclass gives, shows it, then reads the intent and sets up views,
 * observers and the view model, in that order.
 */
public abstract class BindingActivity<VB extends ViewBinding> extends AppCompatActivity {
    protected VB mBinding;
    public boolean destroyed;

    public VB getBinding() {
        return mBinding;
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    /** The binding; a subclass may build it here instead. */
    public VB getViewBinding() {
        return mBinding;
    }

    public ViewBinding inflateBinding() {
        return null;
    }

    public ViewBinding createViewBinding() {
        return null;
    }

    public ViewBinding createBinding() {
        return null;
    }

    public void setupWindow() {
    }

    public void setupSystemUi() {
    }

    public void readIntentData() {
    }

    public void initViews() {
    }

    public void initObservers() {
    }

    public void observeViewModel() {
    }

    public void setupViews() {
    }

    public void showMessage(int stringRes) {
        Toast.makeText(this, stringRes, Toast.LENGTH_SHORT).show();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        setupSystemUi();
        ViewBinding binding = getViewBinding();
        if (binding == null) {
            binding = inflateBinding();
        }
        if (binding == null) {
            binding = createViewBinding();
        }
        if (binding == null) {
            binding = createBinding();
        }
        mBinding = (VB) binding;
        setContentView(binding.getRoot());
        readIntentData();
        initViews();
        initObservers();
        observeViewModel();
        setupViews();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }
}
