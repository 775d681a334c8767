package stubs.server;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Uploads, makes and works, messages and point records. A make takes points (or a VIP's free
 * quota), creates a work that is generating, and the work finishes once it has been polled
 * makePolls times: its result is built from the uploaded picture by the stand-in renderer.
 */
final class WorkApi {
    private final State state;
    private final Catalog catalog;

    WorkApi(State state) {
        this.state = state;
        this.catalog = state.catalog;
    }

    /** file/upload: stores the file part and answers its URL and name. */
    Object upload(Req r) throws IOException {
        State.User u = state.caller(r);
        if (r.fileBytes == null || r.fileBytes.length == 0) throw new ApiError(ApiError.BAD_INPUT, "未收到文件");
        String name = "upload-" + state.next() + "-" + r.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        catalog.media.save(name, r.fileBytes);
        state.uploads.put(name, u.id);
        Map<String, String> out = new LinkedHashMap<>();
        out.put("url", catalog.media.url(name));
        out.put("name", name);
        return out;
    }

    /** make/v1: checks the material, VIP and the cost (useType 1 the free quota, else points), then starts a work. */
    Object make(Req r) {
        State.User u = state.caller(r);
        Long materialId = r.longParam("materialId");
        JsonObject m = materialId == null ? null : catalog.materials.get(materialId);
        if (m == null) throw new ApiError(ApiError.NOT_FOUND, "素材不存在");
        if (Json.num(m, "status", 1) == 0) throw new ApiError(ApiError.MATERIAL_OFFLINE, "素材已下线");
        if (!State.isVip(u)) throw new ApiError(ApiError.VIP_REQUIRED, "开通会员后才能制作");
        String image = r.param("imageName") == null ? null : catalog.media.nameOf(r.param("imageName"));
        if (image == null || !state.uploads.containsKey(image)) throw new ApiError(ApiError.BAD_INPUT, "图片不存在，请重新上传");
        State.Work w = new State.Work();
        w.id = state.next();
        w.pointType = r.intParam("useType") == null ? 0 : r.intParam("useType");
        if (w.pointType == 1) {
            if (!Json.bool(m, "vipFree")) throw new ApiError(ApiError.BAD_INPUT, "该素材不能使用会员免费次数");
            if (u.freeBalance <= 0) throw new ApiError(ApiError.FREE_USED_UP, "会员免费次数已用完");
            u.freeBalance--;
        } else {
            w.cost = (int) Math.ceil(Json.dbl(m, "pointBalance"));
            if (u.points < w.cost) throw new ApiError(ApiError.POINTS_SHORT, "灵感点不足");
            state.changePoints(u, -w.cost, 2, "制作" + Json.str(m, "materialName"), materialId);
        }
        w.userId = u.id;
        w.materialConfigId = materialId;
        w.templateId = Json.num(catalog.templateOf.get(materialId), "templateId", 0);
        w.type = catalog.isVideo(materialId) ? 2 : 1;
        w.image = image;
        w.createTime = w.updateTime = State.now();
        u.works.add(0, w);
        return Json.obj("id", w.id, "imageList", List.of(), "requestId", "REQ" + w.id);
    }

    /** make/time: the wait left for a work, from the dictionary's make_ai_second and its polls so far. */
    Object makeTime(Req r) {
        State.Work w = work(state.caller(r), r.longParam("id"));
        List<JsonObject> entries = catalog.dict("make_ai_second");
        long seconds = entries.isEmpty() ? 60 : Long.parseLong(Json.str(entries.get(0), "description").trim());
        long polls = catalog.number("makePolls");
        long left = w.status == 0 ? seconds * (polls - w.polls) / polls : 0;
        return left >= 60 ? left / 60 + "分钟" : left + "秒";
    }

