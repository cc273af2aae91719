/* Part of the backend stand-in (see BackendServer): reads a seed data file backend/<name>.json. */
package com.dorvenix.gxzg.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class Seed {
    public static JSONObject load(String name) {
        try (InputStream in = Seed.class.getClassLoader().getResourceAsStream("backend/" + name + ".json")) {
            if (in == null) {
                throw new IllegalStateException("seed backend/" + name + ".json missing");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
