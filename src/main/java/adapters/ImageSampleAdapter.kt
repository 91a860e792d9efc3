/*
 * Shows each Uri in imageList as a full-width, 400-pixel-high, centre-cropped image loaded by
 * Glide, and reports taps by position to listener. The class is open so a subclass can add to each
 * bound row.
 */
package adapters

import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import callbacks.ResultViewCallback
import com.bumptech.glide.Glide

/** The grid of model pictures. */
open class ImageSampleAdapter : RecyclerView.Adapter<ImageSampleAdapter.Holder>() {

    /**
     * getItemCount reads this list directly, so changes to it show only after the adapter is
     * notified.
     */
    var imageList: ArrayList<Uri> = ArrayList()
    /**
     * While this is null, taps do nothing.
     */
    var listener: ResultViewCallback? = null

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400)
            scaleType = ImageView.ScaleType.CENTER_CROP
        })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        Glide.with(holder.image).load(imageList[position]).into(holder.image)
        holder.image.setOnClickListener { listener?.onItemClick(holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = imageList.size
}
