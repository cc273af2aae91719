/* Part of the backend stand-in (see BackendServer): what a scanned QR (light / trace) code leads
 * to — GxcodePage/GetGxcodeInfo, asked by the scan screen through GxCodeHelper (by the scanned
 * text, or by the code id for the scan history) — and the trace page of each code, one of the
 * app's own pages (webapp/gx/<id>.html). The codes come from backend/capture.json.
 */
package com.dorvenix.gxzg.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;

public class CaptureRoutes implements Routes {
    private static final String HTML = "text/html; charset=utf-8";
    private final JSONArray codes = Seed.load("capture").getJSONArray("gxCodes");

    @Override
    public void register(Router r) {
        r.post("GxcodePage/GetGxcodeInfo", req -> {
            String url = req.param("url").trim();
            String id = req.param("id").trim();
            if (url.isEmpty() && id.isEmpty()) {
                throw new ApiError(400, "url or id is required");
            }
            JSONObject code = url.isEmpty() ? byId(id) : byScannedText(url);
            if (code == null) {
                throw new ApiError(404, "未查询到该码的信息");
            }
            if (!"1".equals(code.getString("state"))) {
                throw new ApiError(40010, code.getString("title") + "：" + code.getString("stateName"));
            }
            return info(req, code);
        });
        for (Object o : codes) {
            JSONObject code = (JSONObject) o;
            r.getBytes("webapp/gx/" + code.getString("id") + ".html", HTML, req -> tracePage(code));
        }
    }

    private JSONObject byId(String id) {
        for (Object o : codes) {
            if (((JSONObject) o).getString("id").equalsIgnoreCase(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** The code a scanned text stands for: its own QR text on any host, i.e. ".../gx/<id>". */
    private JSONObject byScannedText(String text) {
        String path = text.replaceFirst("^[a-zA-Z]+://[^/]*", "").replaceAll("[?#].*$", "").replaceAll("/+$", "");
        for (Object o : codes) {
            JSONObject code = (JSONObject) o;
            if (path.equals(code.getString("qrcode"))) {
                return code;
            }
        }
        return null;
    }

    /** The reply the app reads into GxCodeInfoEntity, with the seed's paths made into URLs. */
    private static JSONObject info(Request req, JSONObject code) {
        JSONObject data = new JSONObject(true);
        data.put("id", code.getString("id"));
        data.put("title", code.getString("title"));
        data.put("state", code.getString("state"));
        data.put("stateName", code.getString("stateName"));
        data.put("dataSource", code.getString("dataSource"));
        data.put("gxcodeTip", code.getString("gxcodeTip"));
        data.put("gxQrcode", req.absolute(code.getString("qrcode")));
        data.put("gxcodePageUrl", req.absolute("/webapp/gx/" + code.getString("id") + ".html"));
        data.put("h5_url", req.absolute(code.getString("h5Url")));
        data.put("isJump", code.getBooleanValue("isJump"));
        JSONArray groups = new JSONArray();
        for (Object g : code.getJSONArray("webInfos")) {
            JSONObject group = (JSONObject) ((JSONObject) g).clone();
            JSONArray entries = new JSONArray();
            for (Object e : group.getJSONArray("webInfo")) {
                JSONObject entry = (JSONObject) ((JSONObject) e).clone();
                entry.put("url", req.absolute(entry.getString("url")));
                entries.add(entry);
            }
            group.put("webInfo", entries);
            groups.add(group);
        }
        data.put("webInfos", groups);
        return data;
    }

    private static byte[] tracePage(JSONObject code) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                .append(code.getString("title")).append("</title></head><body><h1>")
                .append(code.getString("title")).append("</h1><p>").append(code.getString("dataSource"))
                .append(" · ").append(code.getString("stateName")).append("</p><ul>");
        for (Object step : code.getJSONArray("trace")) {
            html.append("<li>").append(step).append("</li>");
        }
        return html.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }
}
