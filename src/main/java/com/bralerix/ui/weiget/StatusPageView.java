/*
 * Builds in code a centered spinner and an error panel with the network error message and a retry
 * button, both hidden at first. setLoadingVisible and setErrorVisible each toggle one part and
 * then call update. update shows the whole view when either part is visible and hides it when
 * neither is.
 */
package com.bralerix.ui.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ikeyboard.theme.blue.candy.color.R;

import kotlin.jvm.functions.Function0;

/**
 * Covers a page while it loads, or after an error with a message and a retry button that calls
 * the retry listener. Hidden otherwise.
 */
public class StatusPageView extends FrameLayout {
    private final ProgressBar loading;
    private final LinearLayout error;
    /**
     * Optional; a retry tap with no listener set does nothing.
     */
    private Function0 retryListener;

    public StatusPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loading = new ProgressBar(context);
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        error = new LinearLayout(context);
        error.setOrientation(LinearLayout.VERTICAL);
        error.setGravity(Gravity.CENTER);
        TextView message = new TextView(context);
        message.setText(R.string.connection_error_network);
        error.addView(message);
        Button retry = new Button(context);
        retry.setText(R.string.retry);
        retry.setOnClickListener(v -> {
            if (retryListener != null) {
                retryListener.invoke();
            }
        });
        error.addView(retry);
        // Added after the spinner, so when both are visible the full-size error panel draws over
        // it.
        addView(error, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Both parts start hidden, so update leaves the whole view gone until a caller shows one.
        setLoadingVisible(false);
        setErrorVisible(false);
    }

    public void setRetryListener(Function0 listener) {
        retryListener = listener;
    }

    public void setLoadingVisible(boolean visible) {
        loading.setVisibility(visible ? VISIBLE : GONE);
        update();
    }

    public void setErrorVisible(boolean visible) {
        error.setVisibility(visible ? VISIBLE : GONE);
        update();
    }

    private void update() {
        // Works from the two parts' current visibility, so the order of setLoadingVisible and
        // setErrorVisible calls does not matter.
        setVisibility(loading.getVisibility() == VISIBLE || error.getVisibility() == VISIBLE ? VISIBLE : GONE);
    }
}
