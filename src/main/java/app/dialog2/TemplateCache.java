package app.dialog2;

import com.belnevel.common.bean.TemplateDetailVO;

import java.util.concurrent.ConcurrentHashMap;

import a5.k_2;
import a6.i_2;

public final class TemplateCache {

    /**
     * Process-wide caches shared across threads. ConcurrentHashMap rejects null keys and values,
     * so a null key from buildCacheKey cannot be stored.
     */
    public static final ConcurrentHashMap<Long, TemplateDetailVO> detailCache = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, TemplateDetailPageState> pageStateCache = new ConcurrentHashMap<>();

    public static String buildCacheKey(Long templateId, Long type, Integer sex, String source) {
        // A null id or any id below 0 gives no key; id 0 is accepted.
        if (templateId == null || templateId.longValue() <= -1) {
            return null;
        }
        String templatePart = androidx.activity.o_2.e("template=", templateId);
        // Null type, sex and source become "none", so type null gives "type=none".
        String typePart = new StringBuilder("type=").append(type == null ? "none" : type).toString();
        return k_2.I0(i_2.R(new String[]{templatePart, typePart, new StringBuilder("sex=").append(sex == null ? "none" : sex).toString(), "source=" + (source != null ? source : "none")}), "|", null, null, null, 62);
    }
}
