package app.alledor.listeners

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/** The permission-explanation dialog's "not now": the dialog closes and nothing is asked. */
class NegativeButtonListener(private val builder: AlertDialog.Builder, private val onConfirm: Any) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}
