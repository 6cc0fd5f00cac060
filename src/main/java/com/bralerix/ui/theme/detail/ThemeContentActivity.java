package com.bralerix.ui.theme.detail;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A category's themes.
 */
public class ThemeContentActivity extends AppCompatActivity {
    public static int flags;
}
