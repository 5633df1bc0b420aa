// Stand-in for the SDK's servers (game, user, pay, coin, update gateway, common layer): loopback only, state in memory.
package com.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Routes: those of the plug-in's IBGRequestInterface, the shell's update gateway and plug-in file, the common
 * layer's login, pay order and forced-update check, and the H5 pay page. Codes: 200 ok, 1001 game not registered, 1002 wrong password,
 * 1003 no such account, 1004 no such product, 1005 bad id card, 1006 wrong SMS code, 1007 bad phone,
 * 1008 token invalid, 1009 bad parameter, 1010 phone bound to another account,
 * 1011 update service unavailable.
 * The product table is read from the file named by system property bg.stub.products
 * (default stubs/products.properties, relative to the working directory).
 */
public class StubServer {
    private static final Object LOCK = new Object();
    private static final Set<String> games = new HashSet<>();
    private static final Map<String, Map<String, String>> accounts = new HashMap<>(); // name -> name, pwd, phone, realName, idcard, uid
    private static final Map<String, String> tokens = new HashMap<>();                // token -> account name
    private static final Map<String, String> codes = new HashMap<>();                 // phone#sendType -> code
    private static final Map<String, String> lastCodes = new HashMap<>();             // phone -> last code sent
    private static final List<Map<String, String>> records = new ArrayList<>();
    private static final Map<String, Map<String, String>> orders = new HashMap<>();   // cno / shortOrderNo -> order
    private static final Map<String, Integer> channelTypes = new HashMap<>();
    private static final Map<String, Float> coins = new HashMap<>();
    private static final Properties products = new Properties();
    private static final Random random = new Random();
    private static int pluginVersion, minVersion, port, seq = 100000;
    private static File pluginFile;
    private static byte[] qrPng;

    /** Starts the server once per JVM on a free loopback port, points the bg.host.* properties at it, returns the port. */
    public static synchronized int start() {
        String started = System.getProperty("bg.stub.port");
        if (started != null) return Integer.parseInt(started);
        try (Reader in = Files.newBufferedReader(new File(System.getProperty("bg.stub.products", "stubs/products.properties")).toPath())) {
            products.load(in);
            BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(0x2E7D32));
            g.fillRect(0, 0, 96, 96);
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", png);
            qrPng = png.toByteArray();
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", StubServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            port = server.getAddress().getPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        String base = "http://127.0.0.1:" + port;
        for (String host : new String[]{"game", "user", "pay", "yxb", "common", "h5pay"}) System.setProperty("bg.host." + host, base);
        System.setProperty("bg.host.online", base + "/onam/");
        System.setProperty("bg.stub.port", String.valueOf(port));
        return port;
    }

    /** Registers a game id, so init with that appId in its head answers 200. */
    public static void addGame(String appId) {
        synchronized (LOCK) { games.add(appId); }
    }

    /** Unregisters a game id, so init with that appId answers 1001. */
    public static void removeGame(String appId) {
        synchronized (LOCK) { games.remove(appId); }
    }

    /** The last SMS code "sent" to this phone (any sendType), or null. */
    public static String lastCode(String phone) {
        synchronized (LOCK) { return lastCodes.get(phone); }
    }

    /** The game data reports received so far (uploadUserInfo fields plus appId), oldest first. */
    public static List<Map<String, String>> gameRecords() {
        synchronized (LOCK) { return new ArrayList<>(records); }
    }

    /** Sets the plug-in version the update gateway announces and the file served at /plugin/plugin_bg.dat; below 0 the
     *  gateway answers an error code. */
    public static void setPluginUpdate(int version, File file) {
        synchronized (LOCK) { pluginVersion = version; pluginFile = file; }
    }

    /** Sets the minimum game version: the forced-update answer says force when the version sent is below it. */
    public static void setMinVersion(int version) {
        synchronized (LOCK) { minVersion = version; }
    }

