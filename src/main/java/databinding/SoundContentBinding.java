/*
 * Inflates the sound download screen and finds its name, progress bar, progress text and
 * completion view by id. setProgress and setProgressText let a caller push download progress into
 * the bar and the text without touching the fields. getRoot returns the inflated root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.blue.candy.color.R;

/**
 * Views of layout sound_content_activity, with the download's progress bound to its bar and text.
 */
public final class SoundContentBinding implements ViewBinding {
    public final View rootView;
    public final TextView nameTV;
    public final ProgressBar progressBar;
    public final TextView progressTV;
    public final View completeView;

    /**
     * Each field comes from findViewById under root, so an id that is absent from the layout
     * leaves its field null.
     */
    private SoundContentBinding(View root) {
        rootView = root;
        nameTV = root.findViewById(R.id.nameTV);
        progressBar = root.findViewById(R.id.progressBar);
        progressTV = root.findViewById(R.id.progressTV);
        completeView = root.findViewById(R.id.completeView);
    }

    public static SoundContentBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the XML root's layout_ attributes are
        // dropped until the caller attaches it.
        return new SoundContentBinding(inflater.inflate(R.layout.sound_content_activity, null, false));
    }

    public void setProgress(Integer progress) {
        // The Integer is unboxed for ProgressBar.setProgress, so passing null throws
        // NullPointerException.
        progressBar.setProgress(progress);
    }

    public void setProgressText(String text) {
        progressTV.setText(text);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
