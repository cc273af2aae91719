/* Part of the backend stand-in (see BackendServer): product and web-site search. */
package com.dorvenix.gxzg.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Paths of the search area, working on the products and web sites of backend/search.json:
 * keyword searches page by page (the product pages themselves are HomeProductRoutes').
 */
public class SearchRoutes implements Routes {

    private static final int[] COLOURS = {0xFF1C8AFF, 0xFFF5455C, 0xFF2E7D32, 0xFFFF9800, 0xFF7B1FA2};

    private final List<JSONObject> products = new ArrayList<>();
    private final List<JSONObject> websites = new ArrayList<>();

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
