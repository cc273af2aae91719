/*
 * Part of the backend stand-in (see BackendServer): account and "mine" paths — the SMS code (it is
 * "sent" by printing it on this console), SMS and password login, set password, logout; the
 * favourites groups and a group's favourites; the scan history (list, push of the scans made
 * before login, delete) and the Gx-code scan records; "about us", the version check and the package
 * it offers (an archive that names its version: the real build cannot be had). Seeded from
 * backend/mineuser.json. The favourites themselves are CompanyRoutes.FOCUS (shared with the collect,
 * cancel and file-into-group paths) and the claimed companies CompanyRoutes.CLAIMS.
 */
package com.dorvenix.gxzg.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Serves the account, favourites and scan-history paths from in-memory stores that the constructor
 * clears and refills from the seed, so a new instance restarts the data. A login gives a user one
 * pssid that is kept for later logins, and the first login also loads that phone's seed groups,
 * favourites, claims and scans. Handlers that need a login look the pssid up in SESSIONS and
 * refuse with 100007 when it is missing or unknown. Favourites are counted by tab, where types 3,
 * 4 and 34 share tab 34, and a favourite whose group is gone or belongs to another tab counts as
 * group "0". Each shared map is locked on itself while it is read or changed, and lists are cut
 * into pages by page and limit.
 */
public class MineUserRoutes implements Routes {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern PASSWORD = Pattern.compile("^\\S{6,16}$");
    /** The groups (folders) of each user (pssid); group "0" of each tab is the implied default. */
    static final Map<String, List<JSONObject>> GROUPS = new LinkedHashMap<>();
    /** Every scan record the scan pages reported (see scanned), by record id. */
    static final Map<String, JSONObject> SCANS_BY_ID = new ConcurrentHashMap<>();
    /** The scan history of each user (pssid), newest last. */
    static final Map<String, List<JSONObject>> SCANS = new LinkedHashMap<>();
    /** The Gx-code scans of each user (pssid). */
    static final Map<String, List<JSONObject>> GX_SCANS = new LinkedHashMap<>();
    private static final AtomicLong NEXT_ID = new AtomicLong(100);

    private final JSONObject seed = Seed.load("mineuser");
    private final JSONArray companies = Seed.load("company").getJSONArray("companies");
    /** Accounts by user id. */
    private final Map<String, JSONObject> users = new LinkedHashMap<>();
    /** Logged-in sessions: pssid -> account (the other route groups resolve a pssid through account). */
    private static final Map<String, JSONObject> SESSIONS = new ConcurrentHashMap<>();
    /** The SMS code last sent to each phone. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Random random = new Random();

    public MineUserRoutes() {
        // The shared stores belong to one server: a new server starts from the seed again.
        GROUPS.clear();
        SCANS_BY_ID.clear();
        SCANS.clear();
        GX_SCANS.clear();
        SESSIONS.clear();
        for (Object o : seed.getJSONArray("users")) {
            JSONObject u = (JSONObject) ((JSONObject) o).clone();
            users.put(u.getString("id"), u);
        }
        for (Object o : seed.getJSONArray("pendingScans")) {
            JSONObject scan = (JSONObject) o;
            SCANS_BY_ID.putIfAbsent(scan.getString("id"), scan);
        }
    }

    /**
     * For the scan pages: a product scan with its record id ("id"); it is kept for a later push and,
     * when the user is logged in (pssid), added to that user's history.
     */
    public static void scanned(String pssid, JSONObject record) {
        SCANS_BY_ID.put(record.getString("id"), record);
        if (pssid != null && !pssid.isEmpty()) {
            synchronized (SCANS) {
                addScan(SCANS.computeIfAbsent(pssid, k -> new ArrayList<>()), record);
            }
        }
    }

