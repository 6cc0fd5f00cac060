package listeners;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Hands a click to a function of the clicked view.
 */
public final class ClickHandler implements View.OnClickListener {
    private final Function1 onClick;

    public ClickHandler(Function1 onClick) {
        this.onClick = onClick;
    }

    @Override
    public void onClick(View view) {
        onClick.invoke(view);
    }
}
