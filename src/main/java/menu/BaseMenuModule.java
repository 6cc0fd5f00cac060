package menu;

import android.content.Context;
import android.view.View;

/**
 * A module of the keyboard's menu; the keyboard creates it and shows the view it builds.
 */
public class BaseMenuModule {
    public View onCreateView(Context context) {
        return null;
    }
}
