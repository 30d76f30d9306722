/*
 * Stand-in for the app's servers, for tests and the start example only (test scope, never in
 * the app): the REST API under BasePresenter's base URL, the hosts of the absolute URLs in
 * ResponseInfoAPI (app setting, e-card login link, service lists), the web-service host of the
 * PDF download (FileDownloadAPI), the SOAP web service of the real-name check, the face-check
 * module's service (FaceEndpoint), and the images and pages the app loads from server URLs. This
 * file is the public face: start() and the accessors tests use. It listens on 127.0.0.1 only.
 */
package standin.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackendStandIn {

    /** Retrofit base URL of BasePresenter (default https://siappaz.hrss.henan.gov.cn/api/). */
    private static final String SETTING_API = "app.url.api";
    /** Replaces https://api.example/ in the absolute URLs of ResponseInfoAPI. */
    private static final String SETTING_API_EXAMPLE = "app.url.api.example";
    /** Replaces https://portal.example/ in the absolute URLs of ResponseInfoAPI. */
    private static final String SETTING_PORTAL_EXAMPLE = "app.url.portal.example";
    /** Base URL of the PDF download Retrofit builders (default https://siwsfw.hrss.henan.gov.cn/). */
    private static final String SETTING_WEB = "app.url.web";
    /** Scheme, host and port of the SOAP web service (default http://203.0.113.10:8006). */
    private static final String SETTING_SOAP = "app.url.soap";
    /** Scheme, host and port of the face-check module's service (default http://203.0.113.10:8006). */
    private static final String SETTING_FACE = "face.url.server";

    private static HttpServer server;
    private static String base;
    private static Backend backend;
    /** Requests being answered now. */
    private static final AtomicInteger answering = new AtomicInteger();

    private BackendStandIn() {
    }

    /**
     * Starts the stand-in once per class loader (later calls only set the settings again) and
     * points the app's settings at it. Returns its address, e.g. http://127.0.0.1:40123.
     */
    public static synchronized String start() {
        if (server == null) {
            try {
                HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
                s.createContext("/", new Router());
                s.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread t = new Thread(r, "backend-stand-in");
                        t.setDaemon(true);
                        return t;
                    }
                }));
                String address = "http://127.0.0.1:" + s.getAddress().getPort();
                backend = new Backend(address);
                s.start();
                base = address;
                server = s;
                log("listening on " + base);
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
        System.setProperty(SETTING_API, base + "/api/");
        System.setProperty(SETTING_API_EXAMPLE, base + "/app/");
        System.setProperty(SETTING_PORTAL_EXAMPLE, base + "/portal/");
        System.setProperty(SETTING_WEB, base + "/web/");
        System.setProperty(SETTING_SOAP, base);
        System.setProperty(SETTING_FACE, base + "/face");
        return base;
    }

    /** The stand-in's address, e.g. http://127.0.0.1:40123. */
    public static String baseUrl() {
        backend();
        return base;
    }

    /** Forgets every account, session, code, record, flag and count, and reloads the data file. */
    public static void reset() {
        backend().reset();
    }

    /** Whether a request is being answered now. */
    public static boolean busy() {
        return answering.get() > 0;
    }

    /** The last SMS code "sent" to this phone, or null. */
    public static String lastSmsCode(String phone) {
        return backend().lastSmsCode(phone);
    }

    /** Creates an account as register would (password in plain text); returns its uid. */
    public static String createAccount(String phone, String password) {
        return backend().createAccount(phone, password);
    }

    /** Opens a session for the account, as a login would; returns its Token. */
    public static String loginToken(String phone) {
        return backend().loginToken(phone);
    }

    /** The account's uid, as login returns it. */
    public static String uidOf(String phone) {
        return backend().uidOf(phone);
    }

    public static boolean isSessionLive(String token) {
        return backend().isSessionLive(token);
    }

    public static boolean hasAccount(String phone) {
        return backend().hasAccount(phone);
    }

    /** Whether the account's password is this plain-text one. */
    public static boolean passwordIs(String phone, String password) {
        return backend().passwordIs(phone, password);
    }

    public static boolean isIdentified(String phone) {
        return backend().isIdentified(phone);
    }

    public static String accountName(String phone) {
        return backend().accountName(phone);
    }

    public static String accountIdNumber(String phone) {
        return backend().accountIdNumber(phone);
    }

    /** "1" after updateSR for this phone (real person checked), else "0". */
    public static String accountStatus(String phone) {
        return backend().accountStatus(phone);
    }

    /** ID numbers of the other people this account certifies for, in list order. */
    public static List<String> otherPeople(String phone) {
        return backend().otherPeople(phone);
    }

    /** Whether a face certification is on record for this ID number. */
    public static boolean isCertified(String idNumber) {
        return backend().isCertified(idNumber);
    }

    public static int feedbackCount() {
        return backend().feedbackCount();
    }

    /** The text of the last feedback (inform), or null. */
    public static String lastFeedback() {
        return backend().lastFeedback();
    }

    public static boolean isMessageRead(String phone, String messageId) {
        return backend().isMessageRead(phone, messageId);
    }

    /** Lets bus/mobileAuth turn this one-key login token into this phone number. */
    public static void putOneKeyToken(String token, String phone) {
        backend().putOneKeyToken(token, phone);
    }

    /** How many requests reached this path, e.g. "/api/login" or "/services/ewayWebService". */
    public static int requestCount(String path) {
        return backend().requestCount(path);
    }

    /** The live content from the data file; a test may change it before the app asks. */
    public static JsonObject content() {
        return backend().content();
    }

    private static synchronized Backend backend() {
        if (backend == null) {
            throw new IllegalStateException("BackendStandIn.start() first");
        }
        return backend;
    }

    static void log(String line) {
        System.out.println("[backend stand-in] " + line);
    }

    /** Reads each exchange into a Backend.Req and writes back the Backend.Reply. */
    private static final class Router implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) throws IOException {
            answering.incrementAndGet();
            try {
                answer(exchange);
            } finally {
                answering.decrementAndGet();
            }
        }

        private void answer(HttpExchange exchange) throws IOException {
            Backend.Reply reply;
            String path = exchange.getRequestURI().getRawPath();
            try {
                byte[] body = readAll(exchange.getRequestBody());
                Backend.Req req = new Backend.Req(exchange.getRequestMethod(), path,
                        exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders(), body);
                reply = backend.handle(req);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = Backend.Reply.text(500, "text/plain; charset=utf-8", "stand-in error: " + e);
            }
            log(exchange.getRequestMethod() + " " + path + " -> " + reply.status);
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            exchange.getResponseHeaders().set("Cache-Control", "no-store");
            exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(reply.body);
            out.close();
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
