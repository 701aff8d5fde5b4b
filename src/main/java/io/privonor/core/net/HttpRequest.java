/*
 * Holds the settings of one HTTP call, which HttpHelper reads directly through package-private
 * fields. They are the method, URL, headers, query parameters and optional body, plus caching and
 * two 60,000 ms timeouts; caching is on by default.
 */
package io.privonor.core.net;

import java.util.HashMap;
import java.util.Map;

public class HttpRequest {
    boolean useCaches = true;
    int connectTimeout = 60000;
    Map<String, String> headers;
    String method;
    Map<String, String> params;
    String url;
    int readTimeout = 60000;
    String body;

    public HttpRequest(String method, String url, Map<String, String> headers, Map<String, String> params) {
        this.method = method;
        this.url = url;
        // Null maps become empty ones so HttpHelper can iterate them without checks. A passed map
        // is stored, not copied, so enableGzip writes into the caller's map.
        this.headers = headers == null ? new HashMap<>() : headers;
        this.params = params == null ? new HashMap<>() : params;
    }

    public HttpRequest(String method, String url, Map<String, String> headers, Map<String, String> params, String body) {
        this(method, url, headers, params);
        this.body = body;
    }

    /**
     * Sets the header that writeBody checks to compress the body; the header is also sent to the
     * server.
     */
    public void enableGzip() {
        this.headers.put("content-encoding", "gzip");
    }

    public String getUrl() {
        return this.url;
    }

    public void setUseCaches(boolean useCaches) {
        this.useCaches = useCaches;
    }
}
