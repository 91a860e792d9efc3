package app.callback

import app.listener.ListenerAdapter

/** [kind] 1: a request's result goes on to [listener]. */
class CallbackAdapter(private val listener: ListenerAdapter, private val kind: Int) {
    fun onResult(allGranted: Boolean) {
        if (kind == 1) listener.onResult(allGranted)
    }
}
