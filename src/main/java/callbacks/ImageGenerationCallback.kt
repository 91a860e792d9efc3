package callbacks

/**
 * A screen that receives generated images. Screens override one pair of names; the other pair and the clients'
 * onSuccess/onError hand on to it.
 */
interface ImageGenerationCallback : app.callback.ImageGenerationCallback {
    fun onGenerationSuccess(imageUrls: ArrayList<String>) = onImagesReceived(imageUrls)
    fun onGenerationError(error: String?) = onGenerationFailed(error ?: "")
    fun onImagesReceived(imageBase64List: ArrayList<String>) = onGenerationSuccess(imageBase64List)
    fun onGenerationFailed(errorMessage: String) = onGenerationError(errorMessage)

    override fun onSuccess(images: ArrayList<String>) = onGenerationSuccess(images)
    override fun onError(error: String) = onGenerationError(error)
}
