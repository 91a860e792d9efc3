// Stand-in for PremiumHelper's multi-permission requester (a8.c_2, private SDK): holds its activity weakly and the
// listener told which permissions were granted; a() marks the request handled.
package a8

import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference

class c_2(activity: AppCompatActivity) {

    fun interface Result {
        fun f(permissions: List<String>, granted: Boolean)
    }

    class Callbacks {
        @JvmField var b: Result? = null
    }

    @JvmField val a = Callbacks()

    @JvmField val b = WeakReference(activity)

    @JvmField var handled = false

    fun a() {
        handled = true
    }
}
