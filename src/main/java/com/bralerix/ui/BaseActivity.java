/*
 * Gives subclasses hooks run from onCreate: the status bar style first, then the title if
 * getCustomTitle returns one. By default the style hook does nothing and no title is set.
 */
package com.bralerix.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A page with its own title and status bar style.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public String getCustomTitle() {
        return null;
    }

    public View getRootLayout() {
        return null;
    }

    public void applyStatusBarStyle() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyStatusBarStyle();
        // getCustomTitle is called twice, so an override should return the same value each time.
        if (getCustomTitle() != null) {
            setTitle(getCustomTitle());
        }
    }
}
