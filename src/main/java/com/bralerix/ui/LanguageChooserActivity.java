/*
 * Lists five languages, each named in its own language. A tap stores the chosen locale in the
 * shared LanguageStore and closes the page.
 */
package com.bralerix.ui;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import shared.LanguageStore;

/**
 * Chooses the keyboard's language.
 */
public class LanguageChooserActivity extends AppCompatActivity {
    static final Locale[] LANGUAGES = {Locale.ENGLISH, Locale.FRENCH, Locale.GERMAN, new Locale("es"), new Locale("pt")};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        String[] names = new String[LANGUAGES.length];
        for (int i = 0; i < names.length; i++) {
            // Passing the same locale to getDisplayLanguage gives the native name, so French is
            // listed under its French name.
            names[i] = LANGUAGES[i].getDisplayLanguage(LANGUAGES[i]);
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // position indexes LANGUAGES directly because names was built in the same order.
        list.setOnItemClickListener((parent, view, position, id) -> {
            LanguageStore.instance.currentLanguage = LANGUAGES[position];
            finish();
        });
        setContentView(list);
    }
}
