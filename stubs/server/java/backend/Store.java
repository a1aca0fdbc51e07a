// Backend stand-in: the in-memory state, loaded from seed.json, plus small JSON/number/time helpers.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Store {
    static JSONObject db;
    static final Map<String, String> smsCodes = new HashMap<>();
    static final Map<String, byte[]> uploads = new HashMap<>();
    private static String seedText;

    static synchronized void reset() {
        if (seedText == null) {
            try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                seedText = new String(out.toByteArray(), StandardCharsets.UTF_8);
            } catch (Exception e) {
                throw new IllegalStateException("seed.json not found on the class path", e);
            }
        }
        db = JSON.parseObject(seedText, Feature.OrderedField);
        db.remove("_readme");
        relativeTimes(db, now());
        smsCodes.clear();
        uploads.clear();
        Api.uploadSeq = 0;
        Api.normalise();
    }

    /** Seed numbers under *time / start / end keys below 1e8 are offsets from now. */
    private static void relativeTimes(Object node, long now) {
        if (node instanceof JSONObject) {
            JSONObject o = (JSONObject) node;
            for (String k : o.keySet()) {
                Object v = o.get(k);
                if (v instanceof Number && (k.endsWith("time") || k.equals("start") || k.equals("end"))) {
                    long l = ((Number) v).longValue();
                    if (l != 0 && Math.abs(l) < 100000000L) o.put(k, now + l);
                } else {
                    relativeTimes(v, now);
                }
            }
        } else if (node instanceof JSONArray) {
            for (Object v : (JSONArray) node) relativeTimes(v, now);
        }
    }

    // ---- collections ----

    static JSONArray arr(String name) {
        JSONArray a = db.getJSONArray(name);
        if (a == null) {
            a = new JSONArray();
            db.put(name, a);
        }
        return a;
    }

    static List<JSONObject> where(String name, Predicate<JSONObject> f) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : arr(name)) {
            if (f.test((JSONObject) o)) out.add((JSONObject) o);
        }
        return out;
    }

    static JSONObject first(String name, Predicate<JSONObject> f) {
        for (Object o : arr(name)) {
            if (f.test((JSONObject) o)) return (JSONObject) o;
        }
        return null;
    }

    static JSONObject byId(String name, long id) {
        return first(name, o -> toLong(o.get("id")) == id);
    }

    static int nextId(String name) {
        int max = 0;
        for (Object o : arr(name)) max = Math.max(max, toInt(((JSONObject) o).get("id")));
        return max + 1;
    }

    static JSONObject add(String name, JSONObject row) {
        if (!row.containsKey("id")) row.put("id", nextId(name));
        arr(name).add(row);
        return row;
    }

    // ---- lookups used by many handlers ----

    static JSONObject userByToken(String token) {
        if (token == null || token.isEmpty() || token.equals("0")) return null;
        return first("users", u -> token.equals(u.getString("token")));
    }

    static JSONObject userByMobile(String mobile) {
        return first("users", u -> mobile.equals(u.getString("mobile")));
    }

    static JSONObject goods(long id) {
        return byId("goods", id);
    }

    static JSONObject skuPrice(JSONObject goods, long skuPriceId) {
        if (goods == null) return null;
        JSONArray list = goods.getJSONArray("sku_price");
        for (Object o : list) {
            if (toLong(((JSONObject) o).get("id")) == skuPriceId) return (JSONObject) o;
        }
        return list.isEmpty() ? null : list.getJSONObject(0);
    }

    static String areaName(Object id) {
        JSONObject a = byId("areas", toLong(id));
        return a == null ? "" : a.getString("name");
    }

    /** province, city, district names for a district id. */
    static String[] areaPath(Object districtId) {
        JSONObject d = byId("areas", toLong(districtId));
        if (d == null) return new String[]{"", "", ""};
        JSONObject c = byId("areas", toLong(d.get("pid")));
        JSONObject p = c == null ? null : byId("areas", toLong(c.get("pid")));
        return new String[]{p == null ? "" : p.getString("name"), c == null ? "" : c.getString("name"), d.getString("name")};
    }

    // ---- values ----

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static int toInt(Object v) {
        return (int) toLong(v);
    }

    static long toLong(Object v) {
        if (v == null) return 0;
        if (v instanceof Number) return ((Number) v).longValue();
        try {
            String s = String.valueOf(v).trim();
            return s.isEmpty() ? 0 : (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double money(Object v) {
        if (v == null) return 0;
        if (v instanceof Number) return ((Number) v).doubleValue();
        try {
            String s = String.valueOf(v).trim();
            return s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String fmt(double v) {
        return String.format("%.2f", Math.round(v * 100) / 100.0);
    }

    static String date(long sec, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(sec * 1000));
    }

    /** yyyy-MM-dd to unix seconds (start of day), or -1 when it does not parse. */
    static long parseDay(String s) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            f.setLenient(false);
            return f.parse(s).getTime() / 1000;
        } catch (Exception e) {
            return -1;
        }
    }
}
