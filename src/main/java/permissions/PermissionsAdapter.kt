/*
 * Assigning items does not refresh the list by itself, so the caller notifies the adapter
 * afterwards.
 */
package permissions

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** One row a permission: its name and whether it is granted. */
class PermissionsAdapter : RecyclerView.Adapter<PermissionsAdapter.Holder>() {

    var items: List<PermissionsViewModel.Item> = emptyList()

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * Rows are built in code with 24-pixel padding, and no layout is inflated.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply { setPadding(24, 24, 24, 24) })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // A granted item named Camera reads "Camera: granted".
        holder.text.text = item.name + if (item.granted) ": granted" else ": not granted"
    }

    override fun getItemCount() = items.size
}
