package network;

/**
 * The HTTP status of a web API answer.
 */
public final class ResponseData {
    public final int code;
    public final String message;

    public ResponseData(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
