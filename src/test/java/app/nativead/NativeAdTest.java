/*
 * Checks native-ad rendering under Robolectric. The first test passes each placement name to
 * AdManager.showNativeAd and looks for the expected ad headline anywhere in the resulting view
 * tree. The second gives NativeAdWithoutMediaFactory a context whose inflater returns an empty
 * NativeAdView, so creating the holder must fail and name the missing body view. The texts helper
 * flattens every TextView under a view into one string, which lets the first test match text
 * without knowing each layout's structure.
 */
package app.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.ikeyboard.theme.blue.candy.color.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.AdManager;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {
    @Test
    public void placementsDrawThroughTheAppLayouts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each placement gets a fresh container, so text left by an earlier placement cannot
        // satisfy a later assertion.
        for (String placement : new String[]{"native5", "native_banner", "native2", "native3"}) {
            FrameLayout container = new FrameLayout(activity);
            AdManager.INSTANCE.showNativeAd(container, placement, null, activity);
            assertTrue(placement, texts(container).contains("Ad: Candy Keyboard"));
        }
    }

    @Test
    public void aLayoutMissingARequiredViewFailsWithItsId() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Wraps the activity so that only the layout inflater service is replaced; every other
        // service request still reaches the real activity.
        Context bare = new ContextWrapper(activity) {
            @Override
            public Object getSystemService(String name) {
                if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
                    return super.getSystemService(name);
                }
                return new LayoutInflater(activity) {
                    @Override
                    public LayoutInflater cloneInContext(Context newContext) {
                        return this;
                    }

                    @Override
                    public View inflate(int resource, ViewGroup root, boolean attachToRoot) {
                        // An empty NativeAdView contains none of the ids the factory looks up, so
                        // the first required lookup finds nothing.
                        return new NativeAdView(activity, null);
                    }
                };
            }
        };
        try {
            new NativeAdWithoutMediaFactory().createHolder(new FrameLayout(bare));
            fail();
        } catch (NullPointerException e) {
            // The message holds the full resource name of bodyTV, so the test also pins which view
            // is reported as missing.
            assertEquals("Missing required view with ID: " + activity.getResources().getResourceName(R.id.bodyTV), e.getMessage());
        }
    }

    /**
     * Walks depth-first: a view's own text comes first, then its children's text in child order,
     * with each text ending in a newline.
     */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
