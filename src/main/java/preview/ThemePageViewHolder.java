package preview;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.ThemePageItem;

import databinding.ThemePageBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A theme card; a tap hands its theme to the click handler.
 */
public final class ThemePageViewHolder extends RecyclerView.ViewHolder {
    public final ThemePageBinding binding;
    public final Function1<ThemePageItem, Unit> onClick;

    public ThemePageViewHolder(ThemePageBinding binding, Function1 onClick) {
        super(binding.rootView);
        this.binding = binding;
        this.onClick = onClick;
    }
}
