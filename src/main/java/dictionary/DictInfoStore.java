package dictionary;

import android.content.Context;

import com.bralerix.model.app.DictLocalInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The dictionaries the app knows, read from the assets' dictionaries.json: each by its file name,
 * those bundled in the assets, those whose files may stay on the device, and those being replaced.
 */
public final class DictInfoStore {
    public static final Map<String, DictLocalInfo> dictInfos = new HashMap<>();
    public static final Map<String, DictLocalInfo> localDicts = new HashMap<>();
    public static final Map<String, DictLocalInfo> upgradeDicts = new HashMap<>();
    public static List<DictLocalInfo> defaultDicts;

    public static void prepareDirs(Context context) {
        for (File dir : DictFiles.getDictDirs(context)) {
            dir.mkdirs();
        }
    }

    public static void loadDefaults(Context context) {
        List<DictLocalInfo> infos;
        try (Reader reader = new InputStreamReader(context.getAssets().open("dictionaries.json"), StandardCharsets.UTF_8)) {
            infos = new Gson().fromJson(reader, new TypeToken<List<DictLocalInfo>>() { }.getType());
        } catch (IOException e) {
            infos = new ArrayList<>();
        }
        dictInfos.clear();
        localDicts.clear();
        for (DictLocalInfo info : infos) {
            dictInfos.put(info.name, info);
            localDicts.put(info.name, info);
        }
        defaultDicts = infos;
    }

    /**
     * The dictionary's file. Mode bit 1 extracts it from the assets when it is missing; bit 2
     * gives null unless the file is whole.
     */
    public static File getDictFile(Context context, DictLocalInfo info, int mode) {
        File file = new File(DictFiles.getDictDir(context), info.name);
        if ((mode & 1) != 0 && !isValidDict(context, file)) {
            String language = info.name.substring("main_".length(), info.name.length() - ".dict".length());
            DictionaryManager.getInstance(context).unzipLocalDictionary(language, "");
        }
        if ((mode & 2) != 0 && !isValidDict(context, file)) {
            return null;
        }
        return file;
    }

    /**
     * The dictionary of those types for the locale: the same locale, or with fallback the same
     * language; null when there is none.
     */
    public static DictLocalInfo findDictInfo(Context context, int engineType, int dictType, Locale locale, boolean fallback) {
        DictLocalInfo sameLanguage = null;
        for (DictLocalInfo info : dictInfos.values()) {
            if (info.engineType != engineType || info.dictType != dictType) {
                continue;
            }
            if (info.usingLocale.equals(locale.toString())) {
                return info;
            }
            if (fallback && info.usingLocale.split("_")[0].equals(locale.getLanguage())) {
                sameLanguage = info;
            }
        }
        return sameLanguage;
    }

    /** A known dictionary file of its whole size. */
    public static boolean isValidDict(Context context, File file) {
        DictLocalInfo info = dictInfos.get(file.getName());
        return info != null && file.isFile() && file.length() == info.size;
    }
}
