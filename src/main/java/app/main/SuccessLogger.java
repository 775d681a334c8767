/*
 * Stateless callback that ignores the content of the DuoDuoGSBaseResponse, writes one fixed
 * debug-level message under the "http" tag, and returns Unit as a one-argument Kotlin function
 * must.
 */
package app.main;

import android.util.Log;

import com.belnevel.common.bean.DuoDuoGSBaseResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SuccessLogger extends Lambda implements Function1 {

    /**
     * One shared instance is enough because no state is kept.
     */
    public static final SuccessLogger INSTANCE = new SuccessLogger();

    public SuccessLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        DuoDuoGSBaseResponse duoDuoGSBaseResponse = (DuoDuoGSBaseResponse)object;
        Intrinsics.checkNotNullParameter((Object)duoDuoGSBaseResponse, (String)"it");
        Log.d((String)"http", (String)"\u51b7\u542f\u52a8\u8bb0\u5f55\u6210\u529f");
        return Unit.INSTANCE;
    }
}