    /** Sets a user's channelType (default 0) reported by userInfo. */
    public static void setChannelType(String user, int channelType) {
        synchronized (LOCK) { channelTypes.put(user, channelType); }
    }

    /** Sets a user's game coins (default 0) reported by userInfo and gameCoin. */
    public static void setCoins(String user, float amount) {
        synchronized (LOCK) { coins.put(user, amount); }
    }

    /** Runs the stub server alone: prints its port and serves until killed. */
    public static void main(String[] args) throws InterruptedException {
        System.out.println("StubServer listening on http://127.0.0.1:" + start());
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> f = pairs(ex.getRequestURI().getRawQuery(), true);
            f.putAll(pairs(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), true));
            if (path.equals("/plugin/plugin_bg.dat")) {
                plugin(ex);
            } else if (path.equals("/kefu/qr.png")) {
                send(ex, 200, "image/png", qrPng);
            } else if (path.equals("/spay/gwayH5_payMode")) {
                send(ex, 200, "text/html; charset=utf-8", payPage(f.get("reqJson")).getBytes(StandardCharsets.UTF_8));
            } else {
                String appId = pairs(ex.getRequestHeaders().getFirst("head"), false).get("appId");
                String answer;
                synchronized (LOCK) { answer = route(path, f, appId); }
                if (answer == null) send(ex, 404, "text/plain", "no such route".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static String route(String path, Map<String, String> f, String appId) {
        String phone = f.get("phone"), code = f.get("code");
        Map<String, String> user = account(tokens.get(f.get("userTk")));
        switch (path.equals("/user/") || path.equals("/pay/") ? path + f.get("ac") : path) {
            case "/init":
                boolean known = appId != null && (games.contains(appId) || appId.equals(System.getProperty("bg.stub.gameid")));
                return known ? ok("初始化成功", null) : fail(1001, "游戏未注册");
            case "/getAccount": {
                String name = "bg" + (10000000 + random.nextInt(90000000));
                while (accounts.containsKey(name)) name = "bg" + (10000000 + random.nextInt(90000000));
                String password = Integer.toString(100000 + random.nextInt(900000));
                newAccount(name).put("pwd", md5(password));
                return ok("注册成功", map("account", name, "password", password));
            }
            case "/login": {
                String name = f.get("account");
                Map<String, String> a = account(name);
                if ("2".equals(f.get("loginType"))) { // account is the phone
                    if (name == null || code == null || !code.equals(codes.get(name + "#4"))) return fail(1006, "验证码错误");
                    codes.remove(name + "#4");
                    if (a == null) (a = newAccount(name)).put("phone", name);
                    return ok("登录成功", map("userTk", token(a.get("name"))));
                }
                if (a == null) return fail(1003, "账号不存在");
                if (f.get("password") == null || !f.get("password").equals(a.get("pwd"))) return fail(1002, "密码错误");
                return ok("登录成功", map("userTk", token(a.get("name"))));
            }
            case "/thirdLogin": {
                String thirdId = f.get("thirdId");
                if (thirdId == null || thirdId.isEmpty()) return fail(1009, "缺少第三方账号");
                if (!accounts.containsKey(thirdId)) newAccount(thirdId);
                return ok("登录成功", map("userName", thirdId, "userTk", token(thirdId)));
            }
            case "/getCode": {
                if (phone == null || !phone.matches("1\\d{10}")) return fail(1007, "手机号格式错误");
                String sent = Integer.toString(100000 + random.nextInt(900000));
                codes.put(phone + "#" + f.get("sendType"), sent);
                lastCodes.put(phone, sent);
                System.out.println("[StubServer] SMS to " + phone + " (sendType " + f.get("sendType") + "): " + sent);
                return ok("验证码已发送", null);
            }
            case "/findPwdLogin": {
                if (phone == null || code == null || !code.equals(codes.get(phone + "#1"))) return fail(1006, "验证码错误");
                Map<String, String> a = account(phone);
                if (a == null) return fail(1003, "账号不存在");
                codes.remove(phone + "#1");
                a.put("pwd", f.get("password"));
                return ok("密码已重置", null);
            }
            case "/bindPhone": {
                Map<String, String> a = account(f.get("uname"));
                if (a == null) return fail(1003, "账号不存在");
                String key = phone + ("2".equals(f.get("bindType")) ? "#3" : "#2");
                if (code == null || !code.equals(codes.get(key))) return fail(1006, "验证码错误");
                Map<String, String> other = account(phone);
                if (other != null && other != a) return fail(1010, "该手机号已绑定其他账号");
                codes.remove(key);
                a.put("phone", phone);
                return ok("绑定成功", null);
            }
            case "/kefuInfo":
                return ok("成功", map("qqNum", "800012345", "imgPath", "http://127.0.0.1:" + port + "/kefu/qr.png"));
            case "/uploadUserInfo": {
                Map<String, String> record = new LinkedHashMap<>(f);
                record.put("appId", appId);
                records.add(Collections.unmodifiableMap(record));
                return ok("上报成功", null);
            }
            case "/gameCoin": {
                Map<String, String> a = account(f.get("uname"));
                if (a == null) return fail(1003, "账号不存在");
                return ok("成功", map("coinAmount", coins.getOrDefault(a.get("name"), 0f)));
            }
            case "/prePay": {
                if (account(f.get("uname")) == null) return fail(1003, "账号不存在");
                if (!String.valueOf(f.get("totalAmount")).matches("\\d+") || Long.parseLong(f.get("totalAmount")) <= 0)
                    return fail(1009, "订单金额错误");
                String shortOrderNo = "S" + (++seq);
                Map<String, String> order = new HashMap<>(f);
                order.put("paid", "0");
                orders.put(shortOrderNo, order);
                return ok("下单成功", map("shortOrderNo", shortOrderNo));
            }
            case "/user/login": {
                String openid = f.get("openid");
                if (openid == null || openid.isEmpty()) return fail(1009, "缺少openid");
                Map<String, String> a = accounts.containsKey(openid) ? accounts.get(openid) : newAccount(openid);
                return ok("登录成功", map("uid", a.get("uid"), "token", token(openid), "openid", openid));
            }
            case "/pay/order": {
                String product = products.getProperty(String.valueOf(f.get("product_id")));
                if (product == null) return fail(1004, "商品不存在");
                String cno = "BG" + System.currentTimeMillis() + (++seq);
                Map<String, String> order = new HashMap<>(f);
                order.put("paid", "0");
                orders.put(cno, order);
                String[] priceName = product.split(",", 2);
                return ok("下单成功", map("cno", cno, "price", priceName[0].trim(), "productName", priceName[1].trim()));
            }
            case "/user/update":
                if (!String.valueOf(f.get("version")).matches("\\d+")) return fail(1009, "版本号错误");
                return ok("成功", map("force", minVersion > Integer.parseInt(f.get("version"))));
            case "/onam/pkey":
                if (!"update_sdk".equals(f.get("k"))) return fail(1009, "未知的键");
                if (pluginVersion < 0) return fail(1011, "更新服务暂不可用");
                String p = json(map("version", pluginVersion, "downloadurl", "http://127.0.0.1:" + port + "/plugin/plugin_bg.dat"));
                return ok("成功", map("p", p));
        }
        // The routes below need a login token.
        switch (path) {
            case "/isBindPhone": case "/cert": case "/userInfo": case "/changePwd": case "/exitLogin":
                if (user == null) return fail(1008, "登录已失效，请重新登录");
                break;
            default:
                return null;
        }
        switch (path) {
            case "/isBindPhone":
                return ok("成功", map("bind", user.containsKey("phone")));
            case "/cert":
                if (f.get("idcard") == null || !f.get("idcard").matches("\\d{17}[\\dX]")) return fail(1005, "身份证号码格式错误");
                user.put("idcard", f.get("idcard"));
                user.put("realName", String.valueOf(f.get("realname")));
                return ok("实名认证成功", null);
            case "/userInfo": {
                String name = user.get("name");
                return ok("成功", map("headPortrait", "", "realName", user.getOrDefault("realName", ""),
                        "identity", user.getOrDefault("idcard", ""), "phone", user.getOrDefault("phone", ""), "username", name,
                        "channelType", channelTypes.getOrDefault(name, 0), "coinAmount", coins.getOrDefault(name, 0f)));
            }
            case "/changePwd":
                if (f.get("oldPwd") == null || !f.get("oldPwd").equals(user.get("pwd"))) return fail(1002, "原密码错误");
                user.put("pwd", f.get("pwd"));
                return ok("密码修改成功", null);
            default: // exitLogin
                tokens.remove(f.get("userTk"));
                return ok("已退出登录", null);
        }
    }

    // An account named by its user name or by its bound phone.
    private static Map<String, String> account(String nameOrPhone) {
        if (nameOrPhone == null) return null;
        if (accounts.containsKey(nameOrPhone)) return accounts.get(nameOrPhone);
        for (Map<String, String> a : accounts.values()) if (nameOrPhone.equals(a.get("phone"))) return a;
        return null;
    }

    private static Map<String, String> newAccount(String name) {
        Map<String, String> a = new HashMap<>();
        a.put("name", name);
        a.put("uid", Integer.toString(++seq));
        accounts.put(name, a);
        return a;
    }

    private static String token(String name) {
        String tk = UUID.randomUUID().toString();
        tokens.put(tk, name);
        return tk;
    }

    private static void plugin(HttpExchange ex) throws IOException {
        File file;
        synchronized (LOCK) { file = pluginFile; }
        if (file == null || !file.isFile()) {
            send(ex, 404, "text/plain", "no plug-in file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        long length = file.length(), from = 0;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d+-\\d*")) from = Long.parseLong(range.substring(6, range.indexOf('-')));
        if (from >= length && from > 0) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + length);
            ex.sendResponseHeaders(416, -1);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        if (from > 0) ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (length - 1) + "/" + length);
        ex.sendResponseHeaders(from > 0 ? 206 : 200, length - from == 0 ? -1 : length - from);
        try (InputStream in = Files.newInputStream(file.toPath()); OutputStream out = ex.getResponseBody()) {
            in.skipNBytes(from);
            in.transferTo(out);
        }
    }

