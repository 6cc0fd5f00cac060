/*
 * Installs dictionaries shipped as 7z archives in the app assets into the local dictionary
 * directory, and announces installed ones by broadcast. One shared instance holds the application
 * context; init must run before lookups, and getDictionaryPath calls it itself. Under a lock and
 * an atomic flag, init prepares directories, loads default metadata from DictInfoStore, deletes
 * listed or unknown files and resolves the default dictionaries. unzipLocalDictionary does nothing
 * when a valid file is already present and otherwise calls extractDictionaryArchive, which unpacks
 * into a temp directory, moves the result into place through a .tmp file and validates it. On
 * success, notifyDictionaryReady broadcasts when the dictionary's language matches the current
 * one.
 */
package dictionary;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.bralerix.event.app.AppEvents;
import com.bralerix.model.app.DictLocalInfo;

import executors.ThreadPools;

import utils.ConfigUtils;
import utils.CrashReporter;
import utils.FileUtils;

import language.LanguageManager;

import im.amomo.andun7z.AndUn7z;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Locale;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Extracts the dictionaries bundled in the assets and keeps track of the local dictionary files.
 */
public final class DictionaryManager {

    /**
     * Double-checked lock on the volatile instance: the unlocked read skips the lock once the
     * instance exists, and the second check inside the lock stops two threads from both
     * constructing one. The context argument matters only on the first call; later callers get the
     * existing instance whatever context they pass.
     */
    public static DictionaryManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DictionaryManager.class) {
                if (instance == null) {
                    instance = new DictionaryManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Stores the application context rather than the one passed, so the long-lived static instance
     * does not keep an Activity or Service alive.
     */
    public DictionaryManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context context;
    public ThreadPoolExecutor executor = ThreadPools.DEFAULT_EXECUTOR;
    /**
     * Main-looper handler; extractDictionaryArchive posts its delayed failure report here, so the
     * report runs on the main thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set only at the end of init, after every setup step has finished; the unlocked check reads
     * it to skip the synchronized block.
     */
    public AtomicBoolean initialized = new AtomicBoolean(false);
    public static volatile DictionaryManager instance;

    private static final String TAG = "DictionaryManager";

    /**
     * Callable repeatedly from any thread: the first check avoids the lock once setup is done, and
     * the second, inside synchronized(this), lets one caller do the work while the others wait.
     * All the file I/O runs on the calling thread.
     */
    public void init() {
        if (!initialized.get()) {
            Context context = this.context;
            synchronized (this) {
                if (!initialized.get()) {
                    DictInfoStore.prepareDirs(context);
                    DictInfoStore.loadDefaults(context);

                    removeOldDictionaries();

                    // Runs after loadDefaults. A file in the root dictionary directory is deleted
                    // when its name is not a key of DictInfoStore.localDicts, so only files with
                    // local metadata remain.
                    File dictRootDIR = DictFiles.getRootDir(this.context);
                    if (dictRootDIR.exists() && dictRootDIR.isDirectory()) {
                        // listFiles returns null when the path is not a directory or on an I/O
                        // error, hence the null and length checks before the loop.
                        File[] dictFiles = dictRootDIR.listFiles();
                        if (dictFiles != null && dictFiles.length > 0) {
                            for (File file : dictFiles) {
                                if (file != null) {
                                    String fileName = file.getName();
                                    DictLocalInfo dictLocalInfo = DictInfoStore.localDicts.get(fileName);
                                    if (dictLocalInfo == null) {
                                        file.delete();
                                    }
                                }
                            }
                        }
                    }

                    // Asks getDictFile for the file of each default dictionary; the returned File
                    // is discarded here.
                    if (DictInfoStore.defaultDicts != null) {
                        for (DictLocalInfo info : DictInfoStore.defaultDicts) {
                            DictInfoStore.getDictFile(context, info, 1);
                        }
                    }

                    // Set only after all steps. If any step throws, the flag stays false and the
                    // next init call repeats the whole setup.
                    initialized.set(true);
                }
            }
        }
    }

    /**
     * 去掉旧的字典文件
     */
    public void removeOldDictionaries() {
        final String deprecatedLanguageList = "";
        // For each comma-separated language code whose dictionary file name is a key of
        // DictInfoStore.upgradeDicts, a file of that name is deleted from each directory that
        // DictFiles.getDictDirs returns.
        for (String lang : deprecatedLanguageList.split(",")) {
            String dictName = DictFiles.toDictFileName(lang);
            if (DictInfoStore.upgradeDicts.containsKey(dictName)) {
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(TAG, "dict upgrade : " + lang);
                }
                File[] dirs = DictFiles.getDictDirs(this.context);
                for (File dir : dirs) {
                    File f = new File(dir, DictFiles.toDictFileName(lang));
                    if (f.exists()) {
                        f.delete();
                    }
                }
            }
        }
    }

    /**
     * Returns the absolute path of the file found through DictInfoStore.findDictInfo for the
     * locale. It returns an empty string when there is no matching info or no file. Because init
     * runs first, the first call may do all the setup I/O on the calling thread.
     */
    public String getDictionaryPath(Locale locale) {
        String path = "";
        init();
        DictLocalInfo info = DictInfoStore.findDictInfo(
                this.context, 9, 0, locale, true);
        if (info != null) {
            File rnn = DictInfoStore.getDictFile(this.context, info, 3);
            if (rnn != null) {
                path = rnn.getAbsolutePath();
            }
        }
        return path;
    }

    /**
     * @param fileName 字典名称
     * @return 字典安装成功
     */
    public boolean unzipLocalDictionary(String fileName, String type) {
        // Stays "None" unless extraction reports a failure; it is used only in the verbose log
        // below.
        String errMsg = "None";
        if (TextUtils.isEmpty(fileName)) {
            return false;
        }
        File dictFile;
        // Type "offensive" uses the raw name with an "offensive_" prefix, and every other type
        // goes through DictFiles.toDictFileName. The same name is used for the existence check
        // here and for the archive below, whose asset is that name plus ".7z".
        if ("offensive".equals(type)) {
            dictFile = new File(DictFiles.getDictDir(context), "offensive_" + fileName);
        } else {
            dictFile = new File(DictFiles.getDictDir(this.context), DictFiles.toDictFileName(fileName));
        }
        boolean isDictExist = FileUtils.fileExists(dictFile);

        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, String.format("dict %1$s is exist %2$s, dict type: %3$s", dictFile.getName(), isDictExist, type));
        }
        // An existing file that fails DictInfoStore.isValidDict is treated like a missing one and
        // extracted again.
        boolean existValidDict = isDictExist && DictInfoStore.isValidDict(this.context, dictFile);

        // Starts true so that an already present valid dictionary reports success without
        // extraction. It is cleared before the attempt and set again only when extraction returns
        // true.
        boolean success = true;
        if (!existValidDict) {
            long start = SystemClock.elapsedRealtime();
            boolean result;
            try {
                success = false;
                if ("offensive".equals(type)) {
                    result = extractDictionaryArchive(this.context, "offensive_" + fileName);
                } else {
                    result = extractDictionaryArchive(this.context, DictFiles.toDictFileName(fileName));
                }
                if (!result) {
                    errMsg = "unzip dictionary file failed.";
                } else {
                    // The dictionary counts as installed even if the notification below fails.
                    success = true;
                    // The metadata is looked up by toDictFileName(fileName) for both types. A null
                    // result makes notifyDictionaryReady return without broadcasting.
                    DictLocalInfo info = DictInfoStore.dictInfos.get(DictFiles.toDictFileName(fileName));
                    notifyDictionaryReady(info, "");
                }
            } catch (Exception e) {
                // Any exception from extraction or notification ends up here; it is logged and the
                // method carries on to the timing log.
                Log.e(TAG, "unzip dictionary file failed", e);
                // The exception message replaces errMsg only when it is non-empty; otherwise the
                // log keeps the earlier text.
                String errMsgTemp = e.getMessage();
                if (!TextUtils.isEmpty(errMsgTemp)) {
                    errMsg = errMsgTemp;
                }
                result = false;
            }
            // elapsedRealtime is immune to wall-clock changes, so the measured duration stays
            // correct; it is only logged at VERBOSE level.
            long end = SystemClock.elapsedRealtime();
            long costTime = end - start;
            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                Log.v(TAG, String.format("unzip_local_dictionary:{is_exist:%1$s, result:%2$s, name:%3$s, error:%4$s, time:%5$s}",
                        String.valueOf(existValidDict), String.valueOf(result), fileName, errMsg, costTime));
            }
        }

        return success;
    }

    /**
     * 广播通知字典已就绪
     *
     * @param info        就绪的字典
     * @param oldDictPath 旧字典文件路径
     */
    public void notifyDictionaryReady(DictLocalInfo info, String oldDictPath) {
        if (info == null) {
            return;
        }

        // A null current locale ends the method without a broadcast.
        Locale locale = LanguageManager.INSTANCE.getCurrentLocale();
        if (locale == null) {
            return;
        }
        // Only the part before the first underscore is compared. For example, usingLocale "en_US"
        // and current "en_GB" both give "en" and match, while "en_US" and "fr_FR" do not. Both
        // empty counts as a match and exactly one empty as a mismatch; a mismatch ends the method
        // silently.
        boolean localeSame = false;
        String engineLocale = info.usingLocale;
        String currentLocale = locale.toString();
        if ((TextUtils.isEmpty(engineLocale) && TextUtils.isEmpty(currentLocale))) {
            localeSame = true;
        } else if ((TextUtils.isEmpty(engineLocale) && !TextUtils.isEmpty(currentLocale))
                || (!TextUtils.isEmpty(engineLocale) && TextUtils.isEmpty(currentLocale))) {
            localeSame = false;
        } else {
            String[] engineLocaleSplit = engineLocale.split("_");
            String[] currentLocaleSplit = currentLocale.split("_");
            localeSame = engineLocaleSplit[0].equals(currentLocaleSplit[0]);
        }

        if (!localeSame) {
            return;
        }

        // The engine and dictionary type pair picks the "dict_type" label sent to receivers.
        // Checks run in order, and any combination not listed keeps "main".
        int engineType = info.engineType;
        int dictType = info.dictType;
        String notifyDictType = "main";

        if (engineType == 0 && dictType == 6) {
            notifyDictType = "app_search";
        } else if (engineType == 3) {
            notifyDictType = "main_emoji";
        } else if (engineType == 9) {
            notifyDictType = "rnn_model";
        } else if (engineType == 11) {
            notifyDictType = "main_emoji_bigram";
        } else if (engineType == 0 && dictType == 15) {
            // 敏感词字典
            notifyDictType = "offensive";
        } else if (engineType == 0 && dictType == 14) {
            // 热词字典
            notifyDictType = "hot";
        }

        Intent dictReadyIntent = new Intent("com.ikeyboard.theme.blue.candy.color.dictionarypack.aosp.newdict");
        dictReadyIntent.putExtra("dict_type", notifyDictType);
        dictReadyIntent.putExtra("dict_locale", info.usingLocale);
        // The old path is attached only when it is non-empty and that file still exists at
        // broadcast time.
        if (!TextUtils.isEmpty(oldDictPath)) {
            File oldDictFile = new File(oldDictPath);
            if (oldDictFile.exists()) {
                dictReadyIntent.putExtra("old_dict_file_path", oldDictPath);
            }
        }
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, "notify dictionary ready : type = " + notifyDictType + ", locale = " + info.usingLocale);
        }
        // Sent through the application context stored in the constructor.
        context.sendBroadcast(dictReadyIntent);
    }

    /**
     * 解压7z包
     *
     * @return 是否解压成功
     */
    @WorkerThread
    public boolean extractDictionaryArchive(@NonNull Context context,
                                            @NonNull String id) {
        // Stays false unless the archive unpacks, the file reaches the dictionary directory and
        // passes isValidDict. An empty id or path skips everything and goes straight to the log.
        boolean result = false;
        File dictDir = DictFiles.getDictDir(context);
        // Picks the external temp directory when the data partition has more than 10 * 1024 * 1024
        // = 10485760 bytes usable, and the internal one otherwise; both are named
        // "dictLocal_temp".
        File dictTmpDir = Environment.getDataDirectory().getUsableSpace() > 10 * 1024 * 1024
                ? FileUtils.getExternalTempDir(context, "dictLocal_temp") : FileUtils.getInternalTempDir(context, "dictLocal_temp");
        String targetDirPath = dictDir.getAbsolutePath();
        String outDirPath = dictTmpDir.getAbsolutePath();
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(targetDirPath) && !TextUtils.isEmpty(outDirPath)) {
            long start = SystemClock.elapsedRealtime();
            // The asset read is the id plus ".7z", and the archive must contain a file named
            // exactly id, as checked after extraction.
            String zipName = id + ".7z";
            FileUtils.UnzipResult unzipResult;
            boolean newMethod;
            // The config flag "new_un7z_assets", true by default, chooses between extracting
            // straight from the assets and copying the archive to a cache file first. The choice
            // is recorded in the result as "new_method".
            if (ConfigUtils.getBoolean(context, "new_un7z_assets", true)) {
                AssetManager assetManager = context.getAssets();
                if (assetManager == null) {
                    // Thrown rather than turned into an error code, so it leaves this method;
                    // unzipLocalDictionary catches it as a general exception.
                    throw new IllegalArgumentException("assetManager can not be null!");
                }

                newMethod = true;

                if (!TextUtils.isEmpty(zipName) && !TextUtils.isEmpty(outDirPath)) {
                    File outDir = new File(outDirPath);
                    // The output directory is emptied first, so a file left by an earlier run
                    // cannot pass the existence check on srcFile below.
                    FileUtils.clearDirectory(outDir);
                    if (!FileUtils.ensureDirectory(outDir)) {
                        unzipResult = new FileUtils.UnzipResult(202, "create_out_dir_failed");
                    } else {
                        try {
                            // A non-zero code from AndUn7z means failure, and the archive name is
                            // then attached for the crash report.
                            int errorCode = AndUn7z.extractAsset(assetManager, zipName, outDirPath);
                            unzipResult = new FileUtils.UnzipResult(errorCode);
                            if (errorCode != 0) {
                                unzipResult.put("filename", zipName);
                            }
                        } catch (UnsatisfiedLinkError e) {
                            // Only UnsatisfiedLinkError is caught here and reported as code 207;
                            // other errors propagate to the caller.
                            unzipResult = new FileUtils.UnzipResult(207, "unsatisfied_link_error");
                        }
                    }
                } else {
                    unzipResult = new FileUtils.UnzipResult(201, "argument_null");
                }
            } else {
                newMethod = false;
                // In this path the archive is first copied to 7ztmp/<name>.7z.tmp under the app
                // temp directory, because AndUn7z.extract takes a file path.
                File tmpFolder = FileUtils.getTmpDir(context);
                File tmp7zFolder = new File(tmpFolder, "7ztmp");
                FileUtils.clearDirectory(tmp7zFolder);
                if (!FileUtils.ensureDirectory(tmp7zFolder)) {
                    unzipResult = new FileUtils.UnzipResult(205, "create_tmp_folder_failed");
                } else {
                    String tmpPath = tmp7zFolder.getAbsolutePath();
                    if (!TextUtils.isEmpty(zipName) && !TextUtils.isEmpty(outDirPath) && !TextUtils.isEmpty(tmpPath)) {
                        File outDir = new File(outDirPath);
                        FileUtils.clearDirectory(outDir);
                        if (!FileUtils.ensureDirectory(outDir)) {
                            unzipResult = new FileUtils.UnzipResult(202, "create_out_dir_failed");
                        } else {
                            File cacheFile = new File(tmpPath, zipName + ".tmp");
                            FileUtils.clearDirectory(cacheFile.getParentFile());
                            if (!FileUtils.ensureDirectory(cacheFile.getParentFile())) {
                                unzipResult = new FileUtils.UnzipResult(203, "create_cache_file_failed");
                            } else {
                                String cache7zPath = cacheFile.getAbsolutePath();
                                // Copy the archive from the assets into the cache file.
                                FileOutputStream outputStream = null;
                                InputStream inputStream = null;
                                boolean isSuccess;
                                try {
                                    inputStream = context.getAssets().open(zipName);
                                    outputStream = new FileOutputStream(cache7zPath);
                                    // Copies in 1024-byte chunks until read returns -1 at end of
                                    // stream. Any exception is reported to CrashReporter and leads
                                    // to code 204.
                                    byte[] buffer = new byte[1024];
                                    while (true) {
                                        int read = inputStream.read(buffer);
                                        if (read == -1) {
                                            break;
                                        }
                                        outputStream.write(buffer, 0, read);
                                    }
                                    outputStream.flush();
                                    isSuccess = true;
                                } catch (Exception e) {
                                    CrashReporter.logException(new Exception("FileUtils2.copyFromAssets() failed!"
                                            + e.getMessage(), e));
                                    isSuccess = false;
                                } finally {
                                    // Both streams are closed in finally whatever happened, output
                                    // first.
                                    FileUtils.close(outputStream);
                                    FileUtils.close(inputStream);
                                }
                                if (!isSuccess) {
                                    unzipResult = new FileUtils.UnzipResult(204, "copy_from_assets_failed");
                                } else if (!FileUtils.fileExists(cacheFile)) {
                                    unzipResult = new FileUtils.UnzipResult(206, "tmp_file_not_exist");
                                } else {
                                    int code = AndUn7z.extract(cacheFile.getAbsolutePath(), outDirPath);
                                    unzipResult = new FileUtils.UnzipResult(code);
                                    if (code != 0) {
                                        unzipResult.put("filename", zipName);
                                    }

                                    // The cache copy is deleted once extraction has run, whether
                                    // or not it succeeded.
                                    cacheFile.delete();
                                }
                            }
                        }
                    } else {
                        unzipResult = new FileUtils.UnzipResult(201, "argument_null");
                    }
                }
            }

            unzipResult.put("new_method", String.valueOf(newMethod));
            boolean unzipSizeWrong = false;
            boolean exist = false;
            if (unzipResult.isSuccess()) {
                // If the output directory holds no file named id, exist stays false and the
                // attempt counts as failed even though the unpack succeeded.
                File srcFile = new File(outDirPath, id);
                File tmp = new File(targetDirPath, id + ".tmp");
                File target = new File(targetDirPath, id);
                if (FileUtils.fileExists(srcFile)) {
                    // The file is moved when the temp directory lies under the dictionary
                    // directory and copied otherwise. Either way it lands in <id>.tmp first and
                    // reaches its final name only by the move that follows.
                    if (outDirPath.startsWith(targetDirPath)) {
                        FileUtils.moveFile(srcFile, tmp);
                    } else {
                        FileUtils.copyFile(srcFile, tmp, true);
                    }

                    if (!FileUtils.fileExists(tmp)) {
                        unzipSizeWrong = true;
                    } else {
                        FileUtils.moveFile(tmp, target);
                        exist = FileUtils.fileExists(target);
                        // A placed file that fails isValidDict still makes the attempt fail
                        // through unzipSizeWrong; it is not removed here.
                        unzipSizeWrong = !DictInfoStore.isValidDict(this.context, target);
                    }
                }
            }

            // Each failure goes to CrashReporter at once. The event with elapsed time and both
            // flags is posted to the main thread 10 * 1000 = 10000 ms later through
            // ReportRunnable.
            if (!unzipResult.isSuccess() || !exist || unzipSizeWrong) {
                CrashReporter.logException(new RuntimeException("DictionaryManager.un7zDictionaryFile failed!" + unzipResult.toString()));
                AppEvents.Params params = new AppEvents.Params();
                params.put("cost_time", String.valueOf(SystemClock.elapsedRealtime() - start));
                params.put("exist", String.valueOf(exist));
                params.put("unzipSizeWrong", String.valueOf(unzipSizeWrong));
                mainHandler.postDelayed(new ReportRunnable(params), 10 * 1000);
            }

            result = unzipResult.isSuccess() && exist && !unzipSizeWrong;
        }
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, String.format("un7z file %1$s to %2$s result is %3$s", id, dictDir.getAbsolutePath(), result));
        }
        return result;
    }
}
