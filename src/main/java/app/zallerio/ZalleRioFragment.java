/*
 * Builds a keyboard menu page with two horizontal lists. The popular list starts with one action
 * item and is filled later by ZalleRioCallback when the font list request returns. The my-fonts
 * list is built at once: an add action item, the font that CoolFontManager.findFont returns, and
 * the user's saved fonts, capped at 11 entries with a trailing "more" item.
 */
package app.zallerio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.blue.candy.color.R;
import com.bralerix.zallerio.model.ZalleRioActionItem;
import com.bralerix.zallerio.model.ZalleRioItem;
import com.bralerix.zallerio.model.ZalleRioResouce;
import com.bralerix.request.RequestManager;

import java.util.ArrayList;
import java.util.Iterator;

import core.CoolFontManager;

import menu.BaseMenuModule;

import themecore.ThemeManager;

public final class ZalleRioFragment extends BaseMenuModule {
    /**
     * The context is the host context passed to onCreateView, and it is used for the layout
     * managers.
     */
    public Context context;
    public RecyclerView myFontsList;
    /**
     * The adapter is read by ZalleRioCallback after the request finishes, so it must be assigned
     * before the request is enqueued.
     */
    public PopularAdapter popularAdapter;
    public RecyclerView popularList;

    @Override
    public final View onCreateView(Context hostContext) {
        this.context = hostContext;
        // The layout is inflated with the application context and no parent.
        View inflate = LayoutInflater.from(hostContext.getApplicationContext()).inflate(R.layout.cool_font_layout_new, null);
        this.popularList = (RecyclerView) inflate.findViewById(R.id.rvPopular);
        this.myFontsList = (RecyclerView) inflate.findViewById(R.id.rvMyZalleRio);
        ThemeManager themeManager = ThemeManager.Holder.INSTANCE;
        // Only the theme named "Wind" recolors both section titles, using its "colorSuggested"
        // color with a default of 0.
        boolean equals = "Wind".equals(themeManager.themeInfo.name);
        if (equals) {
            TextView popularTitle = (TextView) inflate.findViewById(R.id.tvPopular);
            TextView myFontsTitle = (TextView) inflate.findViewById(R.id.tvMyZalleRio);
            int titleColor = themeManager.getThemeColor("colorSuggested", 0);
            popularTitle.setTextColor(titleColor);
            myFontsTitle.setTextColor(titleColor);
        }
        ArrayList popularItems = new ArrayList();
        popularItems.add(new ZalleRioActionItem(R.drawable.img_menu_zallerio_action_bg, false, R.drawable.ic_zallerio, "popular"));
        this.popularAdapter = new PopularAdapter(popularItems);
        RecyclerView recyclerView = this.popularList;
        Context layoutContext = this.context;
        // An orientation of 0 is LinearLayoutManager.HORIZONTAL, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(layoutContext, 0, false));
        this.popularList.setAdapter(this.popularAdapter);
        ArrayList myFontItems = new ArrayList();
        myFontItems.add(new ZalleRioActionItem(R.drawable.img_menu_zallerio_action_bg, false, R.drawable.ic_kb_menu_add, "nomal"));
        // The font is added only when findFont returns a non-null value.
        ZalleRioResouce currentFont = CoolFontManager.getInstance().findFont("");
        if (currentFont != null) {
            myFontItems.add(new ZalleRioItem(currentFont));
        }
        Iterator<ZalleRioResouce> fontIterator = CoolFontManager.getInstance().getMyFonts().iterator();
        while (true) {
            if (!fontIterator.hasNext()) {
                break;
            } else if (myFontItems.size() >= 11) {
                break;
            } else {
                myFontItems.add(new ZalleRioItem(fontIterator.next()));
            }
        }
        // A trailing "more" action tagged "nomal" is added whenever the cap of 11 is reached.
        if (myFontItems.size() >= 11) {
            myFontItems.add(new ZalleRioActionItem(R.drawable.img_menu_zallerio_action_bg, false, R.drawable.ic_kb_menu_more, "nomal"));
        }
        MyFontsAdapter myFontsAdapter = new MyFontsAdapter(myFontItems);
        this.myFontsList.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
        this.myFontsList.setAdapter(myFontsAdapter);
        // The request is sent last, after popularAdapter exists, and its callback fills the
        // popular list asynchronously.
        RequestManager.getInstance().fonts().list("1").enqueue(new ZalleRioCallback(this));
        // The root is clickable so that touches on empty areas are consumed by it. It is kept
        // non-focusable.
        inflate.setClickable(true);
        inflate.setFocusable(false);
        inflate.setFocusableInTouchMode(false);
        return inflate;
    }
}
