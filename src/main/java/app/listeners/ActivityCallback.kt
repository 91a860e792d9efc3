package app.listeners

import com.elmevia.searchbylens.activities.MainActivity

/** A storage-permission result on the main screen ([kind] 3: READ_EXTERNAL_STORAGE): granted opens the gallery. */
class ActivityCallback(private val activity: MainActivity, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted && kind == 3) activity.openGallery()
    }
}
