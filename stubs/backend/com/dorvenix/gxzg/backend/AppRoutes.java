/*
 * Part of the backend stand-in (see BackendServer): start-up paths — the device token, the
 * start-page data (advert 69 with its switch, time and skip settings) and the app-strings file.
 */
package com.dorvenix.gxzg.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AppRoutes implements Routes {
    private final JSONObject seed = Seed.load("app");
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    @Override
    public void register(Router router) {
        router.post("appV1/App/GetToken", req -> {
            req.required("equipment");
            String token = "tk-" + UUID.randomUUID();
            tokens.add(token);
            return token;
        });
        router.post("appV1/App/AppStart", req -> {
            if (req.token == null || !tokens.contains(req.token)) {
                throw new ApiError(401, "token 无效");
            }
            JSONObject adv = (JSONObject) seed.getJSONObject("adv_69").clone();
            JSONArray list = new JSONArray();
            for (Object o : adv.getJSONArray("list")) {
                JSONObject ad = (JSONObject) ((JSONObject) o).clone();
                ad.put("pic", req.absolute(ad.getString("pic")));
                ad.put("url", req.absolute(ad.getString("url")));
                list.add(ad);
            }
            adv.put("list", list);
            JSONObject data = new JSONObject();
            data.put("adv_69", adv);
            return data;
        });
        router.getBytes("ad/start.png", "image/png", req -> Images.solidPng(360, 640, 0xFF2E7D32));
        router.getBytes("ad/start.html", "text/html; charset=utf-8",
                req -> "<html><body><h1>新品溯源上线</h1></body></html>".getBytes("UTF-8"));
        router.getRaw("app_assets/app_strings.json", req -> {
            JSONObject body = new JSONObject();
            body.put("data", seed.getJSONObject("app_strings"));
            return body;
        });
    }
}
