package examples;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Locale;

import dictionary.DictionaryManager;

/**
 * Example: plays the keyboard's side of the bundled dictionaries: asks for the path of the
 * current language's dictionary and of another language's, and tries to install one that is not
 * bundled.
 */
public class KeyboardDictionaryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DictionaryManager dictionaries = DictionaryManager.getInstance(this);
        TextView text = new TextView(this);
        text.setText("en_US: " + dictionaries.getDictionaryPath(Locale.US)
                + "\nde_DE: \"" + dictionaries.getDictionaryPath(Locale.GERMANY) + "\""
                + "\ninstall de_DE: " + dictionaries.unzipLocalDictionary("de_DE", ""));
        setContentView(text);
    }
}
