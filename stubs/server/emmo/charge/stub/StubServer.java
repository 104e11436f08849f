/*
 * A plain stand-in for the app's server (CRService: smallChargeUmps/... and smallChargePay/...), the gold price API
 * and the cloud object storage, for this machine only (bound to 127.0.0.1). JDK only, written for this build.
 * Sign-in is by an SMS code that is logged here instead of sent; users live in memory; every payment, pay-state query
 * and restore answers unpaid, and getAppVersionInfo keeps VIP enforced. Nothing here ever makes a user VIP.
 *
 * Run:   java stubs/server/emmo/charge/stub/StubServer.java [port]      (default port 8686)
 * Tests: StubServer server = StubServer.start(8686); ... server.smsCode(phone); ... server.stop();
 * Gold data: -Dstub.gold=<file>, else stubs/server/gold-prices.csv or ../stubs/server/gold-prices.csv.
 */
package emmo.charge.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class StubServer {

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();         // phone -> last code
    private final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>(); // userId -> User fields
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();          // "/cos/<key>" -> body
    private final AtomicInteger nextUserId = new AtomicInteger(10000);
    private final List<String[]> goldRows = readGoldRows();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last code sent to this phone, or null. */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8686;
        start(port);
        System.out.println("Stub server on http://127.0.0.1:" + port + "/");
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            byte[] body = ex.getRequestBody().readAllBytes();
            // Any PUT under /cos/ is stored with no signature or bucket check, unlike COS, which
            // addresses objects by bucket and refuses unsigned writes to private buckets.
            if (method.equals("PUT") && path.startsWith("/cos/")) {
                objects.put(path, body);
                String url = "http://127.0.0.1:" + http.getAddress().getPort() + path;
                send(ex, 200, "text/plain", url.getBytes(StandardCharsets.UTF_8));
            } else if (method.equals("GET") && path.equals("/gold/kline_data")) {
                sendJson(ex, gold(query(ex.getRequestURI().getRawQuery())));
            } else if (method.equals("GET") && objects.containsKey(path)) {
                send(ex, 200, "application/octet-stream", objects.get(path));
            } else if (method.equals("POST") && (path.startsWith("/smallChargeUmps/") || path.startsWith("/smallChargePay/"))) {
                String text = new String(body, StandardCharsets.UTF_8);
                Object req = text.isBlank() ? null : new JsonReader(text).value();
                sendJson(ex, api(path.substring(path.indexOf('/', 1) + 1), req instanceof Map ? (Map<?, ?>) req : Map.of()));
            } else {
                send(ex, 404, "text/plain", ("no " + method + " " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object api(String call, Map<?, ?> req) {
        String userId = str(req, "userId");
        Map<String, Object> user = users.get(userId);
        switch (call) {
            case "verification/sendPhone": {
                String phone = str(req, "phoneNumber");
                if (phone.isEmpty()) return error("phone number is missing");
                String code = String.format("%06d", random.nextInt(1_000_000));
                smsCodes.put(phone, code);
                System.out.println("SMS code for " + phone + ": " + code);
                return ok(Map.of());
            }
            case "user/login": {
                String phone = str(req, "phoneNumber");
                if (!codeMatches(phone, str(req, "verificationCode"))) return error("wrong verification code");
                user = users.values().stream().filter(u -> phone.equals(u.get("mobile"))).findFirst().orElse(null);
                boolean isNew = user == null;
                if (isNew) user = newUser(phone);
                user.put("loginStatus", 1);
                String token = UUID.randomUUID().toString().replace("-", "");
                return ok(obj("isNew", isNew ? 1 : 0, "user", user, "userId", user.get("userId"), "token", token));
            }
            case "user/authLogin":
                return error("QQ and WeChat sign-in are not available here; sign in with a phone number");
            case "user/restorePurchase":
                return ok(obj("userIsVip", "0"));
            case "goods/listGoods":
                return ok(obj("goodsList", List.of(goods("3", "Permanent VIP", "68.00"),
                        goods("2", "Yearly VIP", "28.00"), goods("1", "Monthly VIP", "6.00"))));
            case "simple/getAppVersionInfo":
                return ok(obj("appVersion", obj("vipProhibitedState", 1, "vipOnlineState", 1)));
            case "wxV3/app": {
                String tradeNo = "stub" + System.currentTimeMillis();
                return obj("code", 0, "outTradeNo", tradeNo, "orderInfo", obj("appid", "stub", "partnerid", "stub",
                        "prepayid", "stub-" + tradeNo, "package", "Sign=WXPay", "noncestr", tradeNo,
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "unsigned"));
            }
            case "ali/app":
                return obj("code", 0, "orderInfo", "out_trade_no=stub" + System.currentTimeMillis() + "&stub=unpayable");
            case "wxV3/query":
                return ok(obj("isVip", 0));
        }
        if (user == null) return error("user not found");
        switch (call) {
            case "user/getUser":
                return ok(obj("user", user));
            case "user/editUser":
                for (String key : List.of("nickname", "avatarUrl", "backupsUrl", "backupsMd5")) {
                    if (req.containsKey(key)) user.put(key, str(req, key));
                }
                return ok(Map.of());
            case "user/logout":
                user.put("loginStatus", 0);
                return ok(Map.of());
            case "user/cancelUser":
                users.remove(userId);
                return ok(Map.of());
            case "user/rebindPhone": {
                String phone = str(req, "phoneNumber");
                if (!codeMatches(phone, str(req, "verificationCode"))) return error("wrong verification code");
                user.put("mobile", phone);
                return ok(Map.of());
            }
            default:
                return error("unknown call " + call);
        }
    }

    private boolean codeMatches(String phone, String code) {
        return !phone.isEmpty() && !code.isEmpty() && code.equals(smsCodes.get(phone));
    }

    private Map<String, Object> newUser(String phone) {
        String id = String.valueOf(nextUserId.incrementAndGet());
        Map<String, Object> u = obj("userId", id, "nickname", "User" + phone.substring(Math.max(0, phone.length() - 4)),
                "avatarUrl", "", "mobile", phone, "personalSignature", "", "isVip", 0, "loginStatus", 0,
                "gmtCreate", LocalDate.now().toString(), "createTime", System.currentTimeMillis(),
                "backupsUrl", "", "backupsMd5", "");
        users.put(id, u);
        return u;
    }

    private static Map<String, Object> goods(String id, String name, String price) {
        return obj("goodsId", id, "goodsType", "1", "appType", "1", "systemType", "2", "goodsName", name,
                "price", price, "goodsUrl", "", "gmtCreate", "2025-01-01", "createTime", "1735660800000");
    }

    // ---- gold prices ----

    private static List<String[]> readGoldRows() {
        String given = System.getProperty("stub.gold");
        for (String name : given != null ? List.of(given)
                : List.of("stubs/server/gold-prices.csv", "../stubs/server/gold-prices.csv")) {
            Path p = Path.of(name);
            if (Files.isRegularFile(p)) {
                try {
                    List<String[]> rows = new ArrayList<>();
                    for (String line : Files.readAllLines(p)) {
                        if (!line.isBlank() && !line.startsWith("product,")) rows.add(line.split(","));
                    }
                    return rows;
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        System.out.println("gold-prices.csv not found; the gold API answers empty lists");
        return List.of();
    }

    /** Rows of one product (and type, when asked), newest first, each with its change against the day before. */
    private Object gold(Map<String, String> q) {
        String product = q.getOrDefault("product", "Au9999").replace(' ', '+');
        String type = q.get("type");
        int limit = q.containsKey("limit") ? Integer.parseInt(q.get("limit")) : 30;
        List<Map<String, Object>> list = new ArrayList<>();
        double prevClose = -1;
        for (String[] r : goldRows) { // product,type,day,open,max,min,close,tradeamount (oldest first)
            if (!r[0].equals(product) || (type != null && !r[1].equals(type))) continue;
            double open = Double.parseDouble(r[3]), max = Double.parseDouble(r[4]);
            double min = Double.parseDouble(r[5]), close = Double.parseDouble(r[6]);
            double prev = prevClose < 0 ? open : prevClose;
            long dayTime = LocalDate.parse(r[2]).atStartOfDay(ZoneId.of("Asia/Shanghai")).toEpochSecond();
            list.add(0, obj("product", r[0], "type", Integer.parseInt(r[1]), "day", r[2], "day_time", dayTime,
                    "openingprice", r[3], "maxprice", r[4], "minprice", r[5], "close", r[6],
                    "changequantity", fmt(close - prev), "changepercent", fmt((close - prev) / prev * 100) + "%",
                    "amplitude", fmt(max - min), "amplitude_percent", fmt((max - min) / prev * 100) + "%",
                    "tradeamount", r[7], "k_status", close > open ? "1" : close < open ? "-1" : "0"));
            prevClose = close;
        }
        return obj("code", 1, "msg", "ok", "data", obj("list", list.subList(0, Math.min(Math.max(limit, 0), list.size()))));
    }

    private static String fmt(double d) {
        return String.format("%.2f", d);
    }

    // ---- HTTP and JSON helpers ----

    private static Map<String, Object> ok(Object data) {
        return obj("code", 0, "msg", "success", "data", data);
    }

    private static Map<String, Object> error(String msg) {
        return obj("code", 1, "msg", msg, "data", null);
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String str(Map<?, ?> m, String key) {
        Object v = m.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void sendJson(HttpExchange ex, Object value) throws IOException {
        StringBuilder sb = new StringBuilder();
        write(sb, value);
        send(ex, 200, "application/json; charset=utf-8", sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
        ex.close();
    }

    private static void write(StringBuilder sb, Object v) {
        if (v == null) {
            sb.append("null");
        } else if (v instanceof Number || v instanceof Boolean) {
            sb.append(v);
        } else if (v instanceof Map) {
            sb.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                sb.append(sep);
                write(sb, String.valueOf(e.getKey()));
                sb.append(':');
                write(sb, e.getValue());
                sep = ",";
            }
            sb.append('}');
        } else if (v instanceof List) {
            sb.append('[');
            String sep = "";
            for (Object o : (List<?>) v) {
                sb.append(sep);
                write(sb, o);
                sep = ",";
            }
            sb.append(']');
        } else {
            sb.append('"');
            for (char c : v.toString().toCharArray()) {
                if (c == '"' || c == '\\') sb.append('\\').append(c);
                else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                else sb.append(c);
            }
            sb.append('"');
        }
    }

    /** A tiny JSON reader: objects become maps, arrays lists, numbers and literals stay as their text. */
    private static final class JsonReader {
        private final String s;
        private int i;

        JsonReader(String s) {
            this.s = s;
        }

        Object value() {
            skip();
            if (i >= s.length()) return null;
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                while (skip() != '}') {
                    String key = string();
                    skip();
                    i++; // ':'
                    m.put(key, value());
                    if (skip() == ',') i++;
                }
                i++;
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                while (skip() != ']') {
                    l.add(value());
                    if (skip() == ',') i++;
                }
                i++;
                return l;
            }
            if (c == '"') return string();
            int start = i;
            while (i < s.length() && ",}] \t\r\n".indexOf(s.charAt(i)) < 0) i++;
            String word = s.substring(start, i);
            return word.equals("null") ? null : word;
        }

        private String string() {
            StringBuilder sb = new StringBuilder();
            i++; // opening quote
            while (s.charAt(i) != '"') {
                char c = s.charAt(i++);
                if (c != '\\') {
                    sb.append(c);
                    continue;
                }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': sb.append('\n'); break;
                    case 't': sb.append('\t'); break;
                    case 'r': sb.append('\r'); break;
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    case 'u': sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    default: sb.append(e);
                }
            }
            i++;
            return sb.toString();
        }

        private char skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
            if (i >= s.length()) throw new IllegalArgumentException("JSON ends early");
            return s.charAt(i);
        }
    }
}
