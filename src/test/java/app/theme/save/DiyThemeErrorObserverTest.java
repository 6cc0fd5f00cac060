package app.theme.save;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DiyThemeErrorObserverTest {
    @Test
    public void toastsOnlyWhenTheErrorIsTrue() {
        DiyThemeErrorObserver.INSTANCE.onChanged(false);
        assertNull(ShadowToast.getLatestToast());
        DiyThemeErrorObserver.INSTANCE.onChanged(true);
        assertEquals("Network connection failed", ShadowToast.getTextOfLatestToast());
    }
}
