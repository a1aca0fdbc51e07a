// Backend stand-in: one parsed request (form, multipart, JSON or jsonString bodies) for the app's OKHttpHelper calls.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Request fields as text, uploaded files as bytes, and the user named by the token header. */
public class Request {
    public final String path;
    public final String token;
    public final JSONObject p = new JSONObject(true);
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    public final Map<String, String> fileNames = new LinkedHashMap<>();

    public Request(String path, String token, String query, String contentType, byte[] body) {
        this.path = path;
        this.token = token == null ? "" : token.trim();
        if (query != null) {
            parseUrlEncoded(query);
        }
        String ct = contentType == null ? "" : contentType.toLowerCase();
        if (ct.startsWith("multipart/")) {
            parseMultipart(contentType, body);
        } else if (ct.contains("json")) {
            mergeJson(new String(body, StandardCharsets.UTF_8));
        } else if (ct.contains("x-www-form-urlencoded")) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
        } else if (body.length > 0 && (body[0] == '{')) {
            mergeJson(new String(body, StandardCharsets.UTF_8));
        }
        Object js = p.get("jsonString");
        if (js instanceof String) {
            mergeJson((String) js);
        }
    }

    private void mergeJson(String text) {
        try {
            Object o = JSON.parse(text);
            if (o instanceof JSONObject) {
                p.putAll((JSONObject) o);
            }
        } catch (Exception ignored) {
        }
    }

    private void parseUrlEncoded(String s) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data: parts split on "--boundary"; each part is headers, a blank line, then content. */
    private void parseMultipart(String contentType, byte[] body) {
        String boundary = null;
        for (String seg : contentType.split(";")) {
            seg = seg.trim();
            if (seg.toLowerCase().startsWith("boundary=")) {
                boundary = seg.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next - 2; // CRLF before the next delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > end) {
                pos = next;
                continue;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int cStart = headerEnd + 4;
            byte[] content = new byte[Math.max(0, end - cStart)];
            System.arraycopy(body, cStart, content, 0, content.length);
            String name = null;
            String filename = null;
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition")) {
                    name = attr(line, "name");
                    filename = attr(line, "filename");
                }
            }
            if (name != null) {
                if (filename != null) {
                    files.put(name, content);
                    fileNames.put(name, filename);
                } else {
                    p.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String line, String key) {
        for (String seg : line.split(";")) {
            seg = seg.trim();
            if (seg.startsWith(key + "=")) {
                String v = seg.substring(key.length() + 1);
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) v = v.substring(1, v.length() - 1);
                return v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---- field access ----

    public String s(String key) {
        Object v = p.get(key);
        return v == null ? "" : (v instanceof String ? ((String) v).trim() : String.valueOf(v));
    }

    public int i(String key) {
        return Store.toInt(p.get(key));
    }

    public boolean has(String key) {
        return !s(key).isEmpty();
    }

    /** Values of "key[]", "key[0]", "key[1]"… fields (in index order), or a JSON array under "key". */
    public List<String> list(String key) {
        List<String> out = new ArrayList<>();
        Object direct = p.get(key);
        if (direct instanceof List) {
            for (Object o : (List<?>) direct) out.add(String.valueOf(o));
            return out;
        }
        TreeMap<Integer, String> indexed = new TreeMap<>();
        for (String k : p.keySet()) {
            if (k.equals(key + "[]")) {
                out.add(s(k));
            } else if (k.startsWith(key + "[") && k.endsWith("]")) {
                try {
                    indexed.put(Integer.parseInt(k.substring(key.length() + 1, k.length() - 1)), s(k));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        out.addAll(indexed.values());
        out.removeIf(String::isEmpty);
        return out;
    }
}
