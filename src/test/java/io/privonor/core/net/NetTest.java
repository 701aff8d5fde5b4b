/*
 * Exercises the library's request task, download task and JSON report classes against a local
 * HTTPS MockWebServer. Each test gets a fresh server with a certificate for localhost. The
 * process-wide default HttpsURLConnection socket factory is swapped for one that trusts only that
 * certificate, and the old factory is put back after the test. send and download start a task and
 * idle until its callback has stored a response, failing after 10000. The tests pin the codes,
 * bodies, progress reports and exception fields the tasks return, including -998 when no HTTP
 * response arrives.
 */
package io.privonor.core.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import com.tellevio.play.earn.money.cash.giftcard.rewards.AppHost;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

/** The library's HTTPS request and download tasks and its JSON reports. */
@RunWith(RobolectricTestRunner.class)
public class NetTest {
    private MockWebServer server;
    private SSLSocketFactory defaultFactory;

    @Before
    public void startHttpsServer() throws IOException {
        // The certificate names localhost, so hostname checks pass for url(), which always targets
        // localhost.
        HeldCertificate cert = new HeldCertificate.Builder().addSubjectAlternativeName("localhost").build();
        server = new MockWebServer();
        // The false argument turns off tunnel-proxy mode, so requests arrive as plain HTTPS.
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(cert).build().sslSocketFactory(), false);
        // Port 0 lets the system pick a free port, which url() reads back.
        server.start(InetAddress.getByName("localhost"), 0);
        // The old factory is saved first so stopHttpsServer can restore it; other code in the same
        // JVM would otherwise keep trusting only this test certificate.
        defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(new HandshakeCertificates.Builder()
                .addTrustedCertificate(cert.certificate()).build().sslSocketFactory());
    }

    @After
    public void stopHttpsServer() throws IOException {
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
        server.shutdown();
    }

    private String url(String path) {
        return "https://localhost:" + server.getPort() + path;
    }

    private static HttpResponse send(HttpRequest request) {
        HttpResponse[] reply = new HttpResponse[1];
        // The response arrives only through the callback, so it is stored in an array and the test
        // idles until it is set.
        new SimpleRequestTask(response -> reply[0] = response).execute(request);
        assertTrue(AppHost.idleUntil(() -> reply[0] != null, 10000));
        return reply[0];
    }

    private static HttpResponse download(HttpRequest request, File dir, List<int[]> progress) {
        HttpResponse[] reply = new HttpResponse[1];
        // The file is written as file.bin inside dir, and each progress call is kept as a {seen,
        // total} pair for later checks.
        new HttpRequestTask(dir.getPath(), "file.bin", (seen, total) -> progress.add(new int[]{seen, total}),
                response -> reply[0] = response).execute(request);
        assertTrue(AppHost.idleUntil(() -> reply[0] != null, 10000));
        return reply[0];
    }

    @Test
    public void requestInBackgroundReachesCallbackWithCodeAndBody() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(201).setBody("{\"ok\":\n1}"));
        HttpResponse response = send(new HttpRequest("POST", url("/api"),
                Collections.singletonMap("X-Key", "k1"), Collections.singletonMap("q", "a b"), "name=Zo\u00eb \u20ac"));

        assertEquals(201, response.getCode());
        // The body comes back with its line break removed, as "no\nsuch" becoming "nosuch" below
        // also shows.
        assertEquals("{\"ok\":1}", response.getBody());
        assertNull(response.getException());
        RecordedRequest sent = server.takeRequest();
        // The query map is appended form-encoded, so the space in "a b" arrives as "+".
        assertEquals("POST /api?q=a+b HTTP/1.1", sent.getRequestLine());
        assertEquals("k1", sent.getHeader("X-Key"));
        // The non-ASCII characters of the body must reach the server intact, which the UTF-8 read
        // confirms.
        assertEquals("name=Zo\u00eb \u20ac", sent.getBody().readUtf8());
    }

    @Test
    public void gzipRequestBodyAndGzipResponseBody() throws Exception {
        Buffer body = new Buffer();
        // The response body is gzip-packed here and sent with Content-Encoding gzip, so the task
        // must unpack it to give "packed".
        try (BufferedSink sink = Okio.buffer(new GzipSink(body))) {
            sink.writeUtf8("packed");
        }
        server.enqueue(new MockResponse().setHeader("Content-Encoding", "gzip").setBody(body));
        HttpRequest request = new HttpRequest("POST", url("/z"), null, null, "hello");
        // With gzip enabled, the request body must be compressed and marked with a
        // content-encoding header, as the last two checks show.
        request.enableGzip();
        HttpResponse response = send(request);

        assertEquals(200, response.getCode());
        assertEquals("packed", response.getBody());
        RecordedRequest sent = server.takeRequest();
        assertEquals("gzip", sent.getHeader("content-encoding"));
        // The server keeps the raw bytes, so the test unpacks them itself before comparing.
        assertEquals("hello", Okio.buffer(Okio.source(new GZIPInputStream(sent.getBody().inputStream()))).readUtf8());
    }

    @Test
    public void downloadWritesFileAndReportsProgress() throws Exception {
        byte[] data = new byte[70000];
        // The cast wraps i to the range -128..127, so the bytes repeat every 256 and any shifted
        // or missing chunk breaks the file comparison. At 70000 bytes the download must report
        // progress at least three times.
        for (int i = 0; i < data.length; i++) data[i] = (byte) i;
        server.enqueue(new MockResponse().setBody(new Buffer().write(data)));
        // The nested dl/sub folder is not created here, so the download has to make it.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dl/sub");
        List<int[]> progress = new ArrayList<>();
        HttpResponse response = download(new HttpRequest("GET", url("/f"), null, null), dir, progress);

        assertEquals(200, response.getCode());
        assertNull(response.getException());
        assertArrayEquals(data, Files.readAllBytes(new File(dir, "file.bin").toPath()));
        assertTrue(progress.size() >= 3);
        // Every report carries the total 70000, the seen count never goes down, and the last
        // report reaches the full 70000.
        for (int i = 0; i < progress.size(); i++) {
            assertEquals(data.length, progress.get(i)[1]);
            if (i > 0) assertTrue(progress.get(i)[0] >= progress.get(i - 1)[0]);
        }
        assertEquals(data.length, progress.get(progress.size() - 1)[0]);
    }

    @Test
    public void nonSuccessCodeGivesCodeAndErrorBody() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404).setBody("no\nsuch"));
        HttpResponse response = send(new HttpRequest("GET", url("/missing"), null, null));
        assertEquals(404, response.getCode());
        // On a 404 the body is null and the text moves to the exception's error body, again
        // without its line break.
        assertNull(response.getBody());
        assertEquals(404, response.getException().getCode());
        assertEquals("nosuch", response.getException().getErrorBody());

        server.enqueue(new MockResponse().setResponseCode(500).setBody("down"));
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dl500");
        List<int[]> progress = new ArrayList<>();
        response = download(new HttpRequest("GET", url("/f"), null, null), dir, progress);
        assertEquals(500, response.getCode());
        assertEquals("down", response.getException().getErrorBody());
        // A failed download writes no file and reports no progress.
        assertFalse(new File(dir, "file.bin").exists());
        assertTrue(progress.isEmpty());
    }

    @Test
    public void noHttpResponseGivesMinus998() throws Exception {
        // Plain http to this HTTPS-only server must give code -998, with an IllegalStateException
        // as the exception's cause.
        HttpResponse response = send(new HttpRequest("GET", "http://localhost:" + server.getPort() + "/", null, null));
        assertEquals(-998, response.getCode());
        assertTrue(response.getException().getCause() instanceof IllegalStateException);

        int port = server.getPort();
        // After shutdown nothing listens on the port, so both send and download must give -998,
        // each with a ConnectException as cause.
        server.shutdown();
        response = send(new HttpRequest("GET", "https://localhost:" + port + "/", null, null));
        assertEquals(-998, response.getCode());
        assertTrue(response.getException().getCause() instanceof ConnectException);

        response = download(new HttpRequest("GET", "https://localhost:" + port + "/", null, null),
                RuntimeEnvironment.getApplication().getCacheDir(), new ArrayList<>());
        assertEquals(-998, response.getCode());
        assertTrue(response.getException().getCause() instanceof ConnectException);
    }

    @Test
    public void reportsProduceTheirJson() throws Exception {
        IOException inner = new IOException("inner");
        RuntimeException outer = new RuntimeException("outer", inner);
        // Setting inner's cause back to outer makes a cycle, and the chain must still stop at two
        // entries instead of looping.
        inner.initCause(outer);
        JSONArray values = new ThrowableChain(outer).toJson().getJSONArray("values");
        assertEquals(2, values.length());
        // Each entry splits the class into its simple type and its package, given as module.
        assertEquals("RuntimeException", values.getJSONObject(0).getString("type"));
        assertEquals("java.lang", values.getJSONObject(0).getString("module"));
        assertEquals("outer", values.getJSONObject(0).getString("value"));
        assertEquals("java.io", values.getJSONObject(1).getString("module"));
        JSONArray frames = values.getJSONObject(0).getJSONObject("stacktrace").getJSONArray("frames");
        // The last frame is this test method, where the exception was created, so frames run from
        // the outermost call to the throw site, the reverse of Java's stack trace order.
        JSONObject last = frames.getJSONObject(frames.length() - 1);
        assertEquals("reportsProduceTheirJson", last.getString("function"));
        assertEquals(NetTest.class.getName(), last.getString("module"));
        assertEquals("NetTest.java", last.getString("filename"));
        assertEquals("NetTest.java", last.getString("abs_path"));
        assertTrue(last.getInt("lineno") > 0);
        assertTrue(last.getBoolean("in_app"));
        boolean systemFrame = false;
        // Every frame from a java. package must be marked not in_app, and at least one such frame
        // must be present.
        for (int i = 0; i < frames.length(); i++) {
            JSONObject frame = frames.getJSONObject(i);
            if (frame.getString("module").startsWith("java.")) {
                systemFrame = true;
                assertFalse(frame.getBoolean("in_app"));
            }
        }
        assertTrue(systemFrame);

        // The session returns a null username, which checks that null fields are left out of the
        // JSON rather than written.
        UserSession session = new UserSession() {
            public String getUserId() { return "u1"; }
            public String getUsername() { return null; }
            public Boolean isRooted() { return false; }
        };
        JSONObject user = new UserInfo(session).toJson();
        assertEquals("u1", user.getString("id"));
        assertFalse(user.has("username"));
        JSONObject device = new DeviceInfo(session).toJson();
        assertEquals("Android", device.getString("name"));
        assertEquals(Build.VERSION.RELEASE, device.getString("version"));
        assertFalse(device.getBoolean("rooted"));
        // The app info is fixed and must serialize to exactly these two fields.
        assertEquals("{\"name\":\"privonor.java.android\",\"version\":\"1.0.0\"}", new AppInfo().toJson().toString());
        assertEquals("{\"formatted\":\"Hello 1\"}", new FormattedText("Hello 1").toJson().toString());
    }
}
