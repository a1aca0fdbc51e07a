// Backend stand-in: the HTTPS server that answers the app's /api/... calls on every host name (routes by path only).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

public class BackendServer {
    private static HttpsServer server;

    /** Starts the server once per JVM (daemon threads); port from -Dstub.port (443), keystore from -Dstub.keystore. */
    public static synchronized void start() {
        if (server != null) return;
        Store.reset();
        int port = Integer.getInteger("stub.port", 443);
        String keystore = System.getProperty("stub.keystore", "target/stub-server.jks");
        CountDownLatch ready = new CountDownLatch(1);
        RuntimeException[] failure = new RuntimeException[1];
        // Created on a daemon thread so the server's dispatcher thread is a daemon too.
        Thread t = new Thread(() -> {
            try {
                char[] pw = "changeit".toCharArray();
                KeyStore ks = KeyStore.getInstance("JKS");
                try (InputStream in = new FileInputStream(keystore)) {
                    ks.load(in, pw);
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, pw);
                SSLContext ssl = SSLContext.getInstance("TLS");
                ssl.init(kmf.getKeyManagers(), null, null);
                HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 64);
                s.setHttpsConfigurator(new HttpsConfigurator(ssl));
                s.setExecutor(Executors.newFixedThreadPool(4, r -> {
                    Thread w = new Thread(r, "backend-stub");
                    w.setDaemon(true);
                    return w;
                }));
                s.createContext("/", BackendServer::handle);
                s.start();
                server = s;
            } catch (Exception e) {
                failure[0] = new IllegalStateException("backend stand-in failed to start on port " + port, e);
            } finally {
                ready.countDown();
            }
        }, "backend-stub-start");
        t.setDaemon(true);
        t.start();
        try {
            ready.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (failure[0] != null) throw failure[0];
    }

    /** Restores the seed state. */
    public static synchronized void reset() {
        synchronized (Store.class) {
            Store.reset();
        }
    }

    /** The SMS code last sent to that mobile, or null. */
    public static String lastCode(String mobile) {
        synchronized (Store.class) {
            return Store.smsCodes.get(mobile);
        }
    }

    /** A field of the user with that seeded id (e.g. "avatar", "password"), as text, or null. */
    public static String userField(int userId, String key) {
        synchronized (Store.class) {
            com.alibaba.fastjson.JSONObject u = Store.byId("users", userId);
            return u == null ? null : u.getString(key);
        }
    }

    /** A copy of one collection of the state (e.g. "orders", "aftersales", "comments"). */
    public static com.alibaba.fastjson.JSONArray rows(String name) {
        synchronized (Store.class) {
            return JSON.parseArray(Store.arr(name).toJSONString());
        }
    }

    /** Sets one field of the row with that id in a collection, to set up a case (e.g. "addresses", 1, "is_default", "0"). */
    public static void setField(String name, long id, String key, Object value) {
        synchronized (Store.class) {
            Store.byId(name, id).put(key, value);
        }
    }

    /** Adds a copy of the row with that id under a new id, to set up a case (e.g. more goods than one page holds). */
    public static void copyRow(String name, long id) {
        synchronized (Store.class) {
            JSONObject row = JSON.parseObject(Store.byId(name, id).toJSONString());
            row.remove("id");
            Store.add(name, row);
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Backend stand-in listening on https://127.0.0.1:" + server.getAddress().getPort() + "/ (any *.example host name)");
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange ex) {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath();
            if (ex.getRequestMethod().equals("GET") && !path.startsWith("/api/")) {
                serveFile(ex, path);
                return;
            }
            Request req = new Request(path, ex.getRequestHeaders().getFirst("token"), ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders().getFirst("Content-Type"), body);
            JSONObject reply;
            synchronized (Store.class) {
                reply = Api.handle(req);
            }
            send(ex, 200, "application/json; charset=utf-8", JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Throwable e) {
            e.printStackTrace();
            JSONObject err = new JSONObject(true);
            err.put("code", 0);
            err.put("msg", "服务器错误: " + e);
            err.put("data", null);
            try {
                send(ex, 200, "application/json; charset=utf-8", JSON.toJSONString(err).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    /** GET /uploads/<name> (bytes stored by common/upload), /static/* seed images and the two privacy pages. */
    private static void serveFile(HttpExchange ex, String path) throws Exception {
        byte[] data = null;
        String type = "application/octet-stream";
        if (path.startsWith("/uploads/")) {
            synchronized (Store.class) {
                data = Store.uploads.get(path.substring("/uploads/".length()));
            }
            type = "image/png";
        } else if (path.startsWith("/static/")) {
            data = Api.PNG; // every seed image is the same 1x1 picture
            type = "image/png";
        } else if (path.startsWith("/privacy/")) {
            String title = path.contains("privacy_agreement") ? "隐私政策" : "用户协议";
            data = ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                    + "</h3><p>本页面为示例内容。</p></body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        }
        if (data == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, type, data);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
