/*
 * Static file helpers over the app's cache folders, plus an outcome record for extractions. Copy
 * and move failures are logged through CrashReporter rather than thrown, so callers get no sign of
 * failure and must check the target themselves. close also drops its errors.
 */
package utils;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * File helpers.
 */
public final class FileUtils {
    /** An extraction's outcome: code 0 is success, with details for a report. */
    public static final class UnzipResult {
        public final int code;
        /**
         * The map keeps insertion order, so toString lists details in the order they were put, and
         * a repeated key replaces its value in place.
         */
        public final Map<String, String> details = new LinkedHashMap<>();

        public UnzipResult(int code) {
            this.code = code;
        }

        public UnzipResult(int code, String message) {
            this(code);
            details.put("message", message);
        }

        public void put(String key, String value) {
            details.put(key, value);
        }

        public boolean isSuccess() {
            return code == 0;
        }

        @Override
        public String toString() {
            return "UnzipResult{code=" + code + ", " + details + "}";
        }
    }

    public static boolean fileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * When external storage gives no cache folder, getExternalCacheDir returns null and the
     * internal cache is used instead.
     */
    public static File getExternalTempDir(Context context, String name) {
        File base = context.getExternalCacheDir();
        return new File(base != null ? base : context.getCacheDir(), name);
    }

    public static File getInternalTempDir(Context context, String name) {
        return new File(context.getCacheDir(), name);
    }

    public static File getTmpDir(Context context) {
        return context.getCacheDir();
    }

    /** Deletes what the folder holds. */
    public static void clearDirectory(File dir) {
        // A null folder, a path that is not a folder, or one that cannot be read all make
        // listFiles give null, so there is nothing to do.
        File[] files = dir != null ? dir.listFiles() : null;
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Sub-folders are emptied first because delete only removes empty folders; the
                // folder passed in is kept, and delete failures are not reported.
                clearDirectory(file);
            }
            file.delete();
        }
    }

    public static boolean ensureDirectory(File dir) {
        // Returns true when the folder already exists or was created, and false when a plain file
        // holds the path or creation fails.
        return dir.isDirectory() || dir.mkdirs();
    }

    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing left to do with it
            }
        }
    }

    public static void moveFile(File from, File to) {
        try {
            Files.move(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            CrashReporter.logException(e);
        }
    }

    /**
     * With overwrite set to false, an existing target is kept and the copy is skipped, because
     * Files.copy without REPLACE_EXISTING throws FileAlreadyExistsException.
     */
    public static void copyFile(File from, File to, boolean overwrite) {
        try {
            if (overwrite) {
                Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } else if (!to.exists()) {
                Files.copy(from.toPath(), to.toPath());
            }
        } catch (IOException e) {
            CrashReporter.logException(e);
        }
    }
}
