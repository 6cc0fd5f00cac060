/*
 * Runs as a coroutine body that shows the redeem dialog's loading bar and asks the web API for
 * theme apps through Retrofit. When the reply comes, it hides the bar and fills the apps list with
 * theme rows and native ad rows. A failed request, or one with no body or data, shows an empty
 * list. Tapping an app row starts that app's detail page.
 */
package app.dialog;

import android.content.Intent;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.dataset.PageItem;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import ads.NativeAd;
import databinding.RedeemDialogBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the redeem dialog with theme apps from the web API, a native ad after every three; the
 * loading bar shows meanwhile. An app opens its detail page.
 */
public final class RedeemLoadAdsCoroutine implements Function2<Object, Continuation<? super Unit>, Object> {
    private final RedeemDialogFragment dialog;

    public RedeemLoadAdsCoroutine(RedeemDialogFragment dialog, Continuation<? super Unit> completion) {
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        RedeemDialogBinding binding = (RedeemDialogBinding) dialog.binding;
        AppUtils.show(binding.loadingPB);
        RequestManager.getInstance().getApi().getApps().enqueue(new Callback<ResultData<List<PageItem>>>() {
            @Override
            public void onResponse(Call<ResultData<List<PageItem>>> call, Response<ResultData<List<PageItem>>> response) {
                ResultData<List<PageItem>> result = response.body();
                show(result != null && result.data != null ? result.data : new ArrayList<>());
            }

            @Override
            public void onFailure(Call<ResultData<List<PageItem>>> call, Throwable t) {
                show(new ArrayList<>());
            }
        });
        // Returns at once; the list is filled later, in the Retrofit callback.
        return Unit.INSTANCE;
    }

    private void show(List<PageItem> apps) {
        // The reply can arrive after the dialog has been removed; nothing is touched then.
        if (!dialog.isAdded()) {
            return;
        }
        RedeemDialogBinding binding = (RedeemDialogBinding) dialog.binding;
        AppUtils.hide(binding.loadingPB);
        List<Item> items = new ArrayList<>();
        for (PageItem app : apps) {
            items.add(new ThemePageItem(app));
            // An ad follows every third app. After apps one to three the size is 3, so an ad makes
            // it 4. After apps four to six the size is 7, 7 % 4 is 3, and another ad follows. With
            // fewer than three apps there is no ad.
            if (items.size() % 4 == 3) {
                items.add(new NativeAdItem(new NativeAd("native")));
            }
        }
        binding.appsRV.setAdapter(new ExitAppAdapter(items, (ThemePageItem item) -> {
            Intent intent = ThemeDetailActivity.intentFactory.createDetailIntent(dialog.requireContext(), item.getPageItem().toItem(), "redeem", "more_apps", 0, "");
            dialog.startActivity(intent);
            return Unit.INSTANCE;
        }));
    }
}
