// Stand-in for PremiumHelper's contact-support screen (b8.c_2, private SDK): a plain activity; o().g() (the contact button)
// counts the requests and sends nothing.
package b8

import androidx.appcompat.app.AppCompatActivity

class c_2 : AppCompatActivity() {

    class Contact {
        @JvmField var requests = 0

        fun g() {
            requests++
        }
    }

    private val contact = Contact()

    fun o(): Contact = contact

    companion object {
        @JvmField val i = 0
    }
}
