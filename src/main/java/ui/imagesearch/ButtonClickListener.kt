package ui.imagesearch

import android.view.View
import app.alledor.listeners.ResultCallback
import com.elmevia.searchbylens.activities.MainActivity

/**
 * [kind] 0: the cropped picture is stored as a JPEG, uploaded to storage under its file name, and the web results for
 * it open once its download URL is known; 1: the crop screen closes.
 */
class ButtonClickListener(private val fragment: ReverseImageSearchFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            val uri = fragment.saveBitmapToTempFile(fragment.context, fragment.binding.imageToSend.croppedImage!!) ?: return
            val name = uri.lastPathSegment!!
            fragment.progressDialog?.show()
            MainActivity.backupStorageRef = MainActivity.storageRef.child(name)
            val callback = ResultCallback(1, fragment, name)
            MainActivity.backupStorageRef.putFile(uri).addOnSuccessListener { callback(it) }
        } else {
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }
}
