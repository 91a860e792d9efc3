/*
 * Decodes each Base64 string into a bitmap each time a row is bound and shows it as a 200-pixel
 * square, centre-cropped thumbnail. The row whose position equals selectedIndex gets a yellow
 * background, which shows as a 6-pixel frame around the image because of the padding. A tap
 * reports the row's current position to the callback.
 */
package adapters

import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.Base64
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import callbacks.ResultViewCallback

/** The strip of generated images (Base64 strings); the one at [selectedIndex] is framed. */
class ImageResultAdapter(
    private val images: ArrayList<String>,
    private val selectedIndex: Int,
    private val callback: ResultViewCallback
) : RecyclerView.Adapter<ImageResultAdapter.Holder>() {

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(200, 200)
            scaleType = ImageView.ScaleType.CENTER_CROP
            setPadding(6, 6, 6, 6)
        })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bytes = Base64.decode(images[position], Base64.DEFAULT)
        holder.image.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
        // selectedIndex is fixed when the adapter is built, so moving the frame needs a new
        // adapter. Every other row is set back to transparent because holders are reused and may
        // still carry an old yellow background.
        holder.image.setBackgroundColor(if (position == selectedIndex) Color.YELLOW else Color.TRANSPARENT)
        holder.image.setOnClickListener { callback.onItemClick(holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = images.size
}
