package app.voice;

import com.xlx.speech.net.ApiClient;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A local mock of the voice API on the address of the xlx.voice.api.url setting (a free port, chosen once a JVM). */
public class MockApi {

    public static MockWebServer start() throws Exception {
        // The port is chosen only when the setting is unset, so every server in this JVM binds the
        // address the client already read.
        if (System.getProperty(ApiClient.BASE_URL_PROPERTY) == null) {
            // Port 0 lets the system pick a free port. The socket is closed before the mock server
            // binds that port.
            try (ServerSocket socket = new ServerSocket(0)) {
                System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:" + socket.getLocalPort() + "/");
            }
        }
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every path gets the same success body.
                return new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\"}");
            }
        });
        // Binds the port named in the setting, so requests from ApiClient reach this server.
        server.start(InetAddress.getByName("127.0.0.1"), HttpUrl.get(System.getProperty(ApiClient.BASE_URL_PROPERTY)).port());
        return server;
    }

    /** The form body of the next request to path, skipping others (e.g. behaviour events); null when none comes. */
    public static String take(MockWebServer server, String path) throws InterruptedException {
        RecordedRequest request;
        // Waits up to 5 seconds for each request; null after 5 seconds with no request.
        while ((request = server.takeRequest(5, TimeUnit.SECONDS)) != null) {
            if (path.equals(request.getPath())) {
                return request.getBody().readUtf8();
            }
        }
        return null;
    }
}
