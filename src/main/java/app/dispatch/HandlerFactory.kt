/*
 * Builds Android Handlers for a looper, asking for an asynchronous Handler when the flag is set
 * and a plain one otherwise. The object's initializer also tries once to build a LooperDispatcher
 * on the main looper and discards any failure.
 */
package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

internal object HandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Eagerly builds a dispatcher on the main looper; any failure is swallowed
        val mainDispatcher: MainDispatcherBase? =
            runCatching { LooperDispatcher(createHandler(Looper.getMainLooper(), true), null, false) }.getOrNull()
    }

    fun createHandler(looper: Looper?, lazy: Boolean): Handler {
        return if (lazy) {
            // API 28+ exposes the static Handler.createAsync, so it is invoked reflectively with a
            // null receiver. Older versions try the hidden constructor whose third argument, true,
            // marks the Handler async. Only NoSuchMethodException falls back; other reflection
            // errors propagate.
            if (Build.VERSION.SDK_INT >= 28) {
                val `async` = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                `async`.invoke(null, looper) as Handler
            } else {
                try {
                    val constructor =
                        Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                    constructor.newInstance(looper, null, true);
                } catch (e: NoSuchMethodException) {
                    // Hidden constructor absent. Fall back to non-async constructor.
                    Handler(looper)
                }
            }
        } else
            Handler(looper)
    }
}
