package dictionary;

import android.content.Context;

import java.io.File;

/**
 * Where the dictionaries live: one folder under the app's files.
 */
public final class DictFiles {
    public static File getRootDir(Context context) {
        return new File(context.getFilesDir(), "dicts");
    }

    public static File getDictDir(Context context) {
        return getRootDir(context);
    }

    public static File[] getDictDirs(Context context) {
        return new File[]{getDictDir(context)};
    }

    /** The file name of a language's main dictionary, such as main_en_US.dict. */
    public static String toDictFileName(String language) {
        return "main_" + language + ".dict";
    }
}
