package start;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

import server.Serving;

import java.io.FileOutputStream;
import java.util.List;

/**
 * The README's start command: runs the app in Robolectric. With no argument it starts the launcher
 * activity, else the activity class named first (in the property start.args), with key=value extras
 * after it (a whole number is an int extra, anything else a string). It idles
 * the main looper (the web API stand-in serving),  prints the texts of the visible views and writes target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    public static void main(String[] argv) {
        // JUnitCore runs the test without parameters, so the arguments travel through a system
        // property.
        if (argv.length > 0) {
            System.setProperty("start.args", String.join(" ", argv));
        }
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Serving.start();
        // The empty case is handled apart because splitting an empty string would yield one empty
        // argument.
        String named = System.getProperty("start.args", "").trim();
        String[] args = named.isEmpty() ? new String[0] : named.split("\\s+");
        Intent intent;
        if (args.length > 0) {
            intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(args[0]));
        } else {
            // setPackage limits the lookup to this app's own activities.
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
            if (found.isEmpty()) {
                System.out.println("No launcher activity is declared yet.");
                return;
            }
            // If several launcher activities match, the first one found is used.
            intent = main.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);
        }
        for (int i = 1; i < args.length; i++) {
            // The limit of 2 keeps later '=' in the value: "a=b=c" gives key a and value "b=c",
            // and an argument with no '=' gets an empty string value.
            String[] kv = args[i].split("=", 2);
            String value = kv.length > 1 ? kv[1] : "";
            // At most nine digits always fits an int, so parseInt cannot overflow. "1234567890"
            // stays a string extra.
            if (value.matches("-?\\d{1,9}")) {
                intent.putExtra(kv[0], Integer.parseInt(value));
            } else {
                intent.putExtra(kv[0], value);
            }
        }
        // The class comes from the intent's component, so the launcher and named cases share this
        // line.
        Activity activity = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        // Twenty rounds of 100 ms looper time plus 50 ms real sleep give background threads, such
        // as the server, about three seconds to answer.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            // the system's part: run the services the app starts
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            // Only the next started service is taken each round, so at most twenty are run.
            if (service != null) {
                // The service is created, then started with flags 0 and start id 1.
                Robolectric.buildService((Class<Service>) Class.forName(service.getComponent().getClassName()), service).create().startCommand(0, 1);
            }
            Thread.sleep(50);
        }
        System.out.println("Activity: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs force a 1080 by 1920 layout whatever the emulated display is, and the
        // bitmap below uses the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        printTexts(root, "");
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create directories, so target must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }

    /**
     * Walks the tree depth-first, adding two spaces of indent per level. A view that is not
     * VISIBLE is skipped with its whole subtree.
     */
    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextViews with empty text are not printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
