/*
 * Creates Handlers whose messages are posted as asynchronous, so synchronization barriers in the
 * looper's queue do not hold them back. On API 28 and later it calls the public static factory by
 * reflection. On older releases it tries the hidden three-argument constructor and otherwise
 * returns a plain Handler.
 */
package app.coroutine

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object HandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        val mainHandler: HandlerDispatcher? = runCatching {
            createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        }.getOrNull()
    }

    @JvmStatic
    fun createHandler(looper: Looper): Handler = if (Build.VERSION.SDK_INT >= 28) {
        // createAsync is static, so the receiver passed to invoke is null.
        Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, looper) as Handler
    } else {
        // Hidden async constructor (Looper, Callback, boolean) on older releases
        val find = try {
            Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.java)
        } catch (e: NoSuchMethodException) {
            null
        }
        if (find == null) {
            Handler(looper)
        } else {
            find.newInstance(looper, null, true)
        }
    }
}
