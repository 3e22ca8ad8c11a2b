/*
 * Stand-in for the shop backend that the app's NetServices call (https://www.shop-host.example/api/
 * and the other hosts the DAOs name), which can't be had here. A small HTTP server on 127.0.0.1
 * (JDK com.sun.net.httpserver + Gson) that serves every path the NetServices declare under /api/,
 * plus the OSS-style upload URL that base/app/getOSSUploadUrl hands out, the uploaded files, the
 * captcha images and generated images for the shop data (/img/<name>).
 * Its starting data is stubs/shop-data.json (system property shop.data overrides the path); all
 * later state (users, sessions, codes, addresses, cart, favourites, orders, coupons, comments,
 * complaints, refunds, traces, files) lives in memory and is computed from the requests.
 * Answers use the app's envelope {resultCode, errMsg, bussData} (count/pageCount on pages);
 * resultCode 401 means the sessionId header names no live session.
 * Codes for tests: lastCaptcha()/captchaCode(token) give the image captcha, smsCode(phone) the
 * last SMS code sent to a phone (the app also gets it back as bussData of send_msg_verify_code_bak).
 * Run on its own: java -cp <classes>:<gson.jar> shopbackend.ShopServer [port]
 */
package shopbackend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class ShopServer {

    interface Handler { JsonObject on(Req r); }

    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    private static final Gson GSON = new Gson();
    private static final String MOBILE = "^1[3-9]\\d{9}$";

    private final HttpServer http;
    private final String base;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Random random = new Random();

    // shop data
    private JsonObject data;
    private final Map<Integer, JsonObject> categories = new LinkedHashMap<>();
    private final Map<Long, JsonObject> products = new LinkedHashMap<>();
    private final Map<Integer, String> regions = new HashMap<>();
    // state
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    private final Map<String, JsonObject> traces = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private String lastCaptcha, searchHint;
    private long next;

    private ShopServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        routes();
        reset();
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, run -> {
            Thread t = new Thread(run, "shop-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts the stand-in on 127.0.0.1:port (0 = a free port) with the starting data loaded. */
    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws InterruptedException {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("shop backend stand-in: " + s.base + "/api/  (account " + s.accountLine() + ")");
        new CountDownLatch(1).await();
    }

    /** Drops all state and loads the starting data again. */
    public synchronized void reset() {
        try {
            String text = new String(Files.readAllBytes(Paths.get(System.getProperty("shop.data", "stubs/shop-data.json"))), StandardCharsets.UTF_8);
            data = JsonParser.parseString(text.replace("\"/img/", "\"" + base + "/img/")).getAsJsonObject();
            if (Files.exists(Paths.get("src/main/assets/cities.json"))) {
                for (JsonElement e : JsonParser.parseString(new String(Files.readAllBytes(Paths.get("src/main/assets/cities.json")), StandardCharsets.UTF_8)).getAsJsonArray())
                    regions.put(e.getAsJsonObject().get("code").getAsInt(), s(e.getAsJsonObject(), "name"));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        categories.clear(); products.clear(); tables.clear(); sessions.clear(); captchas.clear(); sms.clear();
        traces.clear(); files.clear(); fileTypes.clear();
        String apk = s(data.getAsJsonObject("version"), "apkUrl").substring(7); // the update's download
        files.put(apk, "apk of the latest version".getBytes(StandardCharsets.UTF_8));
        fileTypes.put(apk, "application/vnd.android.package-archive");
        next = 1000;
        searchHint = s(data, "searchHint");
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.has("imageUrl")) c.addProperty("imageUrl", base + "/img/cat" + i(c, "id") + ".png");
            categories.put(i(c, "id"), c);
        }
        for (JsonElement e : data.getAsJsonArray("products")) loadProduct(e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("activities"))
            e.getAsJsonObject().addProperty("endMs", System.currentTimeMillis() + i(e.getAsJsonObject(), "hours") * 3600_000L);
        for (Map.Entry<String, JsonElement> t : data.getAsJsonObject("traces").entrySet()) {
            JsonArray steps = new JsonArray();
            for (JsonElement st : t.getValue().getAsJsonObject().getAsJsonArray("data")) {
                JsonArray a = st.getAsJsonArray();
                steps.add(obj("time", time(System.currentTimeMillis() - a.get(0).getAsLong() * 3600_000L), "context", a.get(1).getAsString(), "status", a.get(2).getAsString()));
            }
            traces.put(t.getKey(), obj("com", s(t.getValue().getAsJsonObject(), "com"), "data", steps));
        }
        loadAccount(data.getAsJsonObject("account"));
        for (JsonElement e : data.getAsJsonArray("reviewers")) {
            JsonObject v = e.getAsJsonObject();
            JsonObject p = products.get(l(v, "productId"));
            JsonArray imgs = v.getAsJsonArray("images");
            table("comments").add(obj("id", ++next, "orderCode", "SO" + (next + 50000), "productId", l(p, "id"), "productName", s(p, "productName"),
                    "userName", s(v, "userName"), "avatar", s(v, "avatar"), "comment", s(v, "comment"), "extraImagesUrl", imgs,
                    "gmtCreated", time(daysAgo(i(v, "ago"))), "praisers", new JsonArray()));
        }
    }

    // ---- what tests may read ----

    /** Code drawn on the latest captcha image. */
    public synchronized String lastCaptcha() { return lastCaptcha; }

    public synchronized String captchaCode(String token) { return captchas.get(token); }

    /** Latest SMS code sent to the phone (null when none is pending). */
    public synchronized String smsCode(String phone) { return sms.get(phone); }

    /** Offers another app version (the starting data offers 1.1.1, the app's own). */
    public synchronized void setVersion(String name) { data.getAsJsonObject("version").addProperty("name", name); }

    /** Copy of a state table: users, addresses, favourites, cart, orders, userCoupons, comments, complaints, refunds, messages. */
    public synchronized List<JsonObject> rows(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table)) out.add(o.deepCopy());
        return out;
    }

    // ---- starting data ----

    private void loadProduct(JsonObject p) {
        JsonArray images = p.getAsJsonArray("images");
        p.addProperty("coverImageUrl", images.get(0).getAsString());
        JsonArray carousel = new JsonArray();
        for (JsonElement im : images) carousel.add(obj("fileUrl", im.getAsString()));
        p.add("carouselImageUrlList", carousel);
        p.addProperty("productCode", "P" + l(p, "id"));
        p.addProperty("graphicDetail", "<p>" + s(p, "productName") + "</p><img src=\"" + images.get(0).getAsString() + "\"/>");
        JsonObject cat = categories.get(i(p, "categoryId"));
        JsonObject parent = categories.get(i(cat, "parentId"));
        p.addProperty("categoryName", s(cat, "categoryName"));
        p.addProperty("categoryParentId", i(cat, "parentId"));
        p.addProperty("categoryParentName", parent == null ? "" : s(parent, "categoryName"));
        p.addProperty("isSale", !p.has("onSale") || p.get("onSale").getAsBoolean() ? "y" : "n");
        JsonArray groups = new JsonArray();
        if (p.has("config")) {
            for (Map.Entry<String, JsonElement> g : p.getAsJsonObject("config").entrySet()) {
                JsonArray values = new JsonArray();
                for (Map.Entry<String, JsonElement> v : g.getValue().getAsJsonObject().entrySet())
                    values.add(obj("configurationName", v.getKey(), "description", v.getValue().getAsString()));
                groups.add(obj("key", g.getKey(), "values", values));
            }
        }
        p.add("configGroups", groups);
        if ("PHONE".equals(s(p, "productType"))) p.add("qualityInspectionDTO", inspection(p));
        products.put(l(p, "id"), p);
    }

    private JsonObject inspection(JsonObject p) {
        JsonObject t = p.getAsJsonObject("inspection");
        JsonObject q = obj("checkResult", s(t, "checkResult"), "functionCheck", s(t, "functionCheck"), "inspectorImageUrl", s(t, "inspectorImageUrl"),
                "inspectorName", s(t, "inspectorName"), "inspectorIntroduction", s(t, "inspectorIntroduction"),
                "satisfaction", t.get("satisfaction").getAsDouble(), "checkCount", i(t, "checkCount"));
        JsonArray baseList = new JsonArray();
        for (Map.Entry<String, JsonElement> e : t.getAsJsonObject("base").entrySet())
            baseList.add(obj("itemName", e.getKey(), "value", "见配置".equals(e.getValue().getAsString()) ? s(p, "productName") : e.getValue().getAsString(), "result", "y", "itemTypeName", "基础参数"));
        q.add("baseParamList", baseList);
        int[] fun = new int[2], pack = new int[2];
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, JsonElement> g : t.getAsJsonObject("function").entrySet())
            groups.add(obj("key", g.getKey(), "values", checks(g.getValue().getAsJsonObject(), g.getKey(), fun)));
        q.add("functionItemGroups", groups);
        q.add("packParamList", checks(t.getAsJsonObject("pack"), "包装", pack));
        q.addProperty("functionPass", fun[0]);
        q.addProperty("functionNotPass", fun[1]);
        q.addProperty("packPass", pack[0]);
        q.addProperty("packNotPass", pack[1]);
        return q;
    }

    private static JsonArray checks(JsonObject items, String type, int[] tally) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonElement> e : items.entrySet()) {
            String r = e.getValue().getAsString();
            tally["y".equals(r) ? 0 : 1]++;
            out.add(obj("itemName", e.getKey(), "value", "y".equals(r) ? "正常" : "异常", "result", r, "itemTypeName", type));
        }
        return out;
    }

    private void loadAccount(JsonObject a) {
        JsonObject u = newUser(s(a, "mobile"), s(a, "password"));
        u.addProperty("userName", s(a, "userName"));
        u.addProperty("avatarKey", s(a, "avatar"));
        JsonObject addr = a.getAsJsonObject("address").deepCopy();
        addr.addProperty("id", ++next);
        addr.addProperty("userId", l(u, "id"));
        addr.addProperty("isDefault", "y");
        addr.addProperty("completeAddress", s(addr, "provinceName") + s(addr, "cityName") + s(addr, "districtName") + s(addr, "detailedAddress"));
        table("addresses").add(addr);
        for (JsonElement c : a.getAsJsonArray("coupons")) giveCoupon(u, coupon(c.getAsLong()));
        for (JsonElement c : a.getAsJsonArray("cart"))
            table("cart").add(obj("id", ++next, "userId", l(u, "id"), "productId", l(c.getAsJsonObject(), "productId"), "count", i(c.getAsJsonObject(), "count")));
        for (JsonElement f : a.getAsJsonArray("favourites"))
            table("favourites").add(obj("id", ++next, "userId", l(u, "id"), "productId", f.getAsLong()));
        for (JsonElement e : a.getAsJsonArray("orders")) {
            JsonObject so = e.getAsJsonObject();
            List<JsonObject> lines = new ArrayList<>();
            for (JsonElement it : so.getAsJsonArray("items"))
                lines.add(line(products.get(it.getAsJsonArray().get(0).getAsLong()), it.getAsJsonArray().get(1).getAsInt(), null));
            long at = daysAgo(i(so, "ago")) - 3600_000L;
            JsonObject o = newOrder(u, addr, lines, at);
            String status = s(so, "status");
            if (!"WAIT_PAY".equals(status)) {
                o.addProperty("payType", "ALIPAY");
                o.addProperty("payTime", time(at + 600_000L));
            }
            if (so.has("logistics")) {
                o.addProperty("logisticsCompany", so.getAsJsonArray("logistics").get(0).getAsString());
                o.addProperty("logisticsNumber", so.getAsJsonArray("logistics").get(1).getAsString());
                o.addProperty("dispatchTime", time(at + 86400_000L));
            }
            o.addProperty("orderStatus", status);
            if (so.has("comment")) saveComment(u, o, s(so, "comment"), new JsonArray(), at + 5 * 86400_000L);
            if (so.has("refund")) {
                JsonObject rf = so.getAsJsonObject("refund");
                JsonObject item = o.getAsJsonArray("orderInfoItemList").get(0).getAsJsonObject();
                newRefund(u, o, s(rf, "refundType"), s(rf, "reason"), paid(o), i(item, "count"), s(item, "productName"), s(rf, "description"), s(u, "mobile"), new JsonArray());
                refundOf(o).addProperty("refundStatus", s(rf, "refundStatus"));
                o.addProperty("refundStatus", s(rf, "refundStatus"));
            }
        }
    }

    // ---- the dispatcher table ----

    private void on(String key, Handler h) { routes.put(key, h); }

    private void routes() {
        // users and sessions
        on("POST app/user/register", r -> {
            String mobile = mobile(r.s("mobile"));
            need(find("users", u -> mobile.equals(s(u, "mobile"))) == null, "该手机号已注册");
            checkPassword(r.s("password"));
            useSms(mobile, r.s("validCode"));
            return ok(newSession(newUser(mobile, r.s("password"))));
        });
        on("POST app/user/login", r -> {
            JsonObject u = registered(r.s("mobile"));
            if (r.b.has("password") && !r.b.get("password").isJsonNull()) need(r.s("password").equals(s(u, "password")), "密码错误");
            else useSms(s(u, "mobile"), r.s("verifyCode"));
            return ok(newSession(u));
        });
        on("GET app/user/logout", r -> {
            r.user();
            sessions.remove(r.sid);
            return ok(true);
        });
        on("GET app/user", r -> ok(userInfo(r.user())));
        on("PUT app/user", r -> {
            JsonObject u = r.user();
            if (r.s("userName") != null) {
                need(!r.s("userName").trim().isEmpty(), "昵称不能为空");
                u.addProperty("userName", r.s("userName").trim());
            }
            if (r.s("avatarKey") != null) {
                need(r.s("avatarKey").startsWith("http") || files.containsKey(r.s("avatarKey")), "头像文件不存在");
                u.addProperty("avatarKey", r.s("avatarKey"));
            }
            return ok(true);
        });
        on("POST app/user/resetPWD", r -> {
            JsonObject u = registered(r.s("mobile"));
            newPassword(r);
            useSms(s(u, "mobile"), r.s("validCode"));
            u.addProperty("password", r.s("newPWD"));
            return ok(true);
        });
        on("POST app/user/updUserPWD", r -> {
            JsonObject u = r.user();
            need(s(u, "mobile").equals(r.s("mobile")), "手机号与当前账号不符");
            newPassword(r);
            useSms(s(u, "mobile"), r.s("validCode"));
            u.addProperty("password", r.s("newPWD"));
            return ok(true);
        });
        on("POST app/user/rebindLoginMobile", r -> {
            JsonObject u = r.user();
            need(s(u, "mobile").equals(r.s("mobile")), "原手机号与当前账号不符");
            String newMobile = mobile(r.s("newMobile"));
            need(find("users", x -> newMobile.equals(s(x, "mobile"))) == null, "新手机号已注册");
            need(code(s(u, "mobile"), r.s("validCode")), "原手机验证码错误");
            need(code(newMobile, r.s("newValidCode")), "新手机验证码错误");
            sms.remove(s(u, "mobile"));
            sms.remove(newMobile);
            u.addProperty("mobile", newMobile);
            return ok(true);
        });
        on("GET app/user/checkMobile/{mobile}", r -> {
            String mobile = mobile(r.v.get("mobile"));
            return ok(find("users", u -> mobile.equals(s(u, "mobile"))) != null);
        });
        on("POST app/user/msg/leave/save", r -> {
            JsonObject u = r.user();
            need(r.q.get("content") != null && !r.q.get("content").trim().isEmpty(), "请输入留言内容");
            table("messages").add(obj("id", ++next, "userId", l(u, "id"), "content", r.q.get("content"), "gmtCreated", time(System.currentTimeMillis())));
            return ok(true);
        });
        on("GET base/verifyCode/randomImgVerifyCode", r -> {
            String token = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + (++next);
            lastCaptcha = String.valueOf(1000 + random.nextInt(9000));
            captchas.put(token, lastCaptcha);
            return ok(obj("token", token, "codeUrl", base + "/captcha/" + token + ".png"));
        });
        Handler sendSms = r -> {
            String phone = mobile(r.s("account"));
            String img = captchas.get(String.valueOf(r.s("imgToken")));
            need(img != null, "图形验证码已失效，请刷新");
            need(img.equalsIgnoreCase(String.valueOf(r.s("imgCode")).trim()), "图形验证码错误");
            String type = String.valueOf(r.s("verifyCodeType"));
            boolean known = find("users", u -> phone.equals(s(u, "mobile"))) != null;
            if (type.equals("USER_REIGTER") || type.equals("BIND_ACC_NEW")) need(!known, "该手机号已注册");
            if (type.equals("USER_LOGIN") || type.equals("RESET_USER_PWD") || type.equals("BIND_ACC_OLD") || type.equals("USER_UPD_PWD")) need(known, "该手机号未注册");
            String code = String.valueOf(1000 + random.nextInt(9000));
            sms.put(phone, code);
            return ok(code);
        };
        on("POST base/verifyCode/send_msg_verify_code_bak", sendSms);
        on("POST base/verifyCode/send_msg_verify_code", sendSms);
        on("POST base/verifyCode/sendMsgVerifyCode", sendSms);
        on("POST app/version/android", r -> ok(s(data.getAsJsonObject("version"), "name")));
        on("POST app/version/android/apk/url", r -> ok(url(s(data.getAsJsonObject("version"), "apkUrl"))));
        // The auth string ends at sign_type with no sign parameter, unlike the Alipay login auth
        // info, which carries a signature that the Alipay SDK sends on for checking.
        on("GET app/user/ali/auth/params", r -> ok("apiname=com.alipay.account.auth&app_id=2021000000000000&biz_type=openservice&method=alipay.open.auth.sdk.code.get"
                + "&pid=2088000000000000&product_id=APP_FAST_LOGIN&scope=kuaijie&target_id=" + (++next) + "&auth_type=AUTHACCOUNT&sign_type=RSA2"));
        on("POST app/user/auth/ali/code/{code}", r -> ok(third("ALI_PAY_APP", r.v.get("code"))));
        on("POST app/user/auth/wx/code/{openId}", r -> ok(third("WEI_XIN_APP", r.v.get("openId"))));
        on("POST app/user/bindPhoneAccByThird", r -> {
            need(r.s("account") != null && r.s("accountType") != null, "第三方账号信息缺失");
            String phone = mobile(r.s("phone"));
            useSms(phone, r.s("validCode"));
            JsonObject u = find("users", x -> phone.equals(s(x, "mobile")));
            if (u == null) u = newUser(phone, r.s("password") != null && r.s("password").length() >= 8 ? r.s("password") : "tp" + (10000000 + random.nextInt(89999999)));
            u.getAsJsonArray("third").add(r.s("accountType") + ":" + r.s("account"));
            // The sign here is random hex, not an RSA2 signature over the other fields as Alipay
            // requires of an app pay order string, so the real Alipay service would refuse this
            // payInfo; it only satisfies a client that passes it on without it being checked.
            return ok(newSession(u));
        });
        on("POST app/user/binding", r -> {
            JsonObject u = r.user();
            need(r.s("account") != null && r.s("accountType") != null, "第三方账号信息缺失");
            u.getAsJsonArray("third").add(r.s("accountType") + ":" + r.s("account"));
            return ok(true);
        });
        on("POST app/user/complaint/save", r -> {
            JsonObject u = r.user();
            JsonObject c = find("comments", x -> l(x, "id") == r.l("orderCommentId"));
            need(c != null, "评论不存在");
            need(r.s("subject") != null && !r.s("subject").trim().isEmpty() || r.s("ocntent") != null && !r.s("ocntent").trim().isEmpty(), "请选择举报原因");
            long id = ++next;
            table("complaints").add(obj("id", id, "userId", l(u, "id"), "orderCommentId", l(c, "id"), "subject", r.s("subject"), "ocntent", r.s("ocntent"), "gmtCreated", time(System.currentTimeMillis())));
            return ok(String.valueOf(id));
        });
        on("GET app/shipping/address", r -> {
            r.user();
            return ok(data.getAsJsonObject("shippingAddress"));
        });
        // files
        on("GET base/app/getOSSUploadUrl/{suffix}", r -> {
            JsonObject u = r.user();
            String suffix = r.v.get("suffix");
            need(suffix.matches("[A-Za-z0-9]{1,8}"), "文件类型不支持");
            String key = "u" + l(u, "id") + "/" + System.currentTimeMillis() + "-" + (++next) + "." + suffix.toLowerCase();
            fileTypes.put(key, r.q.containsKey("contentType") ? r.q.get("contentType") : "application/octet-stream");
            return ok(obj("uploadUrl", base + "/upload/" + key + "?signature=" + Long.toHexString(random.nextLong()), "fileKey", key, "downloadUrl", base + "/files/" + key));
        });
        // addresses
        on("POST app/address/page", r -> {
            long uid = l(r.user(), "id");
            List<JsonObject> list = all("addresses", a -> l(a, "userId") == uid);
            list.sort(Comparator.comparingLong(a -> -l(a, "saved"))); // last saved first: the list shows the saved one on top
            return page(list, r.b);
        });
        on("POST app/address/save", r -> {
            JsonObject u = r.user();
            JsonObject a = r.l("id") > 0 ? address(u, r.l("id")) : obj("id", ++next, "userId", l(u, "id"), "isDefault", "n");
            need(r.s("contactName") != null && !r.s("contactName").trim().isEmpty(), "请输入收货人");
            need(r.s("telNumber") != null && r.s("telNumber").matches(MOBILE), "请输入正确的手机号");
            need(r.s("detailedAddress") != null && !r.s("detailedAddress").trim().isEmpty(), "请输入详细地址");
            need(r.i("provinceCode") > 0 && r.i("cityCode") > 0, "请选择所在地区");
            for (String k : new String[]{"contactName", "telNumber", "detailedAddress"}) a.addProperty(k, r.s(k).trim());
            for (String k : new String[]{"province", "city", "district"}) {
                int code = r.i(k + "Code");
                a.addProperty(k + "Code", code);
                a.addProperty(k + "Name", code == 0 ? "" : regions.getOrDefault(code, String.valueOf(code)));
            }
            a.addProperty("completeAddress", s(a, "provinceName") + s(a, "cityName") + s(a, "districtName") + s(a, "detailedAddress"));
            a.addProperty("saved", ++next);
            if (r.l("id") <= 0) table("addresses").add(a);
            if ("y".equals(r.s("isDefault")) || all("addresses", x -> l(x, "userId") == l(u, "id")).size() == 1) makeDefault(u, a);
            return ok(true);
        });
        on("GET app/address/setDefault/{id}", r -> {
            JsonObject u = r.user();
            makeDefault(u, address(u, Long.parseLong(r.v.get("id"))));
            return ok(true);
        });
        on("GET app/address/findDefault", r -> {
            long uid = l(r.user(), "id");
            return ok(find("addresses", a -> l(a, "userId") == uid && "y".equals(s(a, "isDefault"))));
        });
        on("GET app/address/{id}", r -> ok(address(r.user(), Long.parseLong(r.v.get("id")))));
        on("DELETE app/address/delete/{id}", r -> {
            JsonObject u = r.user();
            JsonObject a = address(u, Long.parseLong(r.v.get("id")));
            table("addresses").remove(a);
            JsonObject first = find("addresses", x -> l(x, "userId") == l(u, "id"));
            if ("y".equals(s(a, "isDefault")) && first != null) makeDefault(u, first);
            return ok(true);
        });
        // products
        on("POST app/product/category/page", r -> {
            int parent = r.i("parentId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : categories.values()) if (i(c, "parentId") == parent) list.add(c);
            return page(list, r.b);
        });
        on("POST app/product/page", r -> {
            JsonObject u = r.userOrNull();
            String like = r.s("productNameLike");
            if (like != null && !like.trim().isEmpty()) searchHint = like.trim();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : products.values()) {
                if (!"y".equals(s(p, "isSale")) || !inCategory(p, r.b)) continue;
                if (like != null && !s(p, "productName").toLowerCase().contains(like.trim().toLowerCase())) continue;
                list.add(product(p, u));
            }
            if ("price".equals(r.s("sortWay"))) {
                list.sort(Comparator.comparingInt(p -> i(p, "salePrice")));
                if ("desc".equals(r.s("sort"))) java.util.Collections.reverse(list);
            }
            return page(list, r.b);
        });
        on("GET app/product/{id}", r -> ok(product(productOf(Long.parseLong(r.v.get("id"))), r.userOrNull())));
        on("GET app/index/carousel/image", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("carousel")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                JsonObject act = find(data.getAsJsonArray("activities"), a -> l(a, "id") == l(c, "activityId"));
                if (act != null) c.add("activity", activity(act));
                out.add(c);
            }
            return ok(out);
        });
        on("POST app/activity/page", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement a : data.getAsJsonArray("activities")) list.add(activity(a.getAsJsonObject()));
            return page(list, r.b);
        });
        on("GET app/activity/{id}", r -> {
            JsonObject a = find(data.getAsJsonArray("activities"), x -> String.valueOf(l(x, "id")).equals(r.v.get("id")));
            if (a == null) throw new Fail(404, "活动不存在");
            return ok(activity(a));
        });
        on("POST app/product/in-activity/page", r -> {
            JsonObject a = find(data.getAsJsonArray("activities"), x -> l(x, "id") == r.l("activityId"));
            if (a == null) throw new Fail(404, "活动不存在");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement id : a.getAsJsonArray("productIds")) list.add(product(products.get(id.getAsLong()), null));
            return page(list, r.b);
        });
        on("GET app/bulletin", r -> ok(data.getAsJsonArray("bulletins")));
        on("GET app/search/box/desc", r -> ok(searchHint));
        on("GET app/fitting/present", r -> ok(rich("present")));
        on("GET app/quality/inspection/flow", r -> ok(url(rich("inspectionFlow").getAsString())));
        on("GET app/familiar/problem", r -> ok(rich("problem")));
        on("GET app/warranty/rule", r -> ok(rich("warranty")));
        for (String m : new String[]{"GET", "POST"}) {
            on(m + " app/privacypolicy", r -> ok(rich("privacypolicy")));
            on(m + " app/business/cooperation", r -> ok(rich("cooperation")));
        }
        // favourites
        on("POST app/product/collection", r -> {
            JsonObject u = r.user();
            JsonObject p = productOf(r.l("productId"));
            need(find("favourites", f -> l(f, "userId") == l(u, "id") && l(f, "productId") == l(p, "id")) == null, "已收藏过该商品");
            table("favourites").add(obj("id", ++next, "userId", l(u, "id"), "productId", l(p, "id")));
            return ok(true);
        });
        on("DELETE app/product/collection/delete/v2", r -> {
            long uid = l(r.user(), "id");
            String by = r.q.containsKey("collectId") ? "id" : "productId";
            String id = r.q.containsKey("collectId") ? r.q.get("collectId") : String.valueOf(r.q.get("productId"));
            JsonObject f = find("favourites", x -> l(x, "userId") == uid && String.valueOf(l(x, by)).equals(id));
            need(f != null, "收藏不存在");
            table("favourites").remove(f);
            return ok(true);
        });
        on("POST app/product/collection/page", r -> {
            long uid = l(r.user(), "id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : table("favourites")) {
                if (l(f, "userId") != uid) continue;
                JsonObject p = products.get(l(f, "productId"));
                list.add(0, obj("id", l(f, "id"), "productId", l(p, "id"), "sale", "y".equals(s(p, "isSale")), "coverImage", s(p, "coverImageUrl"),
                        "productName", s(p, "productName"), "salePrice", i(p, "salePrice"), "oldPrice", i(p, "oldPrice"),
                        "labelList", p.get("labelList"), "labelStr", p.get("labelList").toString()));
            }
            return page(list, r.b);
        });
        // cart
        on("POST app/shopping/cart/add", r -> {
            JsonObject u = r.user();
            JsonObject p = productOf(r.l("productId"));
            need("y".equals(s(p, "isSale")), "商品已下架");
            need(r.i("count") >= 1, "购买数量有误");
            JsonObject row = find("cart", c -> l(c, "userId") == l(u, "id") && l(c, "productId") == l(p, "id"));
            if (row == null) table("cart").add(obj("id", ++next, "userId", l(u, "id"), "productId", l(p, "id"), "count", r.i("count")));
            else {
                need(!"PHONE".equals(s(p, "productType")), "该商品已在购物车中");
                row.addProperty("count", i(row, "count") + r.i("count"));
            }
            return ok(true);
        });
        on("GET app/shopping/cart/items", r -> {
            long uid = l(r.user(), "id");
            JsonArray out = new JsonArray();
            for (JsonObject c : all("cart", c -> l(c, "userId") == uid)) {
                JsonObject p = products.get(l(c, "productId"));
                out.add(obj("id", l(c, "id"), "productId", l(p, "id"), "productName", s(p, "productName"), "productImage", s(p, "coverImageUrl"),
                        "productType", s(p, "productType"), "productPrice", i(p, "salePrice"), "count", i(c, "count"), "isSale", s(p, "isSale")));
            }
            return ok(out);
        });
        on("DELETE app/shopping/cart/delete/{id}", r -> {
            table("cart").remove(cartRow(r));
            return ok(true);
        });
        on("GET app/shopping/cart/inc/{id}/{count}", r -> {
            JsonObject row = cartRow(r);
            int by = Integer.parseInt(r.v.get("count"));
            need(by >= 1, "数量有误");
            need(!"PHONE".equals(s(products.get(l(row, "productId")), "productType")), "手机每台仅一件");
            row.addProperty("count", i(row, "count") + by);
            return ok(true);
        });
        on("GET app/shopping/cart/reduce/{id}/{count}", r -> {
            JsonObject row = cartRow(r);
            int by = Integer.parseInt(r.v.get("count"));
            need(by >= 1 && i(row, "count") - by >= 1, "数量不能少于 1");
            row.addProperty("count", i(row, "count") - by);
            return ok(true);
        });
        // coupons
        on("POST app/coupon/page", r -> {
            JsonObject u = r.user();
            JsonObject p = r.b.has("productId") && !r.b.get("productId").isJsonNull() ? productOf(r.l("productId")) : null;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : table("userCoupons"))
                if (usable(c, u) && (p == null || fits(c, p, i(p, "salePrice")))) list.add(couponView(c));
            return page(list, r.b);
        });
        on("GET app/coupon/today", r -> {
            JsonObject u = r.user();
            JsonArray out = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (find("userCoupons", x -> l(x, "userId") == l(u, "id") && l(x, "couponId") == l(c, "id")) == null)
                    out.add(obj("id", l(c, "id"), "couponName", s(c, "couponName"), "couponPrice", i(c, "couponPrice"), "endTime", time(System.currentTimeMillis() + i(c, "days") * 86400_000L)));
            }
            return ok(out);
        });
        on("GET app/coupon/receive/{id}", r -> {
            JsonObject u = r.user();
            JsonObject c = coupon(Long.parseLong(r.v.get("id")));
            need(c != null, "优惠券不存在");
            need(find("userCoupons", x -> l(x, "userId") == l(u, "id") && l(x, "couponId") == l(c, "id")) == null, "已领取过该优惠券");
            giveCoupon(u, c);
            return ok(true);
        });
        // orders
        on("POST app/order/preview", r -> {
            List<JsonObject> lines = lines(r.user(), r.b);
            JsonArray list = new JsonArray();
            int total = 0;
            for (JsonObject ln : lines) {
                list.add(obj("productId", l(ln, "productId"), "price", i(ln, "price")));
                total += i(ln, "price");
            }
            return ok(obj("totalPrice", total, "productList", list));
        });
        on("POST app/order/create", r -> {
            JsonObject u = r.user();
            JsonObject addr = find("addresses", a -> l(a, "userId") == l(u, "id") && l(a, "id") == r.l("addressId"));
            need(addr != null, "请选择收货地址");
            // one order per line, all under the first one's head order code, which is answered
            String head = null;
            for (JsonObject ln : lines(u, r.b)) {
                JsonObject o = newOrder(u, addr, java.util.Collections.singletonList(ln), System.currentTimeMillis());
                head = head == null ? s(o, "headOrderCode") : head;
                o.addProperty("headOrderCode", head);
                table("cart").removeIf(c -> l(c, "userId") == l(u, "id") && l(c, "productId") == l(ln, "productId"));
                if (ln.has("userCouponId")) find("userCoupons", c -> l(c, "id") == l(ln, "userCouponId")).addProperty("orderId", l(o, "id"));
            }
            return ok(head);
        });
        on("POST app/order/page", r -> {
            long uid = l(r.user(), "id");
            String st = r.s("orderStatus");
            boolean waitComment = "y".equals(r.s("queryWaitForCommentOrder")) || "EVALUATION".equals(st);
            List<JsonObject> list = all("orders", o -> l(o, "userId") == uid
                    && (waitComment ? "EVALUATION".equals(s(o, "orderStatus")) && !"already_comment".equals(s(o, "commentStatus"))
                    : st == null || "ORDER_STATE_ALL".equals(st) || st.equals(s(o, "orderStatus"))));
            java.util.Collections.reverse(list);
            return page(list, r.b);
        });
        on("GET app/order/orderCount", r -> {
            long uid = l(r.user(), "id");
            Map<String, Integer> n = new HashMap<>();
            for (JsonObject o : all("orders", o -> l(o, "userId") == uid)) n.merge(s(o, "orderStatus"), 1, Integer::sum);
            int open = all("refunds", f -> l(f, "userId") == uid && open(f)).size();
            return ok(obj("waitPayCount", n.getOrDefault("WAIT_PAY", 0), "waitSendCount", n.getOrDefault("WAIT_SEND", 0),
                    "waitGetCount", n.getOrDefault("WAIT_GET", 0), "waitEvaluateCount", n.getOrDefault("EVALUATION", 0), "refundCount", open));
        });
        on("GET app/order/cancel/{orderCode}", r -> {
            JsonObject o = order(r.user(), r.v.get("orderCode"));
            need("WAIT_PAY".equals(s(o, "orderStatus")), "当前订单状态不可取消");
            o.addProperty("orderStatus", "CANCEL_USER");
            for (JsonObject c : table("userCoupons")) if (l(c, "orderId") == l(o, "id")) c.addProperty("orderId", 0);
            return ok(true);
        });
        on("GET app/order/confirm/{orderCode}", r -> {
            JsonObject o = order(r.user(), r.v.get("orderCode"));
            need("WAIT_GET".equals(s(o, "orderStatus")), "当前订单状态不可确认收货");
            o.addProperty("orderStatus", "EVALUATION");
            return ok(true);
        });
        on("GET app/order/{id}", r -> {
            long uid = l(r.user(), "id");
            JsonObject o = find("orders", x -> l(x, "userId") == uid && String.valueOf(l(x, "id")).equals(r.v.get("id")));
            if (o == null) throw new Fail(404, "订单不存在");
            return ok(o);
        });
        on("GET ali/pay/{headOrderCode}", r -> {
            List<JsonObject> os = payable(r.user(), r.v.get("headOrderCode"), "ALIPAY");
            JsonObject o = os.get(0);
            return ok(obj("payInfo", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content={\"out_trade_no\":\"" + s(o, "headOrderCode")
                    + "\",\"total_amount\":\"" + os.stream().mapToInt(ShopServer::paid).sum() + ".00\",\"subject\":\"" + s(o, "orderCode") + "\"}&sign_type=RSA2&sign=" + Long.toHexString(random.nextLong())));
        });
        on("GET wx/pay/{appid}/app/{orderCode}", r -> {
            JsonObject o = payable(r.user(), r.v.get("orderCode"), "WEIXIN").get(0);
            // The prepayId is built from the order code and the sign is random hex, whereas WeChat
            // Pay issues the prepay id from its own order API and checks the sign over these
            // fields with the merchant key, so this answer only works where no real WeChat payment
            // is made.
            return ok(obj("wXPayInfoBean", obj("appId", r.v.get("appid"), "partnerId", "1900000109", "prepayId", "wx" + s(o, "orderCode"), "packageValue", "Sign=WXPay",
                    "nonceStr", Long.toHexString(random.nextLong()), "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", Long.toHexString(random.nextLong()))));
        });
        Handler trace = r -> {
            JsonObject t = traces.get(String.valueOf(r.s("logisticsNumber")));
            if (t == null) throw new Fail(404, "暂无物流信息");
            return ok(GSON.toJson(t));
        };
        on("POST kd/push/trace-imm", trace);
        on("POST kd/push/findKuaidiTraces", trace);
        on("GET base/admin/loadDictionary/{codeType}", r -> {
            JsonArray d = data.getAsJsonObject("dictionaries").getAsJsonArray(r.v.get("codeType"));
            if (d == null) throw new Fail(404, "字典不存在");
            return ok(d);
        });
        // comments
        on("GET app/order/comment/count/product", r -> {
            JsonObject f = new JsonObject();
            for (String k : new String[]{"categoryId", "categoryParentId"})
                if (r.q.containsKey(k) && Long.parseLong(r.q.get(k)) > 0) f.addProperty(k, Integer.parseInt(r.q.get(k)));
            return ok(all("comments", c -> inCategory(products.get(l(c, "productId")), f)).size());
        });
        Handler comments = r -> {
            JsonObject u = r.userOrNull();
            JsonObject f = new JsonObject();
            if (r.b.has("categoryId") && !r.b.get("categoryId").isJsonNull()) f.add("categoryId", r.b.get("categoryId"));
            else if (r.b.has("categoryParentId") && !r.b.get("categoryParentId").isJsonNull()) f.add("categoryParentId", r.b.get("categoryParentId"));
            else if (r.b.has("productId") && !r.b.get("productId").isJsonNull()) f.addProperty("categoryId", i(productOf(r.l("productId")), "categoryId"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : table("comments")) if (inCategory(products.get(l(c, "productId")), f)) list.add(0, commentView(c, u));
            return page(list, r.b);
        };
        on("POST app/order/comment/page", comments);
        on("POST app/order/comment/page/product", comments);
        on("POST app/order/comment/praise/inc", r -> {
            JsonObject u = r.user();
            JsonArray praisers = comment(r).getAsJsonArray("praisers");
            need(!praisers.contains(new JsonPrimitive(l(u, "id"))), "已点过赞");
            praisers.add(l(u, "id"));
            return ok(true);
        });
        on("POST app/order/comment/praise/minus", r -> {
            JsonObject u = r.user();
            need(comment(r).getAsJsonArray("praisers").remove(new JsonPrimitive(l(u, "id"))), "尚未点赞");
            return ok(true);
        });
        on("POST app/order/comment/save", r -> {
            JsonObject u = r.user();
            JsonObject o = order(u, r.s("orderCode"));
            need(("EVALUATION".equals(s(o, "orderStatus")) || "COMPLETED".equals(s(o, "orderStatus"))) && !"already_comment".equals(s(o, "commentStatus")), "该订单不能评价");
            need(r.s("comment") != null && !r.s("comment").trim().isEmpty(), "请输入评价内容");
            JsonArray imgs = new JsonArray();
            if (r.s("extraImageKeys") != null)
                for (String k : r.s("extraImageKeys").split(",")) if (!k.trim().isEmpty()) {
                    need(files.containsKey(k.trim()), "图片未上传");
                    imgs.add(url(k.trim()));
                }
            saveComment(u, o, r.s("comment").trim(), imgs, System.currentTimeMillis());
            return ok(true);
        });
        // refunds
        on("POST app/refund/apply", r -> {
            JsonObject u = r.user();
            JsonObject o = order(u, r.s("orderCode"));
            need(java.util.Arrays.asList("WAIT_SEND", "WAIT_GET", "EVALUATION", "COMPLETED").contains(s(o, "orderStatus")), "该订单不能申请售后");
            need(refundOf(o) == null || !open(refundOf(o)), "该订单已在售后中");
            need("PRICE_PRODUCT".equals(r.s("refundType")) || "PRICE_ONLY".equals(r.s("refundType")), "请选择售后类型");
            need(find(data.getAsJsonObject("dictionaries").getAsJsonArray("refundReasonType"), d -> String.valueOf(r.i("refundReasonId")).equals(s(d, "key"))) != null, "请选择退款原因");
            need(r.i("refundPrice") > 0 && r.i("refundPrice") <= paid(o), "退款金额有误");
            need(r.i("count") >= 1, "退货数量有误");
            JsonArray imgs = new JsonArray();
            if (r.b.has("certificateImageList") && r.b.get("certificateImageList").isJsonArray())
                for (JsonElement e : r.b.getAsJsonArray("certificateImageList")) {
                    String key = s(e.getAsJsonObject(), "fileKey");
                    need(key != null && files.containsKey(key), "凭证图片未上传");
                    imgs.add(obj("fileUrl", url(key)));
                }
            newRefund(u, o, r.s("refundType"), String.valueOf(r.i("refundReasonId")), r.i("refundPrice"), r.i("count"), r.s("productName"), r.s("description"), r.s("buyerPhone"), imgs);
            return ok(true);
        });
        on("GET app/refund/cancel/{refundCode}", r -> {
            long uid = l(r.user(), "id");
            JsonObject f = find("refunds", x -> l(x, "userId") == uid && r.v.get("refundCode").equals(s(x, "refundCode")));
            need(f != null, "售后单不存在");
            need(open(f), "当前售后状态不可取消");
            f.addProperty("refundStatus", "CANCEL");
            JsonObject o = find("orders", x -> l(x, "id") == l(f, "orderId"));
            o.addProperty("orderStatus", s(o, "statusBeforeRefund"));
            o.addProperty("refundStatus", "CANCEL");
            o.addProperty("refundAction", "1");
            return ok(true);
        });
        on("POST app/refund/logistics", r -> {
            long uid = l(r.user(), "id");
            JsonObject f = find("refunds", x -> l(x, "userId") == uid && String.valueOf(r.s("refundCode")).equals(s(x, "refundCode")));
            need(f != null, "售后单不存在");
            need("AGREE".equals(s(f, "refundStatus")) && !"y".equals(s(f, "isFillLogistics")), "当前售后状态不可填写物流");
            need(r.s("logisticsCompany") != null && !r.s("logisticsCompany").isEmpty(), "请选择快递公司");
            need(r.s("logisticsNumber") != null && r.s("logisticsNumber").trim().matches("[A-Za-z0-9]{6,30}"), "请输入正确的快递单号");
            need(r.s("buyerPhone") != null && !r.s("buyerPhone").isEmpty(), "请输入联系电话");
            String number = r.s("logisticsNumber").trim();
            f.addProperty("logisticsCompany", r.s("logisticsCompany"));
            f.addProperty("buyerPhone", r.s("buyerPhone"));
            f.addProperty("logisticsNumber", number);
            f.addProperty("isFillLogistics", "y");
            JsonArray steps = new JsonArray();
            steps.add(obj("time", time(System.currentTimeMillis()), "context", "买家已寄出，等待快递揽收", "status", "已发货"));
            traces.put(number, obj("com", r.s("logisticsCompany"), "data", steps));
            return ok(true);
        });
        on("POST app/refund/page", r -> {
            long uid = l(r.user(), "id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : all("refunds", x -> l(x, "userId") == uid)) list.add(0, refundView(f));
            return page(list, r.b);
        });
        on("GET app/refund/{id}", r -> {
            long uid = l(r.user(), "id");
            JsonObject f = find("refunds", x -> l(x, "userId") == uid && String.valueOf(l(x, "id")).equals(r.v.get("id")));
            if (f == null) throw new Fail(404, "售后单不存在");
            return ok(refundView(f));
        });
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.startsWith("/api/")) {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(api(ex, method, path.substring(5))).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/") && "GET".equals(method)) {
                send(ex, 200, "image/png", picture(path.substring(5)));
            } else if (path.startsWith("/captcha/") && "GET".equals(method)) {
                String code = captchaCode(path.substring(9).replace(".png", ""));
                if (code == null) send(ex, 404, "text/plain", "no such captcha".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "image/png", captchaPng(code));
            } else if (path.startsWith("/upload/") && "PUT".equals(method)) {
                String key = path.substring(8);
                byte[] body = readAll(ex);
                synchronized (this) {
                    // Only the key is checked here: the signature query parameter handed out with
                    // the upload URL is ignored, whereas an OSS signed URL is refused when its
                    // signature or expiry does not verify.
                    if (!fileTypes.containsKey(key) || files.containsKey(key)) {
                        send(ex, 403, "text/plain", "upload url not issued".getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                    files.put(key, body);
                    String type = ex.getRequestHeaders().getFirst("Content-Type");
                    if (type != null) fileTypes.put(key, type);
                }
                send(ex, 200, "text/plain", "OK".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/files/") && "GET".equals(method)) {
                byte[] f;
                String type;
                synchronized (this) {
                    f = files.get(path.substring(7));
                    type = fileTypes.get(path.substring(7));
                }
                if (f == null) send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, type, f);
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private synchronized JsonObject api(HttpExchange ex, String method, String path) throws IOException {
        String[] segs = path.split("/");
        for (Map.Entry<String, Handler> route : routes.entrySet()) {
            String[] key = route.getKey().split(" ");
            String[] pat = key[1].split("/");
            if (!key[0].equals(method) || pat.length != segs.length) continue;
            Req r = new Req();
            boolean match = true;
            for (int k = 0; k < pat.length && match; k++) {
                if (pat[k].startsWith("{")) r.v.put(pat[k].substring(1, pat[k].length() - 1), URLDecoder.decode(segs[k], "UTF-8"));
                else match = pat[k].equals(segs[k]);
            }
            if (!match) continue;
            r.sid = ex.getRequestHeaders().getFirst("sessionId");
            String q = ex.getRequestURI().getRawQuery();
            if (q != null)
                for (String kv : q.split("&")) {
                    int eq = kv.indexOf('=');
                    if (eq > 0) r.q.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
                }
            try {
                String body = new String(readAll(ex), StandardCharsets.UTF_8).trim();
                try {
                    r.b = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw new Fail(400, "请求格式错误");
                }
                return route.getValue().on(r);
            } catch (Fail f) {
                return obj("resultCode", f.code, "errMsg", f.getMessage());
            } catch (NumberFormatException e) {
                return obj("resultCode", 400, "errMsg", "参数格式错误");
            }
        }
        return obj("resultCode", 404, "errMsg", "接口不存在: " + method + " " + path);
    }

    private static byte[] readAll(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** One request: path variables, query, JSON body and the session it names. */
    class Req {
        String sid;
        final Map<String, String> v = new HashMap<>(), q = new HashMap<>();
        JsonObject b;

        JsonObject user() {
            JsonObject u = userOrNull();
            if (u == null) throw new Fail(401, "登录已失效，请重新登录");
            return u;
        }

        JsonObject userOrNull() { return sid == null ? null : sessions.get(sid); }

        String s(String k) { return ShopServer.s(b, k); }

        int i(String k) { return ShopServer.i(b, k); }

        long l(String k) { return ShopServer.l(b, k); }
    }

    // ---- envelope and JSON helpers ----

    private static JsonObject ok(Object bussData) {
        JsonObject e = obj("resultCode", 200, "errMsg", "success");
        e.add("bussData", bussData instanceof JsonElement ? (JsonElement) bussData : GSON.toJsonTree(bussData));
        return e;
    }

    private static JsonObject page(List<JsonObject> all, JsonObject b) {
        int index = Math.max(1, i(b, "pageIndex")), size = i(b, "pageSize") > 0 ? i(b, "pageSize") : 10;
        JsonArray arr = new JsonArray();
        for (int k = (index - 1) * size; k < Math.min(all.size(), index * size); k++) arr.add(all.get(k));
        JsonObject e = ok(arr);
        e.addProperty("count", all.size());
        e.addProperty("pageCount", (all.size() + size - 1) / size);
        return e;
    }

    private static void need(boolean cond, String msg) {
        if (!cond) throw new Fail(400, msg);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            o.add((String) kv[k], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    static String s(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? null : o.get(k).getAsString();
    }

    static int i(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() || "".equals(o.get(k).getAsString()) ? 0 : o.get(k).getAsInt();
    }

    static long l(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() || "".equals(o.get(k).getAsString()) ? 0 : o.get(k).getAsLong();
    }

    private List<JsonObject> table(String name) { return tables.computeIfAbsent(name, k -> new ArrayList<>()); }

    private JsonObject find(String table, Predicate<JsonObject> p) {
        for (JsonObject o : table(table)) if (p.test(o)) return o;
        return null;
    }

    private static JsonObject find(JsonArray arr, Predicate<JsonObject> p) {
        for (JsonElement e : arr) if (p.test(e.getAsJsonObject())) return e.getAsJsonObject();
        return null;
    }

    private List<JsonObject> all(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table)) if (p.test(o)) out.add(o);
        return out;
    }

    private static String time(long ms) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms)); }

    private static long daysAgo(int days) { return System.currentTimeMillis() - days * 86400_000L; }

    private String url(String key) {
        if (key == null || key.isEmpty() || key.startsWith("http")) return key;
        return base + (key.startsWith("/") ? key : "/files/" + key);
    }

    private JsonElement rich(String name) { return data.getAsJsonObject("richTexts").get(name); }

    // ---- users ----

    private JsonObject newUser(String mobile, String password) {
        JsonObject u = obj("id", ++next, "mobile", mobile, "password", password, "userName", "用户" + mobile.substring(7), "avatarKey", "", "third", new JsonArray());
        table("users").add(u);
        return u;
    }

    private String newSession(JsonObject u) {
        String sid = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Long.toHexString(++next);
        sessions.put(sid, u);
        return sid;
    }

    private JsonObject userInfo(JsonObject u) {
        return obj("avatarKey", url(s(u, "avatarKey")), "userName", s(u, "userName"), "mobile", s(u, "mobile"));
    }

    private String accountLine() {
        JsonObject a = data.getAsJsonObject("account");
        return s(a, "mobile") + " / " + s(a, "password");
    }

    private static String mobile(String m) {
        need(m != null && m.matches(MOBILE), "请输入正确的手机号");
        return m;
    }

    private JsonObject registered(String m) {
        JsonObject u = find("users", x -> mobile(m).equals(s(x, "mobile")));
        need(u != null, "该手机号未注册");
        return u;
    }

    private static void checkPassword(String p) {
        need(p != null && p.length() >= 8 && p.length() <= 18, "密码须为 8-18 位");
    }

    private static void newPassword(Req r) {
        checkPassword(r.s("newPWD"));
        need(r.s("newPWD").equals(r.s("confirmNewPWD")), "两次输入的密码不一致");
    }

    private boolean code(String phone, String code) {
        return code != null && code.trim().equals(sms.get(phone));
    }

    private void useSms(String phone, String code) {
        need(code(phone, code), "验证码错误");
        sms.remove(phone);
    }

    private JsonObject third(String type, String account) {
        JsonObject u = find("users", x -> x.getAsJsonArray("third").contains(new JsonPrimitive(type + ":" + account)));
        if (u != null) return obj("isBound", true, "sessionId", newSession(u), "accountType", type, "account", account);
        return obj("isBound", false, "accountType", type, "account", account, "password", "tp" + (10000000 + random.nextInt(89999999)));
    }

    // ---- addresses, cart, coupons ----

    private JsonObject address(JsonObject u, long id) {
        JsonObject a = find("addresses", x -> l(x, "userId") == l(u, "id") && l(x, "id") == id);
        if (a == null) throw new Fail(404, "地址不存在");
        return a;
    }

    private void makeDefault(JsonObject u, JsonObject a) {
        for (JsonObject x : all("addresses", x -> l(x, "userId") == l(u, "id"))) x.addProperty("isDefault", x == a ? "y" : "n");
    }

    private JsonObject cartRow(Req r) {
        long uid = l(r.user(), "id");
        JsonObject row = find("cart", c -> l(c, "userId") == uid && String.valueOf(l(c, "id")).equals(r.v.get("id")));
        if (row == null) throw new Fail(404, "购物车中没有该商品");
        return row;
    }

    private JsonObject coupon(long id) { return find(data.getAsJsonArray("coupons"), c -> l(c, "id") == id); }

    private void giveCoupon(JsonObject u, JsonObject c) {
        long end = System.currentTimeMillis() + i(c, "days") * 86400_000L;
        table("userCoupons").add(obj("id", ++next, "userId", l(u, "id"), "couponId", l(c, "id"), "couponName", s(c, "couponName"), "couponPrice", i(c, "couponPrice"),
                "minPrice", i(c, "minPrice"), "productType", s(c, "productType"), "endMs", end, "endTime", time(end), "orderId", 0));
    }

    private static boolean usable(JsonObject c, JsonObject u) {
        return l(c, "userId") == l(u, "id") && l(c, "orderId") == 0 && l(c, "endMs") > System.currentTimeMillis();
    }

    private static boolean fits(JsonObject c, JsonObject p, int amount) {
        return (s(c, "productType").isEmpty() || s(c, "productType").equals(s(p, "productType"))) && amount >= i(c, "minPrice");
    }

    private static JsonObject couponView(JsonObject c) {
        return obj("id", l(c, "id"), "couponPrice", i(c, "couponPrice"), "couponName", s(c, "couponName"), "endTime", s(c, "endTime"));
    }

    // ---- products and activities ----

    private JsonObject productOf(long id) {
        JsonObject p = products.get(id);
        if (p == null) throw new Fail(404, "商品不存在");
        return p;
    }

    private JsonObject product(JsonObject p, JsonObject u) {
        JsonObject v = p.deepCopy();
        v.addProperty("isCollected", u != null && find("favourites", f -> l(f, "userId") == l(u, "id") && l(f, "productId") == l(p, "id")) != null);
        return v;
    }

    /** True when the product's category is, or lies under, the categoryId and categoryParentId the filter names. */
    private boolean inCategory(JsonObject p, JsonObject f) {
        for (String k : new String[]{"categoryId", "categoryParentId"}) {
            if (!f.has(k) || f.get(k).isJsonNull()) continue;
            int want = f.get(k).getAsInt();
            boolean hit = false;
            for (JsonObject c = categories.get(i(p, "categoryId")); c != null && !hit; c = categories.get(i(c, "parentId"))) hit = i(c, "id") == want;
            if (!hit) return false;
        }
        return true;
    }

    private JsonObject activity(JsonObject a) {
        long now = System.currentTimeMillis(), end = l(a, "endMs");
        JsonObject v = obj("id", l(a, "id"), "title", s(a, "title"), "isDeleted", "n", "time", now, "restSeconds", Math.max(0, end - now) / 1000, "endTime", time(end),
                "introduceAbove", s(a, "introduceAbove"), "introduceBelow", s(a, "introduceBelow"), "videoUrl", s(a, "videoUrl"), "coverImgaeUrl", s(a, "coverImgaeUrl"));
        int rest = 0;
        for (JsonElement id : a.getAsJsonArray("productIds")) if ("y".equals(s(products.get(id.getAsLong()), "isSale"))) rest++;
        v.addProperty("productCount", a.getAsJsonArray("productIds").size());
        v.addProperty("restProductCount", rest);
        return v;
    }

    // ---- orders ----

    private static JsonObject line(JsonObject p, int count, JsonObject coupon) {
        int total = i(p, "salePrice") * count, off = coupon == null ? 0 : Math.min(total, i(coupon, "couponPrice"));
        JsonObject ln = obj("productId", l(p, "id"), "count", count, "price", total - off, "discount", off);
        if (coupon != null) ln.addProperty("userCouponId", l(coupon, "id"));
        return ln;
    }

    private List<JsonObject> lines(JsonObject u, JsonObject b) {
        JsonArray params = b.has("productParams") && b.get("productParams").isJsonArray() ? b.getAsJsonArray("productParams") : new JsonArray();
        need(params.size() > 0, "请选择商品");
        List<JsonObject> out = new ArrayList<>();
        List<Long> used = new ArrayList<>();
        for (JsonElement e : params) {
            JsonObject pp = e.getAsJsonObject();
            JsonObject p = productOf(l(pp, "productId"));
            need("y".equals(s(p, "isSale")), "商品已下架: " + s(p, "productName"));
            need(i(pp, "count") >= 1 && (i(pp, "count") == 1 || !"PHONE".equals(s(p, "productType"))), "购买数量有误");
            JsonObject c = null;
            if (l(pp, "userCouponId") > 0) {
                c = find("userCoupons", x -> l(x, "id") == l(pp, "userCouponId"));
                need(c != null && usable(c, u), "优惠券不可用");
                need(!used.contains(l(c, "id")), "同一张优惠券只能用一次");
                need(fits(c, p, i(p, "salePrice") * i(pp, "count")), "该商品不满足优惠券使用条件");
                used.add(l(c, "id"));
            }
            out.add(line(p, i(pp, "count"), c));
        }
        return out;
    }

    private JsonObject newOrder(JsonObject u, JsonObject addr, List<JsonObject> lines, long at) {
        long id = ++next;
        JsonArray items = new JsonArray();
        int discount = 0;
        for (JsonObject ln : lines) {
            JsonObject p = products.get(l(ln, "productId"));
            items.add(obj("productId", l(p, "id"), "productType", s(p, "productType"), "isDeleted", "n", "productName", s(p, "productName"),
                    "productImageUrl", s(p, "coverImageUrl"), "salePrice", i(p, "salePrice"), "oldPrice", i(p, "oldPrice"), "count", i(ln, "count")));
            discount += i(ln, "discount");
        }
        // logisticsCompany stays absent until the parcel is sent: the app maps any value it gets through LogisticsCompanyType.valueOf
        JsonObject o = obj("id", id, "orderCode", "SO" + (100000 + id), "headOrderCode", "HO" + (100000 + id), "userId", l(u, "id"), "orderStatus", "WAIT_PAY",
                "refundStatus", "NONE", "commentStatus", "not_comment", "refundAction", "1", "discountPrice", discount, "orderInfoItemList", items,
                "telNumber", s(addr, "telNumber"), "contactName", s(addr, "contactName"),
                "address", s(addr, "provinceName") + s(addr, "cityName") + s(addr, "districtName"), "detailedAddress", s(addr, "detailedAddress"),
                "payType", "", "gmtCreated", time(at), "payTime", "", "dispatchTime", "");
        table("orders").add(o);
        return o;
    }

    private JsonObject order(JsonObject u, String code) {
        JsonObject o = find("orders", x -> l(x, "userId") == l(u, "id") && named(x, code));
        if (o == null) throw new Fail(404, "订单不存在");
        return o;
    }

    /** The order goes by code: its own order code, or the head order code it was created under. */
    private static boolean named(JsonObject o, String code) {
        return s(o, "orderCode").equals(code) || s(o, "headOrderCode").equals(code);
    }

    /** The unpaid orders the code names: one order by its own code, or all of a head order code. */
    private List<JsonObject> payable(JsonObject u, String code, String payType) {
        order(u, code);
        List<JsonObject> os = all("orders", x -> l(x, "userId") == l(u, "id") && "WAIT_PAY".equals(s(x, "orderStatus")) && named(x, code));
        need(!os.isEmpty(), "当前订单状态不可支付");
        for (JsonObject o : os) o.addProperty("payType", payType);
        return os;
    }

    private static int paid(JsonObject o) {
        int sum = 0;
        for (JsonElement e : o.getAsJsonArray("orderInfoItemList")) sum += i(e.getAsJsonObject(), "salePrice") * i(e.getAsJsonObject(), "count");
        return sum - i(o, "discountPrice");
    }

    // ---- comments and refunds ----

    private void saveComment(JsonObject u, JsonObject o, String text, JsonArray imgs, long at) {
        JsonObject item = o.getAsJsonArray("orderInfoItemList").get(0).getAsJsonObject();
        table("comments").add(obj("id", ++next, "orderCode", s(o, "orderCode"), "productId", l(item, "productId"), "productName", s(item, "productName"),
                "userId", l(u, "id"), "comment", text, "extraImagesUrl", imgs, "gmtCreated", time(at), "praisers", new JsonArray()));
        o.addProperty("orderStatus", "COMPLETED");
        o.addProperty("commentStatus", "already_comment");
    }

    private JsonObject comment(Req r) {
        JsonObject c = find("comments", x -> l(x, "id") == r.l("orderCommentId"));
        if (c == null) throw new Fail(404, "评论不存在");
        return c;
    }

    private JsonObject commentView(JsonObject c, JsonObject u) {
        JsonObject author = find("users", x -> l(x, "id") == l(c, "userId"));
        String name = author != null ? s(author, "userName") : s(c, "userName");
        JsonArray praisers = c.getAsJsonArray("praisers");
        return obj("id", l(c, "id"), "orderCode", s(c, "orderCode"), "productName", s(c, "productName"), "userName", name, "username", name,
                "avatarUrl", url(author != null ? s(author, "avatarKey") : s(c, "avatar")), "comment", s(c, "comment"), "gmtCreated", s(c, "gmtCreated"),
                "extraImagesUrl", c.get("extraImagesUrl"), "like", u != null && praisers.contains(new JsonPrimitive(l(u, "id"))),
                "likeCount", praisers.size(), "praiseCount", praisers.size());
    }

    private static boolean open(JsonObject f) {
        return "WAIT_AUDIT".equals(s(f, "refundStatus")) || "AGREE".equals(s(f, "refundStatus"));
    }

    private JsonObject refundOf(JsonObject o) {
        List<JsonObject> list = all("refunds", f -> l(f, "orderId") == l(o, "id"));
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    private void newRefund(JsonObject u, JsonObject o, String type, String reasonKey, int price, int count, String productName, String description, String phone, JsonArray imgs) {
        JsonObject reason = find(data.getAsJsonObject("dictionaries").getAsJsonArray("refundReasonType"), d -> reasonKey.equals(s(d, "key")));
        long id = ++next;
        table("refunds").add(obj("id", id, "refundCode", "RF" + (100000 + id), "userId", l(u, "id"), "orderId", l(o, "id"), "refundType", type, "refundStatus", "WAIT_AUDIT",
                "isFillLogistics", "n", "buyerPhone", phone, "refundPrice", price, "count", count,
                "productName", productName, "refundReason", s(reason, "value"), "description", description == null ? "" : description,
                "gmtCreated", time(System.currentTimeMillis()), "certificateImageUrl", imgs));
        o.addProperty("statusBeforeRefund", s(o, "orderStatus"));
        o.addProperty("orderStatus", "ORDER_STATE_RETURN");
        o.addProperty("refundStatus", "WAIT_AUDIT");
        o.addProperty("refundAction", "0");
    }

    private JsonObject refundView(JsonObject f) {
        JsonObject v = f.deepCopy();
        v.add("orderInfo", find("orders", o -> l(o, "id") == l(f, "orderId")));
        return v;
    }

    // ---- pictures (a minimal PNG encoder: RGB, no filter) ----

    private static final String[] DIGITS = {"111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
            "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    /** A 64x64 picture whose colours follow the name, so each image of the data looks different. */
    private static byte[] picture(String name) {
        int h = name.hashCode(), w = 64;
        int[] px = new int[w * w];
        for (int k = 0; k < px.length; k++) {
            int x = k % w, y = k / w;
            px[k] = (x + y) / 8 % 2 == 0 ? (h & 0x7f7f7f) | 0x404040 : (h >>> 8 & 0x3f3f3f) | 0xc0c0c0;
        }
        return png(w, w, px);
    }

    /** The captcha: its digits drawn black on a light ground, 5 px per font dot. */
    private static byte[] captchaPng(String code) {
        int scale = 5, w = code.length() * 4 * scale + 2 * scale, h = 7 * scale;
        int[] px = new int[w * h];
        java.util.Arrays.fill(px, 0xeef2f7);
        for (int d = 0; d < code.length(); d++) {
            String glyph = DIGITS[code.charAt(d) - '0'];
            for (int k = 0; k < 15; k++) {
                if (glyph.charAt(k) != '1') continue;
                for (int yy = 0; yy < scale; yy++)
                    for (int xx = 0; xx < scale; xx++)
                        px[(scale + k / 3 * scale + yy) * w + scale + d * 4 * scale + k % 3 * scale + xx] = 0x202020;
            }
        }
        return png(w, h, px);
    }

    private static byte[] png(int w, int h, int[] rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) {
                        int c = rgb[y * w + x];
                        z.write(c >> 16 & 0xff);
                        z.write(c >> 8 & 0xff);
                        z.write(c & 0xff);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            DataOutputStream hd = new DataOutputStream(head);
            hd.writeInt(w);
            hd.writeInt(h);
            hd.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", head.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.writeInt(body.length);
        d.write(t);
        d.write(body);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        d.writeInt((int) crc.getValue());
    }
}
