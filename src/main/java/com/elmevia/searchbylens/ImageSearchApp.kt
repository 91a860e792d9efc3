/*
 * Sets up the app process at startup. It gathers monetization and UI settings from resources into
 * a string map, finds the intro, main and warm splash activities by their intent filter actions,
 * and checks that the required settings are present. It then builds a PremiumHelperConfiguration
 * from all of this. The library singleton is created under a lock, the current permission state is
 * reported to it, night mode is fixed and the cache is wiped. Each failed check throws, so a
 * misconfigured build fails in onCreate before the helper is created here.
 */
package com.elmevia.searchbylens

import app.storage.StoragePermissions

import collections.CollectionUtils

import res.JsonUtils

import config.ConfigKeys

import ads.AdUnitIds

import util.ByteStringUtil

import androidx.appcompat.app.AppCompatDelegate

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle

import com.zipoapps.premiumhelper.PremiumHelper
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration
import com.zipoapps.premiumhelper.performance.StartupPerformanceTracker
import com.zipoapps.premiumhelper.ui.splash.WarmSplashActivity

import java.io.File

class ImageSearchApp : Application() {

    override fun onCreate() {
        super.onCreate()

        // Every value is stored as a String. JsonUtils reads flags and numbers from resources and
        // turns them into text, and a few entries go through ByteStringUtil.putEntry instead of
        // put. The checks further down read back from this map, so a key left out here makes them
        // see null.
        val options = HashMap<String, String>().apply {
            ByteStringUtil.putEntry(this, ConfigKeys.WITHOUT_WATERMARK.key, getString(2131952144))
            ByteStringUtil.putEntry(this, ConfigKeys.WITH_WATERMARK.key, getString(2131952146))
            ByteStringUtil.putEntry(this, ConfigKeys.MAIN_OFFER.key, getString(2131951849))
            ByteStringUtil.putEntry(this, ConfigKeys.ONE_TIME.key, getString(2131951998))
            ByteStringUtil.putEntry(this, ConfigKeys.ONETIME_OFFER_STRIKETHROUGH.key, getString(2131951999))
            ByteStringUtil.putEntry(this, ConfigKeys.DISCOUNT_SUBSCRIPTION.key, getString(2131952066))
            put(ConfigKeys.ADMOB_BANNER.key, getString(2131951644))
            put(ConfigKeys.ADMOB_INTERSTITIAL.key, getString(2131951645))
            put(ConfigKeys.ADMOB_NATIVE.key, getString(2131951646))
            put(ConfigKeys.ADMOB_REWARDED.key, getString(2131951647))
            put(ConfigKeys.ADMOB_OPEN_AD.key, getString(2131951648))
            put(ConfigKeys.ADMOB_MREC.key, getString(2131951650))
            put(ConfigKeys.BANNER_EXIT_AD.key, getString(2131951649))
            put(ConfigKeys.NATIVE_EXIT_AD.key, getString(2131951651))
            put(ConfigKeys.REWARDED_INTERSTITIAL_AD.key, getString(2131951652))
            put(ConfigKeys.SHOW_TRIAL_ON_CTA.key, JsonUtils.getBoolString(this@ImageSearchApp, 2131034132))
            put(ConfigKeys.SHOW_UPDATE_DIALOG.key, JsonUtils.getBoolString(this@ImageSearchApp, 2131034133))
            put(ConfigKeys.INTERSTITIAL_MUTED.key, JsonUtils.getBoolString(this@ImageSearchApp, 2131034124))
            put(ConfigKeys.SHOW_RELAUNCH_OFFER.key, JsonUtils.getBoolString(this@ImageSearchApp, 2131034134))
            put(ConfigKeys.ADAPTIVE_BANNER.key, JsonUtils.getBoolString(this@ImageSearchApp, 2131034137))
            put(ConfigKeys.PREVENT_AD_FRAUD.key, JsonUtils.getBoolString(this@ImageSearchApp, 2131034128))
            put(ConfigKeys.HAPPY_MOMENT_ENABLED.key, JsonUtils.getBoolString(this@ImageSearchApp, 2131034125))
            put(ConfigKeys.SHOW_EXIT_CONFIRMATION.key, JsonUtils.getBoolString(this@ImageSearchApp, 2131034138))
            put(ConfigKeys.ANALYTICS_ENABLED.key, JsonUtils.getBoolString(this@ImageSearchApp, 2131034139))
            put(ConfigKeys.DISABLE_RELAUNCH_ON_FIRST_LAUNCH.key, JsonUtils.getBoolString(this@ImageSearchApp, 2131034135))
            put(ConfigKeys.TERMS_AND_CONDITION.key, getString(2131952149))
            put(ConfigKeys.PRIVACY_POLICY.key, getString(2131952070))
            put(ConfigKeys.AD_SERVICE.key, getString(2131951654))
            put(ConfigKeys.SUPPORT_EMAIL.key, getString(2131951801))
            put(ConfigKeys.ANALYTICS_PREFIX.key, getString(2131951662))
            put(ConfigKeys.INTERSTITIAL_CAP.key, JsonUtils.getIntegerString(this@ImageSearchApp, 2131427423))
            put(ConfigKeys.INTERSTITIAL_CAP_SESSION.key, JsonUtils.getIntegerString(this@ImageSearchApp, 2131427433))
            put(ConfigKeys.INTERSTITIAL_CAP_TIMEOUT.key, JsonUtils.getIntegerString(this@ImageSearchApp, 2131427432))
            put(ConfigKeys.ONBOARDING_LAYOUT.key, JsonUtils.getIntegerString(this@ImageSearchApp, 2131427427))
            put(ConfigKeys.IS_TERMS_VISIBLE.key, JsonUtils.getBoolString(this@ImageSearchApp, 2131034129))
            put(ConfigKeys.BANNER_ON_TOP.key, JsonUtils.getBoolString(this@ImageSearchApp, 2131034117))
            put(ConfigKeys.BANNER_ENABLED.key, JsonUtils.getBoolString(this@ImageSearchApp, 2131034115))
            put(ConfigKeys.NATIVE_AD_ENABLED.key, JsonUtils.getBoolString(this@ImageSearchApp, 2131034114))
            put(ConfigKeys.SHOW_CLOSE_BUTTON.key, JsonUtils.getBoolString(this@ImageSearchApp, 2131034136))
            put(ConfigKeys.BANNER_REFRESH_SECONDS.key, JsonUtils.getIntegerString(this@ImageSearchApp, 2131427344))
            put(ConfigKeys.SUPPORT_VIP_EMAIL.key, getString(2131951802))
            put(ConfigKeys.NATIVE_REFRESH_SECONDS.key, JsonUtils.getIntegerString(this@ImageSearchApp, 2131427345))
            put(ConfigKeys.OPEN_AD_TIMEOUT.key, JsonUtils.getIntegerString(this@ImageSearchApp, 2131427348))
            put(ConfigKeys.OPEN_AD_CAPPING.key, JsonUtils.getIntegerString(this@ImageSearchApp, 2131427349))
            put(ConfigKeys.OPEN_AD_MODE.key, getString(2131951814))
            put(ConfigKeys.REWARDED_CAPPING.key, JsonUtils.getIntegerString(this@ImageSearchApp, 2131427347))
            put(ConfigKeys.TRIAL_DAYS.key, JsonUtils.getIntegerString(this@ImageSearchApp, 2131427436))
            put(ConfigKeys.INTERSTITIAL_ON_START.key, JsonUtils.getBoolString(this@ImageSearchApp, 2131034120))
            put(ConfigKeys.INTERSTITIAL_ON_BACK.key, JsonUtils.getBoolString(this@ImageSearchApp, 2131034118))
            put(ConfigKeys.INTERSTITIAL_ON_CLICK.key, JsonUtils.getBoolString(this@ImageSearchApp, 2131034119))
            put(ConfigKeys.HAPPY_MOMENT_CAPPING.key, JsonUtils.getIntegerString(this@ImageSearchApp, 2131427422))
            put(ConfigKeys.RATE_DIALOG_DELAY.key, JsonUtils.getIntegerString(this@ImageSearchApp, 2131427430))
            put(ConfigKeys.RATE_DIALOG_SESSIONS.key, JsonUtils.getIntegerString(this@ImageSearchApp, 2131427431))
            put(ConfigKeys.RELAUNCH_SESSIONS.key, JsonUtils.getIntegerString(this@ImageSearchApp, 2131427429))
            put(ConfigKeys.SHOW_RATE_ON_EXIT.key, JsonUtils.getBoolString(this@ImageSearchApp, 2131034130))
            put(ConfigKeys.EXIT_DIALOG_DELAY.key, JsonUtils.getIntegerString(this@ImageSearchApp, 2131427386))
            put(ConfigKeys.RATE_DIALOG.key, getString(2131952084))
            ByteStringUtil.putEntry(this, ConfigKeys.RATE_US_TYPE.key, getString(2131952082))
            ByteStringUtil.putEntry(this, ConfigKeys.RATE_DIALOG_LAYOUT.key, JsonUtils.getIntegerString(this@ImageSearchApp, 2131427428))
            put(ConfigKeys.RELAUNCH_MODE.key, getString(2131952060))
        }

        // Six resource ids passed positionally to AdUnitIds.
        val adUnitIds = AdUnitIds(
            2131100510,
            2131100512,
            2131100513,
            2131100509,
            2131100514,
            2131100511,
        )

        val consentDebugSettingsBundle = Bundle().apply {
            val consentDeviceId = this@ImageSearchApp.getString(2131952012)
            // The device id is only added when the resource string is non-empty, so an empty value
            // leaves the key out of the bundle.
            if (consentDeviceId.isNotEmpty()) {
                putString("consent_device_id", consentDeviceId)
            }

            // Every entry of the gdpr_test_devices array is read into a list and the TypedArray is
            // recycled once read. The list then becomes the string array stored under
            // test_advertising_ids.
            putStringArray("test_advertising_ids", resources.obtainTypedArray(
                R.array.gdpr_test_devices).let { array ->
                val result = ArrayList<String?>()
                for (index in 0 until array.length()) {
                    result += array.getString(index)
                }

                array.recycle()

                CollectionUtils.toList(result).toTypedArray()
            })
        }
        // Looks up activities in this package only for the given action; the number of matches
        // decides the case below.
        val introPack = packageManager.queryIntentActivities(
            Intent("com.premiumhelper.INTRO_ACTIVITY")
                .setPackage(packageName),
            PackageManager.MATCH_DEFAULT_ONLY
        )
        // The intro activity is optional: no match gives null, more than one throws, and exactly
        // one is loaded by its class name.
        val introActivityClass = if (introPack.isEmpty()) {
            null
        } else if (introPack.size > 1) {
            throw IllegalStateException("PremiumHelper: Please configure only one activity class with filter action <com.premiumhelper.INTRO_ACTIVITY>")
        } else {
            Class.forName(CollectionUtils.single(introPack).activityInfo.name)
        }
        val mainPack = packageManager.queryIntentActivities(
            Intent("com.premiumhelper.MAIN_ACTIVITY")
                .setPackage(packageName),
            PackageManager.MATCH_DEFAULT_ONLY
        )
        // The main activity is required: zero matches throw the same error as two or more.
        val mainActivityClass = if (mainPack.size == 1) {
            Class.forName(CollectionUtils.single(mainPack).activityInfo.name)
        } else {
            throw IllegalStateException("PremiumHelper: Please configure only one activity class with filter action <com.premiumhelper.MAIN_ACTIVITY>")
        }
        val splashPack = packageManager.queryIntentActivities(
            Intent("com.premiumhelper.WARM_SPLASH_ACTIVITY")
                .setPackage(packageName),
            PackageManager.MATCH_DEFAULT_ONLY
        )
        // With no declared warm splash activity, the library's own WarmSplashActivity is used.
        val warmSplashClass = if (splashPack.isEmpty()) {
            WarmSplashActivity::class.java
        } else if (splashPack.size > 1) {
            throw IllegalStateException("PremiumHelper: Please configure only one activity class with filter action <com.premiumhelper.WARM_SPLASH_ACTIVITY>")
        } else {
            Class.forName(CollectionUtils.single(splashPack).activityInfo.name)
        }
        // VALIDATION SKU
        val mainSkuName = options[ConfigKeys.MAIN_OFFER.key] as CharSequence?
        if (mainSkuName == null || mainSkuName.isEmpty()) {
            // The main offer is the only SKU that must be present, and a null value fails the same
            // way as an empty one.
            throw IllegalArgumentException("PremiumHelper: Please configure default name for main offer SKU.")
        }

        // ONE_TIME and ONETIME_OFFER_STRIKETHROUGH may each be absent, but a value that is present
        // and empty is rejected.
        val oneTimeSkuName = options[ConfigKeys.ONE_TIME.key] as String?
        if (oneTimeSkuName != null && oneTimeSkuName.isEmpty()) {
            throw IllegalArgumentException("PremiumHelper: ONE_TIME and ONETIME_OFFER_STRIKETHROUGH cannot be empty")
        }
        val oneTimeStriketroughSkuName = options[ConfigKeys.ONETIME_OFFER_STRIKETHROUGH.key] as String?
        if (oneTimeStriketroughSkuName != null && oneTimeStriketroughSkuName.isEmpty()) {
            throw IllegalArgumentException("PremiumHelper: ONE_TIME and ONETIME_OFFER_STRIKETHROUGH cannot be empty")
        }
        // Reads ONE_TIME again: once it is set, the strikethrough SKU must also be set and
        // non-empty.
        val oneTimeSkuNameDouble = options[ConfigKeys.ONE_TIME.key] as String?
        if (oneTimeSkuNameDouble != null && oneTimeSkuNameDouble.isNotEmpty() &&
            (options[ConfigKeys.ONETIME_OFFER_STRIKETHROUGH.key] as CharSequence?).isNullOrEmpty()
        ) {
            throw IllegalArgumentException("PremiumHelper: You must configure both ONE_TIME and ONETIME_OFFER_STRIKETHROUGH sku to show one-time relaunch view.")
        }
        // At least one of the banner and interstitial unit ids must be non-empty; both may not be
        // missing.
        if ((options[ConfigKeys.ADMOB_BANNER.key] as CharSequence?).isNullOrEmpty() &&
            (options[ConfigKeys.ADMOB_INTERSTITIAL.key] as CharSequence?).isNullOrEmpty()
        ) {
            throw IllegalArgumentException("Please provide ads configuration.")
        }
        if ((options[ConfigKeys.TERMS_AND_CONDITION.key] as CharSequence?).isNullOrEmpty()) {
            throw IllegalArgumentException("PremiumHelper: You must configure Terms and Conditions url")
        }
        if ((options[ConfigKeys.PRIVACY_POLICY.key] as CharSequence?).isNullOrEmpty()) {
            throw IllegalArgumentException("PremiumHelper: You must configure Privacy url")
        }
        if ((options[ConfigKeys.RATE_DIALOG.key] as CharSequence?).isNullOrEmpty()) {
            throw IllegalArgumentException("PremiumHelper: RateDialog is not configured")
        }
        // The MREC unit id is required only when AD_SERVICE is exactly the string APPLOVIN.
        if (options[ConfigKeys.AD_SERVICE.key] == "APPLOVIN" && (options[ConfigKeys.ADMOB_MREC.key] as CharSequence?).isNullOrEmpty()) {
            throw IllegalArgumentException("PremiumHelper: AppLovin MREC unit ID is not defined")
        }

        // BUILD CONFIGURATION
        val conf = PremiumHelperConfiguration(
            mainActivityClass,
            introActivityClass,
            warmSplashClass,
            null,
            intArrayOf(),
            intArrayOf(),
            intArrayOf(),
            false,
            false,
            adUnitIds,
            consentDebugSettingsBundle,
            options,
            null
        )

        // INITIALIZE PREMIUM HELPER
        if (PremiumHelper.F == null) {
            // Double-checked locking on PremiumHelper.F with the companion object as the lock. The
            // outer check skips locking once F is set, and the inner check stops a second instance
            // if F was set while waiting. The start timestamp is recorded before the constructor
            // runs, and F is assigned before d receives the new instance.
            synchronized(PremiumHelper.Companion) {
                if (PremiumHelper.F == null) {
                    StartupPerformanceTracker.Companion.a().a?.setPhStartTimestamp(System.currentTimeMillis())
                    val premiumHelper = PremiumHelper(this, conf)
                    PremiumHelper.F = premiumHelper
                    PremiumHelper.d(premiumHelper)
                }
            }
        }

        // PASSED WELCOME SCREEN
        val storagePermissionGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Storage and camera permissions must both be granted on every version; from API 33
            // (TIRAMISU) POST_NOTIFICATIONS is required as well, and any missing one makes the
            // result false.
            StoragePermissions.hasPermissions(this, *StoragePermissions.getStoragePermissions()) &&
                StoragePermissions.hasPermissions(this, Manifest.permission.CAMERA) &&
                StoragePermissions.hasPermissions(this, Manifest.permission.POST_NOTIFICATIONS)
        } else {
            StoragePermissions.hasPermissions(this, *StoragePermissions.getStoragePermissions()) &&
                StoragePermissions.hasPermissions(this, Manifest.permission.CAMERA)
        }
        // The combined permission result goes to the helper instance's i.l call together with the
        // intro_complete key, after the initialization above.
        PremiumHelper.getInstance().i.l(storagePermissionGranted, "intro_complete")

