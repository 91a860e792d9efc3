// Stand-in for PremiumHelper's analytics (e8.c_2, private SDK): records every event in a list a test can read.
package e8

import android.os.Bundle

class c_2 {

    class Event(@JvmField val name: String, @JvmField val params: Array<out Bundle>)

    /** Names of the events sent, in order. */
    @JvmField val events = ArrayList<String>()

    fun s(name: String) {
        events.add(name)
    }

    fun c(name: String, flag: Boolean, vararg params: Bundle): Event = Event(name, params)

    fun r(event: Event) {
        events.add(event.name)
    }
}
