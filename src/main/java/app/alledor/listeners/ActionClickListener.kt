package app.alledor.listeners

import android.view.View
import app.storage.PremiumGate
import com.elmevia.searchbylens.AI.activities.ImgSelectActivity
import ui.imagesearch.ReverseImageSearchFragment

/** [kind] 2: the photo screen's back button; 5: the crop screen's upgrade banner opens the premium offer. */
class ActionClickListener(private val host: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            2 -> (host as ImgSelectActivity).onBackPressedDispatcher.onBackPressed()
            else -> PremiumGate.showPaywall((host as ReverseImageSearchFragment).requireActivity(), "reverse_image_search")
        }
    }
}
