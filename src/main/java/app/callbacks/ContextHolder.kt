package app.callbacks

import com.elmevia.searchbylens.activities.MainActivity

/** A media-permission result on the main screen ([kind] 2: READ_MEDIA_IMAGES): granted opens the gallery. */
class ContextHolder(private val activity: MainActivity, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted && kind == 2) activity.openGallery()
    }
}
