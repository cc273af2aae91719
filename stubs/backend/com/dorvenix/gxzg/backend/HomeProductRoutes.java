/*
 * Part of the backend stand-in (see BackendServer): the home tab (feed, ads, hot keys, the news
 * pages), the product detail requests (scan lookup, which records the scan in the scan history of
 * MineUserRoutes, certificates, introduction, random picks) and each user's messages, on the
 * in-memory data of backend/homeproduct.json; the companies (makers, dealers, bar-code prefixes)
 * come from backend/company.json.
 */
package com.dorvenix.gxzg.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

public class HomeProductRoutes implements Routes {
    private final JSONObject seed = Seed.load("homeproduct");
    private final JSONArray ads = seed.getJSONArray("ads");
    private final JSONArray hotKeys = seed.getJSONArray("hotKeys");
    private final JSONArray products = seed.getJSONArray("products");
    /** The messages of each account, by its phone. */
    private final JSONObject messages = seed.getJSONObject("messages");
    private final JSONArray companies = Seed.load("company").getJSONArray("companies");

    @Override
    public void register(Router router) {
        router.post("appV1/Home/GetHomeData", req -> {
            JSONObject data = new JSONObject();
            data.put("list", page(req, filterByType(ads, "5"), 1, seed.getIntValue("homeNewsCount")));
            data.put("banner", absoluteAll(req, filterByType(ads, seed.getString("homeBannerType"))));
            data.put("dimen", seed.getJSONArray("dimen"));
            data.put("hotKey", pickHotKeys(seed.getString("homeHotKeyType"), false));
            return data;
        });
        router.post("appV1/Adv/GetList", req -> {
            List<JSONObject> list = filterByType(ads, req.required("type"));
            return listReply(list.size(), page(req, list, req.intParam("page", 1), req.intParam("limit", 10)));
        });
        router.post("appV1/HotKey/GetList", req -> {
            List<JSONObject> picked = pickHotKeys(String.valueOf(req.intParam("type", 0)), req.intParam("random", 0) == 1);
            return listReply(picked.size(), picked);
        });
        router.post("appV1/Product/ScanCode", req -> scanCode(req));
        router.post("appV1/Product/GetCertificate", req -> {
            JSONObject product = productById(req.required("id"));
            JSONArray list = new JSONArray();
            if (product != null) {
                for (Object pic : product.getJSONArray("certificates")) {
                    list.add(req.absolute((String) pic));
                }
            }
            return listReply(list.size(), list);
        });
        router.post("appV1/Product/GetIntroduction", req -> {
            JSONObject product = productById(req.required("id"));
            List<JSONObject> intro = new ArrayList<>();
            if (product != null) {
                for (Object o : product.getJSONArray("intro")) {
                    JSONObject block = (JSONObject) ((JSONObject) o).clone();
                    block.put("pic", req.absolute(block.getString("pic")));
                    intro.add(block);
                }
            }
            return listReply(intro.size(), page(null, intro, req.intParam("page", 1), req.intParam("limit", 10)));
        });
        router.post("appV1/Product/RandomList", req -> {
            List<JSONObject> all = new ArrayList<>();
            for (Object o : products) {
                JSONObject p = (JSONObject) o;
                JSONObject item = new JSONObject(true);
                item.put("id", p.getString("id"));
                item.put("name", p.getString("name"));
                JSONArray imgs = p.getJSONArray("imgList");
                item.put("image", imgs.isEmpty() ? "" : req.absolute(imgs.getString(0)));
                all.add(item);
            }
            Collections.shuffle(all);
            List<JSONObject> picked = all.subList(0, Math.min(all.size(), Math.max(0, req.intParam("size", 4))));
            return listReply(picked.size(), new ArrayList<>(picked));
        });
        router.post("appV1/Message/GetList", req -> {
            JSONArray mine = messages.getJSONArray(MineUserRoutes.user(req).getString("phone"));
            List<JSONObject> list = new ArrayList<>();
            for (Object o : mine == null ? new JSONArray() : mine) {
                JSONObject m = (JSONObject) ((JSONObject) o).clone();
                m.put("avatar", req.absolute(m.getString("avatar")));
                JSONArray imgs = new JSONArray();
                for (Object pic : m.getJSONArray("imgList")) {
                    imgs.add(req.absolute((String) pic));
                }
                m.put("imgList", imgs);
                list.add(m);
            }
            return listReply(list.size(), page(null, list, req.intParam("page", 1), req.intParam("limit", 10)));
        });
        // The news of the feed are the app's own news pages (webapp/news?id=...).
        router.getBytes("webapp/news", "text/html; charset=utf-8", req -> {
            for (JSONObject news : filterByType(ads, "5")) {
                if (news.getString("url").endsWith("?id=" + req.required("id"))) {
                    return page(news.getString("title"), news.getString("description"));
                }
            }
            throw new ApiError(404, "新闻不存在");
        });
        for (String path : imagePaths()) {
            int colour = 0xFF000000 | (path.hashCode() & 0x7F7F7F) | 0x404040;
            router.getBytes(path, "image/png", req -> Images.solidPng(240, 160, colour));
        }
        for (Object o : ads) {
            String url = ((JSONObject) o).getString("url");
            String title = ((JSONObject) o).getString("title");
            String text = ((JSONObject) o).getString("description");
            if (!url.contains("?")) {
                router.getBytes(url.substring(1), "text/html; charset=utf-8", req -> page(title, text));
            }
        }
        for (Object o : products) {
            JSONObject p = (JSONObject) o;
            if (!p.getString("bookUrl").isEmpty()) {
                router.getBytes(p.getString("bookUrl").substring(1), "text/html; charset=utf-8",
                        req -> page(p.getString("name") + " 购买", p.getString("price")));
            }
        }
        router.getBytes("hp/page/claim.html", "text/html; charset=utf-8", req -> page("企业入驻认领", ""));
    }

