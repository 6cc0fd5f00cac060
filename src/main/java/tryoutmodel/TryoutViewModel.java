package tryoutmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.data.model.Multiple;

import java.util.ArrayList;

/**
 * The try-out page's titles and whether the tried theme was found and applied.
 */
public final class TryoutViewModel extends ViewModel {
    public final MutableLiveData<ArrayList<Multiple>> titles = new MutableLiveData<>();
    public final MutableLiveData<Boolean> installed = new MutableLiveData<>();
    /** The titles to show. */
    public final LiveData<ArrayList<Multiple>> uiState = titles;
    /** True once the tried theme is applied, so the preview can show. */
    public final LiveData<Boolean> previewReady = installed;
    /** Whether applying the tried theme found it. */
    public final LiveData<Boolean> themeUpdates = installed;
}
