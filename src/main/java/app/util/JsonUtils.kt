package app.util

import java.io.Closeable

object JsonUtils {
    /** Closes [closeable], keeping [cause] as the primary failure when closing fails too. */
    @JvmStatic
    fun closeFinally(closeable: Closeable?, cause: Throwable?) {
        if (closeable == null) return
        if (cause == null) closeable.close() else try {
            closeable.close()
        } catch (e: Throwable) {
            cause.addSuppressed(e)
        }
    }
}
