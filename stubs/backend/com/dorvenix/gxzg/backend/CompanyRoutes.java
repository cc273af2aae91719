/*
 * Part of the backend stand-in (see BackendServer): company paths — company search, a company
 * page's head, its record grid (with the record pages it links to), its products and the dealers of
 * a product or of a company — and the bottom bar of the company / product pages (comment count,
 * collect and cancel, filing a favourite into a group). Seeded from backend/company.json; the names
 * of collected products also come from the products of backend/homeproduct.json.
 */
package com.dorvenix.gxzg.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class CompanyRoutes implements Routes {
    /** The record grid's sections per type (1 business, 2 judicial risk, 3 IP, 4 operation). */
    static final String[][] SECTIONS = {
            {},
            {"investor", "staff", "branch", "changeinfo"},
            {"courtanouncement", "getlawsuit", "bulletincourt", "dishonest", "executedperson", "taxesnotice",
                    "abnoinfo", "adminsanction", "seriousillegal"},
            {"geticp", "trademark", "patent", "copyright", "copyregworks"},
            {"importexport", "checkinfo", "taxcredit", "certificate", "getlicense"}};
    static final Map<String, String> SECTION_NAMES = new LinkedHashMap<>();

    static {
        String[] names = {"investor", "股东信息", "staff", "主要人员", "branch", "分支机构", "changeinfo", "变更记录",
                "courtanouncement", "法院公告", "getlawsuit", "法律诉讼", "bulletincourt", "开庭公告", "dishonest", "失信信息",
                "executedperson", "被执行人", "taxesnotice", "欠税公告", "abnoinfo", "经营异常", "adminsanction", "行政处罚",
                "seriousillegal", "严重违法", "geticp", "网站备案", "trademark", "商标信息", "patent", "专利信息",
                "copyright", "软件著作权", "copyregworks", "作品著作权", "importexport", "进出口信用", "checkinfo", "抽查检查",
                "taxcredit", "税务评级", "certificate", "资质证书", "getlicense", "行政许可"};
        for (int i = 0; i < names.length; i += 2) {
            SECTION_NAMES.put(names[i], names[i + 1]);
        }
    }

    /** The number of stored comments on an object. */
    public interface CommentCounter {
        int count(String objectType, String objectId, String barCode);
    }

    /**
     * Comments on an object (objectType "1" company, "2" product; its id, or the bar code of a
     * product without one): MiscRoutes, which stores the comments, sets this to count them.
     */
    public static volatile CommentCounter commentCounter = (objectType, objectId, barCode) -> 0;

    private final JSONObject seed = Seed.load("company");
    private final JSONArray companies = seed.getJSONArray("companies");
    /** The products of the product pages (HomeProductRoutes), for the names of favourites. */
    private final JSONArray pageProducts = Seed.load("homeproduct").getJSONArray("products");
    /** The favourites (collected companies and products) of each user (pssid). */
    static final Map<String, List<JSONObject>> FOCUS = new LinkedHashMap<>();
    private static final AtomicLong NEXT_FOCUS_ID = new AtomicLong(9000);
    /** Companies claimed by each user (pssid -> company ids, with the claim time). */
    static final Map<String, Map<String, String>> CLAIMS = new LinkedHashMap<>();

    {
        // The shared stores belong to one server: a new server starts from the seed again.
        FOCUS.clear();
        CLAIMS.clear();
    }

    /** Records that the user pssid has claimed the company (the claim itself is a web form). */
    public static void claim(String pssid, String companyId, String time) {
        synchronized (CLAIMS) {
            CLAIMS.computeIfAbsent(pssid, k -> new LinkedHashMap<>()).put(companyId, time);
        }
    }

    @Override
    public void register(Router r) {
        r.post("appV1/Company/Search", req -> {
            String keyword = req.param("keyword").trim();
            int page = Math.max(1, req.intParam("page", 1));
            int limit = Math.max(1, req.intParam("limit", 10));
            List<JSONObject> hits = new ArrayList<>();
            for (Object o : companies) {
                JSONObject c = (JSONObject) o;
                String matched = matchInfo(c, keyword);
                if (!keyword.isEmpty() && matched != null) {
                    hits.add(searchRow(req, c, matched));
                }
            }
            return page(hits, page, limit);
        });
        r.post("appV1/Company/GetCompanyInfo", req -> {
            JSONObject c = find(req.required("companyAddress"));
            if (c == null) {
                throw new ApiError(101001, "企业不存在");
            }
            String hash = req.param("hashValue");
            if (!hash.isEmpty() && !"null".equals(hash) && !hash.equals(c.getString("hashValue"))) {
                throw new ApiError(101002, "企业信息已更新，请重新搜索");
            }
            return header(req, c);
        });
        r.post("appV1/Company/CompanyDetailMultiInfoList", req -> {
            JSONObject c = find(req.required("companyId"));
            if (c == null) {
                throw new ApiError(101001, "企业不存在");
            }
            int type = req.intParam("type", 1);
            if (type < 1 || type > 4) {
                throw new ApiError(400, "type must be 1 to 4");
            }
            JSONObject data = new JSONObject(true);
            for (String section : SECTIONS[type]) {
                int count = records(c, section).size();
                JSONObject cell = new JSONObject(true);
                cell.put("moduleName", section);
                cell.put("name", SECTION_NAMES.get(section));
                cell.put("count", count);
                cell.put("type", count > 0);
                cell.put("url", req.baseUrl + "company/module?companyId=" + c.getString("id") + "&module=" + section);
                data.put(section, cell);
            }
            data.put("updateTime", seed.getString("updateTime"));
            return data;
        });
        r.post("appV1/Company/ProductListByCompanyName", req -> {
            JSONObject c = find(req.required("companyId"));
            List<JSONObject> rows = new ArrayList<>();
            if (c != null) {
                for (Object o : c.getJSONArray("products")) {
                    JSONObject p = (JSONObject) ((JSONObject) o).clone();
                    p.put("img", req.absolute(p.getString("img")));
                    rows.add(p);
                }
            }
            JSONObject data = page(rows, Math.max(1, req.intParam("page", 1)), Math.max(1, req.intParam("limit", 10)));
            data.put("url", c == null ? "" : req.absolute(c.getString("enterFormUrl")));
            data.put("time", seed.getString("updateTime"));
            return data;
        });
        r.post("appV1/Company/GetDealerList", req -> {
            String companyName = req.param("companyName");
            String barCode = req.param("barCode");
            int num = req.intParam("num", 10);
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : companies) {
                JSONObject c = (JSONObject) o;
                boolean companyMatches = companyName.isEmpty() || c.getString("companyName").equals(companyName);
                // A named company's code that none of its products carries (one of its prefix, from
                // the "no result" page) lists all the company's dealers.
                boolean allOfCompany = !companyName.isEmpty() && !carries(c, barCode);
                for (Object d : c.getJSONArray("dealers")) {
                    JSONObject dealer = (JSONObject) d;
                    boolean otherCode = !barCode.isEmpty() && !barCode.equals(dealer.getString("barCode"));
                    if (!companyMatches || (!allOfCompany && otherCode)) {
                        continue;
                    }
                    if (companyName.isEmpty() && barCode.isEmpty()) {
                        continue;
                    }
                    JSONObject row = new JSONObject(true);
                    row.put("id", dealer.getString("productId"));
                    row.put("barCode", dealer.getString("barCode"));
                    row.put("productName", productName(c, dealer.getString("productId")));
                    row.put("dealerName", dealer.getString("dealerName"));
                    row.put("address", dealer.getString("address"));
                    row.put("price", dealer.getString("price"));
                    rows.add(row);
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("count", rows.size());
            data.put("list", rows.subList(0, Math.min(rows.size(), Math.max(0, num))));
            return data;
        });
        r.post("appV1/Company/MyCompany", req -> {
            String pssid = loggedIn(req);
            List<JSONObject> rows = new ArrayList<>();
            synchronized (CLAIMS) {
                for (Map.Entry<String, String> e : CLAIMS.getOrDefault(pssid, new LinkedHashMap<>()).entrySet()) {
                    JSONObject c = find(e.getKey());
                    if (c != null) {
                        JSONObject row = new JSONObject(true);
                        row.put("_companyId", c.getString("id"));
                        row.put("companyName", c.getString("companyName"));
                        row.put("logo", req.absolute(c.getString("logo")));
                        row.put("creditCode", c.getString("creditCode"));
                        row.put("addTime", e.getValue());
                        rows.add(row);
                    }
                }
            }
            return page(rows, Math.max(1, req.intParam("page", 1)), Math.max(1, req.intParam("limit", 10)));
        });

        // The bottom bar: comment count and collect state, collect / cancel, file into a group.
        r.post("appV1/Focus/FavComColEva", req -> stats(req.param("pssid"), 1, req.required("objectId"), ""));
        r.post("appV1/Focus/FavProColEva", req -> stats(req.param("pssid"), 3, req.param("objectId"), req.param("barCode")));
        r.post("appV1/Focus/FocusOperation", req -> {
            String pssid = loggedIn(req);
            int focusType = req.intParam("focusType", 1);
            int opt = req.intParam("opt", 1);
            String focusId = req.required("focusId");
            synchronized (FOCUS) {
                List<JSONObject> mine = FOCUS.computeIfAbsent(pssid, k -> new ArrayList<>());
                JSONObject result = new JSONObject(true);
                if (opt == 1) {
                    if (focusType == 1 && find(focusId) == null) {
                        throw new ApiError(102008, "收藏失败：企业不存在");
                    }
                    JSONObject fav = findFocus(mine, focusType, focusId, req.param("barCode"));
                    if (fav == null) {
                        fav = new JSONObject(true);
                        fav.put("focusId", String.valueOf(NEXT_FOCUS_ID.incrementAndGet()));
                        fav.put("focusType", focusType);
                        fav.put("objectId", focusId);
                        fav.put("name", objectName(focusType, focusId, req.param("barCode"), req.param("businessName")));
                        fav.put("barCode", req.param("barCode"));
                        fav.put("groupId", "0");
                        mine.add(fav);
                    }
                    result.put("isFocus", true);
                    result.put("focusId", fav.getString("focusId"));
                    result.put("groupId", fav.getString("groupId"));
                    result.put("foucsCount", focusCount(focusType, focusId));
                } else {
                    boolean removed = false;
                    for (Iterator<JSONObject> it = mine.iterator(); it.hasNext(); ) {
                        if (focusId.equals(it.next().getString("focusId"))) {
                            it.remove();
                            removed = true;
                        }
                    }
                    if (!removed) {
                        throw new ApiError(102009, "收藏不存在");
                    }
                    result.put("isFocus", false);
                    result.put("focusId", "0");
                    result.put("groupId", "0");
                }
                result.put("myFocusCount", mine.size());
                return result;
            }
        });
        r.post("appV1/Focus/FoucsClassfiy", req -> {
            String pssid = loggedIn(req);
            String classifyId = req.required("classifyId");
            String focusId = req.required("focusId");
            synchronized (FOCUS) {
                for (JSONObject fav : FOCUS.getOrDefault(pssid, new ArrayList<>())) {
                    if (focusId.equals(fav.getString("focusId"))) {
                        fav.put("groupId", classifyId);
                        JSONObject result = new JSONObject(true);
                        result.put("focusId", focusId);
                        result.put("groupId", classifyId);
                        return result;
                    }
                }
            }
            throw new ApiError(102009, "收藏不存在");
        });

        // Pages the company data links to. A record grid cell's page lists the records; a record a
        // statement may be about (it has an id and uni) links to its own page, the link carrying
        // both (the attestation page reads them).
        r.getBytes("company/module", "text/html; charset=utf-8", req -> {
            JSONObject c = find(req.required("companyId"));
            String module = req.required("module");
            if (c == null || !SECTION_NAMES.containsKey(module)) {
                throw new ApiError(404, "no such page");
            }
            String page = req.baseUrl + "company/module?companyId=" + c.getString("id") + "&module=" + module;
            StringBuilder list = new StringBuilder("<ul>");
            for (Object o : records(c, module)) {
                JSONObject rec = (JSONObject) o;
                String id = rec.getString("id");
                if (id != null && id.equals(req.param("id"))) {
                    return html(rec.getString("title"), "<p>" + rec.getString("desc") + "</p>");
                }
                String title = id == null ? rec.getString("title") : "<a href=\"" + page + "&id=" + id + "&uni="
                        + rec.getString("uni") + "\">" + rec.getString("title") + "</a>";
                list.append("<li>").append(title).append("：").append(rec.getString("desc")).append("</li>");
            }
            return html(SECTION_NAMES.get(module), list.append("</ul>").toString());
        });
        for (Object o : companies) {
            JSONObject c = (JSONObject) o;
            registerPage(r, c.getString("url"), c.getString("companyName"), "<p>" + c.getString("introduction") + "</p>");
            registerPage(r, c.getString("enterFormUrl"), "企业认领", "<p>" + c.getString("companyName") + "</p>");
            registerImage(r, c.getString("logo"));
            for (Object a : c.getJSONArray("attestation")) {
                registerImage(r, ((JSONObject) a).getString("img"));
            }
            for (Object p : c.getJSONArray("products")) {
                registerImage(r, ((JSONObject) p).getString("img"));
            }
        }
    }

    private static void registerPage(Router r, String path, String title, String body) {
        if (path != null && path.startsWith("/")) {
            r.getBytes(path.substring(1), "text/html; charset=utf-8", req -> html(title, body));
        }
    }

    private static byte[] html(String title, String body) {
        return ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>"
                + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private static void registerImage(Router r, String path) {
        if (path != null && path.startsWith("/")) {
            int colour = 0xFF000000 | (path.hashCode() & 0x7F7F7F) | 0x303030;
            r.getBytes(path.substring(1), "image/png", req -> Images.solidPng(96, 96, colour));
        }
    }

    private static String loggedIn(Request req) {
        String pssid = req.param("pssid");
        if (pssid.isEmpty()) {
            throw new ApiError(100007, "请先登录");
        }
        return pssid;
    }

    /** A company by id or info id. */
    private JSONObject find(String idOrInfoId) {
        for (Object o : companies) {
            JSONObject c = (JSONObject) o;
            if (c.getString("id").equals(idOrInfoId) || String.valueOf(c.getLongValue("infoId")).equals(idOrInfoId)) {
                return c;
            }
        }
        return null;
    }

    /**
     * The name of a collected object: the company's, or the product's (by id, else by bar code) of
     * the product pages or the companies' product lists; the name the app sent when neither knows it.
     */
    private String objectName(int focusType, String id, String barCode, String sent) {
        if (focusType == 1) {
            return find(id).getString("companyName");
        }
        List<JSONObject> products = new ArrayList<>();
        pageProducts.forEach(p -> products.add((JSONObject) p));
        companies.forEach(c -> ((JSONObject) c).getJSONArray("products").forEach(p -> products.add((JSONObject) p)));
        for (String key : new String[]{"id", "barCode"}) {
            String wanted = key.equals("id") ? id : barCode;
            for (JSONObject p : products) {
                if (!wanted.isEmpty() && wanted.equals(p.getString(key))) {
                    return p.getString("name");
                }
            }
        }
        return sent;
    }

    private static JSONArray records(JSONObject c, String section) {
        JSONObject all = c.getJSONObject("records");
        JSONArray list = all == null ? null : all.getJSONArray(section);
        return list == null ? new JSONArray() : list;
    }

    /** Whether one of the company's products carries the bar code. */
    private static boolean carries(JSONObject c, String barCode) {
        for (Object o : c.getJSONArray("products")) {
            if (barCode.equals(((JSONObject) o).getString("barCode"))) {
                return true;
            }
        }
        return false;
    }

    private static String productName(JSONObject c, String productId) {
        for (Object o : c.getJSONArray("products")) {
            if (productId.equals(((JSONObject) o).getString("id"))) {
                return ((JSONObject) o).getString("name");
            }
        }
        return "";
    }

    /** Where the keyword occurs (name, credit code, legal person or a main business), or null. */
    private static String matchInfo(JSONObject c, String keyword) {
        if (c.getString("companyName").contains(keyword)) {
            return c.getString("companyName");
        }
        if (c.getString("creditCode").equalsIgnoreCase(keyword)) {
            return "统一社会信用代码：" + c.getString("creditCode");
        }
        if (c.getString("legalPersonName").contains(keyword)) {
            return "法定代表人：" + c.getString("legalPersonName");
        }
        for (Object b : c.getJSONArray("mainBusiness")) {
            if (((String) b).contains(keyword)) {
                return "主营业务：" + b;
            }
        }
        return null;
    }

    private static JSONObject searchRow(Request req, JSONObject c, String matched) {
        JSONObject row = new JSONObject(true);
        row.put("id", c.getString("id"));
        row.put("companyId", c.getString("id"));
        row.put("companyName", c.getString("companyName"));
        row.put("creditCode", c.getString("creditCode"));
        row.put("regStatus", c.getString("regStatus"));
        row.put("legalPersonName", c.getString("legalPersonName"));
        row.put("regCapital", c.getIntValue("regCapital"));
        row.put("estiblishTime", c.getString("estiblishTime"));
        row.put("logo", req.absolute(c.getString("logo")));
        row.put("webSite", c.getString("officialUrl"));
        row.put("searchInfo", matched);
        row.put("attestation", String.valueOf(c.getJSONArray("attestation").size()));
        row.put("isCreditOfficial", c.getJSONArray("attestation").isEmpty() ? 0 : 1);
        row.put("focusCount", String.valueOf(focusCount(1, c.getString("id"))));
        return row;
    }

    private static JSONObject header(Request req, JSONObject c) {
        JSONObject h = new JSONObject(true);
        h.put("infoId", c.getLongValue("infoId"));
        h.put("companyId", c.getString("id"));
        h.put("hashValue", c.getString("hashValue"));
        for (String key : new String[]{"companyName", "regStatus", "creditCode", "legalPersonName", "estiblishTime",
                "companyType", "address", "businessScope", "telPhone", "email", "officialUrl", "introduction"}) {
            h.put(key, c.getString(key));
        }
        h.put("regCapital", c.getIntValue("regCapital") + "万元人民币");
        h.put("url", req.absolute(c.getString("url")));
        h.put("officialUrlJump", req.absolute(c.getString("officialUrlJump")));
        h.put("enterFormUrl", req.absolute(c.getString("enterFormUrl")));
        h.put("mainBusiness", c.getJSONArray("mainBusiness"));
        JSONArray attestation = new JSONArray();
        for (Object o : c.getJSONArray("attestation")) {
            JSONObject a = (JSONObject) ((JSONObject) o).clone();
            a.put("img", req.absolute(a.getString("img")));
            attestation.add(a);
        }
        h.put("attestation", attestation);
        return h;
    }

    private static JSONObject page(List<JSONObject> rows, int page, int limit) {
        int from = Math.min(rows.size(), (page - 1) * limit);
        int to = Math.min(rows.size(), from + limit);
        JSONObject data = new JSONObject(true);
        data.put("count", rows.size());
        data.put("list", new ArrayList<>(rows.subList(from, to)));
        return data;
    }

    /** A favourite of the user on the object: by id, or for products also by barcode. */
    private static JSONObject findFocus(List<JSONObject> mine, int focusType, String objectId, String barCode) {
        for (JSONObject fav : mine) {
            if (fav.getIntValue("focusType") != focusType) {
                continue;
            }
            boolean sameId = !objectId.isEmpty() && objectId.equals(fav.getString("objectId"));
            boolean sameCode = focusType != 1 && !barCode.isEmpty() && barCode.equals(fav.getString("barCode"));
            if (sameId || sameCode) {
                return fav;
            }
        }
        return null;
    }

    private static int focusCount(int focusType, String objectId) {
        int n = 0;
        synchronized (FOCUS) {
            for (List<JSONObject> mine : FOCUS.values()) {
                for (JSONObject fav : mine) {
                    if (fav.getIntValue("focusType") == focusType && objectId.equals(fav.getString("objectId"))) {
                        n++;
                    }
                }
            }
        }
        return n;
    }

    private static JSONObject stats(String pssid, int focusType, String objectId, String barCode) {
        JSONObject data = new JSONObject(true);
        JSONObject fav = null;
        if (!pssid.isEmpty()) {
            synchronized (FOCUS) {
                fav = findFocus(FOCUS.getOrDefault(pssid, new ArrayList<>()), focusType, objectId, barCode);
            }
        }
        data.put("isFocus", fav != null);
        data.put("focusId", fav == null ? "0" : fav.getString("focusId"));
        data.put("groupId", fav == null ? "0" : fav.getString("groupId"));
        data.put("evaluateCount", String.valueOf(commentCounter.count(focusType == 1 ? "1" : "2", objectId, barCode)));
        return data;
    }
}
