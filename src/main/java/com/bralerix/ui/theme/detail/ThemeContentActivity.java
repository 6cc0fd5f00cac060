package com.bralerix.ui.theme.detail;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.bralerix.ui.store.singlecategory.model.SingleCategoryThemeThumb;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import themecore.ThemeManager;
import ui.observers.ActivityStateObserver;
import ui.theme.ThemeListFragment;

/**
 * A category's themes (key_category_name) in a grid. A theme the theme manager has is tried out at
 * once; any other opens its detail page.
 */
public class ThemeContentActivity extends AppCompatActivity {
    /** The package of the theme chosen to try out. */
    public final MutableLiveData<String> chosenTheme = new MutableLiveData<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String category = getIntent().getStringExtra("key_category_name");
        setTitle(category != null ? category : "");
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.content + 1);
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(container.getId(), new ThemeListFragment(), "themes").commitNow();
        }
        chosenTheme.observe(this, new ActivityStateObserver(this, 4));
    }

    public void onThemeChosen(SingleCategoryThemeThumb thumb) {
        if (ThemeManager.Holder.INSTANCE.containsTheme(thumb.pkg)) {
            chosenTheme.setValue(thumb.pkg);
        } else {
            startActivity(ThemeDetailActivity.createIntent(this, thumb.toTheme(), "theme_content"));
        }
    }
}
