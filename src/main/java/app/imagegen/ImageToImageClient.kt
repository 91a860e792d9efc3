/*
 * Sends one image-to-image generation request over HTTP and hands the base64 results to a
 * callback. generateFromImage resolves the endpoint once into PremiumGate, then builds an
 * anonymous Volley request whose getBody writes the image file and fixed generation settings as
 * multipart/form-data, split by a boundary chosen when the request is created. Volley asks for
 * headers and body when sending, parseNetworkResponse turns the raw bytes into a string, and
 * deliverResponse parses the JSON and calls either onSuccess or onError; network failures go to
 * ImageErrorListener instead.
 */
package app.imagegen

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.Volley
import com.elmevia.searchbylens.R
import timber.log.Timber

import app.callback.ImageGenerationCallback

import app.storage.PremiumGate

import android.content.Context
import android.widget.Toast

import com.zipoapps.premiumhelper.d_2

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.UnsupportedEncodingException
import java.nio.charset.StandardCharsets

import org.json.JSONException
import org.json.JSONObject

class ImageToImageClient(val context: Context) {

    fun generateFromImage(
        prompt: String,
        initImage: File,
        samplesCount: Int,
        callback: ImageGenerationCallback
    ) {

        // The cached URL is only refilled while it is null, from the call below, which receives a
        // key and a string resource; later calls reuse the cached value.
        if (PremiumGate.imageToImageUrl == null) {
            val config = d_2.a_2.a().j
            PremiumGate.imageToImageUrl = config
                .a(config, "stability_img_to_img_url_key", context.getString(R.string.image_to_image_url))
        }
        val requestURL = PremiumGate.imageToImageUrl!!

        // Filled in deliverResponse; a fresh list per call, so results from separate calls never
        // mix.
        val responses = ArrayList<String>()

        val request = object : Request<String>(Method.POST, requestURL, ImageErrorListener(this, callback)) {
            // Fixed once per request, so getBodyContentType, getHeaders and every part written by
            // getBody share the same boundary.
            val boundary:String = "----WebKitFormBoundary" + System.currentTimeMillis()

            //endpoint expects a MultipartFormData request
            override fun getBodyContentType(): String {
                return "multipart/form-data; boundary=$boundary"
            }

            //create a multipart formdata body with all the request parameters
            override fun getBody(): ByteArray {
                // The whole body, image included, is held in memory before Volley sends it.
                val byteArrayOutputStream = ByteArrayOutputStream()
                val dos = DataOutputStream(byteArrayOutputStream)

                try {
                    // File field
                    writeFileField(dos, initImage)

                    // Form fields
                    writeFormField(dos, "init_image_mode", "IMAGE_STRENGTH")
                    writeFormField(dos, "image_strength", "0.35")
                    writeFormField(dos, "text_prompts[0][text]", prompt)
                    writeFormField(dos, "cfg_scale", "7")
                    writeFormField(dos, "samples", samplesCount.toString())
                    writeFormField(dos, "steps", "30")

                    // Close boundary
                    dos.writeBytes("--$boundary--\r\n")
                    dos.flush()

                } catch (e: Exception) {
                    Timber.e("Error creating multipart body: ${e.message}")
                    e.printStackTrace()
                    // Any failure while building the body, including a missing image file, is
                    // rethrown as AuthFailureError, the exception type Volley's getBody declares.
                    throw AuthFailureError("Error creating multipart body: ${e.message}", e)
                } finally {
                    // Closing runs whether or not building succeeded; a close failure is only
                    // printed, so it never replaces the returned bytes or the rethrown error.
                    try {
                        dos.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return byteArrayOutputStream.toByteArray()
            }

            fun writeFileField(dos: DataOutputStream, file: File) {
                try {
                    if (!file.exists()) {
                        throw IllegalArgumentException("File does not exist: ${file.absolutePath}")
                    }

                    dos.writeBytes("--" + this.boundary + "\r\n")
                    dos.writeBytes("Content-Disposition: form-data; name=\"init_image\"; filename=\"" + file.name + "\"\r\n")

                    // Set content type based on file extension
                    val fileExtension = file.name.substringAfterLast(".", "").lowercase()
                    val contentType = when (fileExtension) {
                        "png" -> "image/png"
                        "jpg", "jpeg" -> "image/jpeg"
                        "webp" -> "image/webp"
                        "gif" -> "image/gif"
                        "bmp" -> "image/bmp"
                        else -> "application/octet-stream"
                    }
                    dos.writeBytes("Content-Type: $contentType\r\n")
                    dos.writeBytes("\r\n")

                    // Write file content
                    val fileInputStream = FileInputStream(file)
                    // Copies the file in 4096-byte chunks; read returns -1 at end of file, which
                    // ends the loop.
                    val buffer = ByteArray(4096)
                    var bytesRead: Int
                    while (fileInputStream.read(buffer).also { bytesRead = it } != -1) {
                        dos.write(buffer, 0, bytesRead)
                    }
                    fileInputStream.close()

                    dos.writeBytes("\r\n")

                } catch (e: Exception) {
                    Timber.e("Error adding file field init_image: " + e.message)
                    // Rethrown so getBody stops instead of sending a body without the image part.
                    throw e
                }
            }

            fun writeFormField(dos: DataOutputStream, name: String, value: String) {
                try {
                    dos.writeBytes("--" + this.boundary + "\r\n")
                    dos.writeBytes("Content-Disposition: form-data; name=\"$name\"\r\n")
                    dos.writeBytes("Content-Type: text/plain; charset=UTF-8\r\n")
                    dos.writeBytes("\r\n")
                    // Only the value is encoded as UTF-8, matching the part's declared charset;
                    // the header lines go through writeBytes.
                    dos.write(value.toByteArray(Charsets.UTF_8))
                    dos.writeBytes("\r\n")

                } catch (e: Exception) {
                    // Unlike writeFileField, failures here are logged and not rethrown, so getBody
                    // goes on to the next field.
                    Timber.e("Error adding form field $name: " + e.message)
                }
            }

            //include headers needed for the request
            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                val headers: MutableMap<String, String> = HashMap<String, String>()
                headers["Accept"] = "application/json"
                headers["Authorization"] = "Bearer " + PremiumGate.getApiKey(context)
                headers["Content-Type"] = "multipart/form-data; boundary=$boundary"
                return headers
            }

            //handles the response from the server
            override fun deliverResponse(response: String) {
                try {
                    val responseObject = JSONObject(response)

                    // A reply without artifacts is reported with the app's generic error string
                    // rather than by throwing.
                    if (!responseObject.has("artifacts")) {
                        Timber.e("No artifacts found in response")
                        callback.onError(context.getString(R.string.image_generation_error))
                        return
                    }

                    // Parse response and extract base64 images
                    val artifacts = responseObject.getJSONArray("artifacts")

                    for (i in 0 until artifacts.length()) {
                        val artifactObject = artifacts.getJSONObject(i)
                        // getString throws JSONException when an artifact lacks base64, which
                        // jumps to the catch below, so onSuccess is not called even for images
                        // already collected.
                        val base64Image = artifactObject.getString("base64")

                        // Extract additional metadata if available
                        if (artifactObject.has("seed")) {
                            val seed = artifactObject.getString("seed")
                            Timber.d("Image seed: $seed")
                        }

                        if (artifactObject.has("finishReason")) {
                            val finishReason = artifactObject.getString("finishReason")
                            Timber.d("Finish reason: $finishReason")
                        }

                        responses.add(base64Image)
                    }

                    // All artifacts are delivered together in one call, in the order the server
                    // listed them.
                    callback.onSuccess(responses)

                } catch (e: JSONException) {
                    Timber.e("JSON parsing error: ${e.message}")
                    Timber.e("Response was: $response")
                    e.printStackTrace()
                    // The toast shows fixed text, while the callback receives the parser's
                    // message.
                    Toast.makeText(context, "Response parsing error", Toast.LENGTH_SHORT).show()
                    callback.onError("JSON parsing error: ${e.message}")
                }
            }

            //ensures proper charset encoding for UTF-8
            override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
                try {
                    // Decodes the body as UTF-8 whatever charset the response headers name; cache
                    // metadata still comes from HttpHeaderParser.
                    val jsonString = String(
                        response.data,
                        StandardCharsets.UTF_8
                    )
                    return Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response))
                } catch (e: UnsupportedEncodingException) {
                    return Response.error(ParseError(e))
                }
            }


        }
        // Each attempt may wait 120000 ms, with one retry; with Volley's default backoff
        // multiplier of 1 the retry's timeout doubles to 240000 ms.
        request.retryPolicy = DefaultRetryPolicy(
            120000,
            1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        // Volley.newRequestQueue builds and starts a new queue on every call.
        Volley.newRequestQueue(context).add(request)
    }

}
