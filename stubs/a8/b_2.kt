// Stand-in for PremiumHelper's rationale-dialog positive button (a8.b_2, private SDK): confirms the request.
package a8

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

class b_2(
    @JvmField val builder: AlertDialog.Builder,
    @JvmField val onConfirm: a_2,
    @JvmField val activity: AppCompatActivity
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        onConfirm(true)
    }
}
