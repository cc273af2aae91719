/*
 * Part of the backend stand-in (see BackendServer): comments (publish, list, and their count for
 * the company / product bar of CompanyRoutes), the dimension searches (social organisations,
 * Taiwan companies, food production licences, imported cosmetics, government web sites, online
 * drugstores: search, detail, pushing a dimension to the user's home page), company statements (a
 * company's list, delete, the dimension item with its statement, publish, edit) and picture
 * upload, on the in-memory data of backend/misc.json. Authors are the accounts of MineUserRoutes'
 * sessions.
 */
package com.dorvenix.gxzg.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The constructor copies the seeded comments, dimension rows and statements into mutable lists,
 * and register then hooks this class's comment count into CompanyRoutes and adds every route,
 * including a fixed HTML page for each project and for each dimension row whose link starts with a
 * slash. One counter numbers new comments, statements and uploaded files alike, so their ids never
 * repeat while the process runs. Comments and statements are added, changed and removed only under
 * a lock on their own list, while dimension rows and projects are only read after construction. An
 * upload is kept by registering a new GET route that serves its decoded bytes, and the full
 * address of that route is returned.
 */
public class MiscRoutes implements Routes {
    /** The fields of a dimension row the search looks in, by type. */
    private static final Map<Integer, List<String>> SEARCH_FIELDS = new LinkedHashMap<>();

    static {
        SEARCH_FIELDS.put(1, Arrays.asList("companyName", "creditCode"));
        SEARCH_FIELDS.put(2, Arrays.asList("companyName", "uniformNo"));
        SEARCH_FIELDS.put(3, Arrays.asList("enterpriseName", "licenseNo", "creditCode"));
        SEARCH_FIELDS.put(4, Arrays.asList("productNameCn", "productNameEn", "approvalNum", "enterpriseNameCn"));
        SEARCH_FIELDS.put(5, Arrays.asList("productName", "passNo", "enterpriseNameCn"));
        SEARCH_FIELDS.put(6, Arrays.asList("webName", "webOffice"));
        SEARCH_FIELDS.put(7, Arrays.asList("companyName", "siteName", "certNo"));
    }

    private final JSONObject seed = Seed.load("misc");
    /** Comments, newest last. */
    private final List<JSONObject> comments = new ArrayList<>();
    /** Dimension rows by type. */
    private final Map<Integer, List<JSONObject>> dimensions = new LinkedHashMap<>();
    /** The detail rows of each type: [field, label] in display order. */
    private final JSONObject labels = seed.getJSONObject("dimensionLabels");
    /** The home-page dimension modules each user (pssid) pushed, newest first. */
    private final Map<String, List<Integer>> modules = new LinkedHashMap<>();
    /** The dimension items of the companies a statement is about. */
    private final JSONArray projects = seed.getJSONArray("projects");
    /** Company statements, newest last. */
    private final List<JSONObject> statements = new ArrayList<>();
    private final AtomicLong nextId = new AtomicLong(5000);
    private Router router;

