// Stand-in for the app's backend (the real one can't be had): a small HTTP server on 127.0.0.1 that the app
// reaches through the JVM proxy settings (http.proxyHost/http.proxyPort) with no URL changed. It tells the
// hosts apart by the absolute request URI or the Host header, decodes the app's request encoding and hands
// each act to Store. Also serves images (uploaded ones and generated placeholders), the APK files and the
// plain web pages the app opens.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class StubServer implements HttpHandler {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final Pattern APK = Pattern.compile("/appQy/android/(DongdaozBus|ExampleBus)_([^/]+)\\.apk");
    private final HttpServer server;
    private final ExecutorService pool;
    private Store store;
    private final byte[][] placeholders = new byte[6][];

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        int[] colours = {0x4A90D9, 0xE67E22, 0x2ECC71, 0x9B59B6, 0xE74C3C, 0x95A5A6};
        for (int i = 0; i < colours.length; i++) placeholders[i] = png(64, 64, colours[i]);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        pool = Executors.newFixedThreadPool(8, new ThreadFactory() {
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }
        });
        server.setExecutor(pool);
        server.createContext("/", this);
        server.start();
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with data from system property stub.seed. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port, seed());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
    public int port() { return server.getAddress().getPort(); }
    public void stop() { server.stop(0); pool.shutdownNow(); }
    public Store store() { return store; }
    /** Drops every change and starts again from the seed data. */
    public void reset() { store = seed(); }
    private static Store seed() { return Store.load(System.getProperty("stub.seed", "stubs/server/seed.json")); }

    public static void main(String[] args) {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stub.port", "8099"));
        StubServer s = start(port);
        System.out.println("stub server listening on 127.0.0.1:" + s.port());
    }

    // ---- the app's request encoding ----
    public static String encode(String s) { return encodeBytes(s.getBytes(StandardCharsets.UTF_8)); }

    public static String encodeBytes(byte[] b) {
        String x = Base64.getEncoder().encodeToString(b);
        String ls = x.substring(1, 3), rs = x.substring(x.length() - 3, x.length() - 1);
        int p = x.indexOf(ls);
        String y = x.substring(0, p) + rs + x.substring(p + 2);
        return (y.substring(0, y.length() - 3) + ls + y.substring(y.length() - 1)).replace('+', '*');
    }

    /** The two Base64 texts the encoding can come from (replacement at index 1, or at index 0). */
    private static String[] candidates(String e) {
        String r = e.replaceAll("\\s", "").replace('*', '+');
        int n = r.length();
        if (n < 6) return new String[]{r};
        return new String[]{
                r.charAt(0) + r.substring(n - 3, n - 1) + r.substring(3, n - 3) + r.substring(1, 3) + r.charAt(n - 1),
                r.substring(n - 3, n - 1) + r.substring(2, n - 3) + r.substring(0, 2) + r.charAt(n - 1)};
    }
    private static byte[] b64(String s) {
        try { return Base64.getDecoder().decode(s); } catch (IllegalArgumentException e) { return null; }
    }

    /** Decodes "parm=ACT&..." text; null when neither candidate gives it. */
    public static String decode(String e) {
        String first = null;
        for (String c : candidates(e)) {
            byte[] b = b64(c);
            if (b == null) continue;
            String s = new String(b, StandardCharsets.UTF_8);
            if (s.startsWith("parm=")) return s;
            if (first == null) first = s;
        }
        return first;
    }

    /** Decodes encoded image bytes, preferring the candidate that starts like an image. */
    public static byte[] decodeBytes(String e) {
        byte[] first = null;
        for (String c : candidates(e)) {
            byte[] b = b64(c);
            if (b == null) continue;
            if (imageType(b) != null) return b;
            if (first == null) first = b;
        }
        return first;
    }

    static String imageType(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "image/png";
        if (b.length > 2 && (b[0] & 0xff) == 0xFF && (b[1] & 0xff) == 0xD8) return "image/jpeg";
        if (b.length > 3 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "image/gif";
        if (b.length > 11 && b[0] == 'R' && b[1] == 'I' && b[8] == 'W' && b[9] == 'E') return "image/webp";
        if (b.length > 1 && b[0] == 'B' && b[1] == 'M') return "image/bmp";
        return null;
    }

    /** Splits "k1=v1&k2=v2" (values raw, as the app sends them) on '&' and the first '='. */
    public static Map<String, String> params(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String part : s.split("&")) {
            if (part.isEmpty()) continue;
            int i = part.indexOf('=');
            m.put(i < 0 ? part : part.substring(0, i), i < 0 ? "" : part.substring(i + 1));
        }
        return m;
    }

    /** Percent-decoding that leaves '+' alone. */
    static String percentDecode(String s) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length()) {
                try {
                    out.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                    i += 2;
                    continue;
                } catch (NumberFormatException ignored) { }
            }
            byte[] b = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
            out.write(b, 0, b.length);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String actValue(String rawQuery) {
        if (rawQuery == null) return null;
        for (String part : rawQuery.split("&")) if (part.startsWith("act=")) return percentDecode(part.substring(4));
        return null;
    }

    // ---- HTTP ----
    @Override
    public void handle(HttpExchange ex) {
        try {
            URI u = ex.getRequestURI();
            String host = u.getHost();
            if (host == null) {
                host = ex.getRequestHeaders().getFirst("Host");
                host = host == null ? "" : host.replaceAll(":\\d+$", "");
            }
            host = host.toLowerCase();
            String path = u.getRawPath() == null || u.getRawPath().isEmpty() ? "/" : u.getRawPath();
            switch (host) {
                case "img.recruit.example": image(ex, path); break;
                case "www.downloads.example": case "www.vendor.example": apk(ex, path); break;
                case "api.vip-portal.example": html(ex, 200, "VIP会员特权", vipBody()); break;
                case "api.recruit.example": case "apin.recruit.example": case "api.jobsite.example":
                case "127.0.0.1": case "localhost": case "": api(ex, path, u.getRawQuery()); break;
                default: send(ex, 404, "text/plain; charset=utf-8", ("unknown host " + host).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            try { send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8)); } catch (IOException ignored) { }
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path, String rawQuery) throws IOException {
        String lower = path.toLowerCase();
        if (lower.endsWith("/upload.aspx")) { upload(ex); return; }
        if (lower.endsWith("/protocol.aspx")) { html(ex, 200, "服务协议", PROTOCOL); return; }
        String act = actValue(rawQuery);
        String decoded = act == null ? null : decode(act);
        if (lower.endsWith("/pink/demo.aspx")) { jobPage(ex, decoded); return; }
        if (decoded == null || !decoded.startsWith("parm=")) { json(ex, Store.o("state", 0, "info", "bad request")); return; }
        Map<String, String> p = params(decoded);
        String name = p.remove("parm");
        System.out.println("[stub] " + name + " " + p);
        json(ex, store.act(name, p));
    }

    private void upload(HttpExchange ex) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        String query = ex.getRequestURI().getRawQuery();
        for (String src : new String[]{query == null ? "" : query, body})
            for (String part : src.split("&")) {
                int i = part.indexOf('=');
                if (i > 0) form.put(URLDecoder.decode(part.substring(0, i), "UTF-8"), URLDecoder.decode(part.substring(i + 1), "UTF-8"));
            }
        String img = null;
        for (Map.Entry<String, String> e : form.entrySet())
            if (e.getKey().equalsIgnoreCase("Logo") || e.getKey().equalsIgnoreCase("Qiyehuanjing")) img = e.getValue();
        byte[] bytes = img == null ? null : decodeBytes(img);
        System.out.println("[stub] upload " + form.get("parm") + " memberguid=" + form.get("memberguid") + " type=" + form.get("type")
                + " bytes=" + (bytes == null ? 0 : bytes.length));
        json(ex, store.upload(form, bytes));
    }

    private void image(HttpExchange ex, String path) throws IOException {
        byte[] b = store.image(path);
        if (b != null) { send(ex, 200, imageType(b) == null ? "image/jpeg" : imageType(b), b); return; }
        // Any .mp4 path without stored bytes gets 1024 zero bytes under a video/mp4 type, which is
        // not a valid MP4 file, so a player cannot play it.
        if (path.endsWith(".mp4")) { send(ex, 200, "video/mp4", new byte[1024]); return; }
        send(ex, 200, "image/png", placeholders[(path.hashCode() & 0x7fffffff) % placeholders.length]);
    }

    private void apk(HttpExchange ex, String path) throws IOException {
        Matcher m = APK.matcher(path);
        if (!m.matches()) { send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8)); return; }
        // The body is one text line padded with zero bytes to 16384 bytes, not a ZIP archive as a
        // real APK is, so Android cannot parse or install it.
        byte[] head = ("stub apk " + m.group(1) + " " + m.group(2) + "\n").getBytes(StandardCharsets.UTF_8);
        byte[] b = new byte[16384];
        System.arraycopy(head, 0, b, 0, head.length);
        send(ex, 200, "application/vnd.android.package-archive", b);
    }

    private void jobPage(HttpExchange ex, String decoded) throws IOException {
        Map<String, String> p = decoded == null ? new LinkedHashMap<String, String>() : params(decoded);
        String[] j = "zhuanfa".equals(p.get("parm")) ? store.jobPage(Store.toInt(p.get("jobId") == null ? "" : p.get("jobId"), -1)) : null;
        if (j == null) { html(ex, 404, "职位不存在", "<p>职位不存在或已删除</p>"); return; }
        html(ex, 200, esc(j[0]), "<h2 id=\"title\">" + esc(j[0]) + "</h2>\n<p id=\"salary\">薪资：" + esc(j[1]) + "</p>\n"
                + "<p id=\"company\">" + esc(j[3]) + "</p>\n<p id=\"tags\">" + esc(j[5]) + "</p>\n"
                + "<h3>职位描述</h3>\n<p id=\"description\">" + esc(j[2]) + "</p>\n<h3>专业要求</h3>\n<p>" + esc(j[4]) + "</p>");
    }

    private String vipBody() {
        StringBuilder sb = new StringBuilder("<h2>VIP会员特权</h2>\n<ul>\n");
        for (String[] p : store.packs()) sb.append("<li>").append(esc(p[0])).append("会员：").append(esc(p[1])).append("元/年</li>\n");
        return sb.append("</ul>\n<p>会员企业可查看人才联系方式、发布悬赏职位。</p>").toString();
    }

    private static final String PROTOCOL = "<h2>服务协议</h2>\n<p>欢迎使用本招聘服务。注册即表示您同意遵守本协议。</p>\n"
            + "<p>1. 企业用户应保证发布的职位信息真实有效。</p>\n<p>2. 企业用户应妥善保管求职者的个人信息，不得用于招聘以外的用途。</p>\n"
            + "<p>3. 会员服务费用一经支付，不予退还。</p>";

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void html(HttpExchange ex, int status, String title, String body) throws IOException {
        String page = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head>\n<body>\n" + body + "\n</body></html>\n";
        send(ex, status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static void json(HttpExchange ex, JsonObject o) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            OutputStream os = ex.getResponseBody();
            os.write(body);
            os.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A solid-colour RGB PNG, written by hand (no AWT needed). */
    static byte[] png(int w, int h, int rgb) {
        try {
            byte[] raw = new byte[h * (1 + 3 * w)];
            for (int y = 0, i = 0; y < h; y++) {
                raw[i++] = 0;
                for (int x = 0; x < w; x++) { raw[i++] = (byte) (rgb >> 16); raw[i++] = (byte) (rgb >> 8); raw[i++] = (byte) rgb; }
            }
            Deflater d = new Deflater();
            d.setInput(raw);
            d.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!d.finished()) z.write(buf, 0, d.deflate(buf));
            d.end();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", new byte[]{0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        int len = data.length;
        out.write(new byte[]{(byte) (len >> 24), (byte) (len >> 16), (byte) (len >> 8), (byte) len});
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }
}
