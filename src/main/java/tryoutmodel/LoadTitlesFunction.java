/*
 * A coroutine block that returns at once after posting work to the activity's decor view, so the
 * title update runs on the main thread after pending layout work. The posted step copies the view
 * model's current titles, or starts an empty list when there are none. It appends a type-1 title
 * with the activity's event name and publishes the new list.
 */
package tryoutmodel;

import com.bralerix.data.model.Multiple;
import com.bralerix.data.model.keyboard.TryoutKeyboardTitle;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Adds the title of the theme being tried after the time title, once the page is built.
 */
public final class LoadTitlesFunction implements Function2<Object, Continuation<? super Unit>, Object> {
    private final TryoutKeyboardActivity activity;

    public LoadTitlesFunction(TryoutKeyboardActivity activity, Continuation<? super Unit> completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        activity.getWindow().getDecorView().post(() -> {
            TryoutViewModel model = activity.getViewModel();
            // A new list is built so the list already held by the LiveData is not changed in
            // place.
            ArrayList<Multiple> titles = model.titles.getValue() != null ? new ArrayList<>(model.titles.getValue()) : new ArrayList<>();
            // Type 1 makes the adapter align this row to the start, after the centred time row.
            titles.add(new TryoutKeyboardTitle(1, activity.getEventName()));
            model.titles.setValue(titles);
        });
        return Unit.INSTANCE;
    }
}
