/*
 * Runs HttpHelper.download for the first request on a background thread and relays progress and
 * the final response to the main thread. The download loop's progress goes through publishProgress
 * as a (seen, total) pair and reaches the listener in onProgressUpdate. The callback receives the
 * response in onPostExecute, and a null callback is ignored.
 */
package io.privonor.core.net;

import android.os.AsyncTask;

import java.io.IOException;

public class HttpRequestTask extends AsyncTask<HttpRequest, Integer, HttpResponse> {

    private final ResponseCallback callback;

    private final String directory;

    private final String fileName;

    private final ProgressListener progressListener;

    public HttpRequestTask(final String directory, final String fileName, final ProgressListener progressListener, final ResponseCallback callback) {
        this.directory = directory;
        this.fileName = fileName;
        this.callback = callback;
        this.progressListener = progressListener;
    }

    @Override
    protected HttpResponse doInBackground(final HttpRequest... requests) {
        try {
            // Only requests[0] is used; any extra requests passed to execute are ignored.
            return HttpHelper.download(requests[0], this.directory, this.fileName, new ProgressListener() {
                @Override
                public void onProgress(final int seenSize, final int totalSize) {
                    publishProgress(seenSize, totalSize);
                }
            });
        } catch (final IOException e) {
            // download already converts its own failures, so this covers only an IOException
            // escaping it, reported with the same -998 code.
            return new HttpResponse(-998, null, new RequestException(e.getMessage(), -998));
        }
    }

    @Override
    protected void onPostExecute(final HttpResponse response) {
        if (this.callback != null) {
            this.callback.onResponse(response);
        }
    }

    @Override
    protected void onProgressUpdate(final Integer... values) {
        super.onProgressUpdate(values);
        if (this.progressListener != null && values.length > 0) {
            this.progressListener.onProgress(values[0], values[1]);
        }
    }
}