    // The H5 pay page: shows the order and answers unpaid through the page's Android bridge.
    private static String payPage(String reqJson) {
        String order = String.valueOf(reqJson).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>收银台</title></head><body>"
                + "<h3>订单</h3><pre>" + order + "</pre><p>未支付</p><script>"
                + "if (window.AndroidtoJs) window.AndroidtoJs.h5PayResult(\"1\", \"未支付\");"
                + "</script></body></html>";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    private static Map<String, String> pairs(String s, boolean urlEncoded) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(urlEncoded ? URLDecoder.decode(k, StandardCharsets.UTF_8) : k, urlEncoded ? URLDecoder.decode(v, StandardCharsets.UTF_8) : v);
        }
        return m;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String ok(String message, Map<String, Object> data) {
        return json(map("code", 200, "message", message, "data", data == null ? map() : data));
    }

    private static String fail(int code, String message) {
        return json(map("code", code, "message", message, "data", map()));
    }

    private static String json(Object o) {
        if (o == null || o instanceof Number || o instanceof Boolean) return String.valueOf(o);
        if (o instanceof Map) {
            StringBuilder sb = new StringBuilder("{");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet())
                sb.append(sb.length() > 1 ? "," : "").append(json(String.valueOf(e.getKey()))).append(':').append(json(e.getValue()));
            return sb.append('}').toString();
        }
        StringBuilder sb = new StringBuilder("\"");
        for (char c : o.toString().toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.append('"').toString();
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
