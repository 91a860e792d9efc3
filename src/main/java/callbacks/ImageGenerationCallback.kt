package callbacks

/**
 * A screen that receives generated images. Screens override one pair of names; the other pair and the clients'
 * onSuccess/onError hand on to it.
 */
interface ImageGenerationCallback : app.callback.ImageGenerationCallback {
    fun onGenerationSuccess(imageUrls: ArrayList<String>): Unit = onImagesReceived(imageUrls)
    fun onGenerationError(error: String?): Unit = onGenerationFailed(error ?: "")
    fun onImagesReceived(imageBase64List: ArrayList<String>): Unit = onGenerationSuccess(imageBase64List)
    fun onGenerationFailed(errorMessage: String): Unit = onGenerationError(errorMessage)

    override fun onSuccess(images: ArrayList<String>): Unit = onGenerationSuccess(images)
    override fun onError(error: String): Unit = onGenerationError(error)
}
