package diy;

import java.io.Serializable;

import themecore.ThemeInfo;

/**
 * A theme the user makes in the creator, starting from another theme.
 */
public class CustomTheme implements Serializable {
    public String name;
    public String basePackage;
    public String sound;
    public boolean isSaved;
    public ButtonEffect buttonEffect;

    /** A key-press effect: its kind (0 none) and id. */
    public static class ButtonEffect implements Serializable {
        public int type;
        public int id;
    }

    /** A new custom theme made from that theme. */
    public static CustomTheme from(ThemeInfo theme) {
        CustomTheme custom = new CustomTheme();
        custom.name = theme.title;
        custom.basePackage = theme.packageName;
        return custom;
    }
}
