/*
 * On click, turns the log file at model.path into a content URI through the app's FileProvider,
 * using the authority packageName + ".provider". It grants read access and offers the file as
 * plain text to whichever app the user picks in the system chooser.
 */
package app.logs

import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import app.logs.model.LogModel
import java.io.File

/** Shares the open log file. */
class LogItemClickHandler(private val fragment: LogsFragment, private val model: LogModel) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = fragment.requireContext()
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", File(model.path))
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        fragment.startActivity(Intent.createChooser(intent, null))
    }
}
