package app.alledor.listeners

import android.view.View
import com.elmevia.searchbylens.AI.activities.ImgToImgResultActivity
import ui.imagesearch.ReverseImageSearchFragment

/** [kind] 2: the result screen's back button; 4: the crop screen opens its rotate mode on the current picture. */
class RotateClickListener(private val host: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            2 -> (host as ImgToImgResultActivity).onBackPressedDispatcher.onBackPressed()
            else -> (host as ReverseImageSearchFragment).binding.run {
                cropImageView.setImageBitmap(imageToSend.croppedImage)
                cropLayout.visibility = View.VISIBLE
            }
        }
    }
}