    public MiscRoutes() {
        for (Object o : seed.getJSONArray("comments")) {
            comments.add((JSONObject) o);
        }
        JSONObject dims = seed.getJSONObject("dimensions");
        for (String type : dims.keySet()) {
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : dims.getJSONArray(type)) {
                rows.add((JSONObject) o);
            }
            dimensions.put(Integer.valueOf(type), rows);
        }
        for (Object o : seed.getJSONArray("statements")) {
            statements.add((JSONObject) o);
        }
    }

    @Override
    public void register(Router r) {
        router = r;
        CompanyRoutes.commentCounter = this::commentCount;
        registerComments(r);
        registerDimensions(r);
        registerDimensionPages(r);
        registerStatements(r);
        for (Object o : projects) {
            JSONObject p = (JSONObject) o;
            String html = "<html><head><meta charset=\"utf-8\"><title>" + p.getString("projectName") + "</title></head><body>"
                    + "<h2>" + p.getString("projectName") + "</h2><p>" + p.getString("title") + "</p></body></html>";
            r.getBytes(p.getString("mDetailUrl").substring(1), "text/html; charset=utf-8",
                    req -> html.getBytes(StandardCharsets.UTF_8));
        }
        r.post("appV1/Upload/Image", req -> {
            requireUser(req);
            String name = req.required("name");
            byte[] bytes;
            try {
                bytes = Base64.getDecoder().decode(req.required("data"));
            } catch (IllegalArgumentException e) {
                throw new ApiError(400, "图片数据无效");
            }
            String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "jpg";
            String path = "upload/" + nextId.incrementAndGet() + "." + ext;
            String type = "png".equals(ext) ? "image/png" : "gif".equals(ext) ? "image/gif" : "image/jpeg";
            synchronized (this) {
                router.getBytes(path, type, get -> bytes);
            }
            return req.baseUrl + path;
        });
    }

    // ---- comments ----

    private void registerComments(Router r) {
        r.post("appV1/Comment/Release", req -> {
            String pssid = requireUser(req);
            String content = req.required("content").trim();
            if (content.length() < 5) {
                throw new ApiError(400, "评论内容至少5个字");
            }
            JSONObject c = new JSONObject(true);
            c.put("id", "c" + nextId.incrementAndGet());
            c.put("objectId", req.param("objectId"));
            c.put("objectType", req.param("objectType"));
            c.put("barCode", req.param("barCode"));
            c.put("businessName", req.param("businessName"));
            c.put("nickName", nickName(pssid));
            c.put("avatar", req.absolute(MineUserRoutes.account(pssid).getString("avatar")));
            c.put("content", content);
            c.put("createTime", now());
            c.put("pic", split(req.param("img")));
            c.put("companyId", 0);
            c.put("companyName", "");
            synchronized (comments) {
                comments.add(c);
            }
            return null;
        });
        r.post("appV1/Comment/GetList", req -> {
            List<JSONObject> found = new ArrayList<>();
            synchronized (comments) {
                for (int i = comments.size() - 1; i >= 0; i--) {
                    JSONObject c = comments.get(i);
                    if (sameObject(c, req.param("objectType"), req.param("objectId"), req.param("barCode"))) {
                        found.add(c);
                    }
                }
            }
            return listReply(found.size(), page(found, req.intParam("page", 1), req.intParam("limit", 10)));
        });
    }

    /**
     * A comment belongs to the object of its type and id; an object without an id (a product
     * known only by its bar code) is named by its bar code.
     */
    private static boolean sameObject(JSONObject comment, String objectType, String objectId, String barCode) {
        return objectType.equals(comment.getString("objectType")) && (objectId.isEmpty()
                ? !barCode.isEmpty() && barCode.equals(comment.getString("barCode"))
                : objectId.equals(comment.getString("objectId")));
    }

    /** The stored comments on an object, for the comment count of the company / product bar. */
    private int commentCount(String objectType, String objectId, String barCode) {
        int n = 0;
        synchronized (comments) {
            for (JSONObject c : comments) {
                n += sameObject(c, objectType, objectId, barCode) ? 1 : 0;
            }
        }
        return n;
    }

    // ---- dimensions ----

    private void registerDimensions(Router r) {
        r.post("appV1/Dimension/Search", req -> {
            int type = req.intParam("type", 0);
            String key = req.required("key").trim().toLowerCase(Locale.ROOT);
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject row : dimensions.getOrDefault(type, new ArrayList<>())) {
                for (String field : SEARCH_FIELDS.get(type)) {
                    String value = row.getString(field);
                    if (value != null && value.toLowerCase(Locale.ROOT).contains(key)) {
                        found.add(withAbsoluteLinks(req, row));
                        break;
                    }
                }
            }
            return listReply(found.size(), page(found, req.intParam("page", 1), req.intParam("limit", 10)));
        });
        r.post("appV1/Dimension/GetDetail", req -> {
            int type = req.intParam("type", 0);
            JSONObject row = dimension(type, req.required("id"));
            JSONArray data = new JSONArray();
            for (Object o : labels.getJSONArray(String.valueOf(type))) {
                String field = ((JSONArray) o).getString(0);
                Object value = row.get(field);
                if (value instanceof JSONArray) {
                    value = String.join("、", ((JSONArray) value).toJavaList(String.class));
                }
                if (value != null && !String.valueOf(value).isEmpty()) {
                    JSONObject item = new JSONObject(true);
                    item.put("key", ((JSONArray) o).getString(1));
                    item.put("value", String.valueOf(value));
                    data.add(item);
                }
            }
            JSONObject detail = new JSONObject(true);
            detail.put("data", data);
            detail.put("dataSources", seed.getJSONObject("dataSources").getString(String.valueOf(type)));
            return detail;
        });
        r.post("appV1/Dimension/GetDrugStoreInfo", req -> dimension(7, req.required("id")));
        r.post("appV1/Dimension/GetScInfo", req -> dimension(3, req.required("id")));
        r.post("appV1/Dimension/UpdateModule", req -> {
            String pssid = requireUser(req);
            int type = req.intParam("type", 0);
            if (!dimensions.containsKey(type)) {
                throw new ApiError(400, "不支持的维度");
            }
            List<JSONObject> list = new ArrayList<>();
            synchronized (modules) {
                List<Integer> mine = modules.computeIfAbsent(pssid, k -> new ArrayList<>());
                mine.remove(Integer.valueOf(type));
                mine.add(0, type);
                for (Integer id : mine) {
                    JSONObject module = new JSONObject();
                    module.put("moduleId", id);
                    list.add(module);
                }
            }
            return listReply(list.size(), list);
        });
    }

    /** A copy of a dimension row whose page links are full addresses on this server. */
    private static JSONObject withAbsoluteLinks(Request req, JSONObject row) {
        JSONObject copy = (JSONObject) row.clone();
        for (String field : new String[]{"institutionDetailUrl", "taiWanDetailUrl"}) {
            if (row.getString(field) != null) {
                copy.put(field, req.absolute(row.getString(field)));
            }
        }
        JSONArray pages = row.getJSONArray("webPageUrl");
        if (pages != null) {
            JSONArray absolute = new JSONArray();
            for (Object url : pages) {
                absolute.add(req.absolute(String.valueOf(url)));
            }
            copy.put("webPageUrl", absolute);
        }
        return copy;
    }

    /** A plain page for each dimension row that links to one. */
    private void registerDimensionPages(Router r) {
        for (List<JSONObject> rows : dimensions.values()) {
            for (JSONObject row : rows) {
                List<String> links = new ArrayList<>();
                for (String field : new String[]{"institutionDetailUrl", "taiWanDetailUrl"}) {
                    if (row.getString(field) != null && row.getString(field).startsWith("/")) {
                        links.add(row.getString(field));
                    }
                }
                JSONArray pages = row.getJSONArray("webPageUrl");
                if (pages != null) {
                    for (Object url : pages) {
                        if (String.valueOf(url).startsWith("/")) {
                            links.add(String.valueOf(url));
                        }
                    }
                }
                String name = row.getString("companyName") != null ? row.getString("companyName") : row.getString("webName");
                byte[] html = ("<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h2>"
                        + name + "</h2></body></html>").getBytes(StandardCharsets.UTF_8);
                for (String link : links) {
                    r.getBytes(link.substring(1), "text/html; charset=utf-8", req -> html);
                }
            }
        }
    }

    private JSONObject dimension(int type, String id) {
        for (JSONObject row : dimensions.getOrDefault(type, new ArrayList<>())) {
            if (id.equals(row.getString("id"))) {
                return row;
            }
        }
        throw new ApiError(404, "数据不存在");
    }

    // ---- company statements ----

    private void registerStatements(Router r) {
        r.post("appV1/CompanyDeclare/Search", req -> {
            requireUser(req);
            String companyId = req.required("companyId");
            List<JSONObject> found = new ArrayList<>();
            synchronized (statements) {
                for (int i = statements.size() - 1; i >= 0; i--) {
                    if (companyId.equals(statements.get(i).getString("companyId"))) {
                        found.add(withAbsoluteUrl(req, statements.get(i)));
                    }
                }
            }
            return listReply(found.size(), page(found, req.intParam("page", 1), req.intParam("limit", 10)));
        });
        r.post("appV1/CompanyDeclare/Delete", req -> {
            requireUser(req);
            String id = req.required("id");
            synchronized (statements) {
                for (Iterator<JSONObject> it = statements.iterator(); it.hasNext(); ) {
                    if (id.equals(it.next().getString("id"))) {
                        it.remove();
                        return null;
                    }
                }
            }
            throw new ApiError(404, "声明不存在");
        });
        r.post("appV1/CompanyDimension/GetDetailInfo", req -> {
            JSONObject data = new JSONObject(true);
            JSONObject info = project(req.param("companyId"), req.param("moduleName"), req.param("id"), req.param("uni"));
            data.put("info", info == null ? null : withAbsoluteUrl(req, info));
            String declareId = req.param("declareId");
            JSONObject statement = declareId.isEmpty() ? null : statement(declareId);
            data.put("declare", statement == null ? null : withAbsoluteUrl(req, declare(statement)));
            return data;
        });
        r.post("appV1/CompanyDeclare/Save", req -> {
            String pssid = requireUser(req);
            JSONObject s = new JSONObject(true);
            s.put("id", "s" + nextId.incrementAndGet());
            s.put("idApi", req.required("id"));
            s.put("uniApi", req.param("uni"));
            s.put("companyId", req.required("companyId"));
            s.put("moduleName", req.required("moduleName"));
            s.put("projectName", req.param("projectName"));
            s.put("title", req.param("title"));
            s.put("content", req.param("content"));
            s.put("pic", split(req.param("pic")));
            s.put("mDetailUrl", projectUrl(req.param("companyId"), req.param("moduleName"), req.param("id")));
            s.put("isShow", "1");
            s.put("delFlag", "0");
            if (req.param("content").isEmpty() && split(req.param("pic")).isEmpty()) {
                throw new ApiError(400, "请填写声明内容或添加图片");
            }
            s.put("createUser", nickName(pssid));
            s.put("createTime", now());
            s.put("updateUser", nickName(pssid));
            s.put("updateTime", now());
            synchronized (statements) {
                statements.add(s);
            }
            return null;
        });
        r.post("appV1/CompanyDeclare/Update", req -> {
            String pssid = requireUser(req);
            JSONObject s = statement(req.required("id"));
            if (s == null) {
                throw new ApiError(404, "声明不存在");
            }
            synchronized (statements) {
                if (!req.param("title").isEmpty()) {
                    s.put("title", req.param("title"));
                }
                s.put("content", req.param("content"));
                s.put("pic", split(req.param("pic")));
                s.put("updateUser", nickName(pssid));
                s.put("updateTime", now());
            }
            return null;
        });
    }

    /** The company's dimension item a statement is about, by module and id (or by uni); null if none. */
    private JSONObject project(String companyId, String moduleName, String id, String uni) {
        for (Object o : projects) {
            JSONObject p = (JSONObject) o;
            boolean byId = moduleName.equals(p.getString("moduleName")) && id.equals(p.getString("id"));
            boolean byUni = !uni.isEmpty() && uni.equals(p.getString("uni"));
            if (companyId.equals(p.getString("companyId")) && (byId || byUni)) {
                return p;
            }
        }
        return null;
    }

    /** A copy whose mDetailUrl is a full address on this server. */
    private static JSONObject withAbsoluteUrl(Request req, JSONObject o) {
        JSONObject copy = (JSONObject) o.clone();
        copy.put("mDetailUrl", req.absolute(o.getString("mDetailUrl")));
        return copy;
    }

    private String projectUrl(String companyId, String moduleName, String id) {
        JSONObject p = project(companyId, moduleName, id, "");
        return p == null ? null : p.getString("mDetailUrl");
    }

    private JSONObject statement(String id) {
        synchronized (statements) {
            for (JSONObject s : statements) {
                if (id.equals(s.getString("id"))) {
                    return s;
                }
            }
        }
        return null;
    }

    /** A statement in the shape of the statement page (its own id as id, the item's as uni). */
    private static JSONObject declare(JSONObject s) {
        JSONObject d = new JSONObject(true);
        d.put("id", s.getString("id"));
        d.put("uni", s.getString("uniApi"));
        d.put("companyId", s.getString("companyId"));
        d.put("moduleName", s.getString("moduleName"));
        d.put("projectName", s.getString("projectName"));
        d.put("title", s.getString("title"));
        d.put("content", s.getString("content"));
        d.put("pic", s.get("pic"));
        d.put("mDetailUrl", s.getString("mDetailUrl"));
        d.put("updateUser", s.getString("updateUser"));
        d.put("updateTime", s.getString("updateTime"));
        d.put("isShow", s.getIntValue("isShow"));
        return d;
    }

    // ---- helpers ----

    /** The pssid of a live session (resolved to its account by MineUserRoutes); refused otherwise. */
    private static String requireUser(Request req) {
        MineUserRoutes.user(req);
        return req.param("pssid");
    }

    /** The nickname of the account of a live session. */
    private static String nickName(String pssid) {
        return MineUserRoutes.account(pssid).getString("nickName");
    }

    private static List<String> split(String joined) {
        List<String> parts = new ArrayList<>();
        for (String part : joined.split(";")) {
            if (!part.trim().isEmpty()) {
                parts.add(part.trim());
            }
        }
        return parts;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    private static List<JSONObject> page(List<JSONObject> list, int page, int limit) {
        int from = Math.max(0, (Math.max(1, page) - 1) * Math.max(1, limit));
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + Math.max(1, limit))));
    }

    private static JSONObject listReply(int count, List<JSONObject> list) {
        JSONObject data = new JSONObject(true);
        data.put("count", count);
        data.put("list", list);
        return data;
    }
}
