/*
 * Runs blocking HTTPS requests built from an HttpRequest, either returning the response body as a
 * string or streaming it to a file with progress reports. Both entry points follow the same order.
 * openConnection builds the URL with query parameters and timeouts, then the method and headers
 * are set and writeBody sends any body. Only then is the connection opened and the status read.
 * Failures of any kind come back as an HttpResponse with code -998 and a RequestException instead
 * of being thrown, and an opened connection is disconnected in finally.
 */
package io.privonor.core.net;

import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;

public class HttpHelper {

    /**
     * Copies every header entry onto the connection; it must run before writeBody and connect,
     * after which request properties can no longer be changed.
     */
    static void setHeaders(HttpRequest request, HttpURLConnection httpURLConnection) {
        for (Map.Entry<String, String> next : request.headers.entrySet()) {
            httpURLConnection.setRequestProperty(next.getKey(), next.getValue());
        }
    }


    /**
     * Writes the body of a 200 response to path/fileName, creating the directory if needed and
     * overwriting any existing file. Any other status returns that code with the error body in a
     * RequestException and writes no file. The returned response never carries a body.
     */
    public static HttpResponse download(HttpRequest request, String path, String fileName, ProgressListener progressListener) throws IOException {
        FileOutputStream fileOutputStream = null;
        InputStream inputStream = null;
        HttpsURLConnection httpsURLConnection = null;

        try {
            httpsURLConnection = (HttpsURLConnection) openConnection(request);
            httpsURLConnection.setRequestMethod(request.method);
            setHeaders(request, httpsURLConnection);
            // The connect timeout is set here to 1000 ms, replacing the request's own
            // connectTimeout applied in openConnection; the read timeout is kept.
            httpsURLConnection.setConnectTimeout(1000);
            writeBody(request, httpsURLConnection);
            httpsURLConnection.connect();
            int responseCode = httpsURLConnection.getResponseCode();
            if (responseCode != 200) {
                return new HttpResponse(responseCode, null, new RequestException("Http Error", readStream(httpsURLConnection.getErrorStream()), responseCode));
            }
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            File outputFile = new File(file, fileName);
            fileOutputStream = new FileOutputStream(outputFile);
            inputStream = httpsURLConnection.getInputStream();
            byte[] buffer = new byte[32768];
            // getContentLength returns -1 when the server sends no length, and that -1 is passed
            // to the listener as the total.
            int contentLength = httpsURLConnection.getContentLength();
            int totalRead = 0;
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
                totalRead += read;
                if (progressListener != null) {
                    progressListener.onProgress(totalRead, contentLength);
                }
            }
            // After the loop the listener gets one final call with both values equal to
            // contentLength. For example, a 70,000-byte body read in full 32,768-byte chunks
            // reports 32768, 65536 and 70000, then (70000, 70000). The call is skipped when
            // nothing was read.
            if (progressListener != null && totalRead > 0) {
                progressListener.onProgress(contentLength, contentLength);
            }
            fileOutputStream.flush();
            return new HttpResponse(responseCode, null, null);
        } catch (Exception e) {
            // -998 marks a request that failed without an HTTP response
            return new HttpResponse(-998, null, new RequestException("Exception", e));
        } finally {
            // The stream is closed before the file, and both before disconnect; closeQuietly
            // tolerates the nulls left when an early step failed.
            closeQuietly(inputStream);
            closeQuietly(fileOutputStream);
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
        }
    }


    /**
     * Returns the whole body for any 2xx status; other statuses return a null body and the error
     * body wrapped in a RequestException. A connection that is not HTTPS is rejected by the check
     * below, and that exception, like any other, comes back as code -998.
     */
    public static HttpResponse sendRequest(HttpRequest request) throws IOException {
        HttpsURLConnection httpsURLConnection = null;

        try {
            URLConnection urlConnection = openConnection(request);
            if (!(urlConnection instanceof HttpsURLConnection)) {
                throw new IllegalStateException("Only Https connection allowed or set allowHttp in the HttpRequest");
            }
            httpsURLConnection = (HttpsURLConnection) urlConnection;
            httpsURLConnection.setRequestMethod(request.method);
            setHeaders(request, httpsURLConnection);
            writeBody(request, httpsURLConnection);
            httpsURLConnection.connect();
            int responseCode = httpsURLConnection.getResponseCode();
            if (responseCode >= 200 && responseCode < 300) {
                return new HttpResponse(responseCode, readResponse(httpsURLConnection), null);
            }
            return new HttpResponse(responseCode, null, new RequestException("Http Error", readStream(httpsURLConnection.getErrorStream()), responseCode));
        } catch (Exception e) {
            return new HttpResponse(-998, null, new RequestException("Exception", e));
        } finally {
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
        }
    }

    /**
     * Nothing is written for a null or empty body; the body is sent as UTF-8.
     */
    static void writeBody(HttpRequest request, HttpURLConnection httpURLConnection) throws IOException {
        if (!TextUtils.isEmpty(request.body)) {
            DataOutputStream outputStream = null;
            try {
                httpURLConnection.setDoOutput(true);
                // The gzip choice looks up the lower-case key that HttpRequest.enableGzip writes.
                // Closing in finally also closes the GZIPOutputStream, which writes its trailer.
                outputStream = "gzip".equals(request.headers.get("content-encoding"))
                        ? new DataOutputStream(new GZIPOutputStream(httpURLConnection.getOutputStream()))
                        : new DataOutputStream(httpURLConnection.getOutputStream());
                outputStream.write(request.body.getBytes(StandardCharsets.UTF_8));
                outputStream.flush();
            } finally {
                closeQuietly(outputStream);
            }
        }
    }

    /**
     * Joins the lines of the stream without their line breaks, so "a\nb" comes back as "ab",
     * decoding with the platform default charset. A null stream, which getErrorStream can return,
     * yields "", and otherwise both reader and stream are closed afterwards.
     */
    static String readStream(InputStream inputStream) throws IOException {
        if (inputStream == null) {
            return "";
        }
        BufferedReader reader = null;
        try {
            StringBuilder sb = new StringBuilder();
            reader = new BufferedReader(new InputStreamReader(inputStream));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    return sb.toString();
                }
                sb.append(line);
            }
        } finally {
            closeQuietly(reader);
            closeQuietly(inputStream);
        }
    }

    private static String readResponse(HttpURLConnection httpURLConnection) throws IOException {
        // Only a gzip Content-Encoding reported by the server is unwrapped; any other encoding is
        // read as it arrives.
        if ("gzip".equals(httpURLConnection.getContentEncoding())) {
            return readStream(new GZIPInputStream(httpURLConnection.getInputStream()));
        }
        return readStream(httpURLConnection.getInputStream());
    }

    /**
     * Close failures are logged and swallowed, so cleanup in finally blocks cannot replace the
     * method's real result.
     */
    static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Log.e("PrivonorNetwork", "Unable to close the stream", e);
        }
    }

    /**
     * Any URL starting with "http", which includes "https", is accepted; anything else throws a
     * RequestException. Values are URL-encoded but keys are not, so {q: "a b"} on base URL U gives
     * U?q=a+b. The first parameter is always joined with "?", so the base URL should carry no
     * query of its own. A value that fails to encode is skipped without advancing i, so the next
     * value still gets the right separator.
     */
    private static URLConnection openConnection(HttpRequest request) throws IOException, RequestException {
        if (request.url.startsWith("http")) {
            StringBuilder sb = new StringBuilder();
            sb.append(request.url);
            if (request.params != null && !request.params.isEmpty()) {
                int i = 0;
                for (Map.Entry<String, String> next : request.params.entrySet()) {
                    try {
                        if (i == 0) {
                            sb.append("?");
                        } else {
                            sb.append("&");
                        }
                        sb.append(String.format("%s=%s", next.getKey(), URLEncoder.encode(next.getValue(), "UTF-8")));
                        i++;
                    } catch (UnsupportedEncodingException e) {
                        Log.e("PrivonorNetwork", "Unable to encode params");
                    }
                }
            }

            // Timeouts, input and caching come from the request; output is enabled later by
            // writeBody, and only when there is a body.
            URLConnection openConnection = new URL(sb.toString()).openConnection();
            openConnection.setConnectTimeout(request.connectTimeout);
            openConnection.setReadTimeout(request.readTimeout);
            openConnection.setDoInput(true);
            openConnection.setUseCaches(request.useCaches);
            return openConnection;
        }
        throw new RequestException("There is no HOST for the provided url: " + request.url);
    }
}
