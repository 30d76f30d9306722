/*
 * Stand-in for the app's servers (test scope): the state kept in memory (accounts, sessions, SMS
 * codes, face-check keys, personal numbers, certification records, feedback, message read flags,
 * request counts) and every reply, computed from the request. Paths and reply shapes follow the
 * callers of presenter/api/ResponseInfoAPI.java, FileDownloadAPI.java and the SOAP task of
 * ShirenActivity. Content comes from backend-data.json beside this file (see Content).
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Backend {

    static final int OK = 100;
    static final int REFUSED = 101;

    /** me/ and bus/ paths a visitor (Token "guest") may call; every other one needs a session. */
    private static final Set<String> GUEST_PATHS = new HashSet<>(Arrays.asList(
            "me/getSwitchFlag", "me/forgotPwd", "me/getRobot", "bus/elecMap", "bus/wxAuth", "bus/wxBinding", "bus/mobileAuth"));

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final String base;
    private final SecureRandom random = new SecureRandom();
    private final Object lock = new Object();

    private JsonObject content;
    private final Map<String, Account> accounts = new LinkedHashMap<>();      // uid -> account
    private final Map<String, String> sessions = new HashMap<>();             // Token -> uid
    private final Map<String, Captcha> captchas = new HashMap<>();            // captcha_id -> code
    private final Map<String, String> lastCodes = new HashMap<>();            // phone -> last code
    private final Map<String, FaceKey> faceKeys = new HashMap<>();            // ewayKey -> face check
    private final Map<String, Person> people = new HashMap<>();               // ID number -> person
    private final Map<String, Cert> certs = new HashMap<>();                  // ID number -> record
    private final Map<String, String> oneKeyTokens = new HashMap<>();         // one-key token -> phone
    private final List<String> feedback = new ArrayList<>();
    private final Map<String, Integer> requestCounts = new HashMap<>();
    private int sequence;

    Backend(String base) {
        this.base = base;
        reset();
    }

    // ---------------------------------------------------------------- requests and replies

    static final class Req {
        final String method;
        final String path;
        final Headers headers;
        final byte[] body;
        final Map<String, List<String>> params = new LinkedHashMap<>();

        Req(String method, String path, String rawQuery, Headers headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
            parseForm(rawQuery);
            String type = headers.getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void parseForm(String form) {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String name = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                List<String> values = params.get(name);
                if (values == null) {
                    values = new ArrayList<>();
                    params.put(name, values);
                }
                values.add(value);
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }

        /** The first value sent under this name, trimmed; "" when it was not sent. */
        String get(String name) {
            List<String> values = params.get(name);
            return values == null || values.isEmpty() ? "" : values.get(0).trim();
        }

        boolean has(String name) {
            return params.containsKey(name);
        }

        String header(String name) {
            String value = headers.getFirst(name);
            return value == null ? "" : value;
        }
    }

    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        private Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, JsonElement json) {
            return text(status, "application/json; charset=utf-8", GSON.toJson(json));
        }

        static Reply text(int status, String contentType, String text) {
            return new Reply(status, contentType, text.getBytes(StandardCharsets.UTF_8));
        }

        static Reply bytes(String contentType, byte[] body) {
            return new Reply(200, contentType, body);
        }
    }

    Reply handle(Req r) {
        synchronized (lock) {
            count(r.path);
            String p = r.path;
            if (p.startsWith("/api/")) {
                return api(p.substring("/api/".length()), r);
            }
            if (p.equals("/app/resources/json/api/app_setting.json")) {
                return Reply.json(200, content.get("appSetting"));
            }
            if (p.equals("/app/hnsbwxgzh/login/dzsbkLoginApp")) {
                JsonObject o = envelope(200, "成功");
                o.add("data", content.get("dzsbkLink"));
                return Reply.json(200, o);
            }
            if (p.equals("/portal/resources/json/api/service_list.json")) {
                return Reply.json(200, content.get("serviceList"));
            }
            if (p.equals("/portal/resources/json/api/allservice_list.json")) {
                return Reply.json(200, content.get("allServiceList"));
            }
            if (p.startsWith("/web/") && "POST".equals(r.method)) {
                return pdfDownload(p, r);
            }
            if (p.startsWith("/web/")) {
                return Reply.text(200, "text/html; charset=utf-8", Generated.page(p.substring("/web/".length())));
            }
            if (p.equals("/services/ewayWebService")) {
                return SoapEndpoint.handle(this, r);
            }
            if (p.startsWith("/face/")) {
                return FaceEndpoint.handle(this, r, p.substring("/face/".length()));
            }
            if (p.startsWith("/files/")) {
                return Reply.bytes("image/png", Generated.png(p.substring("/files/".length())));
            }
            if (p.startsWith("/h5/")) {
                return Reply.text(200, "text/html; charset=utf-8", Generated.page(p.substring("/h5/".length())));
            }
            return Reply.json(404, envelope(404, "no such path: " + p));
        }
    }

    // ---------------------------------------------------------------- the REST API

    private Reply api(String p, Req r) {
        String token = r.header("Token");
        Account me = accounts.get(sessions.get(token));
        if ((p.startsWith("me/") || p.startsWith("bus/")) && me == null
                && !("guest".equals(token) && GUEST_PATHS.contains(p))) {
            return Reply.json(403, envelope(403, "登录状态已过期"));
        }
        switch (p) {
            // accounts
            case "mobilecaptcha": return mobileCaptcha(r);
            case "register": return register(r);
            case "login": return login(r);
            case "verificationLogin": return verificationLogin(r);
            case "faceLogin": return faceLogin(r);
            case "bus/mobileAuth": return mobileAuth(r);
            case "bus/wxAuth": return wxAuth(r);
            case "bus/wxBinding": return wxBinding(r);
            case "authInfo": return me == null ? refuse("请先登录") : reply(dataOf(userData(me, token)));
            case "valid": return valid(r, me);
            case "logout": return logout(token, me);
            case "unsubscribe": return unsubscribe(me);
            case "me/forgotPwd": return forgotPwd(r);
            case "me/updatePhone": return updatePhone(r, me);
            case "me/updatePwd": return updatePwd(r, me);
            case "isRegister": return me == null ? reply(envelope(104, "您还未注册，请先注册")) : ok("已注册");
            case "realNameAuth": return realNameAuth(r);
            case "me/realNameAuth":
            case "me/saveUserInfo": return identifyReply(me, r.get("name"), r.get("idNumber"));
            case "updateSR": return updateSR(r);
            // person data
            case "me/info": return info(r, me);
            case "me/getSbbhList": return sbbhList(sbbhOf(me.idNumber));
            case "me/getOtherSbbhList": return otherSbbhList(r);
            case "me/getInfoSwitch": return reply(dataOf(obj("key", me.identified() ? "1" : "0")));
            case "me/getSwitchFlag": return switchFlag(r);
            // certification
            case "getewayToken": return faceToken(r);
            case "getewayResponse": return faceResponse(r);
            case "insertFaceEway": return certifyNoLogin(r);
            case "insertFaceVfyResult": return certify(r, me);
            case "me/getOther": return certificationList(r, me);
            case "me/saveOtherPeople": return addOther(r, me);
            case "me/UpdateOther": return changeOther(r, me);
            case "me/DeleteOther": return deleteOther(r, me);
            case "newCanBao": return newCanBao(r);
            case "sysLog": return ok("成功");
            // content
            case "getOpen": return reply(dataOf(content.get("open")));
            case "getAdvertiseList": return reply(datasOf(content.getAsJsonArray("banners")));
            case "findDingQuestion": return reply(datasOf(content.getAsJsonArray("topQuestions")));
            case "getRollingList": return rollingList(r);
            case "getColumnId": return reply(datasOf(pick(content.getAsJsonArray("columns"), "city", r.get("id"), "C001", "B011")));
            case "getColumnList": return columnList(r);
            case "getNoticeList": return noticeList(r);
            case "getColumnDetails": return details(r);
            case "getListHandBook": return reply(datasOf(pick(content.getAsJsonArray("handbook"), null, null, "B010", "C001")));
            case "getHandBook": return handbook(r);
            case "getService": return reply(dataOf(content.get("agreement")));
            case "getCity": return reply(datasOf(content.getAsJsonArray("cities")));
            case "getBankCity": return reply(datasOf(citiesWithOutlets("0")));
            case "getCommunityCity": return reply(datasOf(citiesWithOutlets("1")));
            case "getOutlets": return places(r, "outlets", r.get("type"));
            case "getOrganization": return places(r, "organizations", null);
            case "getHospital": return places(r, "hospitals", null);
            case "getTelephoneGenre": return reply(datasOf(pick(content.getAsJsonArray("phoneGenres"), "city", r.get("id"), "B010", "DHLB")));
            case "getTelephones": return reply(datasOf(pick(content.getAsJsonArray("phones"), "genre", r.get("genre"), "B010", "B011")));
            case "getData": return reply(datasOf(arrayOf(pick(calculator(r.get("id")), "B011", "B012", "B013", "B014"))));
            case "getResult": return calculate(r);
            case "getStop": return reply(dataOf(content.get("stop")));
            case "bus/elecMap": return reply(dataOf(content.get("elecMap")));
            case "me/getRobot": return reply(dataOf(content.get("robot")));
            // messages and feedback
            case "bus/getinfoList": return messages(r, me);
            case "bus/updateInfoById": return markRead(r, me);
            case "inform": return inform(r, me);
            default: return Reply.json(404, envelope(404, "no such path: " + p));
        }
    }

    // ---------------------------------------------------------------- accounts

    private Reply mobileCaptcha(Req r) {
        String phone = r.get("phone");
        String type = r.get("type");
        if (!isPhone(phone)) {
            return refuse("手机号码格式错误");
        }
        Account a = byPhone(phone);
        if (("login".equals(type) || "forget".equals(type) || "updatepwd".equals(type)) && a == null) {
            return refuse("该手机号未注册");
        }
        if ("register".equals(type) && a != null && a.identified()) {
            return refuse("该手机号已注册，请直接登录");
        }
        if ("updatemo".equals(type) && a != null) {
            return refuse("该手机号已被其他账号使用");
        }
        Captcha c = new Captcha();
        c.id = newId("C");
        c.phone = phone;
        c.type = type;
        c.code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        captchas.put(c.id, c);
        lastCodes.put(phone, c.code);
        // A real SMS service sends this code to the phone, but this stub only logs it. It also
        // keeps the code in lastCodes, which lastSmsCode returns so that a test can enter it.
        BackendStandIn.log("SMS to " + phone + " (" + type + "): code " + c.code);
        JsonObject data = new JsonObject();
        data.addProperty("time", 60);
        data.addProperty("captcha_id", c.id);
        return reply(dataOf(data));
    }

    /** Checks and spends an SMS code; returns why it is refused, or null when it is good. */
    private String useCaptcha(String phone, String code, String captchaId, String type) {
        Captcha c = captchas.get(captchaId);
        if (c == null || c.used) {
            return "验证码已失效，请重新获取";
        }
        if (!c.phone.equals(phone)) {
            return "验证码与手机号不匹配";
        }
        if (!type.equals(c.type)) {
            return "验证码无效，请重新获取";
        }
        if (!c.code.equals(code)) {
            return "验证码错误";
        }
        c.used = true;
        return null;
    }

    private Reply register(Req r) {
        String phone = r.get("mobile");
        String password = r.get("password");
        if (!isPhone(phone)) {
            return refuse("手机号码格式错误");
        }
        if (password.isEmpty()) {
            return refuse("请输入密码");
        }
        List<String> passwords = r.params.get("password");
        if (passwords.size() > 1 && !passwords.get(0).equals(passwords.get(1))) {
            return refuse("两次输入的密码不一致");
        }
        String why = useCaptcha(phone, r.get("captcha"), r.get("captcha_id"), "register");
        if (why != null) {
            return refuse(why);
        }
        Account a = byPhone(phone);
        if (a != null) {
            if (a.identified()) {
                return refuse("该手机号已注册，请直接登录");
            }
            a.passwordMd5 = password.toLowerCase(Locale.ROOT);
            return reply(envelope(201, "该手机号已注册但未实名，请继续完成实名认证"));
        }
        newAccount(phone, password.toLowerCase(Locale.ROOT));
        return ok("注册成功");
    }

    private Reply login(Req r) {
        String key = r.get("key");
        Account a = byPhone(key);
        if (a == null) {
            a = byIdNumber(key);
        }
        if (a == null) {
            return refuse("该账号未注册");
        }
        if (!r.get("pwd").equalsIgnoreCase(a.passwordMd5)) {
            return refuse("账号或密码错误");
        }
        return loggedIn(a);
    }

    private Reply verificationLogin(Req r) {
        String phone = r.get("mobile");
        Account a = byPhone(phone);
        if (a == null) {
            return refuse("该手机号未注册");
        }
        String why = useCaptcha(phone, r.get("captcha"), r.get("captcha_id"), "login");
        return why != null ? refuse(why) : loggedIn(a);
    }

    private Reply faceLogin(Req r) {
        String why = faceCheck(r.get("ewayKey"), r.get("idNumber"), r.get("name"), r.get("result"));
        if (why != null) {
            return refuse(why);
        }
        Account a = byIdNumber(r.get("idNumber"));
        return a == null ? refuse("该身份证号尚未注册账号，请先注册") : loggedIn(a);
    }

    private Reply mobileAuth(Req r) {
        String phone = oneKeyTokens.get(r.get("token"));
        if (phone == null) {
            return refuse("一键登录失败，请使用其他方式登录");
        }
        Account a = byPhone(phone);
        return a == null ? refuse("该手机号未注册") : loggedIn(a);
    }

    private Reply wxAuth(Req r) {
        String code = r.get("code");
        if (code.isEmpty()) {
            return refuse("微信授权失败");
        }
        // The stand-in plays WeChat too: the auth code names the WeChat user.
        String openId = "wx_" + code;
        JsonObject data = obj("openid", openId);
        Account a = null;
        for (Account each : accounts.values()) {
            if (openId.equals(each.openId)) {
                a = each;
            }
        }
        if (a == null) {
            data.addProperty("isBinding", 1);
        } else {
            data.addProperty("isBinding", 2);
            data.addProperty("token", newSession(a));
        }
        return reply(dataOf(data));
    }

    private Reply wxBinding(Req r) {
        String idNumber = r.get("idNumber");
        String why = faceCheck(r.get("ewayKey"), idNumber, r.get("name"), r.get("result"));
        if (why != null) {
            return refuse(why);
        }
        if (r.get("openId").isEmpty()) {
            return refuse("微信授权信息缺失");
        }
        Account a = byIdNumber(idNumber);
        if (a == null) {
            return refuse("该身份证号尚未注册账号，请先注册");
        }
        a.openId = r.get("openId");
        return loggedIn(a);
    }

    private Reply valid(Req r, Account me) {
        if (me == null || !me.uid.equals(r.get("uid"))) {
            return refuse(500, "登录已失效(500)");
        }
        return ok("有效");
    }

    private Reply logout(String token, Account me) {
        if (me == null) {
            return refuse("请先登录");
        }
        sessions.remove(token);
        return ok("已退出登录");
    }

    private Reply unsubscribe(Account me) {
        if (me == null) {
            return refuse("请先登录");
        }
        accounts.remove(me.uid);
        sessions.values().removeAll(Collections.singleton(me.uid));
        return ok("账号已注销");
    }

    private Reply forgotPwd(Req r) {
        String phone = r.get("phone");
        Account a = byPhone(phone);
        if (a == null) {
            return refuse("该手机号未注册");
        }
        if (r.get("newpass").isEmpty()) {
            return refuse("请输入新密码");
        }
        String why = useCaptcha(phone, r.get("captcha"), r.get("captcha_id"), "forget");
        if (why != null) {
            return refuse(why);
        }
        a.passwordMd5 = r.get("newpass").toLowerCase(Locale.ROOT);
        return ok("密码已重置");
    }

    private Reply updatePhone(Req r, Account me) {
        String phone = r.get("mobile");
        if (!isPhone(phone)) {
            return refuse("手机号码格式错误");
        }
        if (byPhone(phone) != null) {
            return refuse("该手机号已被其他账号使用");
        }
        String why = useCaptcha(phone, r.get("captcha"), r.get("captcha_id"), "updatemo");
        if (why != null) {
            return refuse(why);
        }
        me.phone = phone;
        return ok("手机号修改成功");
    }

    /** Read by the wire names: captcha (SMS code to the account's phone), captcha_id, newpass, pwd (old). */
    private Reply updatePwd(Req r, Account me) {
        String why = useCaptcha(me.phone, r.get("captcha"), r.get("captcha_id"), "updatepwd");
        if (why != null) {
            return refuse(why);
        }
        if (!r.get("pwd").equalsIgnoreCase(me.passwordMd5)) {
            return refuse("原密码错误");
        }
        if (r.get("newpass").isEmpty()) {
            return refuse("请输入新密码");
        }
        me.passwordMd5 = r.get("newpass").toLowerCase(Locale.ROOT);
        return ok("密码修改成功");
    }

    private Reply realNameAuth(Req r) {
        Account a = byPhone(r.get("mobile"));
        if (a == null) {
            return refuse("该手机号未注册");
        }
        if (!r.get("password").equalsIgnoreCase(a.passwordMd5)) {
            return refuse("账号或密码错误");
        }
        String why = faceCheck(r.get("ewayKey"), r.get("idNumber"), r.get("name"), r.get("result"));
        return why != null ? refuse(why) : identifyReply(a, r.get("name"), r.get("idNumber"));
    }

    private Reply identifyReply(Account a, String name, String idNumber) {
        String why = identify(a, name, idNumber);
        return why != null ? refuse(why) : ok("实名认证成功");
    }

    /** Gives the account its identity; returns why it is refused, or null. */
    private String identify(Account a, String name, String idNumber) {
        String why = checkPerson(name, idNumber);
        if (why != null) {
            return why;
        }
        Account holder = byIdNumber(idNumber);
        if (holder != null && holder != a) {
            return "该身份证号已被其他账号绑定";
        }
        a.name = name;
        a.idNumber = idNumber.toUpperCase(Locale.ROOT);
        person(a.idNumber, name);
        return null;
    }

    private Reply updateSR(Req r) {
        Account a = byPhone(r.get("phone"));
        if (a == null) {
            return refuse("该手机号未注册");
        }
        a.status = "1";
        return ok("实人认证成功");
    }

    private Reply loggedIn(Account a) {
        return reply(dataOf(userData(a, newSession(a))));
    }

    private JsonObject userData(Account a, String token) {
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("header", base + "/files/head.png");
        data.addProperty("name", a.name);
        data.addProperty("uid", a.uid);
        data.addProperty("mid", a.mid);
        data.addProperty("type", "1");
        data.addProperty("account", a.phone);
        data.addProperty("status", a.status);
        data.addProperty("idNumber", a.idNumber);
        JsonArray numbers = new JsonArray();
        for (JsonElement e : sbbhOf(a.idNumber)) {
            numbers.add(e.getAsJsonObject().get("personalId"));
        }
        data.add("sbbh", numbers);
        return data;
    }

    // ---------------------------------------------------------------- person data

    /**
     * The account's data and services for one of its personal numbers. An account not yet
     * real-named is told so whatever number is sent; a real-named one is refused a number not its own.
     */
    private Reply info(Req r, Account me) {
        String personalId = r.get("personalId");
        if (me.identified() && !personalId.isEmpty() && !hasNumber(sbbhOf(me.idNumber), personalId)) {
            return refuse("该个人编号不属于当前登录用户");
        }
        JsonObject data = new JsonObject();
        data.addProperty("isIdentification", me.identified() ? 1 : 0);
        data.addProperty("token", newId("S"));
        data.addProperty("name", me.name);
        data.addProperty("idNumber", me.idNumber);
        data.add("resultmap", content.get("allServices"));
        return reply(dataOf(data));
    }

    private Reply sbbhList(JsonArray sbbh) {
        return reply(dataOf(arrayInto("sbbh", sbbh)));
    }

    private Reply otherSbbhList(Req r) {
        String why = checkPerson(r.get("name"), r.get("idNumber"));
        if (why != null) {
            return refuse(why);
        }
        return sbbhList(people.containsKey(r.get("idNumber").toUpperCase(Locale.ROOT))
                ? sbbhOf(r.get("idNumber")) : new JsonArray());
    }

    private Reply switchFlag(Req r) {
        String key = r.get("key");
        JsonElement value = content.getAsJsonObject("switches").get(key);
        return reply(dataOf(obj(key, value == null ? "" : value.getAsString())));
    }

    /** The personal numbers (LoginBean.SbbhBean shape) of this ID number. */
    private JsonArray sbbhOf(String idNumber) {
        JsonArray out = new JsonArray();
        Person person = people.get(idNumber == null ? "" : idNumber.toUpperCase(Locale.ROOT));
        if (person == null) {
            return out;
        }
        for (JsonElement e : person.sbbh) {
            JsonObject s = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("personalId", s.get("personalId").getAsString());
            item.addProperty("name", person.name);
            item.addProperty("idNumber", person.idNumber);
            item.addProperty("company", s.get("company").getAsString());
            item.addProperty("safetyName", s.get("safetyName").getAsString());
            item.addProperty("num", s.get("personalId").getAsString() + "--" + s.get("distId").getAsString());
            out.add(item);
        }
        return out;
    }

    private static boolean hasNumber(JsonArray sbbh, String personalId) {
        for (JsonElement e : sbbh) {
            if (e.getAsJsonObject().get("personalId").getAsString().equals(personalId)) {
                return true;
            }
        }
        return false;
    }

    /** Whether some person on record has this personal number in this district (face verify). */
    boolean hasPersonalNumber(String personalId, String distId) {
        for (Person person : people.values()) {
            for (JsonElement e : person.sbbh) {
                JsonObject s = e.getAsJsonObject();
                if (s.get("personalId").getAsString().equals(personalId)
                        && s.get("distId").getAsString().equals(distId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The person with this ID number; one who is new gets a personal number made from it. */
    private Person person(String idNumber, String name) {
        Person p = people.get(idNumber);
        if (p == null) {
            p = new Person();
            p.idNumber = idNumber;
            p.name = name;
            JsonObject number = new JsonObject();
            number.addProperty("personalId", "41" + idNumber.substring(8, 16));
            number.addProperty("safetyName", "城乡居民基本养老保险");
            number.addProperty("company", "");
            number.addProperty("distId", "410100");
            p.sbbh.add(number);
            people.put(idNumber, p);
        }
        return p;
    }

    /** Checks a name and ID number (format, check digit, known person); returns why refused, or null. */
    static String checkIdNumber(String idNumber) {
        if (!idNumber.matches("\\d{17}[\\dXx]")) {
            return "身份证号码格式错误";
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idNumber.charAt(i) - '0') * weights[i];
        }
        char check = "10X98765432".charAt(sum % 11);
        return Character.toUpperCase(idNumber.charAt(17)) == check ? null : "身份证号码校验错误";
    }

    String checkPerson(String name, String idNumber) {
        if (name.isEmpty()) {
            return "请输入姓名";
        }
        String why = checkIdNumber(idNumber);
        if (why != null) {
            return why;
        }
        Person p = people.get(idNumber.toUpperCase(Locale.ROOT));
        if (p != null && !p.name.equals(name)) {
            return "姓名与身份证号码不一致";
        }
        return null;
    }

    // ---------------------------------------------------------------- certification

    private Reply faceToken(Req r) {
        String idNo = r.get("idNo");
        String name = r.get("personName");
        String why = checkPerson(name, idNo);
        if (why != null) {
            return refuse(why);
        }
        FaceKey k = new FaceKey();
        k.key = newId("EK");
        k.token = newId("FT");
        k.idNo = idNo;
        k.name = name;
        faceKeys.put(k.key, k);
        JsonObject data = new JsonObject();
        data.addProperty("ewayKey", k.key);
        data.addProperty("token", k.token);
        return reply(dataOf(data));
    }

    /** The face-check page's result passes when it is non-empty and does not say "false". */
    static boolean facePassed(String result) {
        return !result.isEmpty() && !result.toLowerCase(Locale.ROOT).contains("false");
    }

    /** Checks a face result against the key issued for this person; returns why refused, or null. */
    private String faceCheck(String ewayKey, String idNo, String name, String result) {
        FaceKey k = faceKeys.get(ewayKey);
        if (k == null) {
            return "人脸识别已失效，请重新识别";
        }
        if (!k.idNo.equalsIgnoreCase(idNo) || !k.name.equals(name)) {
            return "人脸识别信息与提交信息不一致";
        }
        return facePassed(result) ? null : "人脸识别未通过";
    }

    private Reply faceResponse(Req r) {
        FaceKey k = faceKeys.get(r.get("ewayKey"));
        if (k == null) {
            return refuse("人脸识别已失效，请重新识别");
        }
        return facePassed(r.get("result")) ? ok("人脸识别通过") : refuse("人脸识别未通过");
    }

    private Reply certifyNoLogin(Req r) {
        String idNo = r.get("idNo");
        String why = faceCheck(r.get("ewayKey"), idNo, r.get("personName"), r.get("result"));
        if (why != null) {
            return refuse(why);
        }
        recordCert(idNo);
        return ok("认证成功");
    }

    private Reply certify(Req r, Account me) {
        if (me == null) {
            return refuse("请先登录");
        }
        String idNo = r.get("idNo");
        String name = r.get("personName");
        String why = faceCheck(r.get("ewayKey"), idNo, name, r.get("result"));
        if (why != null) {
            return refuse(why);
        }
        if ("1".equals(r.get("type"))) {
            if (!idNo.equalsIgnoreCase(me.idNumber)) {
                return refuse("认证人与本人身份信息不一致");
            }
        } else if (other(me, idNo) != null) {
            other(me, idNo).name = name;
        } else {
            if (idNo.equalsIgnoreCase(me.idNumber)) {
                return refuse("本人请使用本人认证");
            }
            addOtherPerson(me, idNo, name);
        }
        recordCert(idNo);
        return ok("认证成功");
    }

    private void recordCert(String idNumber) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        Calendar c = Calendar.getInstance();
        Cert cert = new Cert();
        cert.date = day.format(c.getTime());
        c.add(Calendar.YEAR, 1);
        cert.failureTime = day.format(c.getTime());
        cert.manner = "人脸识别";
        cert.channel = "手机APP";
        certs.put(idNumber.toUpperCase(Locale.ROOT), cert);
    }

    private Reply certificationList(Req r, Account me) {
        JsonArray all = new JsonArray();
        if (me.identified()) {
            all.add(record("login", me.uid, me.idNumber, me.name));
        }
        for (OtherPerson o : me.others) {
            all.add(record("other", o.id, o.idNumber, o.name));
        }
        return reply(datasOf(page(all, r)));
    }

    private JsonObject record(String type, String id, String idNumber, String name) {
        Cert cert = certs.get(idNumber.toUpperCase(Locale.ROOT));
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("C001", id);
        o.addProperty("B010", idNumber);
        o.addProperty("B011", name);
        o.addProperty("C004", cert == null ? "" : cert.date);
        o.addProperty("failureTime", cert == null ? "" : cert.failureTime);
        o.addProperty("compareManner", cert == null ? "" : cert.manner);
        o.addProperty("compareChannel", cert == null ? "" : cert.channel);
        return o;
    }

    private Reply addOther(Req r, Account me) {
        String idNumber = r.get("idNumber").toUpperCase(Locale.ROOT);
        String why = checkOther(me, r.get("name"), idNumber, null);
        if (why != null) {
            return refuse(why);
        }
        addOtherPerson(me, idNumber, r.get("name"));
        return ok("添加成功");
    }

    private Reply changeOther(Req r, Account me) {
        OtherPerson o = null;
        for (OtherPerson each : me.others) {
            if (each.id.equals(r.get("id"))) {
                o = each;
            }
        }
        if (o == null || !o.idNumber.equalsIgnoreCase(r.get("idNumber"))) {
            return refuse("认证记录不存在");
        }
        String idNumber = r.get("newIdNumber").toUpperCase(Locale.ROOT);
        String why = checkOther(me, r.get("newName"), idNumber, o);
        if (why != null) {
            return refuse(why);
        }
        o.idNumber = idNumber;
        o.name = r.get("newName");
        return ok("修改成功");
    }

    private String checkOther(Account me, String name, String idNumber, OtherPerson self) {
        String why = checkPerson(name, idNumber);
        if (why != null) {
            return why;
        }
        if (idNumber.equalsIgnoreCase(me.idNumber)) {
            return "不能添加本人";
        }
        OtherPerson same = other(me, idNumber);
        return same != null && same != self ? "该人员已添加" : null;
    }

    private Reply deleteOther(Req r, Account me) {
        OtherPerson o = other(me, r.get("idNumber"));
        if (o == null) {
            return refuse("认证记录不存在");
        }
        me.others.remove(o);
        return ok("删除成功");
    }

    private OtherPerson other(Account me, String idNumber) {
        for (OtherPerson o : me.others) {
            if (o.idNumber.equalsIgnoreCase(idNumber)) {
                return o;
            }
        }
        return null;
    }

    private void addOtherPerson(Account me, String idNumber, String name) {
        OtherPerson o = new OtherPerson();
        o.id = newId("R");
        o.idNumber = idNumber.toUpperCase(Locale.ROOT);
        o.name = name;
        me.others.add(o);
    }

    private Reply newCanBao(Req r) {
        String why = checkPerson(r.get("personName"), r.get("idNumber"));
        if (why != null) {
            return refuse(why);
        }
        JsonObject data = new JsonObject();
        data.addProperty("token", newId("T"));
        data.addProperty("personName", r.get("personName"));
        data.addProperty("idNumber", r.get("idNumber"));
        return reply(dataOf(data));
    }

    // ---------------------------------------------------------------- content

    private Reply rollingList(Req r) {
        JsonArray notices = byTime(pick(content.getAsJsonArray("notices"), "city", r.get("id"), "id", "title", "time"));
        JsonArray first = new JsonArray();
        for (int i = 0; i < notices.size() && i < 5; i++) {
            first.add(notices.get(i));
        }
        return reply(datasOf(first));
    }

    private Reply noticeList(Req r) {
        JsonArray items = byTime(pick(content.getAsJsonArray("notices"), "city", r.get("id"),
                "id", "title", "time", "count", "images"));
        return reply(datasOf(page(items, r)));
    }

    private Reply columnList(Req r) {
        JsonArray items = byTime(pick(content.getAsJsonArray("articles"), "cid", r.get("cid"),
                "id", "title", "time", "count", "images"));
        String from = r.get("startTime");
        String to = r.get("endTime");
        JsonArray inRange = new JsonArray();
        for (JsonElement e : items) {
            String day = e.getAsJsonObject().get("time").getAsString().substring(0, 10);
            if ((from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0)) {
                inRange.add(e);
            }
        }
        return reply(datasOf(page(inRange, r)));
    }

    private Reply details(Req r) {
        for (String list : new String[]{"articles", "notices"}) {
            for (JsonElement e : content.getAsJsonArray(list)) {
                JsonObject item = e.getAsJsonObject();
                if (item.get("id").getAsString().equals(r.get("id"))) {
                    item.addProperty("count", String.valueOf(item.get("count").getAsInt() + 1));
                    return reply(dataOf(pick(item, "title", "time", "content")));
                }
            }
        }
        return refuse("内容不存在");
    }

    private Reply handbook(Req r) {
        for (JsonElement e : content.getAsJsonArray("handbook")) {
            if (e.getAsJsonObject().get("C001").getAsString().equals(r.get("id"))) {
                return reply(dataOf(pick(e.getAsJsonObject(), "B011")));
            }
        }
        return refuse("内容不存在");
    }

    private JsonArray citiesWithOutlets(String type) {
        Set<String> ids = new HashSet<>();
        for (JsonElement e : content.getAsJsonArray("outlets")) {
            if (e.getAsJsonObject().get("type").getAsString().equals(type)) {
                ids.add(e.getAsJsonObject().get("city").getAsString());
            }
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : content.getAsJsonArray("cities")) {
            if (ids.contains(e.getAsJsonObject().get("B013").getAsString())) {
                out.add(e);
            }
        }
        return out;
    }

    /** Places of the city sent (id), matching the name sent, nearest first from W (lng) / N (lat). */
    private Reply places(Req r, String list, String type) {
        String keyword = r.get("name");
        double lng = number(r.get("W"));
        double lat = number(r.get("N"));
        boolean located = !(lng == 0 && lat == 0) && !Double.isNaN(lng) && !Double.isNaN(lat);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : content.getAsJsonArray(list)) {
            JsonObject place = e.getAsJsonObject();
            if (!place.get("city").getAsString().equals(r.get("id"))
                    || (type != null && !place.get("type").getAsString().equals(type))
                    || (!keyword.isEmpty() && !place.get("B010").getAsString().contains(keyword)
                        && !place.get("B012").getAsString().contains(keyword))) {
                continue;
            }
            JsonObject item = pick(place, "B010", "B012", "B013", "B015", "B017");
            double metres = located ? distance(lat, lng, number(place.get("B017").getAsString()),
                    number(place.get("B015").getAsString())) : -1;
            item.addProperty("metres", metres);
            item.addProperty("M", metres < 0 ? "" : metres < 1000
                    ? String.format(Locale.ROOT, "%dm", Math.round(metres))
                    : String.format(Locale.ROOT, "%.1fkm", metres / 1000));
            found.add(item);
        }
        Collections.sort(found, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(a.get("metres").getAsDouble(), b.get("metres").getAsDouble());
            }
        });
        JsonArray out = new JsonArray();
        for (JsonObject item : found) {
            item.remove("metres");
            out.add(item);
        }
        return reply(datasOf(out));
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private JsonObject calculator(String cityId) {
        JsonObject all = content.getAsJsonObject("calculator");
        return all.has(cityId) ? all.getAsJsonObject(cityId) : all.getAsJsonObject("default");
    }

    private Reply calculate(Req r) {
        JsonObject calc = calculator(r.get("id"));
        double pay = number(r.get("sbjs"));
        if (Double.isNaN(pay)) {
            return refuse("请输入正确的缴费基数");
        }
        int min = Integer.parseInt(calc.get("B011").getAsString());
        int max = Integer.parseInt(calc.get("B012").getAsString());
        if (pay < min || pay > max) {
            return refuse("缴费基数应在" + min + "至" + max + "之间");
        }
        // the housing fund (gjj) is paid on its own base, gjjjs; an empty one counts as 0
        double fund = r.get("gjjjs") == null ? 0 : number(r.get("gjjjs"), 0);
        JsonObject data = new JsonObject();
        for (Map.Entry<String, JsonElement> rate : calc.getAsJsonObject("rates").entrySet()) {
            JsonObject rates = rate.getValue().getAsJsonObject();
            JsonObject amounts = new JsonObject();
            double base = "gjj".equals(rate.getKey()) ? fund : pay;
            for (String side : new String[]{"Y", "M"}) {
                String percent = rates.get(side).getAsString();
                double share = Double.parseDouble(percent.substring(0, percent.length() - 1));
                amounts.addProperty(side, String.format(Locale.ROOT, "%.2f", base * share / 100));
            }
            data.add(rate.getKey() + "bl", rates);
            data.add(rate.getKey(), amounts);
        }
        return reply(dataOf(data));
    }

    // ---------------------------------------------------------------- messages and feedback

    private Reply messages(Req r, Account me) {
        JsonArray list = byTime(content.getAsJsonArray("messages"), "C004");
        if (r.has("page")) {
            return reply(datasOf(page(list, r)));
        }
        JsonArray unread = new JsonArray();
        for (JsonElement e : list) {
            if (!me.readMessages.contains(e.getAsJsonObject().get("C001").getAsString())) {
                unread.add(e);
            }
        }
        return reply(datasOf(unread));
    }

    private Reply markRead(Req r, Account me) {
        for (JsonElement e : content.getAsJsonArray("messages")) {
            if (e.getAsJsonObject().get("C001").getAsString().equals(r.get("id"))) {
                me.readMessages.add(r.get("id"));
                return ok("成功");
            }
        }
        return refuse("消息不存在");
    }

    private Reply inform(Req r, Account me) {
        if (r.get("memo").isEmpty()) {
            return refuse("请输入反馈内容");
        }
        feedback.add(r.get("memo"));
        BackendStandIn.log("feedback from " + (me == null ? "a visitor" : me.phone) + ": " + r.get("memo"));
        return ok("提交成功");
    }

    // ---------------------------------------------------------------- PDF download

    private Reply pdfDownload(String path, Req r) {
        if (r.header("Authorization").isEmpty() || "null".equals(r.header("Authorization"))) {
            return Reply.json(401, envelope(401, "未授权"));
        }
        List<String> lines = new ArrayList<>();
        lines.add("Report " + path.substring("/web/".length()));
        try {
            JsonElement body = new JsonParser().parse(new String(r.body, StandardCharsets.UTF_8));
            if (body.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
                    lines.add(e.getKey() + ": " + (e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue()));
                }
            }
        } catch (RuntimeException e) {
            return Reply.json(400, envelope(400, "请求参数格式错误"));
        }
        JsonObject o = envelope(OK, "成功");
        o.addProperty("data", java.util.Base64.getEncoder().encodeToString(Generated.pdf(lines)));
        return Reply.json(200, o);
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject envelope(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static Reply reply(JsonObject envelope) {
        return Reply.json(200, envelope);
    }

    private static Reply ok(String msg) {
        return reply(envelope(OK, msg));
    }

    private static Reply refuse(String msg) {
        return refuse(REFUSED, msg);
    }

    private static Reply refuse(int code, String msg) {
        return reply(envelope(code, msg));
    }

    private static JsonObject dataOf(JsonElement data) {
        JsonObject o = envelope(OK, "成功");
        o.add("data", data);
        return o;
    }

    private static JsonObject datasOf(JsonArray datas) {
        JsonObject o = envelope(OK, "成功");
        o.add("datas", datas);
        return o;
    }

    private static JsonObject obj(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private static JsonObject arrayInto(String key, JsonArray array) {
        JsonObject o = new JsonObject();
        o.add(key, array);
        return o;
    }

    private static JsonArray arrayOf(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    /** A copy of the object with only these keys. */
    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String key : keys) {
            if (from.has(key)) {
                o.add(key, from.get(key).deepCopy());
            }
        }
        return o;
    }

    /** Items whose filter key equals the value (or "*"), each cut to these keys. */
    private static JsonArray pick(JsonArray from, String filterKey, String value, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonElement e : from) {
            JsonObject item = e.getAsJsonObject();
            String own = filterKey == null ? null : item.get(filterKey).getAsString();
            if (filterKey == null || own.equals(value) || own.equals("*")) {
                JsonObject cut = pick(item, keys);
                if (cut.has("count")) {
                    cut.addProperty("count", cut.get("count").getAsString());
                }
                out.add(cut);
            }
        }
        return out;
    }

    private static JsonArray byTime(JsonArray items) {
        return byTime(items, "time");
    }

    /** Newest first. */
    private static JsonArray byTime(JsonArray items, final String key) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : items) {
            list.add(e);
        }
        Collections.sort(list, new Comparator<JsonElement>() {
            @Override
            public int compare(JsonElement a, JsonElement b) {
                return b.getAsJsonObject().get(key).getAsString().compareTo(a.getAsJsonObject().get(key).getAsString());
            }
        });
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            out.add(e);
        }
        return out;
    }

    /** The page asked for by page (from 1) and size (default 10). */
    private static JsonArray page(JsonArray all, Req r) {
        int page = (int) number(r.get("page"), 1);
        int size = (int) number(r.get("size"), 10);
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < all.size() && i < page * size; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static double number(String s, double otherwise) {
        double d = number(s);
        return Double.isNaN(d) ? otherwise : d;
    }

    private static boolean isPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    private String newId(String prefix) {
        return prefix + new BigInteger(64, random).toString(16);
    }

    private void count(String path) {
        Integer n = requestCounts.get(path);
        requestCounts.put(path, n == null ? 1 : n + 1);
    }

    private Account byPhone(String phone) {
        for (Account a : accounts.values()) {
            if (a.phone.equals(phone)) {
                return a;
            }
        }
        return null;
    }

    private Account byIdNumber(String idNumber) {
        for (Account a : accounts.values()) {
            if (a.identified() && a.idNumber.equalsIgnoreCase(idNumber)) {
                return a;
            }
        }
        return null;
    }

    private Account newAccount(String phone, String passwordMd5) {
        Account a = new Account();
        sequence++;
        a.uid = String.valueOf(100000 + sequence);
        a.mid = "M" + a.uid;
        a.phone = phone;
        a.passwordMd5 = passwordMd5;
        accounts.put(a.uid, a);
        return a;
    }

    private String newSession(Account a) {
        String token = newId("TK");
        sessions.put(token, a.uid);
        return token;
    }

    static String md5(String plain) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(plain.getBytes(StandardCharsets.UTF_8));
            return String.format(Locale.ROOT, "%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- state, for BackendStandIn

    void reset() {
        synchronized (lock) {
            content = Content.load(base);
            accounts.clear();
            sessions.clear();
            captchas.clear();
            lastCodes.clear();
            faceKeys.clear();
            people.clear();
            certs.clear();
            oneKeyTokens.clear();
            feedback.clear();
            requestCounts.clear();
            for (JsonElement e : content.getAsJsonArray("people")) {
                JsonObject o = e.getAsJsonObject();
                Person p = new Person();
                p.idNumber = o.get("idNumber").getAsString();
                p.name = o.get("name").getAsString();
                p.sbbh = o.getAsJsonArray("sbbh");
                people.put(p.idNumber, p);
            }
            for (JsonElement e : content.getAsJsonArray("accounts")) {
                JsonObject o = e.getAsJsonObject();
                Account a = newAccount(o.get("phone").getAsString(), md5(o.get("password").getAsString()));
                if (o.has("idNumber")) {
                    identify(a, o.get("name").getAsString(), o.get("idNumber").getAsString());
                }
            }
        }
    }

    String lastSmsCode(String phone) {
        synchronized (lock) {
            return lastCodes.get(phone);
        }
    }

    String createAccount(String phone, String password) {
        synchronized (lock) {
            if (byPhone(phone) != null) {
                throw new IllegalArgumentException("account exists: " + phone);
            }
            return newAccount(phone, md5(password)).uid;
        }
    }

    String loginToken(String phone) {
        synchronized (lock) {
            return newSession(account(phone));
        }
    }

    String uidOf(String phone) {
        synchronized (lock) {
            return account(phone).uid;
        }
    }

    boolean isSessionLive(String token) {
        synchronized (lock) {
            return sessions.containsKey(token);
        }
    }

    boolean hasAccount(String phone) {
        synchronized (lock) {
            return byPhone(phone) != null;
        }
    }

    boolean passwordIs(String phone, String password) {
        synchronized (lock) {
            return account(phone).passwordMd5.equals(md5(password));
        }
    }

    boolean isIdentified(String phone) {
        synchronized (lock) {
            return account(phone).identified();
        }
    }

    String accountName(String phone) {
        synchronized (lock) {
            return account(phone).name;
        }
    }

    String accountIdNumber(String phone) {
        synchronized (lock) {
            return account(phone).idNumber;
        }
    }

    String accountStatus(String phone) {
        synchronized (lock) {
            return account(phone).status;
        }
    }

    List<String> otherPeople(String phone) {
        synchronized (lock) {
            List<String> out = new ArrayList<>();
            for (OtherPerson o : account(phone).others) {
                out.add(o.idNumber);
            }
            return out;
        }
    }

    boolean isCertified(String idNumber) {
        synchronized (lock) {
            return certs.containsKey(idNumber.toUpperCase(Locale.ROOT));
        }
    }

    int feedbackCount() {
        synchronized (lock) {
            return feedback.size();
        }
    }

    String lastFeedback() {
        synchronized (lock) {
            return feedback.isEmpty() ? null : feedback.get(feedback.size() - 1);
        }
    }

    boolean isMessageRead(String phone, String messageId) {
        synchronized (lock) {
            return account(phone).readMessages.contains(messageId);
        }
    }

    void putOneKeyToken(String token, String phone) {
        synchronized (lock) {
            oneKeyTokens.put(token, phone);
        }
    }

    int requestCount(String path) {
        synchronized (lock) {
            Integer n = requestCounts.get(path);
            return n == null ? 0 : n;
        }
    }

    JsonObject content() {
        synchronized (lock) {
            return content;
        }
    }

    private Account account(String phone) {
        Account a = byPhone(phone);
        if (a == null) {
            throw new IllegalArgumentException("no account for " + phone);
        }
        return a;
    }

    // ---------------------------------------------------------------- records

    private static final class Account {
        String uid;
        String mid;
        String phone;
        String passwordMd5;
        String name = "";
        String idNumber = "";
        String status = "0";
        String openId;
        final Set<String> readMessages = new HashSet<>();
        final List<OtherPerson> others = new ArrayList<>();

        boolean identified() {
            return !idNumber.isEmpty();
        }
    }

    private static final class OtherPerson {
        String id;
        String idNumber;
        String name;
    }

    private static final class Person {
        String idNumber;
        String name;
        JsonArray sbbh = new JsonArray();
    }

    private static final class Cert {
        String date;
        String failureTime;
        String manner;
        String channel;
    }

    private static final class Captcha {
        String id;
        String phone;
        String code;
        String type;
        boolean used;
    }

    private static final class FaceKey {
        String key;
        String token;
        String idNo;
        String name;
    }
}
