/*
 * Holds two process-wide concurrent maps, one of template details by id and one of page states by
 * string key. It also builds such string keys from a template id and its filters.
 */
package app.dialog2;

import com.belnevel.common.bean.TemplateDetailVO;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.CollectionsKt;

public final class TemplateCache {

    public static final ConcurrentHashMap<Long, TemplateDetailVO> detailCache = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, TemplateDetailPageState> pageStateCache = new ConcurrentHashMap<>();

    public static String buildCacheKey(Long templateId, Long type, Integer sex, String source) {
        // A missing id, or an id of -1 or below, yields no key; 0 and positive ids are accepted.
        if (templateId == null || templateId.longValue() <= -1) {
            return null;
        }
        String templatePart = "template=" + templateId;
        String typePart = new StringBuilder("type=").append(type == null ? "none" : type).toString();
        // The parts are joined with "|" and no length limit, and each null is written as none. For
        // example, id 5, type null, sex 1 and source home give
        // template=5|type=none|sex=1|source=home. A source that is literally none produces the
        // same key as a null source.
        return CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{templatePart, typePart, new StringBuilder("sex=").append(sex == null ? "none" : sex).toString(), "source=" + (source != null ? source : "none")}), "|", "", "", -1, "...", null);
    }
}
