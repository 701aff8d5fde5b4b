/*
 * Sends the first request through HttpHelper.sendRequest off the main thread and hands the
 * HttpResponse to the callback on the main thread.
 */
package io.privonor.core.net;

import android.os.AsyncTask;

public class SimpleRequestTask extends AsyncTask<HttpRequest, Object, HttpResponse> {

    private final ResponseCallback callback;

    public SimpleRequestTask(final ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    protected HttpResponse doInBackground(final HttpRequest... requests) {
        try {
            return HttpHelper.sendRequest(requests[0]);
        } catch (final Exception e) {
            return new HttpResponse(-998, null, new RequestException(e.getMessage(), -998));
        }
    }

    @Override
    protected void onPostExecute(final HttpResponse response) {
        // An exception thrown by the callback is printed and swallowed, so a failing handler does
        // not break the task's main-thread delivery.
        try {
            if (this.callback != null) {
                this.callback.onResponse(response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
