// Stand-in for the Umeng SMS service (the init endpoint https://ai.login.umeng.com/api/sms/init/v2 and the code gateway https://message1.market.alicloudapi.com), which cannot be had.
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

/**
 * A small working stand-in for the SMS service that com.umeng.sms.UMSMS talks to. It is an HTTP
 * proxy that takes CONNECT requests for those two hosts only and ends their TLS with a certificate
 * for both (made with the JDK's keytool), in front of a plain HTTP server. {@link #settings()}
 * gives the system properties that point the JVM's HTTPS at the proxy and make the certificate
 * trusted, so the code keeps its hosts.
 *
 * <ul>
 *   <li>init: gives each appkey an access key and an HMAC secret, interleaved as
 *       SmsHttpClient.splitInterleaved reads them ("key" and "secret" are their lengths).</li>
 *   <li>vcode/get: checks the key, Content-MD5 and X-Ca-Signature, then issues the code of the
 *       number and template (6 digits derived from both, so it is the same from run to run),
 *       prints it to stdout (the phone's inbox; {@link #lastCode} for tests) and answers a token.</li>
 *   <li>vcode/verify: checks the token's number, the code, its age (5 minutes) and single use.</li>
 * </ul>
 * Bodies travel Base64-encoded both ways (codec.PayloadCodec); errors of the gateway layer (key,
 * digest, signature) come with HTTP 400/403 and a plain JSON body, business errors with HTTP 200
 * and success false.
 */
public final class SmsStubServer {
    public static final String INIT_HOST = "ai.login.umeng.com";
    public static final String GATEWAY_HOST = "message1.market.alicloudapi.com";
    private static final Set<String> HOSTS = Set.of(INIT_HOST, GATEWAY_HOST);
    private static final long CODE_LIFETIME_MS = 5 * 60 * 1000;
    private static final char[] PASS = "stand-in".toCharArray();

    private static final class Issued {
        final String phone; final String code; final long at; boolean used;
        Issued(String phone, String code, long at) { this.phone = phone; this.code = code; this.at = at; }
    }

    private static final class Reply extends RuntimeException {
        final int http; final int code;
        private static final long serialVersionUID = 1L;
        Reply(int http, int code, String message) { super(message); this.http = http; this.code = code; }
    }

    private final Path dir;
    private final HttpServer server;
    private final KeyManager[] keyManagers;
    private final TrustManager[] trustManagers;
    private final ServerSocket proxy;
    private final ExecutorService executor;
    private final SecureRandom random = new SecureRandom();

    // guarded by this
    private final Map<String, String[]> keysByAppkey = new HashMap<>(); // appkey -> {ak, sk}
    private final Map<String, String> secretsByKey = new HashMap<>();   // ak -> sk
    private final Map<String, Issued> issuedByToken = new HashMap<>();
    private final Map<String, String> inbox = new LinkedHashMap<>();     // phone -> last code

