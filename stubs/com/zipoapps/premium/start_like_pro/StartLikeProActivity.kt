// Stand-in for PremiumHelper's premium offer screen (com.zipoapps.premium.start_like_pro.StartLikeProActivity, private SDK):
// shows the word "Premium" and counts how often it was shown. Nothing can be bought here.
package com.zipoapps.premium.start_like_pro

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class StartLikeProActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = "Premium" })
        shown++
    }

    companion object {
        @JvmField var shown = 0
    }
}
