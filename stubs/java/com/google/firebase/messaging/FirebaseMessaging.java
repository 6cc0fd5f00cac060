package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import config.AppInfo;

/**
 * Stand-in for Firebase messaging: the token is a finished task holding this install's id, made
 * once and kept in preferences. No message is ever received.
 */
public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return new Task<>(AppInfo.getDeviceUid());
    }
}
