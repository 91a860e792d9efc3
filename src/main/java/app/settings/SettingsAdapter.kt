/*
 * Keeps one object in a shared holder and lets each interface method cast that object back to the
 * type it needs. Which constructor built the instance therefore decides which methods can be
 * called on it. The settings path takes a URL-holding instance, checks the status of an HTTP
 * response and turns the body into JSON. The Retrofit callback path takes an instance holding a
 * coroutine continuation and resumes it exactly once per response or failure. The companion
 * functions fill in the headers and query map of a settings request from one request object.
 */
package app.settings

import A3.RetryPolicy
import A9.ByteStringUtil
import B2.ContextSupplier
import D6.ContextHolder
import D6.ServiceUrl
import M9.BufferedReaderWrapper
import S3.Logger
import Z3.HttpResponse
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.applovin.adview.AppLovinAdView
import com.applovin.sdk.AppLovinAdSize
import com.applovin.sdk.AppLovinSdk
import java.io.FileInputStream
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import org.json.JSONObject
import q6.TypefaceProvider
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response
import u7.ScrollableViewPager

/**
 * Holder shared by several small adapters; what [value] contains depends on the constructor used.
 */
class SettingsAdapter : D2.b_2<Any>, T3.a_2, Callback<Any?>, u3.c_2<Any> {

    /**
     * Set once per constructor and never reassigned. Calling a method on an instance built by a
     * constructor that does not match that method's cast throws ClassCastException.
     */
    @JvmField
    val value: Any?

    constructor(kind: Int) {
        // Any kind other than 2, 4 or 8 gives a ConcurrentLinkedQueue, including 0 and negative
        // numbers. For example, kind 3 yields a queue.
        value = when (kind) {
            2 -> Rect()
            4 -> WeakHashMap<Any?, Any?>()
            8 -> LinkedHashSet<Any?>()
            else -> ConcurrentLinkedQueue<Any?>()
        }
    }

    constructor(sdk: AppLovinSdk, size: AppLovinAdSize, context: Context) {
        // The ad view is created right away, when the holder is constructed, not on first use.
        value = AppLovinAdView(sdk, size, context)
    }

    constructor(stream: FileInputStream) {
        // Wraps the stream with UTF-8 decoding; nothing in this class closes the stream.
        value = BufferedReaderWrapper(stream, Charsets.UTF_8)
    }

    /**
     * Generic form used for the continuation, ContextSupplier, ContextHolder and G3.a_2 values
     * that the methods below cast to. A null value is accepted.
     */
    constructor(value: Any?) {
        this.value = value
    }

    constructor(url: String?, serviceUrl: ServiceUrl?) {
        // Only url is stored, and parseSettings later reads it back as a String for its log
        // messages.
        if (url == null) {
            throw IllegalArgumentException("url must not be null.")
        }
        value = url
    }

    constructor(typefaceProvider: TypefaceProvider) {
        value = typefaceProvider
    }

    constructor(scrollableViewPager: ScrollableViewPager) {
        value = scrollableViewPager
    }

