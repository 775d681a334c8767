package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * What the home screens read: the dictionary, the version check, banners, the recommended
 * pop-up, hot configs (paged), templates with their materials and a template's material pages.
 */
final class ContentApi {
    private final Catalog catalog;

    ContentApi(Catalog catalog) {
        this.catalog = catalog;
    }

    /** dict/data/list: entries of the dictType given in bizContent (or as a plain parameter); all for none. */
    Object dict(Req r) {
        return catalog.dict(r.param("dictType"));
    }

    /** version/update: the newer version and its APK when the app's version number is lower; null if up to date. */
    Object version(Req r) {
        JsonObject v = catalog.data.getAsJsonObject("version");
        Integer current = r.intParam("versionNo");
        if (current != null && current >= Json.num(v, "versionNo", 0)) return null;
        return Json.obj("channelName", Json.str(v, "channelName"), "description", Json.str(v, "description"),
                "downloadLink", catalog.media.url(catalog.apkName()), "iteratedVersionNo", String.valueOf(current),
                "type", Json.str(v, "type"), "updateVersionNo", Json.str(v, "versionNo"), "versionName", Json.str(v, "versionName"));
    }

    /** discover/banner/list: banners whose time window holds now, by sort. */
    Object banners(Req r) {
        String now = State.now();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : sorted("banners")) {
            if (now.compareTo(Json.str(b, "startTime")) < 0 || now.compareTo(Json.str(b, "endTime")) > 0) continue;
            JsonObject m = catalog.materials.get(Json.num(b, "materialConfigId", -1));
            JsonObject o = Json.pick(b, "id", "title", "jumpType", "jumpUrl", "sort", "startTime", "endTime", "createTime");
            o.add("coverImage", catalog.mediaFile("banner-" + Json.num(b, "id", 0) + ".jpg"));
            if (m != null) {
                o.addProperty("materialConfigId", Json.num(m, "materialConfigId", 0));
                o.addProperty("templateId", Json.num(catalog.templateOf.get(Json.num(m, "materialConfigId", 0)), "templateId", 0));
                o.addProperty("materialId", Json.str(m, "materialId"));
            }
            out.add(o);
        }
        return out;
    }

    /** discover/pop/list: the recommended materials of the pop-up. */
    Object pops(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : sorted("pops")) {
            long id = Json.num(p, "materialConfigId", 0);
            JsonObject o = catalog.materialCommon(catalog.materials.get(id));
            o.addProperty("templateId", Json.num(catalog.templateOf.get(id), "templateId", 0));
            o.addProperty("id", Json.num(p, "id", 0));
            o.addProperty("materialType", String.valueOf(Json.num(catalog.templateOf.get(id), "type", 1)));
            o.addProperty("sort", Json.num(p, "sort", 0));
            out.add(o);
        }
        return out;
    }

    /** hot-config/list: one page of the hot materials and the total. */
    Object hot(Req r) {
        List<JsonObject> all = sorted("hotConfigs");
        int size = (int) catalog.number("hotPageSize");
        int page = r.intParam("pageNum") == null ? 1 : r.intParam("pageNum");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject h : all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size))) {
            long id = Json.num(h, "materialConfigId", 0);
            JsonObject m = catalog.materials.get(id);
            JsonObject o = catalog.materialCommon(m);
            o.addProperty("templateId", Json.num(catalog.templateOf.get(id), "templateId", 0));
            o.addProperty("category", Json.num(catalog.templateOf.get(id), "type", 1));
            o.addProperty("id", Json.num(h, "id", 0));
            o.addProperty("materialCreateTime", Json.str(m, "createTime"));
            o.addProperty("createTime", Json.str(h, "createTime"));
            o.addProperty("isNew", Json.bool(m, "isNew"));
            o.addProperty("sort", Json.num(h, "sort", 0));
            o.addProperty("vipFree", Json.bool(m, "vipFree"));
            list.add(o);
        }
        return Json.obj("list", list, "total", (long) all.size());
    }

    /** template/list-with-materials: the templates of a type (1 image, 2 video) with their materials. */
    Object templates(Req r) {
        Long type = r.longParam("type");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Json.arr(catalog.data, "templates")) {
            JsonObject t = e.getAsJsonObject();
            if (type != null && Json.num(t, "type", 1) != type) continue;
            out.add(Json.obj("materials", catalog.materialItems(t), "templateId", Json.num(t, "templateId", 0),
                    "templateName", Json.str(t, "templateName"), "type", Json.num(t, "type", 1)));
        }
        return out;
    }

    /**
     * template/detail: a page of materials of one template (or of every template of the type when
     * templateId is 0 or absent), for one sex (1 or 2; materials of sex 0 suit both). On page 1 the
     * material asked for by materialConfigId comes first.
     */
    Object detail(Req r) {
        Long templateId = r.longParam("templateId");
        Long type = r.longParam("type");
        Integer sex = r.intParam("sex");
        Long selected = r.longParam("materialConfigId");
        int page = r.intParam("pageNum") == null ? 1 : r.intParam("pageNum");
        JsonObject template = null;
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement e : Json.arr(catalog.data, "templates")) {
            JsonObject t = e.getAsJsonObject();
            boolean wanted = templateId != null && templateId != 0 ? Json.num(t, "templateId", 0) == templateId
                    : type == null || Json.num(t, "type", 1) == type;
            if (!wanted) continue;
            if (templateId != null && templateId != 0) template = t;
            for (JsonElement m : Json.arr(t, "materials")) {
                long materialSex = Json.num(m.getAsJsonObject(), "sex", 0);
                if (sex == null || sex == 3 || materialSex == 0 || materialSex == sex) matches.add(m.getAsJsonObject());
            }
        }
        if (templateId != null && templateId != 0 && template == null) throw new ApiError(ApiError.NOT_FOUND, "模板不存在");
        if (selected != null && page == 1) {
            JsonObject first = catalog.materials.get(selected);
            if (first != null && matches.remove(first)) matches.add(0, first);
        }
        int size = (int) catalog.number("materialPageSize");
        List<JsonObject> materials = new ArrayList<>();
        for (JsonObject m : matches.subList(Math.min(matches.size(), (page - 1) * size), Math.min(matches.size(), page * size))) {
            materials.add(catalog.materialItem(m));
        }
        return Json.obj("templateId", template == null ? templateId : Json.num(template, "templateId", 0),
                "templateName", template == null ? null : Json.str(template, "templateName"), "materials", materials);
    }

    private List<JsonObject> sorted(String list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Json.arr(catalog.data, list)) out.add(e.getAsJsonObject());
        out.sort(Comparator.comparingLong(o -> Json.num(o, "sort", 0)));
        return out;
    }
}
