/*
 * Sends a text-to-image generation request as a JSON POST and reports the outcome through listener
 * objects tied to the caller's callback. generateFromText builds the body, resolves and caches the
 * endpoint in PremiumGate, and queues a TextToImageRequest that adds the JSON content type and a
 * bearer API key header.
 */
package app.imagegen

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.elmevia.searchbylens.R

import app.callback.ImageGenerationCallback

import app.storage.PremiumGate

import android.content.Context

import com.zipoapps.premiumhelper.d_2

import org.json.JSONException
import org.json.JSONObject

class TextToImageClient(val context: Context) {

    @Throws(JSONException::class)
    fun generateFromText(
        prompt: String,
        style: String,
        width: Int, height: Int,
        samplesCount: Int,
        steps: Int,
        cfgScale: Int,
        callback: ImageGenerationCallback) {

        val responses = ArrayList<String>()
        // The prompt goes through JSONObject.quote, so quotes and backslashes in it are escaped,
        // while style is spliced in unquoted and becomes JSON source; text that then fails to
        // parse throws JSONException, as the method declares.
        val requestBodyJson = JSONObject(
            "{\n" +
                "        \"text_prompts\": [\n" +
                "            {\n" +
                "                \"text\": ${JSONObject.quote(prompt)},\n" +
                "                \"weight\": 0.5\n" +
                "            }\n" +
                "        ],\n" +
                "        \"cfg_scale\": ${cfgScale},\n" +
                "        \"clip_guidance_preset\": \"NONE\",\n" +
                "        \"height\": ${height},\n" +
                "        \"width\": ${width},\n" +
                "        \"samples\": ${samplesCount},\n" +
                "        \"style_preset\": ${style},\n" +
                "        \"steps\": ${steps}\n" +
                "    }"
        )

        if (PremiumGate.textToImageUrl == null) {
            val config = d_2.a_2.a().j
            PremiumGate.textToImageUrl = config
                .a(config, "stability_txt_to_img_url_key", context.getString(R.string.text_to_image_url))
        }
        val requestURL = PremiumGate.textToImageUrl!!

        val request: Request<*> =
            TextToImageRequest( requestBodyJson, this, requestURL,
                TextResponseListener(responses, callback) ,
                TextErrorListener(this, callback) )

        // 20000 ms per attempt with two retries; with Volley's default multiplier of 1 the
        // timeouts run 20000, 40000 and 80000 ms.
        request.retryPolicy = DefaultRetryPolicy(
            20000,
            2, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )


        Volley.newRequestQueue(context).add(request)
    }

    /**
     * Passing a non-null body makes JsonObjectRequest send it as a POST.
     */
    class TextToImageRequest(
        requestBodyJson: JSONObject,
        val client: TextToImageClient,
        requestURL: String,
        textResponseListener: TextResponseListener,
        textErrorListener: TextErrorListener
    ) :
        JsonObjectRequest(
            requestURL,
            requestBodyJson,
            textResponseListener,
            textErrorListener
        )
    {
        @Throws(AuthFailureError::class)
        override fun getHeaders(): Map<String, String> {
            val header: MutableMap<String, String> = HashMap()
            header["Content-Type"] = "application/json"
            // The key is fetched from PremiumGate each time Volley asks for headers.
            header["Authorization"] = "Bearer " + PremiumGate.getApiKey(client.context)
            return header
        }
    }
}
