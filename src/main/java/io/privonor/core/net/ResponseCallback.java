package io.privonor.core.net;

/**
 * Receives the result of a request task on the UI thread.
 */
public interface ResponseCallback {
    void onResponse(HttpResponse response);
}