    /**
     * The product of a scan or a tap: by id, else by bar code. A known product gives genre 2 (the
     * detail page); a bar code with no product gives genre 3 (the "no result" page, with the dealers
     * and code source of the company whose bar-code prefix it has), a withdrawn one genre 4; an
     * unknown id genre 4. Every scan but a genre 4 one is recorded under the id it hands out (see
     * record).
     */
    private JSONObject scanCode(Request req) {
        String productId = req.param("productId");
        String barCode = req.param("barCode");
        if (productId.isEmpty() && barCode.isEmpty()) {
            throw new ApiError(400, "productId or barCode is required");
        }
        JSONObject product = !productId.isEmpty() ? productById(productId) : productByBarCode(barCode);
        if (product == null) {
            product = companyProduct(productId, barCode);
        }
        JSONObject result = new JSONObject(true);
        result.put("scanRecordId", "sr-" + UUID.randomUUID());
        result.put("barCodeHint", barCode);
        if (product == null) {
            boolean withdrawn = seed.getJSONArray("withdrawnBarCodes").contains(barCode);
            result.put("genre", productId.isEmpty() && !withdrawn ? 3 : 4);
            JSONObject maker = null;
            for (Object o : companies) {
                String prefix = ((JSONObject) o).getString("barCodePrefix");
                if (prefix != null && !barCode.isEmpty() && barCode.startsWith(prefix)) {
                    maker = (JSONObject) o;
                }
            }
            result.put("haveBusinessList", maker == null ? 0 : maker.getJSONArray("dealers").size());
            JSONObject codeInfo = new JSONObject(true);
            codeInfo.put("barCode", barCode);
            codeInfo.put("manufacturerName", maker == null ? "" : maker.getString("companyName"));
            codeInfo.put("comFrom", maker == null ? "" : maker.getString("codeSource"));
            codeInfo.put("price", "0");
            result.put("codeInfo", codeInfo);
            record(req, result, null);
            return result;
        }
        result.put("genre", 2);
        result.put("barCodeHint", product.getString("barCode"));
        result.put("isClaim", product.getIntValue("isClaim"));
        result.put("ascriptionType", product.getIntValue("ascriptionType"));
        result.put("ascriptionName", product.getString("ascriptionName"));
        JSONObject company = company(product.getString("companyId"));
        int dealers = 0;
        for (Object d : company == null ? new JSONArray() : company.getJSONArray("dealers")) {
            dealers += product.getString("barCode").equals(((JSONObject) d).getString("barCode")) ? 1 : 0;
        }
        result.put("haveBusinessList", dealers);
        result.put("enterFormUrl", req.absolute(product.getString("enterFormUrl")));
        result.put("companyId", product.getString("companyId"));
        // The company row opens the company page, which checks the company's hash.
        result.put("hashValue", company == null ? "" : company.getString("hashValue"));
        JSONObject codeInfo = JSON.parseObject(product.getJSONObject("codeInfo").toJSONString());
        JSONObject info = codeInfo.getJSONObject("detail").getJSONObject("info");
        if (info.containsKey("imgList")) {
            JSONArray imgs = new JSONArray();
            for (Object pic : info.getJSONArray("imgList")) {
                imgs.add(req.absolute((String) pic));
            }
            info.put("imgList", imgs);
        }
        result.put("codeInfo", codeInfo);
        if (!product.getBooleanValue("noGoods")) {
            JSONObject goods = new JSONObject(true);
            goods.put("id", product.getString("id"));
            goods.put("name", product.getString("name"));
            goods.put("barCode", product.getString("barCode"));
            goods.put("companyId", product.getString("companyId"));
            goods.put("companyName", product.getString("companyName"));
            goods.put("hashValue", product.getString("hashValue"));
            goods.put("price", product.getString("price"));
            goods.put("phone", product.getJSONArray("phone"));
            goods.put("bookUrl", req.absolute(product.getString("bookUrl")));
            goods.put("content", product.getIntValue("content"));
            JSONArray imgs = new JSONArray();
            for (Object pic : product.getJSONArray("imgList")) {
                imgs.add(req.absolute((String) pic));
            }
            goods.put("imgList", imgs);
            goods.put("gxcodeId", product.getString("gxcodeId"));
            goods.put("gxQrcode", req.absolute(product.getString("gxQrcode")));
            goods.put("gxQrcodeStatusName", product.getString("gxQrcodeStatusName"));
            result.put("goodsInfo", goods);
        }
        record(req, result, product);
        return result;
    }

