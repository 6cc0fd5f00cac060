package examples;

import android.app.Activity;
import android.os.Bundle;

import app.zallerio.ZalleRioFragment;

/**
 * Example: plays the keyboard, which hosts the cool-font menu module: creates it, asks it for its
 * view and shows that view.
 */
public class ZalleRioHostActivity extends Activity {
    public ZalleRioFragment module;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        module = new ZalleRioFragment();
        setContentView(module.onCreateView(this));
    }
}
