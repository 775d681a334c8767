package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's own data (data.json, read once at start, "{base}" replaced by the
 * server's address) and the media made for it: covers, sample pictures and videos, banners, bank
 * logos, pages and the newer version's APK. Builds the catalog beans the app reads.
 */
final class Catalog {
    final JsonObject data;
    final Media media;
    final Map<Long, JsonObject> materials = new LinkedHashMap<>();
    final Map<Long, JsonObject> templateOf = new LinkedHashMap<>();

    Catalog(Path file, Media media, String baseUrl) throws IOException {
        this.media = media;
        String text = Files.readString(file, StandardCharsets.UTF_8).replace("{base}", baseUrl);
        data = JsonParser.parseString(text).getAsJsonObject();
        for (JsonElement t : Json.arr(data, "templates")) {
            JsonObject template = t.getAsJsonObject();
            boolean video = Json.num(template, "type", 1) == 2;
            for (JsonElement e : Json.arr(template, "materials")) {
                JsonObject m = e.getAsJsonObject();
                long id = Json.num(m, "materialConfigId", 0);
                materials.put(id, m);
                templateOf.put(id, template);
                String color = Json.str(m, "color");
                String effect = Json.str(m, "effect");
                media.saveJpeg(cover(id), Media.effect(Media.picture(270, 360, color, id, true), effect));
                if (video) {
                    media.save(source(id), Media.mp4(Media.zoomFrames(Media.picture(270, 360, color, id, true), effect, 8), 4));
                } else {
                    media.saveJpeg(source(id), Media.effect(Media.picture(540, 720, color, id, true), effect));
                }
            }
        }
        for (JsonElement e : Json.arr(data, "banners")) {
            JsonObject b = e.getAsJsonObject();
            media.saveJpeg("banner-" + Json.num(b, "id", 0) + ".jpg", Media.picture(690, 300, Json.str(b, "color"), Json.num(b, "id", 0), false));
        }
        for (JsonElement e : Json.arr(data, "banks")) {
            JsonObject b = e.getAsJsonObject();
            media.saveJpeg("bank-" + Json.str(b, "bankCode") + ".jpg", Media.picture(96, 96, Json.str(b, "color"), 7, false));
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("pages").entrySet()) {
            JsonObject page = e.getValue().getAsJsonObject();
            media.page("page-" + e.getKey() + ".html", Json.str(page, "title"), Json.str(page, "body"));
        }
        JsonObject version = data.getAsJsonObject("version");
        media.apk(apkName(), Json.str(version, "versionName"), Json.num(version, "versionNo", 0));
    }

    String cover(long materialConfigId) {
        return "cover-" + materialConfigId + ".jpg";
    }

    String source(long materialConfigId) {
        return "source-" + materialConfigId + (isVideo(materialConfigId) ? ".mp4" : ".jpg");
    }

    String apkName() {
        return "app-" + Json.str(data.getAsJsonObject("version"), "versionName") + ".apk";
    }

    boolean isVideo(long materialConfigId) {
        return Json.num(templateOf.get(materialConfigId), "type", 1) == 2;
    }

    long number(String name) {
        return Json.num(data, name, 0);
    }

    JsonObject mediaFile(String name) {
        return Json.obj("name", name, "url", media.url(name));
    }

    /** The fields that MaterialItemBean, HotConfigBean and DiscoverPopBean share; a video material has a sourceFile. */
    JsonObject materialCommon(JsonObject m) {
        long id = Json.num(m, "materialConfigId", 0);
        return Json.obj("coverPicturePath", cover(id), "coverPicturePathUrl", media.url(cover(id)),
                "coverImage", mediaFile(cover(id)), "createTime", Json.str(m, "createTime"),
                "materialConfigId", id, "materialId", Json.str(m, "materialId"),
                "materialName", Json.str(m, "materialName"), "pointBalance", Json.dbl(m, "pointBalance"),
                "sourcePath", source(id), "sourcePathUrl", media.url(source(id)),
                "sourceFile", isVideo(id) ? mediaFile(source(id)) : null,
                "tripartiteTechnology", Json.str(m, "tripartiteTechnology"));
    }

    /** MaterialItemBean; status 0 is an offline material. */
    JsonObject materialItem(JsonObject m) {
        JsonObject o = materialCommon(m);
        o.addProperty("isNew", Json.bool(m, "isNew"));
        o.addProperty("status", Json.num(m, "status", 1));
        o.addProperty("vipFree", Json.bool(m, "vipFree"));
        return o;
    }

    List<JsonObject> materialItems(JsonObject template) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Json.arr(template, "materials")) out.add(materialItem(e.getAsJsonObject()));
        return out;
    }

    /** The dictionary entries of one type, or all of them for a blank type. */
    List<JsonObject> dict(String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Json.arr(data, "dict")) {
            JsonObject entry = e.getAsJsonObject();
            if (type == null || type.equals(Json.str(entry, "dictType"))) {
                out.add(Json.pick(entry, "id", "description", "dictType", "value"));
            }
        }
        return out;
    }

    JsonObject find(String list, String key, Object value) {
        for (JsonElement e : Json.arr(data, list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(String.valueOf(value))) return o;
        }
        return null;
    }
}
