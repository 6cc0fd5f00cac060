package app.download;

/**
 * A theme pack on the detail page: installed or applied (0, 1: try it out), not downloaded (2:
 * download it), downloading (3), loading its details (4), failed (5: download again).
 */
public enum DownloadState {
    INSTALLED,
    APPLIED,
    NOT_DOWNLOADED,
    DOWNLOADING,
    LOADING,
    FAILED
}
