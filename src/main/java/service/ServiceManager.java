package service;

import settings.SettingService;

/**
 * Hands out the app's services by type.
 */
public final class ServiceManager {
    private static final SettingService SETTING_SERVICE = new SettingService();

    public static Object getService(ServiceType type) {
        return SETTING_SERVICE;
    }
}
