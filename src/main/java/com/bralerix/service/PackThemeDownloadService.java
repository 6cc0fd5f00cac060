/*
 * Runs each requested pack download on one background thread, one after another, and reports back
 * on the main thread. startDownload and startSoundDownload put the name, the url, and either the
 * package name or a sound flag into an intent. onStartCommand announces the start and queues
 * download. Then, on the main thread, it registers a finished pack with the theme manager or the
 * sound repository and sends the final status. The running count stops the service once every
 * accepted download has reported.
 */
package com.bralerix.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import sound.Sound;
import sound.SoundRepository;
import themecore.ThemeManager;

/**
 * Downloads a theme pack over HTTP into the app's files, telling its progress (extras url,
 * progress) and status (extras url, status: 2 started, 1 finished, 3 failed; show_tip) as local
 * broadcasts. A finished theme pack becomes a downloaded theme, a finished key-sound pack a known
 * sound.
 */
public class PackThemeDownloadService extends Service {
    public static final String ACTION_PROGRESS = "com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED";
    public static final String ACTION_STATUS = "com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED";
    public static final int STATUS_FINISHED = 1;
    public static final int STATUS_STARTED = 2;
    public static final int STATUS_FAILED = 3;
    /**
     * A single thread, so downloads never overlap: a second request waits until the first ends,
     * though its started status goes out at once.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Hands results back to the main thread, where running and the repositories are used.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Requests accepted and not yet reported. It is raised in onStartCommand and lowered in the
     * posted block, and both run on the main thread.
     */
    private int running;

    public static void startDownload(Context context, String name, String url, String packageName) {
        context.startService(new Intent(context, PackThemeDownloadService.class)
                .putExtra("name", name).putExtra("url", url).putExtra("package_name", packageName));
    }

    public static void startSoundDownload(Context context, String name, String url) {
        context.startService(new Intent(context, PackThemeDownloadService.class)
                .putExtra("name", name).putExtra("url", url).putExtra("sound", true));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String name = intent.getStringExtra("name");
        String url = intent.getStringExtra("url");
        String packageName = intent.getStringExtra("package_name");
        boolean sound = intent.getBooleanExtra("sound", false);
        running++;
        status(url, STATUS_STARTED, false);
        executor.execute(() -> {
            // Sound packs are saved as files/sounds/<name>.zip and theme packs as
            // files/themes/<package>.zip; a second download with the same name or package writes
            // over the same file.
            File pack = sound ? new File(new File(getFilesDir(), "sounds"), name + ".zip")
                    : new File(new File(getFilesDir(), "themes"), packageName + ".zip");
            boolean done = download(url, pack);
            main.post(() -> {
                // Runs on the main thread. A sound pack is added with its file path, a theme only
                // by package and name.
                if (done && sound) {
                    SoundRepository.addSound(new Sound(name, pack.getPath()));
                } else if (done) {
                    ThemeManager.Holder.INSTANCE.addDownloadedTheme(packageName, name);
                }
                // show_tip is true only when the download failed.
                status(url, done ? STATUS_FINISHED : STATUS_FAILED, !done);
                // The service stops only when no other accepted download is still queued or
                // running.
                if (--running == 0) {
                    stopSelf();
                }
            });
        });
        // Not sticky: if the process is killed, the service is not recreated, and downloads still
        // in the executor's queue are lost with it.
        return START_NOT_STICKY;
    }

    private boolean download(String url, File pack) {
        // Creates the sounds or themes folder on first use.
        pack.getParentFile().mkdirs();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Any status other than 200 fails the download before any bytes are written.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            // -1 when the server sends no length.
            long length = connection.getContentLengthLong();
            long read = 0;
            int shown = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(pack)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    read += n;
                    // Whole percent from the bytes so far. With 8192 of 200000 bytes read, that is
                    // 819200 / 200000 = 4. With no length, every update is 0.
                    int progress = length > 0 ? (int) (read * 100 / length) : 0;
                    // Broadcasts only when the whole percent changes, so a large file sends one
                    // progress broadcast per percent step, not one per buffer.
                    if (progress != shown) {
                        shown = progress;
                        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_PROGRESS).putExtra("url", url).putExtra("progress", progress));
                    }
                }
            }
            return true;
        } catch (IOException e) {
            // Removes a partly written file after a read or write error.
            pack.delete();
            return false;
        }
    }

    /**
     * Every status broadcast carries the url, so each listener can pick out its own download.
     */
    private void status(String url, int status, boolean showTip) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_STATUS)
                .putExtra("url", url).putExtra("status", status).putExtra("show_tip", showTip));
    }

    @Override
    public void onDestroy() {
        // Already submitted tasks may still finish, but no new ones are accepted.
        executor.shutdown();
        super.onDestroy();
    }
}
