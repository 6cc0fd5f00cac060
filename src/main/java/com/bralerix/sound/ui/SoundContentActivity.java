package com.bralerix.sound.ui;

import androidx.lifecycle.ViewModelProvider;

import base.BindingActivity;
import databinding.SoundContentBinding;
import ui.observers.ActivityStateObserver;
import ui.observers.NetworkErrorObserver;

/**
 * A key-sound pack (extras name and url): downloads it with its progress in a bar and "N%", then
 * shows it complete; a failed download toasts a network error.
 */
public class SoundContentActivity extends BindingActivity<SoundContentBinding> {
    private String name = "";
    private String url = "";

    @Override
    public SoundContentBinding getViewBinding() {
        return SoundContentBinding.inflate(getLayoutInflater());
    }

    public SoundViewModel getSoundViewModel() {
        return new ViewModelProvider(this).get(SoundViewModel.class);
    }

    @Override
    public void readIntentData() {
        String nameExtra = getIntent().getStringExtra("name");
        String urlExtra = getIntent().getStringExtra("url");
        name = nameExtra != null ? nameExtra : "";
        url = urlExtra != null ? urlExtra : "";
    }

    @Override
    public void initObservers() {
        getSoundViewModel().progress.observe(this, new ActivityStateObserver(this, 0));
        getSoundViewModel().dataError.observe(this, NetworkErrorObserver.INSTANCE);
    }

    @Override
    public void setupViews() {
        getBinding().nameTV.setText(name);
        getSoundViewModel().download(name, url);
    }
}
