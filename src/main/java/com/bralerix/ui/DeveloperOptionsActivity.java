/*
 * Shows the device information string from DisplayUtils as the page's only view, a plain TextView
 * built in code.
 */
package com.bralerix.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Developer options: the app's build and device details.
 */
public class DeveloperOptionsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView info = new TextView(this);
        info.setText(utils.DisplayUtils.getDeviceInfo());
        setContentView(info);
    }
}