    /** customer-work/list: the caller's works by type, status and ids; each listing is a poll of generating works. */
    Object works(Req r) throws IOException {
        State.User u = state.caller(r);
        Integer type = r.intParam("type");
        Integer status = r.intParam("status");
        List<Long> ids = r.longs("idList");
        List<JsonObject> out = new ArrayList<>();
        for (State.Work w : u.works) {
            if (type != null && w.type != type || !ids.isEmpty() && !ids.contains(w.id)) continue;
            if (w.status == 0 && ++w.polls >= catalog.number("makePolls")) finish(u, w);
            if (status == null || w.status == status) out.add(work(w));
        }
        return out;
    }

    /** The stand-in renderer: the material's effect over the upload; for video templates a zooming MP4 too. */
    private void finish(State.User u, State.Work w) throws IOException {
        JsonObject m = catalog.materials.get(w.materialConfigId);
        String effect = Json.str(m, "effect");
        BufferedImage picture;
        try {
            picture = catalog.media.read(w.image);
        } catch (IOException e) {
            picture = null;
        }
        w.updateTime = State.now();
        if (picture == null) {
            w.status = 2;
            if (w.pointType == 1) u.freeBalance++;
            else state.changePoints(u, w.cost, 3, "制作失败退还", w.materialConfigId);
            state.message(u, "作品生成失败", "「" + Json.str(m, "materialName") + "」未能生成：上传的文件不是可识别的图片，已退还消耗。");
            return;
        }
        w.cover = catalog.media.saveJpeg("result-" + w.id + ".jpg", Media.effect(Media.fit(picture, 720), effect));
        w.result = w.type == 2 ? catalog.media.save("result-" + w.id + ".mp4", Media.mp4(Media.zoomFrames(picture, effect, 12), 6)) : w.cover;
        w.status = 1;
        state.message(u, "作品生成成功", "「" + Json.str(m, "materialName") + "」已生成，可在「我的」-「作品记录」中查看。");
    }

    private JsonObject work(State.Work w) {
        long id = w.materialConfigId;
        return Json.obj("balance", (double) w.cost, "coverImage", w.cover == null ? null : catalog.mediaFile(w.cover),
                "createTime", w.createTime, "customerId", w.userId, "id", w.id,
                "linkUrl", w.result == null ? null : catalog.media.url(w.result),
                "materialCoverImage", catalog.mediaFile(catalog.cover(id)), "materialConfigId", id,
                "merNo", Json.str(catalog.data, "merNo"), "ossPath", w.result, "pointType", w.pointType,
                "status", w.status, "templateId", w.templateId, "type", w.type, "updateTime", w.updateTime);
    }

    private static State.Work work(State.User u, Long id) {
        for (State.Work w : u.works) {
            if (id != null && w.id == id) return w;
        }
        throw new ApiError(ApiError.NOT_FOUND, "作品不存在");
    }

    /** message/list: one page of the caller's messages, newest first, and the total. */
    Object messages(Req r) {
        State.User u = state.caller(r);
        int page = r.intParam("pageNum") == null ? 1 : r.intParam("pageNum");
        int size = r.intParam("pageSize") == null ? 10 : r.intParam("pageSize");
        List<JsonObject> all = u.messages;
        return Json.obj("list", all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)),
                "total", (long) all.size());
    }

    /** message/detail: one of the caller's messages, marked read. */
    Object message(Req r) {
        State.User u = state.caller(r);
        Long id = r.longParam("id");
        for (JsonObject m : u.messages) {
            if (id != null && Json.num(m, "id", 0) == id) {
                m.addProperty("read", 1);
                m.addProperty("updateTime", State.now());
                return m;
            }
        }
        throw new ApiError(ApiError.NOT_FOUND, "消息不存在");
    }

    /** point-record/list: the caller's point records, of one changeType (1 income, 2 spending) or all. */
    Object pointRecords(Req r) {
        State.User u = state.caller(r);
        Integer changeType = r.intParam("changeType");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : u.pointRecords) {
            if (changeType == null || Json.num(p, "changeType", 0) == changeType) out.add(p);
        }
        return out;
    }
}