    @Override
    public void register(Router r) {
        registerAccount(r);
        registerFavourites(r);
        registerScanHistory(r);
        r.post("appV1/App/AboutUs", req -> {
            JSONObject about = (JSONObject) seed.getJSONObject("about").clone();
            for (String key : new String[]{"weChatApplet", "weChatAccounts"}) {
                JSONObject qr = (JSONObject) about.getJSONObject(key).clone();
                qr.put("url", req.absolute(qr.getString("url")));
                about.put(key, qr);
            }
            return about;
        });
        r.post("appV1/App/CheckVersion", req -> {
            req.required("version");
            JSONObject version = (JSONObject) seed.getJSONObject("version").clone();
            version.put("downloadUrl", req.absolute(version.getString("downloadUrl")));
            return version;
        });
        r.getBytes("mine/download/gxzg.apk", "application/vnd.android.package-archive", req -> {
            ByteArrayOutputStream apk = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(apk)) {
                zip.putNextEntry(new ZipEntry("version.txt"));
                zip.write(seed.getJSONObject("version").getString("newVersion").getBytes(StandardCharsets.UTF_8));
            }
            return apk.toByteArray();
        });
        r.getBytes("mine/img/avatar_u1001.png", "image/png", req -> Images.solidPng(120, 120, 0xFFFF9800));
        r.getBytes("mine/img/qr_applet.png", "image/png", req -> Images.solidPng(200, 200, 0xFF2E7D32));
        r.getBytes("mine/img/qr_account.png", "image/png", req -> Images.solidPng(200, 200, 0xFF1C8AFF));
    }

    // ---------------------------------------------------------------- account

    private void registerAccount(Router r) {
        r.post("appV1/User/SendCode", req -> {
            String phone = req.required("phone");
            if (!MOBILE.matcher(phone).matches()) {
                throw new ApiError(100001, "手机号格式不正确");
            }
            String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
            codes.put(phone, code);
            System.out.println("[backend] SMS code for " + phone + " (type " + req.intParam("type", 1) + "): " + code);
            return null;
        });
        r.post("appV1/User/SmsLogin", req -> {
            String phone = req.required("phone");
            String code = req.required("code");
            if (!code.equals(codes.get(phone))) {
                throw new ApiError(100002, "验证码错误");
            }
            codes.remove(phone);
            boolean isNew = false;
            JSONObject user = userBy(phone);
            if (user == null) {
                isNew = true;
                user = new JSONObject(true);
                user.put("id", "u" + NEXT_ID.incrementAndGet());
                user.put("phone", phone);
                user.put("email", "");
                user.put("password", "");
                user.put("nickName", "用户" + phone.substring(phone.length() - 4));
                user.put("avatar", "");
                synchronized (users) {
                    users.put(user.getString("id"), user);
                }
            }
            return login(req, user, isNew);
        });
        r.post("appV1/User/PwdLogin", req -> {
            String username = req.required("username");
            String password = req.required("password");
            JSONObject user = userBy(username);
            if (user == null || user.getString("password").isEmpty() || !user.getString("password").equals(password)) {
                throw new ApiError(100003, "账号或密码错误");
            }
            return login(req, user, false);
        });
        r.post("appV1/User/SetPassword", req -> {
            JSONObject user = user(req);
            String password = req.required("password");
            if (!PASSWORD.matcher(password).matches()) {
                throw new ApiError(100004, "密码须为6到16位");
            }
            user.put("password", password);
            return null;
        });
        // Ending a session that has already ended (e.g. after a server restart) also succeeds, so
        // the app can always log out.
        r.post("appV1/User/Logout", req -> {
            SESSIONS.remove(loggedIn(req));
            return null;
        });
    }

    /** A phone number or e-mail address to the account, or null. */
    private JSONObject userBy(String phoneOrEmail) {
        synchronized (users) {
            for (JSONObject u : users.values()) {
                if (phoneOrEmail.equals(u.getString("phone"))
                        || (!u.getString("email").isEmpty() && phoneOrEmail.equalsIgnoreCase(u.getString("email")))) {
                    return u;
                }
            }
        }
        return null;
    }

    /**
     * Opens a session. A user keeps one pssid (the key of the data kept per user) across logins;
     * the first login brings in the user's seed favourites, groups, claimed companies and history.
     */
    private JSONObject login(Request req, JSONObject user, boolean isNew) {
        String pssid = user.getString("pssid");
        if (pssid == null) {
            pssid = "ps-" + UUID.randomUUID();
            user.put("pssid", pssid);
            seedUserData(user.getString("phone"), pssid);
        }
        SESSIONS.put(pssid, user);
        JSONObject reply = new JSONObject(true);
        reply.put("id", user.getString("id"));
        reply.put("nickName", user.getString("nickName"));
        reply.put("avatar", req.absolute(user.getString("avatar")));
        reply.put("phone", user.getString("phone"));
        reply.put("email", user.getString("email"));
        reply.put("havePassword", user.getString("password").isEmpty() ? 0 : 1);
        reply.put("pssid", pssid);
        reply.put("isNewUser", isNew);
        reply.put("loginTime", now());
        return reply;
    }

    private void seedUserData(String phone, String pssid) {
        JSONArray groups = seed.getJSONObject("favGroups").getJSONArray(phone);
        if (groups != null) {
            synchronized (GROUPS) {
                List<JSONObject> mine = GROUPS.computeIfAbsent(pssid, k -> new ArrayList<>());
                for (Object o : groups) {
                    mine.add((JSONObject) ((JSONObject) o).clone());
                }
            }
        }
        JSONArray favourites = seed.getJSONObject("favourites").getJSONArray(phone);
        if (favourites != null) {
            synchronized (CompanyRoutes.FOCUS) {
                List<JSONObject> mine = CompanyRoutes.FOCUS.computeIfAbsent(pssid, k -> new ArrayList<>());
                for (Object o : favourites) {
                    JSONObject fav = (JSONObject) ((JSONObject) o).clone();
                    fav.put("focusId", "f" + NEXT_ID.incrementAndGet());
                    mine.add(fav);
                }
            }
        }
        JSONArray claimed = seed.getJSONObject("myCompanies").getJSONArray(phone);
        if (claimed != null) {
            for (Object id : claimed) {
                CompanyRoutes.claim(pssid, String.valueOf(id), now());
            }
        }
        JSONArray history = seed.getJSONObject("scanHistory").getJSONArray(phone);
        if (history != null) {
            for (Object o : history) {
                scanned(pssid, (JSONObject) ((JSONObject) o).clone());
            }
        }
    }

    /** The account of a live session, or null. */
    static JSONObject account(String pssid) {
        return pssid == null ? null : SESSIONS.get(pssid);
    }

    /** The account of the request's session; refused when not logged in. */
    static JSONObject user(Request req) {
        JSONObject user = account(loggedIn(req));
        if (user == null) {
            throw new ApiError(100007, "登录已失效，请重新登录");
        }
        return user;
    }

    /** The request's pssid of a live session. */
    private String pssid(Request req) {
        user(req);
        return req.param("pssid");
    }

    private static String loggedIn(Request req) {
        String pssid = req.param("pssid");
        if (pssid.isEmpty()) {
            throw new ApiError(100007, "请先登录");
        }
        return pssid;
    }

    // ---------------------------------------------------------------- favourites

    /** The tab a focus type belongs to: 1 companies, 34 products (3) and buy products (4). */
    private static int tab(int focusType) {
        return focusType == 3 || focusType == 4 || focusType == 34 ? 34 : focusType;
    }

    private void registerFavourites(Router r) {
        r.post("appV1/Focus/GetGroups", req -> {
            String pssid = pssid(req);
            int tab = tab(req.intParam("focusType", 1));
            List<JSONObject> rows = new ArrayList<>();
            rows.add(groupRow(pssid, "0", "默认收藏夹", tab));
            synchronized (GROUPS) {
                for (JSONObject g : GROUPS.getOrDefault(pssid, new ArrayList<>())) {
                    if (g.getIntValue("focusType") == tab) {
                        rows.add(groupRow(pssid, g.getString("groupId"), g.getString("groupName"), tab));
                    }
                }
            }
            return page(rows, 1, rows.size());
        });
        r.post("appV1/Focus/AddGroup", req -> {
            String pssid = pssid(req);
            String name = groupName(req);
            JSONObject group = new JSONObject(true);
            group.put("groupId", "g" + NEXT_ID.incrementAndGet());
            group.put("groupName", name);
            group.put("focusType", tab(req.intParam("focusType", 1)));
            synchronized (GROUPS) {
                GROUPS.computeIfAbsent(pssid, k -> new ArrayList<>()).add(group);
            }
            JSONObject reply = new JSONObject(true);
            reply.put("groupId", group.getString("groupId"));
            return reply;
        });
        r.post("appV1/Focus/UpdateGroup", req -> {
            String pssid = pssid(req);
            JSONObject group = group(pssid, req.required("groupId"));
            group.put("groupName", groupName(req));
            JSONObject reply = new JSONObject(true);
            reply.put("groupId", group.getString("groupId"));
            return reply;
        });
        r.post("appV1/Focus/DeleteGroup", req -> {
            String pssid = pssid(req);
            String groupId = req.required("groupId");
            JSONObject group = group(pssid, groupId);
            synchronized (GROUPS) {
                GROUPS.get(pssid).remove(group);
            }
            // Its favourites go back to the default group of the tab.
            synchronized (CompanyRoutes.FOCUS) {
                for (JSONObject fav : CompanyRoutes.FOCUS.getOrDefault(pssid, new ArrayList<>())) {
                    if (groupId.equals(fav.getString("groupId"))) {
                        fav.put("groupId", "0");
                    }
                }
            }
            return null;
        });
        r.post("appV1/Focus/GetGroupDetail", req -> {
            String pssid = pssid(req);
            String groupId = req.required("groupId");
            int tab = tab(req.intParam("focusType", 1));
            List<JSONObject> rows = new ArrayList<>();
            synchronized (CompanyRoutes.FOCUS) {
                List<JSONObject> mine = CompanyRoutes.FOCUS.getOrDefault(pssid, new ArrayList<>());
                for (int i = mine.size() - 1; i >= 0; i--) {
                    JSONObject fav = mine.get(i);
                    if (tab(fav.getIntValue("focusType")) == tab && groupId.equals(groupOf(pssid, fav, tab))) {
                        rows.add(favRow(req, fav));
                    }
                }
            }
            JSONObject data = page(rows, Math.max(1, req.intParam("page", 1)), Math.max(1, req.intParam("limit", 10)));
            data.put("groupCount", rows.size());
            return data;
        });
        // Collect / cancel of a buy product (the buy pages may register their own handler later;
        // theirs keeps these favourites in CompanyRoutes.FOCUS too, with focusType 4).
        if (r.find("POST", "appV1/Focus/BuyFocus") == null) {
            r.post("appV1/Focus/BuyFocus", req -> {
                String pssid = pssid(req);
                int action = req.intParam("focusType", 1);
                String focusId = req.required("focusId");
                JSONObject reply = new JSONObject(true);
                synchronized (CompanyRoutes.FOCUS) {
                    List<JSONObject> mine = CompanyRoutes.FOCUS.computeIfAbsent(pssid, k -> new ArrayList<>());
                    if (action == 1) {
                        JSONObject fav = null;
                        for (JSONObject f : mine) {
                            if (f.getIntValue("focusType") == 4 && focusId.equals(f.getString("objectId"))) {
                                fav = f;
                            }
                        }
                        if (fav == null) {
                            fav = new JSONObject(true);
                            fav.put("focusId", "f" + NEXT_ID.incrementAndGet());
                            fav.put("focusType", 4);
                            fav.put("objectId", focusId);
                            fav.put("name", req.param("productNameCn"));
                            fav.put("rgType", req.intParam("type", 0));
                            fav.put("groupId", "0");
                            mine.add(fav);
                        }
                        reply.put("isFocus", true);
                        reply.put("focusId", fav.getString("focusId"));
                        reply.put("groupId", fav.getString("groupId"));
                    } else {
                        if (!mine.removeIf(f -> focusId.equals(f.getString("focusId")))) {
                            throw new ApiError(102009, "收藏不存在");
                        }
                        reply.put("isFocus", false);
                        reply.put("focusId", "");
                        reply.put("groupId", "");
                    }
                    reply.put("myFocusCount", mine.size());
                }
                return reply;
            });
        }
    }

    private static String groupName(Request req) {
        String name = req.required("name").trim();
        if (name.isEmpty() || name.length() > 20) {
            throw new ApiError(100005, "收藏夹名称须为1到20个字");
        }
        return name;
    }

    /** A group of the user other than the default one; refused when it is "0" or unknown. */
    private static JSONObject group(String pssid, String groupId) {
        if ("0".equals(groupId)) {
            throw new ApiError(100006, "默认收藏夹不能修改");
        }
        synchronized (GROUPS) {
            for (JSONObject g : GROUPS.getOrDefault(pssid, new ArrayList<>())) {
                if (groupId.equals(g.getString("groupId"))) {
                    return g;
                }
            }
        }
        throw new ApiError(100006, "收藏夹不存在");
    }

    /** The group a favourite sits in; one of a deleted or other tab's group counts as default. */
    private static String groupOf(String pssid, JSONObject fav, int tab) {
        String groupId = fav.getString("groupId");
        if (groupId == null || "0".equals(groupId)) {
            return "0";
        }
        synchronized (GROUPS) {
            for (JSONObject g : GROUPS.getOrDefault(pssid, new ArrayList<>())) {
                if (groupId.equals(g.getString("groupId")) && g.getIntValue("focusType") == tab) {
                    return groupId;
                }
            }
        }
        return "0";
    }

    private static JSONObject groupRow(String pssid, String groupId, String name, int tab) {
        int count = 0;
        synchronized (CompanyRoutes.FOCUS) {
            for (JSONObject fav : CompanyRoutes.FOCUS.getOrDefault(pssid, new ArrayList<>())) {
                if (tab(fav.getIntValue("focusType")) == tab && groupId.equals(groupOf(pssid, fav, tab))) {
                    count++;
                }
            }
        }
        JSONObject row = new JSONObject(true);
        row.put("groupId", groupId);
        row.put("groupName", name);
        row.put("groupCount", String.valueOf(count));
        return row;
    }

    /** A favourite as the favourites list shows it; companies get their name, logo and hash. */
    private JSONObject favRow(Request req, JSONObject fav) {
        int type = fav.getIntValue("focusType");
        String objectId = fav.getString("objectId");
        JSONObject row = new JSONObject(true);
        row.put("focusId", fav.getString("focusId"));
        row.put("focusType", type);
        row.put("id", objectId);
        row.put("name", fav.getString("name"));
        row.put("barCode", fav.getString("barCode"));
        row.put("rgType", fav.getIntValue("rgType"));
        row.put("status", 1);
        if (type == 1) {
            JSONObject company = company(objectId);
            row.put("companyId", objectId);
            row.put("companyName", company == null ? fav.getString("name") : company.getString("companyName"));
            row.put("hashValue", company == null ? "" : company.getString("hashValue"));
            row.put("img", company == null ? "" : req.absolute(company.getString("logo")));
        } else if (type == 3) {
            row.put("productId", objectId);
            JSONObject scan = scanOf(objectId);
            if (scan != null) {
                row.put("img", req.absolute(scan.getString("img")));
                row.put("companyName", scan.getString("companyName"));
            }
        }
        return row;
    }

    private JSONObject company(String id) {
        for (Object o : companies) {
            JSONObject c = (JSONObject) o;
            if (id != null && id.equals(c.getString("id"))) {
                return c;
            }
        }
        return null;
    }

    /** Some scan record of the product, for its picture and company. */
    private static JSONObject scanOf(String productId) {
        for (JSONObject scan : SCANS_BY_ID.values()) {
            if (productId != null && productId.equals(scan.getString("productId"))) {
                return scan;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- scan history

    private void registerScanHistory(Router r) {
        r.post("appV1/ScanRecord/getScanList", req -> {
            String pssid = pssid(req);
            return page(history(req, pssid), Math.max(1, req.intParam("page", 1)), Math.max(1, req.intParam("limit", 10)));
        });
        // The scans made on the device before login (their record ids) join the account's history;
        // the reply is the whole history.
        r.post("appV1/ScanRecord/pushScanRecord", req -> {
            String pssid = pssid(req);
            synchronized (SCANS) {
                List<JSONObject> mine = SCANS.computeIfAbsent(pssid, k -> new ArrayList<>());
                for (String id : req.required("id").split(",")) {
                    JSONObject scan = SCANS_BY_ID.get(id.trim());
                    if (scan != null) {
                        addScan(mine, scan);
                    }
                }
            }
            List<JSONObject> all = history(req, pssid);
            return page(all, 1, Math.max(1, all.size()));
        });
        r.post("appV1/ScanRecord/delScanRecord", req -> {
            String pssid = pssid(req);
            String id = req.required("id");
            synchronized (SCANS) {
                if (!SCANS.getOrDefault(pssid, new ArrayList<>()).removeIf(s -> id.equals(s.getString("id")))) {
                    throw new ApiError(100008, "记录不存在");
                }
            }
            return null;
        });
        r.post("EventStatistical/AddGxCodeRecord", req -> {
            String gxId = req.required("gxId");
            JSONObject record = new JSONObject(true);
            record.put("id", "gx" + NEXT_ID.incrementAndGet());
            record.put("gxcodeId", gxId);
            record.put("gxcodeTitle", "追溯码 " + gxId);
            record.put("dataLoadTime", now());
            String pssid = req.param("pssid");
            if (account(pssid) != null) {
                synchronized (GX_SCANS) {
                    GX_SCANS.computeIfAbsent(pssid, k -> new ArrayList<>()).add(record);
                }
            }
            JSONObject reply = new JSONObject(true);
            reply.put("scanCodeBehaviorId", record.getString("id"));
            return reply;
        });
        r.post("appV1/ScanRecord/GetGxScanList", req -> {
            String pssid = pssid(req);
            List<JSONObject> rows = new ArrayList<>();
            synchronized (GX_SCANS) {
                rows.addAll(GX_SCANS.getOrDefault(pssid, new ArrayList<>()));
            }
            java.util.Collections.reverse(rows);
            return page(rows, Math.max(1, req.intParam("page", 1)), Math.max(1, req.intParam("limit", 10)));
        });
    }

    /** Adds a scan to a history once per record id. */
    private static void addScan(List<JSONObject> history, JSONObject scan) {
        for (Iterator<JSONObject> it = history.iterator(); it.hasNext(); ) {
            if (scan.getString("id").equals(it.next().getString("id"))) {
                return;
            }
        }
        history.add((JSONObject) scan.clone());
    }

    /** The user's history, newest scan first, each row with the user's favourite of the product. */
    private static List<JSONObject> history(Request req, String pssid) {
        List<JSONObject> rows = new ArrayList<>();
        synchronized (SCANS) {
            for (JSONObject scan : SCANS.getOrDefault(pssid, new ArrayList<>())) {
                JSONObject row = (JSONObject) scan.clone();
                row.put("img", req.absolute(row.getString("img")));
                row.put("focusId", focusOf(pssid, row.getString("productId"), row.getString("barCode")));
                rows.add(row);
            }
        }
        rows.sort((a, b) -> String.valueOf(b.getString("scanTime")).compareTo(String.valueOf(a.getString("scanTime"))));
        return rows;
    }

    /** The focusId of the user's product favourite (by id or bar code), or "". */
    private static String focusOf(String pssid, String productId, String barCode) {
        synchronized (CompanyRoutes.FOCUS) {
            for (JSONObject fav : CompanyRoutes.FOCUS.getOrDefault(pssid, new ArrayList<>())) {
                if (fav.getIntValue("focusType") != 3) {
                    continue;
                }
                boolean sameId = productId != null && !productId.isEmpty() && productId.equals(fav.getString("objectId"));
                boolean sameCode = barCode != null && !barCode.isEmpty() && barCode.equals(fav.getString("barCode"));
                if (sameId || sameCode) {
                    return fav.getString("focusId");
                }
            }
        }
        return "";
    }

    // ---------------------------------------------------------------- helpers

    /** A page of a list as {count, list}. */
    private static JSONObject page(List<JSONObject> rows, int page, int limit) {
        int from = Math.min(rows.size(), (page - 1) * limit);
        int to = Math.min(rows.size(), from + limit);
        JSONObject data = new JSONObject(true);
        data.put("count", rows.size());
        data.put("list", new ArrayList<>(rows.subList(from, to)));
        return data;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
