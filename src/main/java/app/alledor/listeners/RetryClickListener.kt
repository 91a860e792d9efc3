package app.alledor.listeners

import android.content.DialogInterface
import com.elmevia.searchbylens.AI.activities.ModelImgToImgActivity
import ui.imagesearch.StyleSheetFragment

/** The offline dialog's retry: [kind] 0 reloads the model screen, 1 the style sheet. */
class RetryClickListener(private val host: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        when (kind) {
            0 -> (host as ModelImgToImgActivity).recreate()
            else -> (host as StyleSheetFragment).let { it.onViewCreated(it.requireView(), null) }
        }
    }
}
