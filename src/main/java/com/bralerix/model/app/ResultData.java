package com.bralerix.model.app;

/**
 * The web API's answer: the data, or an error code (not 0) with its message.
 */
public class ResultData<T> {
    public int errorCode;
    public String errorMsg;
    public T data;
}
