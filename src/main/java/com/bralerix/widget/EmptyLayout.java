package com.bralerix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.ikeyboard.theme.blue.candy.color.R;

/**
 * Holds a page's content (its children from the layout) with an empty view and a loading bar over
 * it; each state is shown or hidden on its own. init builds the empty view and tells the life cycle.
 */
public class EmptyLayout extends FrameLayout {
    private EmptyLifeCycle emptyLifeCycle;
    private View emptyView;
    private ProgressBar loadingView;
    private View[] content = new View[0];

    /** Told when the empty view is built and when the layout goes away. */
    public interface EmptyLifeCycle {
        void onCreate();

        void onViewCreated(View view);

        void onDestroy();
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmptyLifeCycle(EmptyLifeCycle lifeCycle) {
        emptyLifeCycle = lifeCycle;
    }

    public void init() {
        content = new View[getChildCount()];
        for (int i = 0; i < content.length; i++) {
            content[i] = getChildAt(i);
        }
        if (emptyLifeCycle != null) {
            emptyLifeCycle.onCreate();
        }
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_layout_view, this, false);
        addView(emptyView);
        loadingView = new ProgressBar(getContext());
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (emptyLifeCycle != null) {
            emptyLifeCycle.onViewCreated(emptyView);
        }
        showEmpty(false);
        showLoading(false);
    }

    public void showContent(boolean show) {
        for (View view : content) {
            view.setVisibility(show ? VISIBLE : GONE);
        }
    }

    public void showEmpty(boolean show) {
        if (emptyView != null) {
            emptyView.setVisibility(show ? VISIBLE : GONE);
        }
    }

    public void showLoading(boolean show) {
        if (loadingView != null) {
            loadingView.setVisibility(show ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (emptyLifeCycle != null) {
            emptyLifeCycle.onDestroy();
        }
    }
}
