/*
 * Shows each file as a full-width, 400-pixel-high, centre-cropped image loaded by Glide. A tap
 * stores the row's current position in ShowDownloadsActivity.selectedPosition, then passes that
 * row's file to the callback.
 */
package adapters

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.storage.FileCallback
import com.bumptech.glide.Glide
import com.elmevia.searchbylens.activities.ShowDownloadsActivity
import java.io.File

/** The downloaded images; choosing one remembers its position and hands the file on for a search. */
class DownloadsAdapter(
    private val files: ArrayList<File>,
    private val context: Context,
    private val callback: FileCallback
) : RecyclerView.Adapter<DownloadsAdapter.Holder>() {

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400)
            scaleType = ImageView.ScaleType.CENTER_CROP
        })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        Glide.with(context).load(files[position]).into(holder.image)
        holder.image.setOnClickListener {
            // The position is read when the click happens, not when the row is bound, so it still
            // matches the row if rows have moved since binding. It is stored before onFileReady
            // runs, so it is already set during that call.
            ShowDownloadsActivity.selectedPosition = holder.bindingAdapterPosition
            callback.onFileReady(files[holder.bindingAdapterPosition])
        }
    }

    override fun getItemCount() = files.size
}
