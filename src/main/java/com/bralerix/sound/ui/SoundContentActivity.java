package com.bralerix.sound.ui;

import base.BindingActivity;
import databinding.SoundContentBinding;

/**
 * A key-sound pack and its download.
 */
public class SoundContentActivity extends BindingActivity<SoundContentBinding> {
    public static int flags;

    @Override
    public SoundContentBinding getViewBinding() {
        return SoundContentBinding.inflate(getLayoutInflater());
    }
}
