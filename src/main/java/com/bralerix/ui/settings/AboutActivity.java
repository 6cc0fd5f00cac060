/*
 * Builds the About screen: a version header, rows for rating, update, version and privacy, and a
 * "Developer Options" row that is added only when the "pref_developer_options" preference is true.
 * onClick, through the View.OnClickListener this class implements, routes taps on the four rows.
 * Rating and update open the store and log an item click. Privacy opens a web page. Version taps
 * are counted in versionClickCount, with a reset task on the shared handler. onStop cancels that
 * task so it cannot run after the screen is hidden.
 */
package com.bralerix.ui.settings;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import actions.MenuClickAction;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ikeyboard.theme.blue.candy.color.R;
import com.bralerix.event.app.AppEventLogger;
import com.bralerix.ui.BaseActivity;
import com.bralerix.ui.DeveloperOptionsActivity;

import config.AppInfo;

import dimens.DimenUtils;

import helpers.StoreHelper;
import window.WindowHelper;


import shared.DevOptionsResetTask;

import utils.DisplayUtils;
import utils.PrefUtils;
import android.view.Gravity;
import android.view.ViewGroup;

public class AboutActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the About rows; onCreate appends the developer row to its end, after the rows the
     * layout already has.
     */
    public LinearLayoutCompat container;

    @Override
    public final String getCustomTitle() {
        // Returns no custom title, so the title is left to BaseActivity and the layout.
        return null;
    }

    @SuppressLint({"SetTextI18n", "WrongViewCast"})
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ((Toolbar) findViewById(R.id.toolBar)).setNavigationOnClickListener(new MenuClickAction(this, 5));
        this.container = (LinearLayoutCompat) findViewById(R.id.container);
        LinearLayout rateBtn = (LinearLayout) findViewById(R.id.about_rating_btn);
        LinearLayout updateBtn = (LinearLayout) findViewById(R.id.about_update_btn);
        LinearLayout versionBtn = (LinearLayout) findViewById(R.id.about_version_btn);
        TextView versionNumTextView = (TextView) findViewById(R.id.version_num_tv);
        TextView appText = (TextView) findViewById(R.id.version_text_tv);
        // The header text is the app name followed by the version label, joined by one space.
        appText.setText(String.format("%1$s %2$s", new Object[]{getString(com.kika.modulesystem.R.string.app_name), getString(R.string.about_version_txt)}));
        // Shows the hard-coded version name with the version code in brackets, giving
        // "8.7.1_0621(0)".
        versionNumTextView.setText(String.format("%1$s(%2$s)", new Object[]{"8.7.1_0621", String.valueOf(0)}));
        // The four fixed rows share this activity as their listener, and onClick tells them apart
        // by view id.
        rateBtn.setOnClickListener(this);
        updateBtn.setOnClickListener(this);
        versionBtn.setOnClickListener(this);
        findViewById(R.id.ll_privacy).setOnClickListener(this);
        // The preference defaults to false, so the developer row is absent until something stores
        // true.
        if (PrefUtils.getBoolean("pref_developer_options", false)) {
            AppCompatTextView attachView = new AppCompatTextView(this);
            attachView.setText("Developer Options");
            LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The row in the container and the text inside it.
            params.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            attachView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            // The row is built in code, so its 56 dp minimum height and 16 dp padding are
            // converted to pixels for this screen's density.
            attachView.setMinHeight(DimenUtils.dpToPx(this, 56.0f));
            int padding = DimenUtils.dpToPx(this, 16.0f);
            attachView.setPadding(padding, padding, padding, padding);
            this.container.addView(attachView, params);
            attachView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The intent is started from this activity, so no new-task flag is needed even
                    // though it is built with the application context.
                    Context appContext = view.getContext().getApplicationContext();
                    Intent intent = new Intent(appContext, DeveloperOptionsActivity.class);
                    // A tap while that screen is already on top does not stack a second copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    AboutActivity.this.startActivity(intent);
                }
            });
        }
    }

    @Override
    public final View getRootLayout() {
        return findViewById(R.id.root_layout);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishes with any shared-element transition reversed, then still hands the item to
            // the superclass.
            supportFinishAfterTransition();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logs the page view on every resume, so returning from the store or the browser counts as
        // a new show.
        AppEventLogger.logEvent(this, "about", "show", "page");
    }

    /**
     * Counts version-row taps since the last reset; the tenth tap happens when this is already 9.
     */
    public int versionClickCount = INITIAL_CLICK_COUNT;
    public final Handler handler = new Handler();
    /**
     * The shared handler runs this task after a pause in version taps; onClick and onStop both
     * cancel it.
     */
    public final DevOptionsResetTask devOptionsResetTask = new DevOptionsResetTask(this, 9);
    public static final int INITIAL_CLICK_COUNT = 0;

    @Override
    public void onClick(View view) {
        String str;
        if (view.getId() == R.id.about_rating_btn) {
            // Rating and update both open the store and differ only in the event name logged at
            // the end.
            StoreHelper.openStore(this);
            str = "mark_comment";
        } else if (view.getId() == R.id.about_update_btn) {
            StoreHelper.openStore(this);
            str = "update";
        } else {
            if (view.getId() == R.id.about_version_btn) {
                // The tenth quick tap on the version row copies the device info
                if (this.versionClickCount == 9) {
                    // The count is reset before the copy is tried, so a failed copy still starts
                    // the next cycle at zero.
                    this.versionClickCount = INITIAL_CLICK_COUNT;
                    try {
                        // Task.getResult throws if the messaging token is not ready yet; the catch
                        // below ends the tap quietly in that case.
                        String deviceInfo = "PackageName = com.ikeyboard.theme.blue.candy.color\nDeviceUID = " + AppInfo.getDeviceUid() + "\nFCM Token = " + FirebaseMessaging.getInstance().getToken().getResult() + "\nVersion = 8.7.1_0621\nVersionCode = 0\nChannel = " + AppInfo.channel + "\nKola SDKVersion = 7.3.0.0\nKola AppKey = " + AppInfo.kolaAppKey + "\n" + DisplayUtils.getDeviceInfo() + "\n";
                        // The clipboard is written only when the tag is loggable at error level 6,
                        // and either way the tap returns without logging an item click.
                        if (Log.isLoggable("KikaTech", 6)) {
                            Log.e("KikaTech", "device info copied to clipboard");
                            ((ClipboardManager) getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(null, deviceInfo));
                            return;
                        }
                        return;
                    } catch (Throwable th) {
                        th.printStackTrace();
                        return;
                    }
                }
                // Worked count: nine quick taps raise the count to 9, and the tenth takes the
                // branch above.
                this.versionClickCount++;
                // Each tap cancels the pending task and reposts it 500 ms out, so the task runs
                // only after taps stop for half a second.
                this.handler.removeCallbacks(this.devOptionsResetTask);
                this.handler.postDelayed(this.devOptionsResetTask, 500L);
                return;
            }
            // Any other view id ends here with nothing logged.
            if (view.getId() != R.id.ll_privacy) {
                return;
            }
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://privacy.theme-app.example/privacy-policy-en.html"));
                // If no app can show the page, the error is only printed.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // Only the rating and update branches reach this line, because the version and privacy
        // branches return early.
        AppEventLogger.logItemClick("about", str, "item", null, null);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Cancels the pending task so it never runs on a stopped screen; the tap count itself is
        // left as it is.
        this.handler.removeCallbacks(this.devOptionsResetTask);
    }

    @Override
    public final void applyStatusBarStyle() {
        WindowHelper.apply(this);
    }
}
