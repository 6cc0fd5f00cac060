/*
 * Handles the reply to the theme list request started by ThemeListFragment.loadThemes and drives
 * the fragment's empty layout from it. A usable body drops every theme that is installed as a
 * package or already held by ThemeManager. The rest become thumbnails that replace the contents of
 * the fragment's adapter, with the content state shown. Failures, errors, exceptions and bodies
 * without a theme list all end in ThemeListFragment.showError, with a message chosen per case. The
 * success and exception paths first check that the fragment is still attached to a live activity,
 * because the reply can arrive after it has gone.
 */
package ui.theme;

import themecore.ThemeManager;

import android.app.Activity;
import android.text.TextUtils;

import com.ikeyboard.theme.blue.candy.color.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.store.singlecategory.model.SingleCategoryThemeThumb;
import com.bralerix.widget.EmptyLayout;

import dj.PackageUtils;

import java.io.IOException;
import java.util.ArrayList;

import pb.AppContext;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeListCallback extends RequestManager.RequestCallback {

    public final ThemeListFragment fragment;

    public ThemeListCallback(
            ThemeListFragment themeListFragment) {
        this.fragment = themeListFragment;
    }

    @Override
    public final void onFailureState(Response response, String message) {
        // The response body is not read here; a fixed text is shown instead.
        ThemeListFragment.showError(fragment, "Server Error!");
    }

    @Override
    public final void onErrorState(RequestManager.Error error, String msg) {
        Intrinsics.checkNotNullParameter(msg, "message");
        ThemeListFragment.showError(fragment, msg);
    }

    @Override
    public final void onSuccessState(Response response, Object newData) {
        // The reply arrives asynchronously, so by now the fragment may have lost its activity, the
        // activity may be finishing, or the fragment may be detached; views and resources are left
        // alone in those cases.
        if (fragment.getActivity() == null) {
            return;
        }

        Activity activity = fragment.getActivity();
        if (activity != null && activity.isFinishing()) {
            return;
        }
        if (fragment.isDetached() || !fragment.isAdded()) {
            return;
        }

        ThemeList data = null;
        // A missing response, body, data or theme list all fall through to the empty data message
        // at the end.
        if ((response != null ? (ResultData) response.body() : null) != null) {
            ResultData body = (ResultData) response.body();
            if (body != null) {
                data = (ThemeList) body.data;
            }

            if (data != null && data.themeList != null) {
                ThemeListFragment fragment = this.fragment;
                if (fragment.isDetached() || !fragment.isAdded()) {
                    return;
                }

                EmptyLayout emptyLayout = fragment.emptyLayout;
                if (emptyLayout != null) {
                    emptyLayout.showContent(true);
                }
                EmptyLayout emptyLayout2 = fragment.emptyLayout;
                if (emptyLayout2 != null) {
                    emptyLayout2.showEmpty(false);
                }
                EmptyLayout emptyLayout3 = fragment.emptyLayout;
                if (emptyLayout3 != null) {
                    emptyLayout3.showLoading(false);
                }

                // Entries found installed are also removed from data.themeList itself, not just
                // left out of the new list.
                ArrayList themeDataList = new ArrayList();
                int themeListCount = data.themeList.size();
                // Removed entries lower the count.
                for (int index = 0; index < themeListCount; index++) {
                    Theme themeModel = data.themeList.get(index);
                    if (PackageUtils.isInstalled(AppContext.getInstance().getContext(), themeModel.pkg_name) || ThemeManager.Holder.INSTANCE.containsTheme(themeModel.pkg_name)) {
                        // Removing shifts the later entries left, so index steps back to read the
                        // same slot again.
                        data.themeList.remove(index);
                        index--;
                        themeListCount--;
                    }
                    else {
                        String pkgImg = themeModel.preview;
                        // The compressed preview is used when it is non-empty; otherwise the full
                        // preview URL is used.
                        if (!TextUtils.isEmpty(themeModel.previewCompress)) {
                            pkgImg = themeModel.previewCompress;
                        }

                        // Because removed entries are taken out of the list, index here equals the
                        // thumbnail's position in themeDataList, so the flag is true at even
                        // positions. For example, with [installed A, B, C], A is removed, B gets
                        // index 0 (true) and C gets index 1 (false).
                        SingleCategoryThemeThumb themeData = new SingleCategoryThemeThumb(pkgImg, "GET", themeModel.pkg_name, themeModel.download_url, themeModel.key, themeModel.name, index % 2 == 0);
                        themeDataList.add(themeData);
                    }
                }

                li.ThemeThumbAdapter adapter = fragment.adapter;
                // With no adapter the thumbnails are dropped, but the layout has already switched
                // to content.
                if (adapter == null) {
                    return;
                }
                // The content is replaced wholesale.
                adapter.items.clear();
                adapter.items.addAll(themeDataList);
                adapter.notifyDataSetChanged();
                return;
            }
        }
        ThemeListFragment fragment = this.fragment;
        String string = fragment.getString(R.string.empty_data);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.empty_data)");
        ThemeListFragment.showError(fragment, string);
    }

    @Override
    public final void onExceptionState(IOException e10) {
        Intrinsics.checkNotNullParameter(e10, "e");
        if (fragment.getActivity() == null) {
            return;
        }

        Activity activity = fragment.getActivity();
        if (activity != null && activity.isFinishing()) {
            return;
        }

        if (fragment.isDetached() || !fragment.isAdded()) {
            return;
        }

        // getString below throws when the fragment has no context, so the method returns first.
        if (fragment.getContext() == null) {
            return;
        }
        ThemeListFragment fragment1 = this.fragment;
        String string = fragment1.getString(R.string.server_error_text);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.server_error_text)");
        ThemeListFragment.showError(fragment1, string);
    }
}
