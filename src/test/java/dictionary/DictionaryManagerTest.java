/*
 * Robolectric tests for DictionaryManager. Each test starts from a new singleton and a fixed
 * language. init extracts the bundled dictionary and removes unknown files, and getDictionaryPath
 * then maps locales to files. Installing from a missing or wrong-sized archive fails.
 * notifyDictionaryReady's broadcast carries a dict_type chosen from engine and dict type, or is
 * not sent at all. The shadow application records broadcasts instead of delivering them, so checks
 * clear that list first. Failures are checked through logs under the CrashReporter and Analytics
 * tags.
 */
package dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.bralerix.model.app.DictLocalInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import executors.ThreadPools;
import shared.LanguageStore;

@RunWith(RobolectricTestRunner.class)
public class DictionaryManagerTest {
    Context app;
    DictionaryManager manager;

    @Before
    public void freshManager() throws Exception {
        // the application starts an init of its own: let it end, then start from nothing
        while (ThreadPools.DEFAULT_EXECUTOR.getActiveCount() > 0 || !ThreadPools.DEFAULT_EXECUTOR.getQueue().isEmpty()) {
            Thread.sleep(10);
        }
        app = RuntimeEnvironment.getApplication();
        // Clearing the static instance makes getInstance build a new manager, so state from the
        // application's own init or an earlier test does not carry over.
        DictionaryManager.instance = null;
        manager = DictionaryManager.getInstance(app);
        // Every test expects en_US results, so the current language is fixed to Locale.US.
        LanguageStore.instance.currentLanguage = Locale.US;
        // Only broadcasts sent by the test itself are then in the recorded list.
        shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
    }

    @Test
    public void initExtractsTheBundledDictionaryAndAnswersItsPath() throws Exception {
        File root = DictFiles.getRootDir(app);
        root.mkdirs();
        // A one-byte file the manager does not know is placed in the root; init is expected to
        // delete it.
        File stray = new File(root, "unknown.dict");
        Files.write(stray.toPath(), new byte[]{1});
        manager.init();
        assertFalse(stray.exists());
        File dict = new File(root, "main_en_US.dict");
        // The extracted file is checked by content: its first line starts with a word and a tab.
        assertTrue(Files.readString(dict.toPath()).startsWith("the\t"));
        assertEquals(dict.getAbsolutePath(), manager.getDictionaryPath(Locale.US));
        // Locale.UK resolves to the same en_US file, while GERMANY has no dictionary and gets an
        // empty string, not null.
        assertEquals(dict.getAbsolutePath(), manager.getDictionaryPath(Locale.UK));
        assertEquals("", manager.getDictionaryPath(Locale.GERMANY));
        List<Intent> ready = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // init's first ready broadcast is expected to be rnn_model for en_US.
        assertEquals("rnn_model", ready.get(0).getStringExtra("dict_type"));
        assertEquals("en_US", ready.get(0).getStringExtra("dict_locale"));
    }

    @Test
    public void aMissingArchiveFailsAndIsReported() {
        manager.init();
        // A locale with no bundled archive, and an empty locale, both fail.
        assertFalse(manager.unzipLocalDictionary("de_DE", ""));
        assertFalse(manager.unzipLocalDictionary("", ""));
        // an archive whose dictionary is not the size the list gives is no install
        DictInfoStore.dictInfos.get("main_en_US.dict").size = 1;
        // Cleared here so the empty check sees only what this install sends.
        shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
        assertFalse(manager.unzipLocalDictionary("en_US", ""));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
        // The first CrashReporter log names the failed extraction step.
        assertTrue(ShadowLog.getLogsForTag("CrashReporter").get(0).msg.contains("un7zDictionaryFile failed"));
        // The Analytics entry only appears after the main looper has run, hence the idle before
        // the search.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log -> log.msg.startsWith("dictionary unzip_failed")));
    }

    /**
     * Sets only the locale, engine type and dict type, the values the broadcast cases vary.
     */
    static DictLocalInfo info(String locale, int engineType, int dictType) {
        DictLocalInfo info = new DictLocalInfo();
        info.usingLocale = locale;
        info.engineType = engineType;
        info.dictType = dictType;
        return info;
    }

    /**
     * Returns the dict_type of the first broadcast, or null when nothing was sent.
     */
    String notified(DictLocalInfo info) {
        shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
        manager.notifyDictionaryReady(info, "");
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        return sent.isEmpty() ? null : sent.get(0).getStringExtra("dict_type");
    }

    @Test
    public void theReadyBroadcastFollowsTheTypeAndLocaleRules() {
        // Each pair is engine type then dict type, matched by position to expected. For example,
        // {0, 6} gives app_search but {5, 6} gives main, so dict type 6 yields app_search here
        // only with engine type 0.
        int[][] types = {{0, 6}, {3, 0}, {9, 0}, {11, 0}, {0, 15}, {0, 14}, {0, 0}, {5, 6}};
        String[] expected = {"app_search", "main_emoji", "rnn_model", "main_emoji_bigram", "offensive", "hot", "main", "main"};
        for (int i = 0; i < types.length; i++) {
            // en_GB counts as the current language's family even though the language is US.
            assertEquals(expected[i], notified(info("en_GB", types[i][0], types[i][1])));
        }
        // Another language, an empty locale and a null info each send no broadcast.
        assertEquals(null, notified(info("de_DE", 0, 0)));
        assertEquals(null, notified(info("", 0, 0)));
        assertEquals(null, notified(null));
    }
}
