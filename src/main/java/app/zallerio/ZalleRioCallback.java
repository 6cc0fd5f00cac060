/*
 * Handles the reply to the font list request that ZalleRioFragment sends. It adds the returned
 * resources to that fragment's popular adapter, leaving out any whose preview matches one of the
 * user's own fonts, and limits the list to 11 entries, followed by a trailing "more" action item.
 * On failure it only shows a network error toast.
 */
package app.zallerio;

import android.text.TextUtils;

import com.ikeyboard.theme.blue.candy.color.R;
import com.bralerix.zallerio.model.ZalleRioActionItem;
import com.bralerix.zallerio.model.ZalleRioEntity;
import com.bralerix.zallerio.model.ZalleRioItem;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.bralerix.menu.model.Item;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import core.CoolFontManager;

import network.ResponseData;

import utils.ToastUtils;

public final class ZalleRioCallback extends RequestManager.Callback {
    public final ZalleRioFragment fragment;

    public ZalleRioCallback(ZalleRioFragment zalleRioFragment) {
        super();
        this.fragment = zalleRioFragment;
    }

    @Override
    public final void onFailure() {
        ToastUtils.show(R.string.connection_error_network);
    }

    @Override
    public final void onSuccess(ResponseData responseData, Object obj) {
        // The payload is reached through a ResultData wrapper. A null entity, a null adapter, or a
        // null or empty list leaves the adapter unchanged.
        ZalleRioEntity zalleRioEntity = (ZalleRioEntity) ((ResultData) obj).data;
        if (zalleRioEntity != null) {
            ZalleRioFragment zalleRioFragment = this.fragment;
            List<ZalleRioResouce> list = zalleRioEntity.getList();
            PopularAdapter popularAdapter = zalleRioFragment.popularAdapter;
            if (popularAdapter != null && list != null && !list.isEmpty()) {
                List<Item> items = popularAdapter.items;
                List<ZalleRioResouce> myFonts = CoolFontManager.getInstance().getMyFonts();
                // Skip popular fonts the user already has.
                ListIterator<ZalleRioResouce> listIterator = list.listIterator();
                while (listIterator.hasNext()) {
                    ZalleRioResouce resource = listIterator.next();
                    // Resources with an empty or null preview are never compared, so they are
                    // always kept. A match removes the resource from the response list itself,
                    // through the list iterator.
                    if (!TextUtils.isEmpty(resource.mPreview)) {
                        Iterator<ZalleRioResouce> myFontIterator = myFonts.iterator();
                        while (true) {
                            if (myFontIterator.hasNext()) {
                                if (resource.mPreview.equals(myFontIterator.next().mPreview)) {
                                    listIterator.remove();
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                }
                // Resources are added to the adapter's current items, which start with the
                // fragment's single action item. For example, 1 existing item plus 15 filtered
                // resources means 10 are added, which stops at 11.
                Iterator<ZalleRioResouce> resourceIterator = list.iterator();
                while (true) {
                    if (!resourceIterator.hasNext()) {
                        break;
                    }
                    ZalleRioResouce popularResource = resourceIterator.next();
                    // The size is checked before each add, so the list never grows past 11 through
                    // this loop.
                    if (items.size() >= 11) {
                        break;
                    }
                    items.add(new ZalleRioItem(popularResource));
                }
                // Whenever the list has reached 11 entries, one more action item tagged "popular"
                // is added, which makes 12.
                if (items.size() >= 11) {
                    items.add(new ZalleRioActionItem(R.drawable.img_menu_zallerio_action_bg, false, R.drawable.ic_kb_menu_more, "popular"));
                }
                zalleRioFragment.popularAdapter.notifyDataSetChanged();
            }
        }
    }
}
