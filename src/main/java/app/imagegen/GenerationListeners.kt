package app.imagegen

import com.android.volley.Response
import com.android.volley.VolleyError
import app.callback.ImageGenerationCallback
import org.json.JSONObject

/** A failed generation request: the server's message, or the error's own, goes to [callback]. */
private fun reportError(error: VolleyError, callback: ImageGenerationCallback) {
    val body = error.networkResponse?.data?.let { String(it, Charsets.UTF_8) }
    callback.onError(body ?: error.message ?: error.toString())
}

/** The image-to-image request failed ([request] is the failed request). */
class ImageErrorListener(private val request: Any, private val callback: ImageGenerationCallback) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError) = reportError(error, callback)
}

/** The text-to-image request failed. */
class TextErrorListener(private val client: TextToImageClient, private val callback: ImageGenerationCallback) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError) = reportError(error, callback)
}

/** The text-to-image answer: every artifact's Base64 image is collected into [responses] and reported at once; none is an error. */
class TextResponseListener(private val responses: ArrayList<String>, private val callback: ImageGenerationCallback) :
    Response.Listener<JSONObject> {
    override fun onResponse(response: JSONObject) {
        val artifacts = response.optJSONArray("artifacts")
        if (artifacts == null || artifacts.length() == 0) {
            callback.onError(response.optString("message", "No artifacts found in response"))
            return
        }
        for (i in 0 until artifacts.length()) responses.add(artifacts.getJSONObject(i).getString("base64"))
        callback.onSuccess(responses)
    }
}
