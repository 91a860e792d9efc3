package callbacks

import com.elmevia.searchbylens.activities.MainActivity

/** The camera permission's result on the main screen: granted opens the camera. */
class ContextSupplier(private val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) activity.openCamera()
    }
}
