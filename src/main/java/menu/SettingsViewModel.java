/*
 * Supplies the menu's fixed rows as live data; each row pairs a type code with a string resource
 * for its title.
 */
package menu;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ikeyboard.theme.blue.candy.color.R;

import java.util.Arrays;
import java.util.List;

/**
 * The app menu's rows, one per row type the menu handles.
 */
public final class SettingsViewModel extends ViewModel {
    /**
     * The list order is the display order. The type codes are not sequential, for example 5 for
     * settings and 9 for about, so tap handling must use these exact codes.
     */
    public final MutableLiveData<List<SettingsItem>> items = new MutableLiveData<>(Arrays.asList(
            new SettingsItem(5, R.string.title_settings),
            new SettingsItem(3, R.string.title_language),
            new SettingsItem(1, R.string.title_dictionary),
            new SettingsItem(7, R.string.title_faq),
            new SettingsItem(6, R.string.title_feedback),
            new SettingsItem(11, R.string.title_share),
            new SettingsItem(9, R.string.title_about)));
}
