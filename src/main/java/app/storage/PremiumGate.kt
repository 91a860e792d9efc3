package app.storage

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.zipoapps.premiumhelper.PremiumHelper

/**
 * The app's one door to the premium helper: purchase state, paywall, interstitials, analytics, runtime permissions
 * and the generation API settings.
 */
object PremiumGate {

    /** Overrides the text-to-image URL setting when set. */
    @JvmStatic
    var textToImageUrl: String? = null

    /** Overrides the image-to-image URL setting when set. */
    @JvmStatic
    var imageToImageUrl: String? = null

    @JvmStatic
    fun isPremium(): Boolean = PremiumHelper.getInstance().hasActivePurchase()

    @JvmStatic
    fun hasActivePurchase(): Boolean = isPremium()

    @JvmStatic
    fun showPaywall(activity: Activity, source: String) = PremiumHelper.getInstance().showPremiumOffering(activity, source)

    @JvmStatic
    fun showPremium(activity: Activity, source: String) = showPaywall(activity, source)

    @JvmStatic
    fun show(activity: Activity, source: String) = showPaywall(activity, source)

    @JvmStatic
    fun showInterstitial(activity: Activity) = PremiumHelper.getInstance().showInterstitialAd(activity)

    @JvmStatic
    fun showInterstitialAd(activity: Activity) = showInterstitial(activity)

    /** Shows an interstitial after [delayMillis]. */
    @JvmStatic
    fun showDelayedInterstitial(activity: Activity, delayMillis: Int) {
        activity.window.decorView.postDelayed({ showInterstitial(activity) }, delayMillis.toLong())
    }

    @JvmStatic
    fun showAd(activity: Activity, delayMillis: Int) = showDelayedInterstitial(activity, delayMillis)

    @JvmStatic
    fun show(activity: AppCompatActivity, delayMillis: Int) = showDelayedInterstitial(activity, delayMillis)

    @JvmStatic
    fun logEvent(event: String) = PremiumHelper.getInstance().k.s(event)

    @JvmStatic
    fun track(event: String) = logEvent(event)

    @JvmStatic
    fun trackScreen(screen: String) = logEvent(screen)

    /** Called before an outside screen (speech, picker) returns to the app, so it is not taken for a new start. */
    @JvmStatic
    fun prepareSearch(activity: Activity) = PremiumHelper.getInstance().f()

    /**
     * Runs [onResult] with true when all [permissions] are granted, else asks the user for the missing ones and runs it
     * with the answer: true when the user allowed them all.
     */
    @JvmStatic
    fun requestPermissions(activity: Activity, permissions: List<String>, onResult: (Boolean) -> Unit) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) return onResult(true)
        // A one-off launcher: registered without a lifecycle, so it may be made after the activity has started.
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = (activity as ComponentActivity).activityResultRegistry.register(
            "permissions", ActivityResultContracts.RequestMultiplePermissions()
        ) { answers ->
            launcher?.unregister()
            onResult(missing.all { answers[it] == true })
        }
        launcher.launch(missing.toTypedArray())
    }

    @JvmStatic
    fun requestPermission(activity: Activity, permissions: Array<String>, onResult: (Boolean) -> Unit) =
        requestPermissions(activity, permissions.toList(), onResult)

    /** The generation API key: a remote-config setting. */
    @JvmStatic
    fun getApiKey(context: Context): String =
        PremiumHelper.getInstance().j.a(PremiumHelper.getInstance().j, "stability_api_key", "local-key")
}
