// Stand-in for PremiumHelper's support screen (com.zipoapps.premiumhelper.support.ContactSupportActivity, private SDK):
// shows the toolbar and contact button layout and sends nothing.
package com.zipoapps.premiumhelper.support

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elmevia.searchbylens.R

class ContactSupportActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ph_contact_support)
    }
}
