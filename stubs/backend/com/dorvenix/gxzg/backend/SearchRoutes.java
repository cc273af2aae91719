/* Part of the backend stand-in (see BackendServer): product and web-site search, product lookup. */
package com.dorvenix.gxzg.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Paths of the search area, working on the products and web sites of backend/search.json:
 * keyword searches page by page, the product lookup by id or bar code (the product detail page),
 * a product's certificates and introduction, and random picks.
 */
public class SearchRoutes implements Routes {

    private static final int[] COLOURS = {0xFF1C8AFF, 0xFFF5455C, 0xFF2E7D32, 0xFFFF9800, 0xFF7B1FA2};

    private final List<JSONObject> products = new ArrayList<>();
    private final List<JSONObject> websites = new ArrayList<>();
    private final AtomicInteger scanRecordIds = new AtomicInteger(1);
    private final Random random = new Random();

    public SearchRoutes() {
        JSONObject seed = Seed.load("search");
        for (Object o : seed.getJSONArray("products")) {
            products.add((JSONObject) o);
        }
        for (Object o : seed.getJSONArray("websites")) {
            websites.add((JSONObject) o);
        }
    }

    @Override
    public void register(Router r) {
        r.post("appV1/Product/Search", req -> {
            String keyword = req.required("keyword").trim();
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject p : products) {
                if (matches(keyword, p.getString("productName"), p.getString("barCode"), p.getString("companyName"),
                        p.getString("brand"))) {
                    found.add(productRow(req, p));
                }
            }
            return page(found, req.intParam("page", 1), req.intParam("limit", 10));
        });

        r.post("appV1/Product/ScanCode", req -> scanCode(req));

        r.post("appV1/Product/GetCertificate", req -> {
            JSONObject p = byId(req.required("id"));
            List<Object> list = new ArrayList<>();
            if (p != null && p.getJSONArray("certificates") != null) {
                for (Object url : p.getJSONArray("certificates")) {
                    list.add(req.absolute((String) url));
                }
            }
            return page(list, 1, Math.max(list.size(), 1));
        });

        r.post("appV1/Product/GetIntroduction", req -> {
            JSONObject p = byId(req.required("id"));
            List<Object> list = new ArrayList<>();
            if (p != null && p.getJSONArray("intro") != null) {
                for (Object o : p.getJSONArray("intro")) {
                    JSONObject block = (JSONObject) ((JSONObject) o).clone();
                    String pic = block.getString("pic");
                    block.put("pic", pic == null || pic.isEmpty() ? "" : req.absolute(pic));
                    list.add(block);
                }
            }
            return page(list, req.intParam("page", 1), req.intParam("limit", 10));
        });

        r.post("appV1/Product/RandomList", req -> {
            int size = req.intParam("size", 4);
            if (size <= 0) {
                throw new ApiError(400, "size must be positive");
            }
            List<JSONObject> shuffled = new ArrayList<>(products);
            Collections.shuffle(shuffled, random);
            List<Object> list = new ArrayList<>();
            for (JSONObject p : shuffled.subList(0, Math.min(size, shuffled.size()))) {
                JSONObject pick = new JSONObject(true);
                pick.put("id", p.getString("productId"));
                pick.put("name", p.getString("productName"));
                pick.put("image", req.absolute(p.getString("img")));
                list.add(pick);
            }
            return page(list, 1, Math.max(list.size(), 1));
        });

