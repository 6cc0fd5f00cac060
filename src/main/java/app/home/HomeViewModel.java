package app.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.data.model.dataset.Tab;

import java.util.List;

import state.LoadState;

/**
 * The home's tab list from the web API and how its load went.
 */
public final class HomeViewModel extends ViewModel {
    public final MutableLiveData<LoadState> loadState = new MutableLiveData<>();
    public final MutableLiveData<List<Tab>> items = new MutableLiveData<>();
}
