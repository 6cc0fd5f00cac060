package th;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ikeyboard.theme.blue.candy.color.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * A list page: once its view (layout fragment_theme_list) exists it sets it up, then its data, then
 * loads; the requests it records are cancelled when it is released with its view.
 */
public abstract class BaseFragment extends Fragment {
    private final List<Call<?>> requests = new ArrayList<>();

    public void onViewCreated(View view) {
    }

    public void initData() {
    }

    public void loadData() {
    }

    public void release() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_theme_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
        initData();
        loadData();
    }

    @Override
    public void onDestroyView() {
        release();
        super.onDestroyView();
    }

    public void addRequest(Call<?> request) {
        requests.add(request);
    }

    public void cancelRequests() {
        for (Call<?> request : requests) {
            request.cancel();
        }
    }

    public void clearRequests() {
        requests.clear();
    }
}
