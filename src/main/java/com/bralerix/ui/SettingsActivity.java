/*
 * Shows one switch bound to the setting service's key sound flag. It starts from isSoundEnabled
 * and writes each change back at once.
 */
package com.bralerix.ui;

import android.os.Bundle;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import com.ikeyboard.theme.blue.candy.color.R;

import service.ServiceManager;
import service.ServiceType;
import settings.SettingService;

/**
 * The keyboard settings the app keeps: key sound on or off.
 */
public class SettingsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The service is looked up by type and cast to SettingService.
        SettingService settings = (SettingService) ServiceManager.getService(ServiceType.SERVICE_SETTING);
        Switch sound = new Switch(this);
        sound.setText(R.string.key_sound);
        sound.setChecked(settings.isSoundEnabled());
        sound.setOnCheckedChangeListener((button, checked) -> settings.setSoundEnabled(checked));
        setContentView(sound);
    }
}
