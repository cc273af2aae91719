/*
 * Part of the backend stand-in (see BackendServer): the in-app web pages — the app's own pages
 * (user agreement, privacy policy, about, feedback, the company attestation entry), the company
 * card of an official web site, the share data of a company's site and the statement check of the
 * attestation page. Companies come from the company seed; their site data and attestation states
 * from backend/web.json.
 */
package com.dorvenix.gxzg.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WebRoutes implements Routes {
    private static final String HTML = "text/html; charset=utf-8";
    private final JSONObject seed = Seed.load("web");
    private final JSONArray companies = loadCompanies();
    /** Feedback sent from the feedback page, oldest first. */
    private final List<JSONObject> feedback = new CopyOnWriteArrayList<>();

    @Override
    public void register(Router r) {
        for (String name : new String[]{"agreement", "privacy", "about"}) {
            r.getBytes("webapp/" + name, HTML, req -> textPage(name));
        }
        r.getBytes("webapp/feedback", HTML, req -> feedbackPage());
        r.post("webapp/feedback/submit", req -> {
            String content = req.required("content").trim();
            if (content.isEmpty()) {
                throw new ApiError(400, "请填写反馈内容");
            }
            JSONObject item = new JSONObject(true);
            item.put("content", content);
            item.put("contact", req.param("contact"));
            item.put("time", System.currentTimeMillis());
            feedback.add(item);
            JSONObject data = new JSONObject();
            data.put("count", feedback.size());
            return data;
        });
        r.getBytes("webapp/enter", HTML, req -> html("企业认证",
                "<p>企业认证后可在企业页面发布声明、管理企业信息。</p>"
                        + "<p>请使用电脑访问企业服务平台，上传营业执照并由法定代表人确认，审核通过后即完成认证。</p>"));

        r.post("appV1/CompanyDeclare/CheckReleaseDeclare", req -> {
            JSONObject data = new JSONObject();
            data.put("state", declareState(req.param("pssid"), req.param("companyId"), req.param("id")));
            return data;
        });
        r.post("appV1/Website/AppSdk", req -> {
            String url = req.required("url");
            JSONObject company = findBySite(url);
            if (company == null) {
                throw new ApiError(404, "该网站暂未收录");
            }
            return appSdk(company);
        });
        r.post("appV1/Website/ShareWeb", req -> {
            String officialUrl = req.required("officialUrl");
            JSONObject company = findById(req.param("companyId"));
            if (company == null) {
                company = findBySite(officialUrl);
            }
            JSONObject share = new JSONObject(true);
            share.put("title", company == null ? officialUrl : company.getString("companyName") + " 官网");
            share.put("content", "经核验的企业官网：" + officialUrl);
            share.put("imgUrl", company == null ? null : req.absolute(company.getString("logo")));
            share.put("shareUrl", officialUrl.startsWith("http") ? officialUrl : "http://" + officialUrl);
            return share;
        });
    }

    /**
     * 1 may publish; -1 company not yet verified; -2 verified, but the user is not signed in; -3
     * company not claimed; -4 to be finished on a computer; -5 no company item to check.
     */
    private int declareState(String pssid, String companyId, String id) {
        if (companyId.isEmpty() || id.isEmpty()) {
            return -5;
        }
        String state = seed.getJSONObject("declare").getString(companyId);
        if ("pc".equals(state)) {
            return -4;
        } else if ("unverified".equals(state)) {
            return -1;
        } else if ("verified".equals(state)) {
            return pssid.isEmpty() ? -2 : 1;
        }
        return -3;
    }

    private JSONObject appSdk(JSONObject company) {
        String id = company.getString("id");
        JSONObject site = siteOf(id);
        JSONObject data = new JSONObject(true);
        data.put("companyId", id);
        data.put("companyName", company.getString("companyName"));
        data.put("creditCode", company.getString("creditCode"));
        data.put("bannerClassType", site == null ? "publicThemeBlue" : site.getString("bannerClassType"));
        data.put("speed", site == null ? "" : site.getString("speed"));
        data.put("version", site == null ? "" : site.getString("version"));
        data.put("safeInfo", site == null ? null : site.getJSONObject("safeInfo"));
        JSONObject config = new JSONObject(true);
        String mWebsite = site == null ? null : site.getString("mWebsite");
        config.put("productEffectId", site == null ? "" : site.getString("productEffectId"));
        config.put("pcWebsite", company.getString("officialUrl"));
        config.put("mWebsite", mWebsite);
        config.put("websiteCount", mWebsite == null ? 1 : 2);
        data.put("webConfig", config);
        return data;
    }

    private JSONObject siteOf(String companyId) {
        for (Object o : seed.getJSONArray("sites")) {
            if (companyId.equals(((JSONObject) o).getString("companyId"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private JSONObject findById(String id) {
        for (Object o : companies) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /**
     * The company whose official site, mobile site or site page on this server the address is.
     */
    private JSONObject findBySite(String url) {
        String wanted = bare(url);
        if (wanted.isEmpty()) {
            return null;
        }
        for (Object o : companies) {
            JSONObject c = (JSONObject) o;
            JSONObject site = siteOf(c.getString("id"));
            String page = c.getString("officialUrlJump");
            if (wanted.equals(bare(c.getString("officialUrl")))
                    || site != null && wanted.equals(bare(site.getString("mWebsite")))
                    || page != null && page.startsWith("/") && wanted.endsWith(page)) {
                return c;
            }
        }
        return null;
    }

    /** An address without scheme, query and trailing slash, in lower case. */
    private static String bare(String url) {
        if (url == null) {
            return "";
        }
        String s = url.trim().toLowerCase();
        s = s.replaceFirst("^https?://", "");
        int q = s.indexOf('?');
        if (q >= 0) {
            s = s.substring(0, q);
        }
        while (s.endsWith("/")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    private static JSONArray loadCompanies() {
        try {
            JSONArray list = Seed.load("company").getJSONArray("companies");
            return list == null ? new JSONArray() : list;
        } catch (IllegalStateException e) {
            return new JSONArray();
        }
    }

    private byte[] textPage(String name) {
        JSONObject page = seed.getJSONObject("pages").getJSONObject(name);
        StringBuilder body = new StringBuilder();
        for (Object line : page.getJSONArray("body")) {
            body.append("<p>").append(line).append("</p>");
        }
        return html(page.getString("title"), body.toString());
    }

    private byte[] feedbackPage() {
        return html("意见反馈",
                "<textarea id='c' rows='6' style='width:100%' placeholder='请描述您遇到的问题或建议'></textarea>"
                        + "<input id='t' style='width:100%;margin-top:8px' placeholder='联系方式（选填）'/>"
                        + "<button style='width:100%;margin-top:12px' onclick='send()'>提交</button><p id='r'></p>"
                        + "<script>function send(){var c=document.getElementById('c').value;"
                        + "if(!c){document.getElementById('r').innerText='请填写反馈内容';return;}"
                        + "var x=new XMLHttpRequest();x.open('POST','/webapp/feedback/submit');"
                        + "x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');"
                        + "x.onload=function(){document.getElementById('r').innerText='已提交，感谢您的反馈';"
                        + "if(window.h5_android&&h5_android.feedback){h5_android.feedback();}};"
                        + "x.send('content='+encodeURIComponent(c)+'&contact='+encodeURIComponent(document.getElementById('t').value));}"
                        + "</script>");
    }

    private static byte[] html(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset='utf-8'>"
                + "<meta name='viewport' content='width=device-width,initial-scale=1'><title>" + title + "</title></head>"
                + "<body style='padding:12px;font-size:15px'><h3>" + title + "</h3>" + body + "</body></html>")
                .getBytes(StandardCharsets.UTF_8);
    }
}
