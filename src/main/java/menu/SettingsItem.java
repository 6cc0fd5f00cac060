package menu;

/**
 * An app menu row: its type (what a tap does) and title.
 */
public final class SettingsItem {
    public final int type;
    public final int title;

    public SettingsItem(int type, int title) {
        this.type = type;
        this.title = title;
    }
}
