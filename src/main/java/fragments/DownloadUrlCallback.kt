package fragments

import android.content.Intent
import com.elmevia.searchbylens.activities.SearchResultActivity
import ui.imagesearch.ReverseImageSearchFragment

/** The uploaded image's download URL arrived: [kind] 0 opens the web results for the image named [imageName]. */
class DownloadUrlCallback(
    private val kind: Int,
    private val fragment: ReverseImageSearchFragment,
    private val imageName: String
) : (Any?) -> Any? {
    override fun invoke(downloadUrl: Any?): Any? {
        if (kind == 0) {
            fragment.progressDialog?.dismiss()
            fragment.startActivity(Intent(fragment.requireContext(), SearchResultActivity::class.java).putExtra("url", imageName))
        }
        return Unit
    }
}
