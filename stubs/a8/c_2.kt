// Stand-in for PremiumHelper's multi-permission requester (a8.c_2, private SDK): holds its activity weakly and the
// listener told which permissions were granted (the stand-in's default listener records each report in `reported`);
// a() marks the request handled.
package a8

import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference

class c_2(activity: AppCompatActivity) {

    fun interface Result {
        fun f(permissions: List<String>, granted: Boolean)
    }

    class Callbacks {
        @JvmField var b: Result? = Result { permissions, granted -> reported.add(permissions to granted) }
    }

    @JvmField val a = Callbacks()

    @JvmField val b = WeakReference(activity)

    @JvmField var handled = false

    fun a() {
        handled = true
    }

    companion object {
        @JvmField val reported = ArrayList<Pair<List<String>, Boolean>>()
    }
}
