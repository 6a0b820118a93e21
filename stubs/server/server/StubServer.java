/*
 * Stand-in for the app's servers (the anonymised api.*.example, ads.example, pay.*.example and
 * files.magazine.example hosts), for the tests and the start command. Not a real backend.
 *
 * An HTTP proxy that answers every request itself: plain http comes with an absolute URI, https
 * as CONNECT, decrypted here with a certificate that keytool makes at the first start (in
 * target/stub-tls or -Dstub.tls.dir: stub-tls.p12, trust store stub-trust.p12, stub-ca.pem).
 * Routing is by method and path only, whatever the host; one Store holds all data, seeded from
 * stubs/seed.json (or -Dstub.seed=FILE). Endpoints are registered in Routes.
 *
 * In-process: StubServer.start() picks a free loopback port and sets http(s).proxyHost/Port,
 * http.nonProxyHosts and javax.net.ssl.trustStore(Password/Type) on this JVM; call it before
 * anything uses TLS. Alone: java -cp fastjson.jar:CLASSES server.StubServer [port]
 */
package server;

import com.alibaba.fastjson.JSON;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.security.cert.X509Certificate;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import javax.net.ssl.*;

public final class StubServer {
    /** Password of the key store and of the trust store. */
    public static final String TRUST_PASSWORD = "stubpass";
    /** Names the certificate is valid for: every https host the app names, and wildcards. */
    static final String[] HOSTS = {"api.magazine.example", "api.newsapp.example", "api.example",
            "api.weeklyreader.example", "api.magazine-app.example", "api.reading-app.example",
            "api.app-backend.example", "api.reader.example", "api.news.example", "api.weekly.example",
            "api2021.magazine.example", "files.magazine.example", "static.magazine.example",
            "ads.example", "pay.example", "pay.payment.example", "pay.magazine.example",
            "pay.media.example", "pay.pay-backend.example", "imgcdn.example", "images.example",
            "wxshop.example", "tts.service.example", "*.example", "*.magazine.example", "localhost"};

    /** A route handler: returns a JSON value (200), a Resp, or null (204 with no body). */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    private record Route(String method, Pattern pattern, List<String> names, Handler handler) {
    }

    private static final List<Route> ROUTES = new CopyOnWriteArrayList<>();
    private static StubServer current;

    static {
        Routes.register();
    }

    public final Store store;
    private final KeyStore keys;
    private final ServerSocket server;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private SSLContext tls;
    private Provider tlsProvider;

    /**
     * Adds an endpoint. The path is literal but for {name} parts, each matching one path segment,
     * read with Req.p(name). The first registered match wins.
     */
    public static void route(String method, String path, Handler handler) {
        List<String> names = new ArrayList<>();
        StringBuilder re = new StringBuilder();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        int last = 0;
        for (; m.find(); last = m.end()) {
            re.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
        }
        ROUTES.add(new Route(method, Pattern.compile(re + Pattern.quote(path.substring(last))), names, handler));
    }

    /** An error reply {"error": message, "type": type} with the given status; throw it. */
    public static Err err(int status, String message, String type) {
        return new Err(status, message, type);
    }

    public static final class Err extends RuntimeException {
        final int status;
        final String type;

        Err(int status, String message, String type) {
            super(message);
            this.status = status;
            this.type = type;
        }
    }

