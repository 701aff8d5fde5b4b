package io.privonor.core.net;

/**
 * A failed request: the error body and HTTP code when the server answered, or the cause when it
 * did not.
 */
public class RequestException extends Exception {
    private final String errorBody;
    private final int code;

    public RequestException(String message) {
        this(message, null, 0);
    }

    public RequestException(String message, Throwable cause) {
        super(message, cause);
        this.errorBody = null;
        this.code = 0;
    }

    public RequestException(String message, String errorBody, int code) {
        super(message);
        this.errorBody = errorBody;
        this.code = code;
    }

    public RequestException(String message, int code) {
        this(message, null, code);
    }

    public String getErrorBody() {
        return this.errorBody;
    }

    public int getCode() {
        return this.code;
    }
}
