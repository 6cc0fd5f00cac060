package state;

/**
 * A load's progress: ordinal 0 shows loading, 2 shows the error.
 */
public enum LoadState {
    LOADING,
    SUCCESS,
    ERROR
}