    /** Parses the settings response, returning null on a non-2xx status or invalid JSON. */
    fun parseSettings(response: HttpResponse): JSONObject? {
        val url = value as String?
        val statusCode = response.a
        val logger: Logger = Logger.a

        logger.c("Settings response code was: $statusCode")

        // Only the exact codes 200 to 203 pass. For example, 204 or 206 take this branch and
        // return null.
        if (statusCode != 200 && statusCode != 201 && statusCode != 202 && statusCode != 203) {
            val message = "Settings request failed; (status: $statusCode) from $url"
            // The error goes to Logcat only when the logger allows the Log.ERROR priority. Null
            // is returned either way.
            if (logger.a(Log.ERROR)) {
                Log.e("FirebaseCrashlytics", message, null)
            }
            return null
        }
        val responseBody = response.b as String?
        return try {
            JSONObject(responseBody)
        } catch (e: Exception) {
            // Two entries are logged: the URL with the exception, then the raw body text.
            logger.d("Failed to parse settings JSON from $url", e)
            logger.d("Settings response $responseBody", null)
            null
        }
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        // Resuming with a failure makes the suspended caller see t thrown where it awaits the
        // call.
        @Suppress("UNCHECKED_CAST")
        (value as kotlinx.coroutines.CancellableContinuation<Any?>).resumeWith(Result.failure(t))
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        @Suppress("UNCHECKED_CAST")
        val continuation = value as kotlinx.coroutines.CancellableContinuation<Any?>
        // Retrofit treats any 2xx code as successful here, unlike the narrower 200 to 203 range in
        // parseSettings.
        if (response.isSuccessful) {
            val body = response.body()
            if (body == null) {
                // The Invocation tag supplies the interface and method names for the message; the
                // !! throws if the request carries no such tag.
                val invocation = call.request().tag(Invocation::class.java)!!
                val method = invocation.method()
                val declaringClass = method.declaringClass
                val message = "Response from " + declaringClass.name + '.' + method.name +
                    " was null but response body type was declared as non-null"
                // A successful response with no body fails rather than resuming with null, because
                // the continuation's declared result is non-null.
                continuation.resumeWith(Result.failure(KotlinNullPointerException(message)))
                return
            }
            continuation.resumeWith(Result.success(body))
            return
        }
        // A non-2xx response becomes an HttpException that wraps the response, so the caller can
        // still read its code and error body.
        continuation.resumeWith(Result.failure(HttpException(response)))
    }

    override fun f(bundle: Bundle) {
        (value as G3.a_2).d("clx", "_ae", bundle)
    }

    override fun get(): Any {
        // A new ContextFactory is built on every call, so callers do not share one instance.
        val context = (value as ContextSupplier).value as Context
        return ContextFactory(context, RetryPolicy(3), ByteStringUtil())
    }

    override fun zza(): Any {
        return (value as ContextHolder).context as Context
    }

    companion object {

        /** Adds the Crashlytics identification headers to a settings request. */
        @JvmStatic
        fun applyHeaders(request: Z3.a_2, settingsRequest: c4.i) {
            // The three fixed headers are always set. The five headers read from settingsRequest
            // are added only when non-null, so a missing field leaves its header out instead of
            // sending an empty value.
            val googleAppId = settingsRequest.a
            if (googleAppId != null) {
                request.c("X-CRASHLYTICS-GOOGLE-APP-ID", googleAppId)
            }
            request.c("X-CRASHLYTICS-API-CLIENT-TYPE", "android")
            request.c("X-CRASHLYTICS-API-CLIENT-VERSION", "19.0.3")
            request.c("Accept", "application/json")
            val deviceModel = settingsRequest.b
            if (deviceModel != null) {
                request.c("X-CRASHLYTICS-DEVICE-MODEL", deviceModel)
            }
            val osBuildVersion = settingsRequest.c
            if (osBuildVersion != null) {
                request.c("X-CRASHLYTICS-OS-BUILD-VERSION", osBuildVersion)
            }
            val osDisplayVersion = settingsRequest.d
            if (osDisplayVersion != null) {
                request.c("X-CRASHLYTICS-OS-DISPLAY-VERSION", osDisplayVersion)
            }
            // The cast to V3.c_2 throws if the returned object has another type.
            val installationId = (settingsRequest.e.c() as V3.c_2).a
            if (installationId != null) {
                request.c("X-CRASHLYTICS-INSTALLATION-ID", installationId)
            }
        }

        /** Builds the query parameters of a settings request. */
        @JvmStatic
        fun buildQueryParams(settingsRequest: c4.i): HashMap<String, String?> {
            val map = HashMap<String, String?>()
            map["build_version"] = settingsRequest.h
            map["display_version"] = settingsRequest.g
            // The int is written as decimal text, for example 4 becomes "4".
            map["source"] = Integer.toString(settingsRequest.i)
            val instanceId = settingsRequest.f
            // TextUtils.isEmpty treats null and "" alike, so "instance" is left out in both cases.
            // The two version keys are put into the map even when null.
            if (!TextUtils.isEmpty(instanceId)) {
                map["instance"] = instanceId
            }
            return map
        }
    }
}