    /**
     * Starts the server once per JVM (once per test sandbox's class loader) on a free loopback port
     * and points this JVM at it, again on each call: tests in another sandbox may have pointed it
     * at their own server.
     */
    public static synchronized StubServer start() {
        if (current == null) {
            current = new StubServer(0);
        }
        String port = String.valueOf(current.server.getLocalPort());
        for (String k : new String[]{"http.proxyHost", "https.proxyHost"}) System.setProperty(k, "127.0.0.1");
        for (String k : new String[]{"http.proxyPort", "https.proxyPort"}) System.setProperty(k, port);
        System.setProperty("http.nonProxyHosts", "localhost|127.*|[::1]");
        System.setProperty("javax.net.ssl.trustStore", trustStorePath());
        System.setProperty("javax.net.ssl.trustStorePassword", TRUST_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return current;
    }

    public static int port() {
        return start().server.getLocalPort();
    }

    public static Store store() {
        return start().store;
    }

    /** Puts the store back to the seed: drops new users, tokens, codes and all that was posted. */
    public static void reset() {
        Store s = store();
        synchronized (s) {
            s.load();
        }
    }

    /** The last SMS code "sent" to the phone and not used yet, or null. */
    public static String lastSmsCode(String phone) {
        return store().smsCode(phone);
    }

    /** The PKCS12 trust store holding the server's certificate (password TRUST_PASSWORD). */
    public static String trustStorePath() {
        return new File(tlsDir(), "stub-trust.p12").getAbsolutePath();
    }

    /** The server's certificate in PEM form, e.g. for curl --cacert. */
    public static String certificatePemPath() {
        return new File(tlsDir(), "stub-ca.pem").getAbsolutePath();
    }

    public static void main(String[] args) throws Exception {
        current = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server: proxy on 127.0.0.1:" + current.server.getLocalPort());
        System.out.println("trust store: " + trustStorePath() + " (password " + TRUST_PASSWORD + ")");
        System.out.println("certificate: " + certificatePemPath());
        Thread.currentThread().join();
    }

    private StubServer(int port) {
        System.setProperty("java.awt.headless", "true");
        try {
            store = new Store(System.getProperty("stub.seed", "stubs/seed.json"));
            keys = makeKeys();
            server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        } catch (Exception e) {
            throw new IllegalStateException("stub server: cannot start", e);
        }
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    pool.execute(() -> serve(s));
                } catch (IOException ignored) {
                }
            }
        }, "stub-server-accept");
        t.setDaemon(true);
        t.start();
    }

    private static File tlsDir() {
        String dir = System.getProperty("stub.tls.dir");
        return dir != null ? new File(dir) : new File("target").isDirectory() ? new File("target/stub-tls")
                : new File(System.getProperty("java.io.tmpdir"), "stub-tls");
    }

    /** Makes (once) the key pair with keytool, then writes the trust store and PEM from it. */
    private static synchronized KeyStore makeKeys() throws Exception {
        File dir = tlsDir(), ks = new File(dir, "stub-tls.p12");
        String tmp = "." + ProcessHandle.current().pid() + ".tmp";
        if (!ks.isFile()) {
            dir.mkdirs();
            String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048",
                    "-validity", "3650", "-dname", "CN=stub server", "-ext", "SAN=ip:127.0.0.1,dns:" + String.join(",dns:", HOSTS),
                    "-storetype", "PKCS12", "-keystore", ks + tmp, "-storepass", TRUST_PASSWORD, "-keypass", TRUST_PASSWORD)
                    .redirectErrorStream(true).start();
            String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) throw new IOException("keytool failed: " + log);
            try { // a JVM started at the same time may have made it first: all use that one
                Files.move(Paths.get(ks + tmp), ks.toPath());
            } catch (IOException e) {
                Files.deleteIfExists(Paths.get(ks + tmp));
            }
        }
        char[] pass = TRUST_PASSWORD.toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12"), trust = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(ks)) {
            keys.load(in, pass);
        }
        X509Certificate cert = (X509Certificate) keys.getCertificate("stub");
        trust.load(null, null);
        trust.setCertificateEntry("stub", cert);
        try (OutputStream out = new FileOutputStream(trustStorePath() + tmp)) {
            trust.store(out, pass);
        }
        Files.move(Paths.get(trustStorePath() + tmp), Paths.get(trustStorePath()), StandardCopyOption.REPLACE_EXISTING);
        Files.writeString(Paths.get(certificatePemPath()), "-----BEGIN CERTIFICATE-----\n"
                + Base64.getMimeEncoder(64, new byte[]{'\n'}).encodeToString(cert.getEncoded()) + "\n-----END CERTIFICATE-----\n");
        return keys;
    }

    /**
     * TLS of the first security provider, made again when that changes: the JDK's TLS fails when
     * another provider (Robolectric's Conscrypt) comes first, as it then takes that one's crypto.
     */
    private synchronized SSLContext tls() throws Exception {
        Provider first = Security.getProviders()[0];
        if (first != tlsProvider) {
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, TRUST_PASSWORD.toCharArray());
            tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            tlsProvider = first;
        }
        return tls;
    }

    /** One client connection: keep-alive requests, in TLS after a CONNECT. */
    private void serve(Socket raw) {
        Socket sock = raw;
        try {
            raw.setSoTimeout(120_000);
            InputStream in = new BufferedInputStream(raw.getInputStream());
            OutputStream out = raw.getOutputStream();
            boolean https = false;
            for (String line; (line = readLine(in)) != null; ) {
                if (line.isEmpty()) continue;
                String[] rl = line.split(" ");
                Map<String, String> headers = new HashMap<>();
                for (String h; !(h = readLine(in)).isEmpty(); ) {
                    int c = h.indexOf(':');
                    if (c > 0) headers.put(h.substring(0, c).trim().toLowerCase(Locale.ROOT), h.substring(c + 1).trim());
                }
                if ("CONNECT".equals(rl[0])) {
                    out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                    SSLSocket ssl = (SSLSocket) tls().getSocketFactory().createSocket(raw, rl[1].split(":")[0], raw.getPort(), true);
                    ssl.setUseClientMode(false);
                    sock = ssl;
                    in = new BufferedInputStream(ssl.getInputStream());
                    out = new BufferedOutputStream(ssl.getOutputStream());
                    https = true;
                    continue;
                }
                byte[] body = readBody(in, headers);
                Resp resp;
                try {
                    resp = handle(new Req(rl[0], rl[1], headers, body, https, store));
                } catch (RuntimeException e) {
                    resp = Resp.json(400, Store.obj("error", "请求格式错误", "type", "bad_request"));
                }
                write(out, resp);
                if ("close".equalsIgnoreCase(headers.get("connection"))) return;
            }
        } catch (Exception e) {
            // the client went away
        } finally {
            try {
                sock.close();
            } catch (IOException ignored) {
            }
        }
    }

    Resp handle(Req r) {
        Resp resp;
        try {
            Object o = dispatch(r);
            resp = o instanceof Resp ? (Resp) o : o == null ? new Resp(204, null, new byte[0]) : Resp.json(200, o);
        } catch (Err e) {
            resp = Resp.json(e.status, Store.obj("error", e.getMessage(), "type", e.type));
        } catch (Exception e) {
            e.printStackTrace();
            resp = Resp.json(500, Store.obj("error", "服务器错误", "type", "server_error"));
        }
        String host = r.https ? "https://" + r.headers.getOrDefault("host", "") : "";
        System.out.println("[stub-server] " + r.method + " " + host + r.target + " -> " + resp.status);
        return resp;
    }

    private Object dispatch(Req r) throws Exception {
        boolean pathKnown = false;
        for (Route route : ROUTES) {
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            for (int i = 0; i < route.names.size(); i++) r.p.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
            synchronized (store) {
                return route.handler.handle(r);
            }
        }
        throw pathKnown ? err(405, "不支持的请求方法", "method_not_allowed") : err(404, "未找到", "not_found");
    }

    private static void write(OutputStream out, Resp r) throws IOException {
        StringBuilder sb = new StringBuilder("HTTP/1.1 " + r.status + (r.status < 400 ? " OK" : " Error") + "\r\n");
        if (r.type != null) sb.append("Content-Type: ").append(r.type).append("\r\n");
        if (r.status != 204) sb.append("Content-Length: ").append(r.body.length).append("\r\n");
        r.headers.forEach((k, v) -> sb.append(k).append(": ").append(v).append("\r\n"));
        out.write(sb.append("Connection: keep-alive\r\n\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
        out.write(r.body);
        out.flush();
    }

    private static byte[] readBody(InputStream in, Map<String, String> h) throws IOException {
        if ("chunked".equalsIgnoreCase(h.get("transfer-encoding"))) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (int n; (n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) body.write(readN(in, n));
            while (!readLine(in).isEmpty()) ; // trailers
            return body.toByteArray();
        }
        return readN(in, Integer.parseInt(h.getOrDefault("content-length", "0")));
    }

    private static byte[] readN(InputStream in, int n) throws IOException {
        byte[] b = in.readNBytes(n);
        if (b.length < n) throw new EOFException();
        return b;
    }

    /** A CRLF (or LF) terminated line; null at the end of the stream. Read as UTF-8: the weekly search sends its keyword unescaped. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1 && c != '\n') b.write(c);
        if (c == -1 && b.size() == 0) return null;
        String s = b.toString(StandardCharsets.UTF_8);
        return s.endsWith("\r") ? s.substring(0, s.length() - 1) : s;
    }

    /** A reply other than a plain 200 JSON one. */
    public static final class Resp {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        public Resp(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public static Resp json(int status, Object value) {
            return new Resp(status, "application/json; charset=utf-8", JSON.toJSONString(value).getBytes(StandardCharsets.UTF_8));
        }

        /** A file, honouring a single "Range: bytes=a-[b]" of the request. */
        public static Resp file(Req r, String type, byte[] body) {
            Matcher m = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(r.headers.getOrDefault("range", ""));
            if (!m.matches() || Integer.parseInt(m.group(1)) >= body.length) {
                Resp resp = new Resp(200, type, body);
                resp.headers.put("Accept-Ranges", "bytes");
                return resp;
            }
            int from = Integer.parseInt(m.group(1));
            int to = m.group(2).isEmpty() ? body.length - 1 : Math.min(body.length - 1, Integer.parseInt(m.group(2)));
            Resp resp = new Resp(206, type, Arrays.copyOfRange(body, from, to + 1));
            resp.headers.put("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
            return resp;
        }
    }
}
