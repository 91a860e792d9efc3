package app.alledor.listeners

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.callback.ImageGenerationCallback
import app.imagegen.TextToImageClient
import com.elmevia.searchbylens.R
import com.elmevia.searchbylens.AI.activities.AIResultActivity
import com.elmevia.searchbylens.AI.activities.AlleDorActivity
import com.elmevia.searchbylens.AI.activities.ModelImgToImgActivity
import com.elmevia.searchbylens.activities.MainActivity
import com.elmevia.searchbylens.activities.SearchResultActivity
import ui.imagesearch.ReverseImageSearchFragment
import ui.imagesearch.StyleSheetFragment

/**
 * [kind] 4: the main screen searches the text in its search field (a blank field gets an error); 1: the result screen
 * asks to generate again with the same settings; 3: the model screen's back button; 7: the crop screen keeps the
 * rotated picture; 8: the style sheet closes.
 */
class DialogActionClickListener(private val host: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            4 -> {
                val activity = host as MainActivity
                val input = activity.binding.searchField
                if (input.text.isBlank()) input.error = activity.getString(R.string.empty_search)
                else activity.startActivity(Intent(activity, SearchResultActivity::class.java).putExtra("text", input.text.toString()))
            }
            1 -> {
                val activity = host as AIResultActivity
                AlertDialog.Builder(activity).setMessage(AlleDorActivity.prompt).setPositiveButton(android.R.string.ok) { _, _ ->
                    activity.binding.loadingOverlay.visibility = View.VISIBLE
                    TextToImageClient(activity).generateFromText(
                        AlleDorActivity.prompt, AlleDorActivity.style, AlleDorActivity.width, AlleDorActivity.height,
                        AlleDorActivity.imageCount, AlleDorActivity.steps, AlleDorActivity.guidanceScale,
                        // The screen shows the newest image once they arrive; the selection (what save writes) follows it.
                        object : ImageGenerationCallback {
                            override fun onSuccess(images: ArrayList<String>) = activity.onSuccess(images).also { activity.selectedIndex = 0 }
                            override fun onError(error: String) = activity.onError(error)
                        }
                    )
                }.setNegativeButton(android.R.string.cancel, null).show()
            }
            3 -> (host as ModelImgToImgActivity).onBackPressedDispatcher.onBackPressed()
            7 -> (host as ReverseImageSearchFragment).binding.run {
                imageToSend.setImageBitmap(cropImageView.croppedImage)
                cropLayout.visibility = View.GONE
            }
            else -> (host as StyleSheetFragment).dismiss()
        }
    }
}
