// Stand-in for PremiumHelper's contact-support screen (b8.c_2, private SDK): shows the support layout; o().g() (the
// contact button) counts the requests and sends nothing.
package b8

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elmevia.searchbylens.R

class c_2 : AppCompatActivity() {

    class Contact {
        @JvmField var requests = 0

        fun g() {
            requests++
        }
    }

    private val contact = Contact()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ph_contact_support)
    }

    fun o(): Contact = contact
}
