/*
 * Pulls an uploaded image address out of a response whose data is a map and hands it to the view
 * model. The address is the first non-null value among six named keys, or else the map's first
 * value. A non-blank address goes to position; a missing or blank one puts a fixed notice on
 * modelId instead.
 */
package app.dialog2;

import com.belnevel.common.bean.DuoDuoGSBaseResponse;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class UploadUrlHandler extends Lambda<Unit> implements Function1<DuoDuoGSBaseResponse<?>, Unit> {
    public final MakeViewModel viewModel;

    public UploadUrlHandler(MakeViewModel _handler) {
        super(1);
        this.viewModel = _handler;
    }

    @Override
    public final Unit invoke(DuoDuoGSBaseResponse<?> _response) {
        Intrinsics.checkNotNullParameter(_response, "response");
        Map data = (Map) _response.getData();
        // Try the known address keys in turn, then fall back to the first value
        String url = data != null ? (String) data.get("url") : null;
        // An absent key and a key mapped to null both move on to the next key. A non-String value
        // under any of these keys fails the cast instead.
        if (url == null) {
            url = data != null ? (String) data.get("fileUrl") : null;
            if (url == null) {
                url = data != null ? (String) data.get("path") : null;
                if (url == null) {
                    url = data != null ? (String) data.get("filePath") : null;
                    if (url == null) {
                        url = data != null ? (String) data.get("imgUrl") : null;
                        if (url == null) {
                            url = data != null ? (String) data.get("sourceUrl") : null;
                            // The fallback takes the first value in the map's own iteration order,
                            // whatever its key. An empty map leaves url null.
                            if (url == null && data != null) {
                                Iterable values = data.values();
                                if (values instanceof List) {
                                    List list = (List) values;
                                    if (!list.isEmpty()) {
                                        url = (String) list.get(0);
                                    }
                                } else {
                                    Iterator iterator = values.iterator();
                                    if (iterator.hasNext()) {
                                        url = (String) iterator.next();
                                    } else {
                                        url = null;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: {"path": "a.png"} posts "a.png" to position. A null data map, or {"url": " "},
        // where the blank url stops the key search, ends blank and posts the notice.
        String result = url != null ? url : "";
        // A non-blank address goes to position; otherwise a fixed notice goes to modelId.
        if (!StringsKt.isBlank(result)) {
            this.viewModel.position.postValue(result);
        } else {
            this.viewModel.modelId.postValue("上传成功但未返回图片地址");
        }
        return Unit.INSTANCE;
    }
}
