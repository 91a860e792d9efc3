/*
 * Implements many single-method callback interfaces in one class, and each override casts target
 * to the type its use expects and forwards work to it. The kind value picks the branch in apply
 * and onPreferenceClick. The only state is these two values, fixed at construction. A target of
 * the wrong type makes the cast throw ClassCastException. The largest method, b, sends a
 * gzip-compressed JSON POST and turns each outcome into a result holding a status code, an
 * optional redirect URL and a number.
 */
package app.splash

import A2.E_2

import K6.t_2

import P3.s_2

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener

import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import com.elmevia.searchbylens.R
import kotlinx.coroutines.launch
import androidx.preference.Preference

import com.applovin.impl.v4_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.vungle.ads.K_2
import com.zipoapps.premiumhelper.ui.splash.WarmSplashActivity

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.Executor
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import u7.r_2

// Shared callback object; [kind] selects the behaviour where one callback type serves several uses.
class MultiCallbackAdapter(
    val target: Any?,
    val kind: Int,
) : OnApplyWindowInsetsListener, FunctionWithThrowable<Any?, Any?>, r_2.a_2, T3.a_2, V8.a_2<Any?>,
    n4.a_2.a_3, Continuation<Any?, Any?>, q.a_2, com.vungle.ads.internal.h_2.b_2,
    P3.d_2<Any>, t_2.b_2,
    Preference.OnPreferenceClickListener {
    /**
     * Fixes kind to 2, so apply and onPreferenceClick take their else branches; the second
     * argument is not stored.
     */
    constructor(source: J6.d_2, unused: D6.i) : this(source, 2)

    override fun a(availability: n4.b_2) {
        val component = target as S3.c_2
        // This message appears only when debug logging is enabled for the tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        // Stores the value of availability, cast to S3.a_2 and allowed to be null, into the
        // component's field b.
        component.b.set(availability.get() as S3.a_2?)
    }

    override fun apply(input: Any?): Any? {
        // Kind 1 passes target and a LocationManager to one helper; every other kind, including 2,
        // takes the else branch.
        when (kind) {
            1 -> return io.appmetrica.analytics.location.impl.r_2.a(
                target as io.appmetrica.analytics.location.impl.r_2,
                input as LocationManager
            )
            else -> return com.applovin.impl.sdk.ad.b_2.A(
                target as com.applovin.impl.sdk.ad.b_2,
                input as v4_2
            )
        }
    }

    @Throws(IOException::class)
    override fun b(request: z2.b_2.a_2): z2.b_2.b_3 {
        val transport = target as z2.b_2
        val url = request.a
        val tag: String = "TRuntime.".plus("CctTransportBackend")
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection = url.openConnection() as HttpURLConnection
        connection.setConnectTimeout(30000)
        connection.setReadTimeout(transport.g)
        connection.setDoOutput(true)
        // Redirects are not followed here, so a 301, 302 or 307 reaches the check below and is
        // returned to the caller with its Location.
        connection.setInstanceFollowRedirects(false)
        connection.setRequestMethod("POST")
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.c
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }

        try {
            connection.getOutputStream().use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val body = request.b
                    // The encoder writes through a buffered writer over the gzip stream, taking
                    // four settings from transport.a.c.
                    val requestObj =
                        i4.e_2(
                            OutputStreamWriter(stream).buffered(),
                            (transport.a.c as i4.d_2).a,
                            (transport.a.c as i4.d_2).b,
                            (transport.a.c as i4.d_2).c,
                            (transport.a.c as i4.d_2).d
                        )
                    requestObj.g(body)
                    requestObj.i()
                    // Flushing before the gzip stream closes pushes text still held in the
                    // writer's buffer into the compressed body.
                    requestObj.b.flush()
                }
            }
        } catch (e: ConnectException) {
            F2.a_2.b(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
            return z2.b_2.b_3(500, null, 0L)
        } catch (e: UnknownHostException) {
            F2.a_2.b(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
            return z2.b_2.b_3(500, null, 0L)
        } catch (e: g4.b_2) {
            F2.a_2.b(e, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return z2.b_2.b_3(400, null, 0L)
        } catch (e: IOException) {
            F2.a_2.b(e, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return z2.b_2.b_3(400, null, 0L)
        }

        // Failures from here on are not caught and propagate as the declared IOException.
        val responseCode = connection.getResponseCode()
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format("Status Code: %d", responseCode))
        }

        F2.a_2.a(
            "CctTransportBackend",
            "Content-Type: %s",
            connection.getHeaderField("Content-Type")
        )
        F2.a_2.a(
            "CctTransportBackend",
            "Content-Encoding: %s",
            connection.getHeaderField("Content-Encoding")
        )

        // For example, 404 returns (404, null, 0), and 200 reads the body.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return z2.b_2.b_3(responseCode, null, 0L)
            }

            connection.getInputStream().use { inputStream ->
                val inputStream2 =
                    if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                        GZIPInputStream(inputStream)
                    } else {
                        inputStream
                    }

                inputStream2.use { decoded ->
                    val response = E_2.a(BufferedReader(InputStreamReader(decoded))).a
                    // Returning inside use still closes both streams.
                    return z2.b_2.b_3(responseCode, null, response)
                }
            }
        }

        // If the Location header is missing, getHeaderField returns null and the URL constructor
        // throws.
        val nextUrl = connection.getHeaderField("Location")
        return z2.b_2.b_3(responseCode, URL(nextUrl), 0L)
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        when (kind) {
            // Kind 11 opens the settings screen from a Context, while other kinds launch a
            // coroutine tied to the fragment's lifecycle.
            11 -> {
                val context = target as Context
                com.zipoapps.premiumhelper.d_2.a_2.a().C
                com.zipoapps.premiumhelper.ui.settings.c_2.a(context)
            }

            else -> {
                val fragment = target as com.zipoapps.premiumhelper.ui.settings.a_2
                fragment.lifecycleScope.launch { x8.a_2(fragment, null)(this) }
            }
        }
        // Returning true reports the click as handled for every kind.
        return true
    }

    override fun f(bundle: Bundle?) {
        (target as R3.a_2).a.f(bundle)
    }

    /**
     * Builds l4.c_2 from values resolved through the registry, using target, cast to s_2, as the
     * key for the executor.
     */
    override fun g(registry: P3.t_2): Any {
        val context = registry.a(Context::class.java)
        val firebaseApp = registry.a(C3.f_2::class.java).f()
        val publisher = registry.c(s_2.a(l4.d_2::class.java))
        val installations = registry.e(y4.f_2::class.java)
        return l4.c_2(
            context,
            firebaseApp,
            publisher,
            installations,
            registry.g(target as s_2) as Executor
        )
    }

    override fun get(): Any? {
        // TextView.getLayout can be null before the view has been laid out.
        return (target as TextView).layout
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val activity = target as WarmSplashActivity
        val Companion = WarmSplashActivity.f
        // The bottom inset is added to a fixed dimension; when activity.d is null, no margin
        // changes.
        val systemInsets = insets.getInsets(0b111)
        val navigationBar = activity.d
        navigationBar?.let {
            var params = it.getLayoutParams() as ViewGroup.MarginLayoutParams
            // For example, systemInsets.bottom = 48 px and a dimension of 16 px give a 64 px margin.
            params.bottomMargin =
                systemInsets.bottom + activity.getResources().getDimensionPixelSize(R.dimen.warm_splash_bottom_margin)
            // Assigning layoutParams requests a new layout so that the margin takes effect.
            navigationBar.layoutParams = params
        }
        // Returning CONSUMED stops child views from receiving these insets.
        return WindowInsetsCompat.CONSUMED
    }

    override fun onImpression(view: View?) {
        // Passes target and the possibly null view to the static K_2.d.
        K_2.d(target as K_2, view)
    }

    override fun then(task: Task<Any?>): Any? {
        val emitter = target as TaskCompletionSource<Any?>
        // A cancelled task with no exception leaves the emitter untouched; trySet calls do nothing
        // if the emitter has already completed.
        if (task.isSuccessful) {
            emitter.trySetResult(task.result)
        } else if (task.exception != null) {
            emitter.trySetException(task.exception!!)
        }

        return null
    }
}
