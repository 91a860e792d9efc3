package app.alledor.listeners

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** The permission-explanation dialog's "not now": the missing permissions are reported as refused. */
class NegativeButtonListener(private val builder: AlertDialog.Builder, private val onConfirm: (Boolean) -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = onConfirm(false)
}
