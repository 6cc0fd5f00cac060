package service;

/**
 * The app's services.
 */
public enum ServiceType {
    SERVICE_SETTING
}