    /**
     * Records a scan (genre 4 ones are not) under its scanRecordId: in the history of the session's
     * account, and kept so that the push of a signed-out device's scans after sign-in finds it.
     */
    private static void record(Request req, JSONObject result, JSONObject product) {
        if (result.getIntValue("genre") == 4) {
            return;
        }
        JSONObject codeInfo = result.getJSONObject("codeInfo");
        JSONArray imgs = product == null ? null : product.getJSONArray("imgList");
        JSONObject scan = new JSONObject(true);
        scan.put("id", result.getString("scanRecordId"));
        scan.put("productId", product == null ? "" : product.getString("id"));
        scan.put("name", product == null ? "" : product.getString("name"));
        scan.put("barCode", codeInfo.getString("barCode"));
        scan.put("barCodeHint", result.getString("barCodeHint"));
        scan.put("img", imgs == null || imgs.isEmpty() ? "" : imgs.getString(0));
        scan.put("scanTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        scan.put("scanType", req.intParam("type", 0));
        scan.put("status", 1);
        scan.put("companyName", product == null ? codeInfo.getString("manufacturerName")
                : product.getString("companyName"));
        scan.put("ascriptionType", String.valueOf(result.getIntValue("ascriptionType")));
        scan.put("ascriptionName", result.getString("ascriptionName"));
        String pssid = req.param("pssid");
        MineUserRoutes.scanned(MineUserRoutes.account(pssid) == null ? null : pssid, scan);
    }

    private JSONObject company(String id) {
        for (Object o : companies) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /**
     * A product known only from its maker's product list (the company page and the dealer lists
     * open it), by id, else by bar code, in the shape of the product records.
     */
    private JSONObject companyProduct(String productId, String barCode) {
        for (Object o : companies) {
            JSONObject c = (JSONObject) o;
            for (Object p : c.getJSONArray("products")) {
                JSONObject row = (JSONObject) p;
                String wanted = productId.isEmpty() ? barCode : productId;
                if (!wanted.equals(row.getString(productId.isEmpty() ? "barCode" : "id"))) {
                    continue;
                }
                JSONObject product = new JSONObject(true);
                for (String key : new String[]{"id", "barCode", "name"}) {
                    product.put(key, row.getString(key));
                }
                product.put("companyId", c.getString("id"));
                product.put("companyName", c.getString("companyName"));
                product.put("ascriptionType", 2);
                product.put("ascriptionName", "生产企业");
                product.put("isClaim", 1);
                product.put("enterFormUrl", c.getString("enterFormUrl"));
                product.put("phone", new JSONArray());
                if (!c.getString("telPhone").isEmpty()) {
                    product.getJSONArray("phone").add(c.getString("telPhone"));
                }
                product.put("imgList", new JSONArray());
                product.getJSONArray("imgList").add(row.getString("img"));
                JSONObject info = new JSONObject(true);
                info.put("manufacturerName", c.getString("companyName"));
                info.put("prodName", row.getString("name"));
                info.put("specifications", row.getString("specifications"));
                info.put("companyAddr", c.getString("address"));
                JSONObject codeInfo = new JSONObject(true);
                codeInfo.put("barCode", row.getString("barCode"));
                codeInfo.put("name", row.getString("name"));
                codeInfo.put("manufacturerName", c.getString("companyName"));
                codeInfo.put("price", "0");
                codeInfo.put("comFrom", c.getString("codeSource"));
                codeInfo.put("detail", new JSONObject());
                codeInfo.getJSONObject("detail").put("info", info);
                product.put("codeInfo", codeInfo);
                for (String key : new String[]{"hashValue", "price", "bookUrl", "gxcodeId", "gxQrcode",
                        "gxQrcodeStatusName"}) {
                    product.put(key, "");
                }
                product.put("certificates", new JSONArray());
                product.put("intro", new JSONArray());
                return product;
            }
        }
        return null;
    }

    private JSONObject productById(String id) {
        for (Object o : products) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private JSONObject productByBarCode(String barCode) {
        for (Object o : products) {
            if (((JSONObject) o).getString("barCode").equals(barCode)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static List<JSONObject> filterByType(JSONArray items, String type) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : items) {
            if (((JSONObject) o).getString("type").equals(type)) {
                out.add((JSONObject) o);
            }
        }
        return out;
    }

    /** A batch of hot keys of the type: the first ones, or a random choice. */
    private List<JSONObject> pickHotKeys(String type, boolean random) {
        List<JSONObject> list = filterByType(hotKeys, type);
        if (random) {
            Collections.shuffle(list);
        }
        return new ArrayList<>(list.subList(0, Math.min(list.size(), seed.getIntValue("hotKeyBatch"))));
    }

    /** Page (from 1) of limit items; with a request, the pictures and links made absolute. */
    private static List<JSONObject> page(Request req, List<JSONObject> list, int page, int limit) {
        int from = Math.max(0, (page - 1) * limit);
        List<JSONObject> out = new ArrayList<>();
        for (int i = from; i < Math.min(list.size(), from + limit); i++) {
            out.add(list.get(i));
        }
        return req == null ? out : absoluteAll(req, out);
    }

    private static List<JSONObject> absoluteAll(Request req, List<JSONObject> list) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : list) {
            JSONObject copy = (JSONObject) o.clone();
            copy.put("pic", req.absolute(copy.getString("pic")));
            copy.put("url", req.absolute(copy.getString("url")));
            out.add(copy);
        }
        return out;
    }

    private static JSONObject listReply(int count, List<?> list) {
        JSONObject reply = new JSONObject(true);
        reply.put("count", count);
        reply.put("list", list);
        return reply;
    }

    /** Every "/hp/img/..." picture the seed names (served as plain colour PNGs). */
    private Set<String> imagePaths() {
        Set<String> paths = new LinkedHashSet<>();
        collect(seed, paths);
        return paths;
    }

    private static void collect(Object node, Set<String> into) {
        if (node instanceof JSONObject) {
            for (Object v : ((JSONObject) node).values()) {
                collect(v, into);
            }
        } else if (node instanceof JSONArray) {
            for (Object v : (JSONArray) node) {
                collect(v, into);
            }
        } else if (node instanceof String && ((String) node).startsWith("/hp/img/")) {
            into.add(((String) node).substring(1));
        }
    }

    private static byte[] page(String title, String text) {
        return ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1><p>"
                + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }
}
