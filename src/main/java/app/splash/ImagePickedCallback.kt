package app.splash

import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import app.storage.PremiumGate
import com.elmevia.searchbylens.activities.MainActivity
import com.elmevia.searchbylens.activities.SearchResultActivity
import com.journeyapps.barcodescanner.ScanIntentResult

/** [kind] 3: a scanned code's text is searched for on the main screen; a cancelled scan changes nothing. */
class ImagePickedCallback(private val activity: MainActivity, private val kind: Int) : ActivityResultCallback<ScanIntentResult> {
    override fun onActivityResult(result: ScanIntentResult) {
        val text = result.contents
        if (kind == 3 && !text.isNullOrEmpty()) {
            PremiumGate.prepareSearch(activity)
            activity.startActivity(Intent(activity, SearchResultActivity::class.java).putExtra("text", text))
        }
    }
}