        r.post("appV1/Website/Search", req -> {
            String keyword = req.required("keyword").trim();
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject w : websites) {
                if (matches(keyword, w.getString("name"), w.getString("officialUrl"), w.getString("companyName"))) {
                    found.add(w);
                }
            }
            return page(found, req.intParam("page", 1), req.intParam("limit", 10));
        });

        // The pictures named in the seed: one solid colour per product, certificates in grey.
        for (int i = 0; i < products.size(); i++) {
            JSONObject p = products.get(i);
            final int colour = COLOURS[i % COLOURS.length];
            r.getBytes(p.getString("img").substring(1), "image/png", req -> Images.solidPng(240, 240, colour));
            if (p.getJSONArray("certificates") != null) {
                for (Object url : p.getJSONArray("certificates")) {
                    r.getBytes(((String) url).substring(1), "image/png", req -> Images.solidPng(300, 420, 0xFF9E9E9E));
                }
            }
        }
    }

    /**
     * The product detail lookup. Found (by product id, else by bar code): genre 2 with the goods
     * information; an unknown product id: genre 4 (no such product); an unknown bar code alone:
     * genre 3 (the code is not on record), with what is known of the code.
     */
    private JSONObject scanCode(Request req) {
        String productId = req.param("productId");
        String barCode = req.param("barCode");
        if (productId.isEmpty() && barCode.isEmpty()) {
            throw new ApiError(400, "productId or barCode is required");
        }
        JSONObject p = !productId.isEmpty() ? byId(productId) : byBarCode(barCode);
        JSONObject result = new JSONObject(true);
        result.put("scanRecordId", String.valueOf(scanRecordIds.getAndIncrement()));
        if (p == null) {
            result.put("genre", productId.isEmpty() ? 3 : 4);
            JSONObject code = new JSONObject(true);
            code.put("barCode", barCode);
            code.put("name", "");
            code.put("comFrom", "中国物品编码中心");
            code.put("hint", "该条码暂未收录");
            result.put("codeInfo", code);
            result.put("barCodeHint", "该条码暂未收录");
            return result;
        }
        result.put("genre", 2);
        result.put("isClaim", 1);
        result.put("ascriptionType", p.getIntValue("ascriptionType"));
        result.put("ascriptionName", p.getString("ascriptionName"));
        result.put("companyId", p.getString("companyId"));
        result.put("hashValue", "");
        result.put("barCodeHint", "");
        JSONObject goods = new JSONObject(true);
        goods.put("id", p.getString("productId"));
        goods.put("name", p.getString("productName"));
        goods.put("barCode", p.getString("barCode"));
        goods.put("companyId", p.getString("companyId"));
        goods.put("companyName", p.getString("companyName"));
        goods.put("price", p.getString("price"));
        goods.put("phone", p.getJSONArray("phone") == null ? new JSONArray() : p.getJSONArray("phone"));
        goods.put("bookUrl", p.getString("bookUrl"));
        goods.put("content", p.getJSONArray("intro") == null ? 0 : p.getJSONArray("intro").size());
        JSONArray images = new JSONArray();
        images.add(req.absolute(p.getString("img")));
        goods.put("imgList", images);
        result.put("goodsInfo", goods);
        JSONObject code = new JSONObject(true);
        code.put("barCode", p.getString("barCode"));
        code.put("name", p.getString("productName"));
        code.put("manufacturerName", p.getString("companyName"));
        code.put("comFrom", "中国物品编码中心");
        code.put("hint", "");
        result.put("codeInfo", code);
        return result;
    }

    /** What the product search lists: the seed product without its detail-only fields. */
    private static JSONObject productRow(Request req, JSONObject p) {
        JSONObject row = new JSONObject(true);
        for (String key : new String[]{"id", "productId", "barCode", "productName", "companyName", "brand",
                "price", "specifications"}) {
            row.put(key, p.getString(key));
        }
        row.put("img", req.absolute(p.getString("img")));
        return row;
    }

    private JSONObject byId(String id) {
        for (JSONObject p : products) {
            if (id.equals(p.getString("productId")) || id.equals(p.getString("id"))) {
                return p;
            }
        }
        return null;
    }

    private JSONObject byBarCode(String barCode) {
        for (JSONObject p : products) {
            if (barCode.equals(p.getString("barCode"))) {
                return p;
            }
        }
        return null;
    }

    /** True when the keyword is empty or a part of one of the texts (ignoring letter case). */
    private static boolean matches(String keyword, String... texts) {
        if (keyword.isEmpty()) {
            return true;
        }
        String key = keyword.toLowerCase(Locale.ROOT);
        for (String text : texts) {
            if (text != null && text.toLowerCase(Locale.ROOT).contains(key)) {
                return true;
            }
        }
        return false;
    }

    /** Page (1-based) of the list as {count, list}, count being the whole list's size. */
    private static JSONObject page(List<?> all, int page, int limit) {
        if (page < 1 || limit < 1) {
            throw new ApiError(400, "page and limit start at 1");
        }
        int from = Math.min((page - 1) * limit, all.size());
        int to = Math.min(from + limit, all.size());
        JSONObject reply = new JSONObject(true);
        reply.put("count", all.size());
        reply.put("list", new ArrayList<>(all.subList(from, to)));
        return reply;
    }
}
