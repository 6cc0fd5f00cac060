package themes;

import android.view.View;

import com.bralerix.data.model.ThemePageItem;

import preview.ThemePageViewHolder;

/**
 * Click actions, by kind: 2 a theme card hands its theme to its holder's click handler.
 */
public final class ThemePageClickAction implements View.OnClickListener {
    private final ThemePageViewHolder holder;
    private final ThemePageItem item;
    private final int kind;

    public ThemePageClickAction(ThemePageViewHolder holder, ThemePageItem item, int kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            holder.onClick.invoke(item);
        }
    }
}
