package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' task: one that has already finished with its result.
 */
public class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public T getResult() {
        return result;
    }
}
