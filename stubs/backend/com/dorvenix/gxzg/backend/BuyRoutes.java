/*
 * Part of the backend stand-in (see BackendServer): the buy (procurement) section — its adverts
 * (positions 56-59, the search adverts), hot searches, product search, a product's header, detail
 * sections, extra information and buying channels, and the buy-product favourites — on the
 * in-memory data of backend/buy.json.
 */
package com.dorvenix.gxzg.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class BuyRoutes implements Routes {
    /** A user may hold this many buy-product favourites; one more is refused with 102008. */
    static final int MAX_FAVOURITES = 50;

    private final JSONObject seed = Seed.load("buy");
    private final JSONArray ads = seed.getJSONArray("ads");
    private final JSONArray searchAds = seed.getJSONArray("searchAds");
    private final JSONArray products = seed.getJSONArray("products");

    @Override
    public void register(Router r) {
        Router.Route otherAds = r.find("POST", "appV1/Adv/GetList");
        r.post("appV1/Ad/GetAds", req -> {
            String type = req.required("type");
            List<JSONObject> list = filter(ads, "type", type);
            if (list.isEmpty() && otherAds != null) {
                // Positions that are not the buy section's come from the general advert list.
                return otherAds.handler.handle(req);
            }
            return listReply(list.size(), absoluteAll(req, page(list, req.intParam("page", 1), req.intParam("limit", 10))));
        });
        r.post("appV1/Ad/BuyHomePage", req -> {
            JSONObject data = new JSONObject(true);
            int page = req.intParam("page", 1);
            int limit = req.intParam("limit", 3);
            for (String type : req.required("types").split(",")) {
                type = type.trim();
                if (type.isEmpty()) {
                    continue;
                }
                List<JSONObject> list = filter(ads, "type", type);
                data.put("adv_" + type, listReply(list.size(), absoluteAll(req, page(list, page, limit))));
            }
            return data;
        });
        r.post("appV1/Ad/SearchAd", req -> {
            int type = req.intParam("type", 0);
            String keyword = req.param("keyword").trim();
            if (keyword.isEmpty()) {
                return null;
            }
            for (Object o : searchAds) {
                JSONObject ad = (JSONObject) o;
                String key = ad.getString("keyword");
                if (ad.getIntValue("type") == type && (keyword.contains(key) || key.contains(keyword))) {
                    return absolute(req, ad);
                }
            }
            return null;
        });

        r.post("appV1/Buy/HotSearch", req -> {
            List<JSONObject> hot = new ArrayList<>();
            for (Object o : products) {
                JSONObject p = (JSONObject) o;
                if (p.getBooleanValue("hot")) {
                    hot.add(listItem(req, p));
                }
            }
            return listReply(hot.size(), page(hot, req.intParam("page", 1), req.intParam("limit", 10)));
        });
        r.post("appV1/Buy/ProductList", req -> {
            String keyword = req.param("keyword").trim();
            String category = req.param("type").trim();
            List<JSONObject> found = new ArrayList<>();
            for (Object o : products) {
                JSONObject p = (JSONObject) o;
                if (!category.isEmpty() && !category.equals(p.getString("category"))) {
                    continue;
                }
                if (!keyword.isEmpty() && !contains(p, keyword, "productNameCn", "enterpriseNameCn", "approvalNum")) {
                    continue;
                }
                found.add(listItem(req, p));
            }
            return listReply(found.size(), page(found, req.intParam("page", 1), req.intParam("limit", 10)));
        });
        r.post("appV1/Buy/HeaderDetail", req -> {
            JSONObject p = product(req.required("id"));
            JSONObject data = new JSONObject(true);
            data.put("id", p.getString("id"));
            data.put("type", p.getIntValue("type"));
            data.put("productName", p.getString("productNameCn"));
            data.put("refPrice", p.getString("refPrice"));
            data.put("imgUrl", absoluteList(req, p.getString("imgUrl")));
            String focusId = focusIdOf(req.param("pssid"), p.getString("id"));
            data.put("focusId", focusId == null ? "0" : focusId);
            return data;
        });
        r.post("appV1/Buy/ProductDetail", req -> {
            JSONObject p = product(req.required("id"));
            JSONArray detail = p.getJSONArray("detail");
            return listReply(detail.size(), detail);
        });
        r.post("appV1/Buy/DetailInfo", req -> {
            JSONObject spread = spread(req);
            JSONObject info = product(spread.getString("id")).getJSONObject("info");
            JSONObject entity = info == null ? null : info.getJSONObject(spread.getString("model"));
            if (entity == null) {
                throw new ApiError(404, "暂无详细信息");
            }
            JSONObject copy = (JSONObject) entity.clone();
            JSONArray rows = new JSONArray();
            for (Object o : entity.getJSONArray("infoListBean")) {
                JSONObject row = (JSONObject) ((JSONObject) o).clone();
                row.put("name", req.absolute(row.getString("name")));
                rows.add(row);
            }
            copy.put("infoListBean", rows);
            return copy;
        });
        r.post("appV1/Buy/DetailExtInfo", req -> {
            JSONObject spread = spread(req);
            JSONObject formula = product(spread.getString("id")).getJSONObject("formula");
            if (formula == null) {
                throw new ApiError(404, "暂无配方信息");
            }
            return formula;
        });
        r.post("appV1/Buy/Channel", req -> {
            JSONObject p = product(req.required("id"));
            JSONObject data = new JSONObject(true);
            data.put("productNameCn", p.getString("productNameCn"));
            JSONArray channels = new JSONArray();
            for (Object o : p.getJSONArray("channels")) {
                channels.add(absolute(req, (JSONObject) o));
            }
            data.put("channelList", channels);
            return data;
        });

        registerFocus(r);
        registerFiles(r);
    }

    /**
     * Collecting a buy product. The favourites themselves are the mine pages' (MineUserRoutes
     * serves the path and keeps them in CompanyRoutes.FOCUS with focusType 4); this adds the limit
     * on buy-product favourites: one more than MAX_FAVOURITES is refused with 102008.
     */
    private void registerFocus(Router r) {
        Router.Route other = r.find("POST", "appV1/Focus/BuyFocus");
        if (other == null) {
            return;
        }
        r.post("appV1/Focus/BuyFocus", req -> {
            String pssid = req.param("pssid");
            if (req.intParam("focusType", 1) == 1 && !pssid.isEmpty()
                    && focusIdOf(pssid, req.param("focusId")) == null && buyFavouriteCount(pssid) >= MAX_FAVOURITES) {
                throw new ApiError(102008, "收藏数量已达上限");
            }
            return other.handler.handle(req);
        });
    }

    /** The placeholder pictures and pages the seed names (paths under /buy/). */
    private void registerFiles(Router r) {
        Set<String> paths = new LinkedHashSet<>();
        collectPaths(seed, paths);
        int i = 0;
        int[] colours = {0xFF1C8AFF, 0xFF21B35B, 0xFFFF9500, 0xFFF5455C, 0xFF8E6CEF, 0xFF26A6A6};
        for (String path : paths) {
            String route = path.substring(1);
            if (route.endsWith(".png")) {
                int colour = colours[i++ % colours.length];
                r.getBytes(route, "image/png", req -> Images.solidPng(240, 240, colour));
            } else if (route.endsWith(".html")) {
                String title = titleOf(path);
                r.getBytes(route, "text/html; charset=utf-8", req -> ("<html><head><meta charset=\"utf-8\"><title>" + title
                        + "</title></head><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private String titleOf(String path) {
        for (Object o : ads) {
            if (path.equals(((JSONObject) o).getString("url"))) {
                return ((JSONObject) o).getString("title");
            }
        }
        for (Object o : searchAds) {
            if (path.equals(((JSONObject) o).getString("url"))) {
                return ((JSONObject) o).getString("title");
            }
        }
        return "采购";
    }

    private static void collectPaths(Object node, Set<String> into) {
        if (node instanceof JSONObject) {
            for (Object v : ((JSONObject) node).values()) {
                collectPaths(v, into);
            }
        } else if (node instanceof JSONArray) {
            for (Object v : (JSONArray) node) {
                collectPaths(v, into);
            }
        } else if (node instanceof String) {
            for (String part : ((String) node).split(";")) {
                if (part.startsWith("/buy/")) {
                    into.add(part);
                }
            }
        }
    }

    /** The user's favourite id of a buy product, or null when it is not collected. */
    private static String focusIdOf(String pssid, String productId) {
        if (pssid == null || pssid.isEmpty()) {
            return null;
        }
        synchronized (CompanyRoutes.FOCUS) {
            for (JSONObject fav : CompanyRoutes.FOCUS.getOrDefault(pssid, new ArrayList<>())) {
                if (fav.getIntValue("focusType") == 4 && productId.equals(fav.getString("objectId"))) {
                    return fav.getString("focusId");
                }
            }
        }
        return null;
    }

    private static int buyFavouriteCount(String pssid) {
        int count = 0;
        synchronized (CompanyRoutes.FOCUS) {
            for (JSONObject fav : CompanyRoutes.FOCUS.getOrDefault(pssid, new ArrayList<>())) {
                if (fav.getIntValue("focusType") == 4) {
                    count++;
                }
            }
        }
        return count;
    }

    private JSONObject product(String id) {
        for (Object o : products) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return (JSONObject) o;
            }
        }
        throw new ApiError(404, "产品不存在");
    }

    private static JSONObject spread(Request req) {
        try {
            JSONObject spread = JSON.parseObject(req.required("spread"));
            if (spread == null || spread.getString("model") == null || spread.getString("id") == null) {
                throw new ApiError(400, "spread is not valid");
            }
            return spread;
        } catch (com.alibaba.fastjson.JSONException e) {
            throw new ApiError(400, "spread is not valid");
        }
    }

    /** The fields of a product that the lists show. */
    private static JSONObject listItem(Request req, JSONObject p) {
        JSONObject item = new JSONObject(true);
        for (String key : new String[]{"id", "type", "productNameCn", "enterpriseNameCn", "approvalNum", "applySn", "refPrice"}) {
            item.put(key, p.get(key));
        }
        item.put("imgUrl", absoluteList(req, p.getString("imgUrl")));
        return item;
    }

    private static boolean contains(JSONObject p, String keyword, String... fields) {
        for (String field : fields) {
            String value = p.getString(field);
            if (value != null && value.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private static List<JSONObject> filter(JSONArray items, String field, String value) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : items) {
            JSONObject item = (JSONObject) o;
            if (value.equals(item.getString(field))) {
                list.add(item);
            }
        }
        return list;
    }

    private static List<JSONObject> page(List<JSONObject> list, int page, int limit) {
        int from = Math.max(0, (page - 1) * limit);
        if (limit <= 0 || from >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + limit)));
    }

    private static JSONObject absolute(Request req, JSONObject item) {
        JSONObject copy = (JSONObject) item.clone();
        copy.put("pic", req.absolute(copy.getString("pic")));
        copy.put("url", req.absolute(copy.getString("url")));
        return copy;
    }

    private static List<JSONObject> absoluteAll(Request req, List<JSONObject> list) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject item : list) {
            out.add(absolute(req, item));
        }
        return out;
    }

    /** ';'-separated picture paths made into full URLs. */
    private static String absoluteList(Request req, String paths) {
        if (paths == null || paths.isEmpty()) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (Iterator<String> it = java.util.Arrays.asList(paths.split(";")).iterator(); it.hasNext(); ) {
            out.append(req.absolute(it.next()));
            if (it.hasNext()) {
                out.append(';');
            }
        }
        return out.toString();
    }

    private static JSONObject listReply(int count, List<?> list) {
        JSONObject data = new JSONObject(true);
        data.put("count", count);
        data.put("list", list);
        return data;
    }
}