    private SmsStubServer() throws Exception {
        dir = Files.createTempDirectory("sms-stand-in");
        Path keys = dir.resolve("server.p12");
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "sms", "-keyalg", "EC", "-dname", "CN=SMS stand-in",
                "-ext", "SAN=dns:" + INIT_HOST + ",dns:" + GATEWAY_HOST, "-validity", "3650",
                "-storetype", "PKCS12", "-keystore", keys.toString(),
                "-storepass", new String(PASS), "-keypass", new String(PASS))
                .redirectErrorStream(true).start();
        String keytoolOut = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (keytool.waitFor() != 0) throw new IOException("keytool failed: " + keytoolOut);
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys.toFile())) {
            keyStore.load(in, PASS);
        }
        Certificate cert = keyStore.getCertificate("sms");
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("sms-stand-in", cert);
        try (OutputStream out = new FileOutputStream(dir.resolve("trust.p12").toFile())) {
            trust.store(out, PASS);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASS);
        keyManagers = kmf.getKeyManagers();
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trust);
        trustManagers = tmf.getTrustManagers();

        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "sms-stub");
            t.setDaemon(true);
            return t;
        });
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(executor);
        server.createContext("/api/sms/", this::handle);
        server.start();
        proxy = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        executor.execute(this::acceptTunnels);
    }

    // ================= public API =================

    public static SmsStubServer start() {
        try {
            return new SmsStubServer();
        } catch (Exception e) {
            throw new IllegalStateException("SMS stand-in could not start: " + e, e);
        }
    }

    /**
     * The setting that points the code's HTTPS hosts at this stand-in: the JVM's HTTPS proxy and
     * trust store. Other hosts get a 403 from the proxy.
     */
    public Map<String, String> settings() {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("https.proxyHost", "127.0.0.1");
        p.put("https.proxyPort", String.valueOf(proxy.getLocalPort()));
        p.put("javax.net.ssl.trustStore", dir.resolve("trust.p12").toString());
        p.put("javax.net.ssl.trustStorePassword", new String(PASS));
        p.put("javax.net.ssl.trustStoreType", "PKCS12");
        return p;
    }

    /** The last code sent to this number, or null: what the phone's inbox shows. */
    public synchronized String lastCode(String phone) {
        return inbox.get(phone);
    }

    public void stop() {
        server.stop(0);
        try {
            proxy.close();
        } catch (IOException ignored) {
        }
        executor.shutdownNow();
        for (String f : new String[] {"server.p12", "trust.p12", ""}) {
            dir.resolve(f).toFile().delete();
        }
    }

    // ================= the proxy =================

    private void acceptTunnels() {
        while (!proxy.isClosed()) {
            try {
                Socket client = proxy.accept();
                executor.execute(() -> tunnel(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void tunnel(Socket client) {
        try (client) {
            InputStream in = client.getInputStream();
            OutputStream out = client.getOutputStream();
            String head = readHead(in);
            String[] line = head.split("\r\n", 2)[0].split(" ");
            String target = line.length > 1 ? line[1] : "";
            if (!line[0].equals("CONNECT") || !HOSTS.contains(target.replaceFirst(":443$", ""))) {
                out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            out.write("HTTP/1.1 200 Connection Established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            // TLS ends here, with the provider that is first now (Robolectric puts Conscrypt
            // there, and the JDK's own TLS cannot run beside it); the HTTP server behind is plain.
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(keyManagers, trustManagers, null);
            try (SSLSocket tls = (SSLSocket) ssl.getSocketFactory().createSocket(client, "127.0.0.1", client.getPort(), true);
                 Socket upstream = new Socket("127.0.0.1", server.getAddress().getPort())) {
                tls.setUseClientMode(false);
                executor.execute(() -> pipe(upstream, tls));
                pipe(tls, upstream);
            }
        } catch (IOException | java.security.GeneralSecurityException ignored) {
        }
    }

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            head.write(b);
            String s = head.toString(StandardCharsets.ISO_8859_1);
            if (s.endsWith("\r\n\r\n")) return s;
            if (head.size() > 8192) break;
        }
        return head.toString(StandardCharsets.ISO_8859_1);
    }

    /** Copies until either side ends, then closes both. */
    private static void pipe(Socket from, Socket to) {
        try (from; to) {
            byte[] buf = new byte[8192];
            for (int n; (n = from.getInputStream().read(buf)) != -1; ) {
                to.getOutputStream().write(buf, 0, n);
                to.getOutputStream().flush();
            }
        } catch (IOException ignored) {
        }
    }

    // ================= the service =================

    private void handle(HttpExchange ex) throws IOException {
        byte[] raw = ex.getRequestBody().readAllBytes();
        String path = ex.getRequestURI().getRawPath();
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":443$", "");
        int http = 200;
        JsonObject answer = new JsonObject();
        try {
            JsonObject data;
            if (!"POST".equals(ex.getRequestMethod())) {
                throw new Reply(405, 405, "method not allowed");
            } else if (path.equals("/api/sms/init/v2") && host.equals(INIT_HOST)) {
                data = init(body(raw));
            } else if (path.equals("/api/sms/vcode/v2/get") && host.equals(GATEWAY_HOST)) {
                checkSigned(ex, raw, path);
                data = issue(body(raw));
            } else if (path.equals("/api/sms/vcode/v2/verify") && host.equals(GATEWAY_HOST)) {
                checkSigned(ex, raw, path);
                data = verify(body(raw));
            } else {
                throw new Reply(404, 404, "no such api");
            }
            answer.addProperty("success", true);
            answer.addProperty("code", 200);
            answer.addProperty("message", "OK");
            answer.add("data", data);
        } catch (Reply r) {
            http = r.http;
            answer.addProperty("success", false);
            answer.addProperty("code", r.code);
            answer.addProperty("message", r.getMessage());
            answer.addProperty("msg", r.getMessage());
        }
        answer.addProperty("requestId", UUID.randomUUID().toString());
        String text = answer.toString();
        // A successful exchange carries the encoded body; the client reads an error body as it is.
        byte[] bytes = (http == 200 ? Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)) : text)
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/text; charset=UTF-8");
        ex.sendResponseHeaders(http, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject body(byte[] raw) {
        try {
            String json = new String(Base64.getDecoder().decode(new String(raw, StandardCharsets.US_ASCII).trim()),
                    StandardCharsets.UTF_8);
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Reply(400, 400, "body is not an encoded JSON object");
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private synchronized JsonObject init(JsonObject in) {
        String appkey = str(in, "appkey");
        if (appkey.isEmpty() || str(in, "key").isEmpty() || str(in, "packageName").isEmpty()) {
            throw new Reply(200, 10001, "appkey, key and packageName are required");
        }
        String[] keys = keysByAppkey.computeIfAbsent(appkey, k -> {
            String ak = String.valueOf(20_000_000 + random.nextInt(70_000_000));
            String sk = UUID.randomUUID().toString().replace("-", "");
            secretsByKey.put(ak, sk);
            return new String[] {ak, sk};
        });
        // SmsHttpClient.splitInterleaved(true, len(ak), ...): the key at the odd places until it
        // is complete, the secret at the rest (the key is the shorter of the two).
        String ak = keys[0];
        String sk = keys[1];
        StringBuilder obscure = new StringBuilder();
        for (int i = 0; i < sk.length(); i++) {
            obscure.append(sk.charAt(i));
            if (i < ak.length()) obscure.append(ak.charAt(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("key", ak.length());
        data.addProperty("secret", sk.length());
        data.addProperty("obscure", obscure.toString());
        return data;
    }

    /** The gateway's checks: a known key, the body's Content-MD5 and the HMAC-SHA256 signature. */
    private void checkSigned(HttpExchange ex, byte[] raw, String path) {
        String ak = String.valueOf(ex.getRequestHeaders().getFirst("X-Ca-Key"));
        String sk;
        synchronized (this) {
            sk = secretsByKey.get(ak);
        }
        if (sk == null) throw new Reply(403, 403, "Invalid AppKey");
        try {
            String md5 = Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(raw));
            if (!md5.equals(ex.getRequestHeaders().getFirst("Content-MD5"))) {
                throw new Reply(400, 400, "Invalid Content-MD5");
            }
            StringBuilder sign = new StringBuilder("POST\n");
            for (String h : new String[] {"Accept", "Content-MD5", "Content-Type", "Date"}) {
                String v = ex.getRequestHeaders().getFirst(h);
                sign.append(v == null ? "" : v).append('\n');
            }
            String signed = ex.getRequestHeaders().getFirst("X-Ca-Signature-Headers");
            if (signed != null && !signed.isEmpty()) {
                for (String h : signed.split(",")) {
                    String v = ex.getRequestHeaders().getFirst(h);
                    sign.append(h).append(':').append(v == null ? "" : v).append('\n');
                }
            }
            sign.append(path);
            TreeMap<String, String> query = new TreeMap<>();
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                    if (!k.isEmpty()) query.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            StringBuilder q = new StringBuilder();
            for (Map.Entry<String, String> e : query.entrySet()) {
                if (q.length() > 0) q.append('&');
                q.append(e.getKey());
                if (!e.getValue().isEmpty()) q.append('=').append(e.getValue());
            }
            if (q.length() > 0) sign.append('?').append(q);
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(sk.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String expected = Base64.getEncoder().encodeToString(mac.doFinal(sign.toString().getBytes(StandardCharsets.UTF_8)));
            if (!expected.equals(ex.getRequestHeaders().getFirst("X-Ca-Signature"))) {
                throw new Reply(400, 400, "Invalid Signature");
            }
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized JsonObject issue(JsonObject in) {
        String phone = str(in, "phoneNumber");
        String template = str(in, "templateId");
        if (!phone.matches("\\d{11}")) throw new Reply(200, 10002, "手机号码格式错误");
        if (template.isEmpty()) throw new Reply(200, 10003, "短信模板不能为空");
        String code = codeFor(phone, template);
        String token = UUID.randomUUID().toString().replace("-", "");
        issuedByToken.put(token, new Issued(phone, code, System.currentTimeMillis()));
        inbox.put(phone, code);
        System.out.println("[SMS stand-in] to " + phone + " (template " + template + "): 验证码 " + code);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        return data;
    }

    private synchronized JsonObject verify(JsonObject in) {
        Issued issued = issuedByToken.get(str(in, "token"));
        if (issued == null || !issued.phone.equals(str(in, "phoneNumber"))) {
            throw new Reply(200, 10004, "请先获取验证码");
        }
        if (issued.used) throw new Reply(200, 10005, "验证码已使用");
        if (System.currentTimeMillis() - issued.at > CODE_LIFETIME_MS) throw new Reply(200, 10006, "验证码已过期");
        if (!issued.code.equals(str(in, "vcode"))) throw new Reply(200, 10007, "验证码错误");
        issued.used = true;
        JsonObject data = new JsonObject();
        data.addProperty("token", str(in, "token"));
        return data;
    }

    /** Six digits derived from the number and the template. */
    static String codeFor(String phone, String template) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest((phone + "|" + template).getBytes(StandardCharsets.UTF_8));
            int n = ((h[0] & 0xff) << 16 | (h[1] & 0xff) << 8 | (h[2] & 0xff)) % 1_000_000;
            return String.format("%06d", n);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
