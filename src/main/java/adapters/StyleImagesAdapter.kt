package adapters

/** The grid of style pictures; each is shown with its style name as description. */
class StyleImagesAdapter : ImageSampleAdapter() {

    var imageNames: ArrayList<String> = ArrayList()

    override fun onBindViewHolder(holder: Holder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.image.contentDescription = imageNames.getOrNull(position)
    }
}
