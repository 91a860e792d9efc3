/*
 * Lists the stored logs and opens a chosen log as plain text in a WebView on the same screen.
 * onCreateView looks up each required child view in turn and builds FragmentLogsBinding, failing
 * with the name of the first missing view. onViewCreated loads the logs off the main thread, then
 * on the main thread attaches a LogAdapter. The adapter's callback reveals the open-log layout and
 * share button and loads the file into the WebView. The back button is wired to LogsClickHandler
 * kind 0, which hides that layout again or leaves the screen.
 */
package app.logs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.logs.adapter.LogAdapter
import app.logs.databinding.FragmentLogsBinding
import app.logs.model.LogModel
import app.logs.storage.loadLogs
import app.util.ViewBinder
import com.elmevia.searchbylens.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.File
import java.io.FileReader

class LogsFragment: Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentLogsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view= inflater.inflate(R.layout.fragment_logs, container, false)

        // Id of the view being looked up, reported if it is missing
        var id = R.id.ivBack
        // id is set before each lookup, so a failed lookup leaves id naming the missing view; for
        // example, if webView is absent, id stays R.id.webView.
        val ivBack = ViewBinder.findChildViewById(R.id.ivBack, view) as ImageView?
        if (ivBack != null) {
            id = R.id.ivShareLog
            val ivShareLog = ViewBinder.findChildViewById(R.id.ivShareLog, view) as ImageView?
            if (ivShareLog != null) {
                id = R.id.logsOpenLayout
                val logsOpenLayout = ViewBinder.findChildViewById(R.id.logsOpenLayout, view) as ConstraintLayout?
                if (logsOpenLayout != null) {
                    id = R.id.webView
                    val webView = ViewBinder.findChildViewById(R.id.webView, view) as WebView?
                    if (webView != null) {
                        id = R.id.rvLogs
                        val rvLogs = ViewBinder.findChildViewById(R.id.rvLogs, view) as RecyclerView?
                        if (rvLogs != null) {
                            id = R.id.logsToolbar
                            // logsToolbar must exist, but it is not kept in the binding.
                            if ((ViewBinder.findChildViewById(R.id.logsToolbar, view) as ConstraintLayout?) != null) {
                                // The inflated root must itself be a ConstraintLayout, or this
                                // cast throws.
                                val root = view as ConstraintLayout
                                binding= FragmentLogsBinding(root, ivBack, ivShareLog, logsOpenLayout, webView, rvLogs)
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full resource name
        // of that id for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment with no context skips loading entirely.
        val context=context ?: return
        lifecycleScope
            .launch(Dispatchers.IO) {
                val list = withContext(Dispatchers.IO) {
                    // Logs are loaded and the adapter is built on the IO dispatcher; only the view
                    // setup below switches to Main.
                    loadLogs(context)
                }
                val adapter = LogAdapter(list, object : LogAdapter.Listener {
                    override fun onModelBound(model: LogModel) {
                        // Each call shows the share button and the open-log layout and points the
                        // share button at this model, replacing the earlier listener.
                        binding.ivShareLog.visibility= View.VISIBLE
                        binding.logsOpenLayout.visibility= View.VISIBLE
                        binding.ivShareLog.setOnClickListener(LogItemClickHandler(this@LogsFragment, model))

                        // The file is read on IO inside lifecycleScope, so the read is cancelled
                        // when the fragment's lifecycle is destroyed.
                        lifecycleScope.launch(Dispatchers.IO) {
                            // Reads the log file into one string, empty once the fragment is detached
                            val html = if (this@LogsFragment.context == null) {
                                ""
                            } else {
                                val file = File(model.path)
                                val builder = StringBuilder()
                                try {
                                    val reader = BufferedReader(FileReader(file))
                                    while (true) {
                                        val line = reader.readLine() ?: break
                                        // readLine drops line terminators, so each line gets its
                                        // own back.
                                        builder.append(line).append('\n')
                                    }
                                    reader.close()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                builder.toString()
                            }
                            withContext(Dispatchers.Main) {
                                // WebView methods must be called on the UI thread. The text goes
                                // in as it is, as plain text, so '#' and '%' are not read as URL
                                // syntax and the line breaks show.
                                binding.webView.loadDataWithBaseURL(null, html, "text/plain", "UTF-8", null)
                            }
                        }

                    }
                })
                withContext(Dispatchers.Main){
                    val list= binding.rvLogs
                    // A RecyclerView lays out no rows until it has a layout manager, so one is set
                    // here before the adapter.
                    list.layoutManager= LinearLayoutManager(list.context)
                    list.adapter= adapter
                    binding.ivBack.setOnClickListener(LogsClickHandler(this@LogsFragment, 0))
                }
            }
    }

}
