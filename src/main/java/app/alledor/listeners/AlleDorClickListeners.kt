package app.alledor.listeners

import android.view.View
import android.widget.Toast
import app.imagegen.TextToImageClient
import com.elmevia.searchbylens.AI.activities.AlleDorActivity
import ui.imagesearch.SettingsDialogFragment
import ui.imagesearch.StyleSheetFragment

/** Sends the typed prompt with the screen's style, size, count, steps and guidance; an empty prompt is refused. */
private fun generate(activity: AlleDorActivity) {
    AlleDorActivity.prompt = activity.binding.promptInput.text.toString().trim()
    if (AlleDorActivity.prompt.isEmpty()) {
        Toast.makeText(activity, "Enter a prompt", Toast.LENGTH_SHORT).show()
        return
    }
    activity.binding.loadingOverlay.visibility = View.VISIBLE
    TextToImageClient(activity).generateFromText(
        AlleDorActivity.prompt, AlleDorActivity.style, AlleDorActivity.width, AlleDorActivity.height,
        AlleDorActivity.imageCount, AlleDorActivity.steps, AlleDorActivity.guidanceScale, activity
    )
}

/** Opens the style picker over the prompt screen. */
private fun openStyles(activity: AlleDorActivity) {
    val sheet = StyleSheetFragment()
    sheet.alleDorActivity = activity
    sheet.imageUris = ArrayList()
    sheet.imageNames = ArrayList()
    sheet.show(activity.supportFragmentManager, "styles")
}

private fun setSize(width: Int, height: Int) {
    AlleDorActivity.width = width
    AlleDorActivity.height = height
}

/** [kind] 1: the close button; 0 and 2: the generate buttons. */
class AlleDorCloseClickListener(private val activity: AlleDorActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = if (kind == 1) activity.finish() else generate(activity)
}

/** [kind] 0: the close button; 1: a generate button. */
class AlleDorGenerateClickListener(private val activity: AlleDorActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = if (kind == 0) activity.finish() else generate(activity)
}

/** [kind] 0: the styles button; 1 and 2: the landscape size. */
class AlleDorLandscapeClickListener(private val activity: AlleDorActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = if (kind == 0) openStyles(activity) else setSize(1216, 832)
}

/** The portrait size. */
class AlleDorPortraitClickListener(private val activity: AlleDorActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = setSize(832, 1216)
}

/** The style buttons open the style picker. */
class ArtActionClickListener(private val activity: AlleDorActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = openStyles(activity)
}

/** The advanced buttons open the generation settings. */
class AlleDorAdvancedClickListener(private val activity: AlleDorActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = SettingsDialogFragment().show(activity.supportFragmentManager, "settings")
}
