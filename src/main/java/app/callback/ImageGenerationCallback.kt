package app.callback

/** What the generation clients report back: the generated images as Base64 strings, or an error message. */
interface ImageGenerationCallback {
    fun onSuccess(images: ArrayList<String>)
    fun onError(error: String)
}
