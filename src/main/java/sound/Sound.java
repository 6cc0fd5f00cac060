package sound;

/**
 * A key sound and the volume it plays at.
 */
public final class Sound {
    public final String name;
    public final String path;
    public int volume;

    public Sound(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
