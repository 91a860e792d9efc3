package app.permission

import androidx.core.app.ActivityCompat
import app.storage.ImageConfig

/** [kind] 0: asks again for the denied permissions of the config's request. */
class ExplainReasonCallback(private val config: ImageConfig, private val kind: Int) {
    fun explain(denied: List<String>) {
        val activity = config.context as? android.app.Activity ?: return
        if (kind == 0) ActivityCompat.requestPermissions(activity, denied.toTypedArray(), config.quality)
    }
}
