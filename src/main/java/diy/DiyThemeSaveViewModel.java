package diy;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.themecreator.DiyThemeSaveActivity;

import themecore.ThemeInfo;

/**
 * The DIY save page: the custom theme from the intent, locked (PURCHASE) until saved, then APPLY;
 * the saved theme, and whether it was applied.
 */
public final class DiyThemeSaveViewModel extends ViewModel {
    public static final String EXTRA_CUSTOM_THEME = "custom_theme";
    public final CustomTheme customTheme;
    public ThemeInfo savedTheme;
    public final MutableLiveData<ApplyStatus> mutableStatus = new MutableLiveData<>(ApplyStatus.PURCHASE);
    public final LiveData<ApplyStatus> status = mutableStatus;
    public final MutableLiveData<Boolean> mutableApplied = new MutableLiveData<>();
    public final LiveData<Boolean> applied = mutableApplied;
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    // What the creator chose, shown by the preview.
    public final MutableLiveData<String> background = new MutableLiveData<>();
    public final MutableLiveData<String> keyStyle = new MutableLiveData<>();
    public final MutableLiveData<String> font = new MutableLiveData<>();
    public final MutableLiveData<Integer> textColor = new MutableLiveData<>();
    public final MutableLiveData<String> popupStyle = new MutableLiveData<>();
    public final MutableLiveData<CustomTheme.ButtonEffect> buttonEffect = new MutableLiveData<>();
    public final MutableLiveData<Integer> keyOpacity = new MutableLiveData<>();
    public final MutableLiveData<Integer> keyBlur = new MutableLiveData<>();
    public final MutableLiveData<Integer> backgroundOpacity = new MutableLiveData<>();
    public final MutableLiveData<Integer> backgroundBlur = new MutableLiveData<>();
    /** Whether the user left the page. */
    public boolean exited;

    public DiyThemeSaveViewModel(CustomTheme customTheme) {
        this.customTheme = customTheme;
        if (customTheme != null) {
            buttonEffect.setValue(customTheme.buttonEffect);
        }
    }

    /** The DIY save page for that custom theme. */
    public static Intent newIntent(Context context, CustomTheme customTheme) {
        return new Intent(context, DiyThemeSaveActivity.class).putExtra(EXTRA_CUSTOM_THEME, customTheme);
    }

    public void onExit() {
        exited = true;
    }
}
