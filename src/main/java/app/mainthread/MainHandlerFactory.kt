package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * Creates asynchronous [Handler]s for a [Looper]. On class load a [LooperHandlerContext] for the
 * main looper is built; a failure there is swallowed.
 */
object MainHandlerFactory {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        val created: Any? = try {
            LooperHandlerContext(createHandler(Looper.getMainLooper()), null, false)
        } catch (e: Throwable) {
            e
        }
        // A Failure outcome becomes null, so context is either the built LooperHandlerContext or
        // null.
        val context = (if (created !is Throwable) created else null) as HandlerContextBase?
    }

    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        // From API 28, Handler.createAsync is called through reflection.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            // Falls back to a plain handler when the hidden async constructor is missing
            val constructor = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                // Older devices without the three-argument constructor get an ordinary synchronous
                // handler.
                return Handler(looper)
            }
            // true makes the handler asynchronous, so its messages are not held back by sync
            // barriers.
            constructor.newInstance(looper, null, true)
        }
    }
}
