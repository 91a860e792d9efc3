/*
 * Shows one padded TextView per log, holding only the file's name taken from its path. A tap hands
 * that row's LogModel to listener.onModelBound.
 */
package app.logs.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.logs.model.LogModel
import java.io.File

/** One row a log file; choosing a row opens that log through [listener]. */
class LogAdapter(private val logs: List<LogModel>, private val listener: Listener) :
    RecyclerView.Adapter<LogAdapter.Holder>() {

    interface Listener {
        fun onModelBound(model: LogModel)
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply { setPadding(24, 24, 24, 24) })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = File(logs[position].path).name
        // The model is looked up when the click happens, using bindingAdapterPosition, rather than
        // captured at bind time. That way it matches the row as it stands now.
        holder.text.setOnClickListener { listener.onModelBound(logs[holder.bindingAdapterPosition]) }
    }

    override fun getItemCount() = logs.size
}
