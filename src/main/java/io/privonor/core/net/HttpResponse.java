package io.privonor.core.net;

/**
 * Result of a request: the HTTP code (-998 when no HTTP response was received), the body of a
 * successful response, and the exception of a failed one.
 */
public class HttpResponse {
    private final int code;
    private final String body;
    private final RequestException exception;

    public HttpResponse(int code, String body, RequestException exception) {
        this.code = code;
        this.body = body;
        this.exception = exception;
    }

    public int getCode() {
        return this.code;
    }

    public String getBody() {
        return this.body;
    }

    public RequestException getException() {
        return this.exception;
    }
}
