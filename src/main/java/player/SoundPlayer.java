package player;

import sound.Sound;

/**
 * Plays the key sound chosen for the keyboard.
 */
public final class SoundPlayer {
    private static final SoundPlayer INSTANCE = new SoundPlayer();
    public Sound sound;

    public static SoundPlayer getInstance() {
        return INSTANCE;
    }

    public void setSound(Sound sound) {
        this.sound = sound;
    }
}