        // Switch to night mode 1 and re-apply it on every registered live instance
        if (AppCompatDelegate.getDefaultNightMode() != 1) {
            // setDefaultNightMode re-applies the mode on every live activity delegate.
            AppCompatDelegate.setDefaultNightMode(1)
        }

        // CLEAR CACHE
        try {
            // Runs only when cacheDir is a directory, and the download folder under external files
            // is deleted inside the same branch, so it is also skipped otherwise. Both delete
            // results are ignored, and any exception is swallowed so cleanup never aborts startup.
            cacheDir?.apply {
                if (isDirectory) {
                    // Removes the cache directory itself along with its contents, not just the
                    // files inside it.
                    RecursiveDeleter.delete(this)
                    RecursiveDeleter.delete(getExternalFilesDir("download"))
                }
            }
        } catch (e: Exception) {}
    }

    /**
     * Deletes depth-first, so children are removed before their parent, because File.delete fails
     * on a non-empty directory.
     */
    object RecursiveDeleter {
        fun delete(file: File?): Boolean {
            if (file != null && file.isDirectory) {
                // When file.list() returns null, the children are skipped and the final delete
                // alone decides the result.
                file.list()?.let {
                    for (s in it) {
                        // Stops at the first child that cannot be deleted and returns false, which
                        // leaves the remaining children and the directory in place.
                        if (!delete(File(file, s))) {
                            return false
                        }
                    }
                }
            }

            // A null argument reaches file!! and throws NullPointerException; in onCreate that
            // exception lands in the surrounding catch.
            return file!!.delete()
        }
    }
}
