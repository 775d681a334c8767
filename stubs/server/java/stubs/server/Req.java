package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One call as the app sends it: query parameters, a form body (often one bizContent field holding
 * JSON) or a multipart body with one file, and the x-wlj-device header.
 */
final class Req {
    final String device;
    final Map<String, List<String>> query;
    final Map<String, List<String>> form = new LinkedHashMap<>();
    final JsonObject biz;
    String fileName;
    byte[] fileBytes;

    Req(HttpExchange exchange) throws IOException {
        String header = exchange.getRequestHeaders().getFirst("x-wlj-device");
        device = header == null || header.isBlank() ? null : header.trim();
        query = parse(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form.putAll(parse(new String(body, StandardCharsets.UTF_8)));
        } else if (type.startsWith("multipart/form-data")) {
            readMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        }
        JsonObject parsed = null;
        String bizContent = first(form.get("bizContent"));
        if (bizContent != null && !bizContent.isBlank()) {
            JsonElement e = JsonParser.parseString(bizContent);
            if (e.isJsonObject()) parsed = e.getAsJsonObject();
        }
        biz = parsed == null ? new JsonObject() : parsed;
    }

    /** A parameter from the query, the form or bizContent, in that order; blank counts as absent. */
    String param(String name) {
        String v = first(query.get(name));
        if (v == null) v = first(form.get(name));
        if (v == null && biz.has(name) && !biz.get(name).isJsonNull()) v = biz.get(name).getAsString();
        return v == null || v.isBlank() ? null : v.trim();
    }

    Long longParam(String name) {
        String v = param(name);
        try {
            return v == null ? null : Long.valueOf(v);
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.BAD_INPUT, "参数" + name + "格式不正确");
        }
    }

    Integer intParam(String name) {
        Long v = longParam(name);
        return v == null ? null : v.intValue();
    }

    /** A repeated query parameter, such as idList=1&idList=2. */
    List<Long> longs(String name) {
        List<Long> out = new ArrayList<>();
        for (String v : query.getOrDefault(name, List.of())) {
            for (String part : v.split(",")) {
                if (!part.isBlank()) out.add(Long.valueOf(part.trim()));
            }
        }
        return out;
    }

    private static String first(List<String> values) {
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static Map<String, List<String>> parse(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return out;
    }

    /** Splits a multipart body at its boundary; a part with a filename is the file, others are fields. */
    private void readMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headerStart = start + delimiter.length + 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            int next = indexOf(body, delimiter, headerStart);
            if (headerEnd < 0 || next < 0) break;
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
            String name = attribute(headers, "name");
            String filename = attribute(headers, "filename");
            if (filename != null) {
                fileName = filename;
                fileBytes = content;
            } else if (name != null) {
                form.computeIfAbsent(name, k -> new ArrayList<>()).add(new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String attribute(String headers, String name) {
        int i = headers.indexOf(" " + name + "=\"");
        if (i < 0) i = headers.indexOf(";" + name + "=\"");
        if (i < 0) return null;
        int from = i + name.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
