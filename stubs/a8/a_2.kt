// Stand-in for PremiumHelper's rationale-dialog answer (a8.a_2, private SDK): invoked with true it requests the missing
// permissions, with false it tells the requester's listener they were not granted.
package a8

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

class a_2(
    @JvmField val activity: AppCompatActivity,
    @JvmField val requester: c_2,
    @JvmField val missing: List<String>,
    @JvmField val permissions: Array<String>
) : (Boolean) -> Unit {

    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE)
        } else {
            requester.a.b?.f(missing, false)
        }
    }

    companion object {
        const val REQUEST_CODE = 1001
    }
}
