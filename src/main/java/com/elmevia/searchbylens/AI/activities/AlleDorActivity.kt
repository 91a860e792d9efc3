package com.elmevia.searchbylens.AI.activities

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.viewbinding.ViewBinding

import app.ui.listeners.BaseActivity
import callbacks.ImageGenerationCallback
import com.elmevia.searchbylens.R
import databinding.ActivityAiArtBinding
import app.alledor.listeners.AlleDorAdvancedClickListener
import app.alledor.listeners.AlleDorCloseClickListener
import app.alledor.listeners.AlleDorGenerateClickListener
import app.alledor.listeners.AlleDorLandscapeClickListener
import app.alledor.listeners.AlleDorPortraitClickListener
import app.alledor.listeners.ArtActionClickListener
import app.storage.PremiumGate

/**
 * Screen where an AI image generation is set up.
 * Holds the shared generation settings and the generated images.
 */
class AlleDorActivity : BaseActivity<ActivityAiArtBinding>(), ImageGenerationCallback {

    /**
     * Shared by every instance and read directly by AIResultActivity, so values persist across
     * screens until changed or the process ends.
     */
    companion object {
        /** Selected image style */
        var style: String = "photographic"

        /** Text prompt entered by the user */
        @JvmField var prompt: String = ""

        var guidanceScale: Int = 7

        var steps: Int = 30

        var imageCount: Int = 1

        /** Output image width */
        var width: Int = 1024

        /** Output image height */
        var height: Int = 1024

        /** Generated images as Base64 strings, newest first */
        var textImageList: ArrayList<String> = arrayListOf()
    }

    /**
     * Null until onCreate runs; onResume reads it through a safe call.
     */
    var prefs: SharedPreferences? = null
    lateinit var activity: AlleDorActivity

    override fun getThemeResId(): Int = R.color.status_bar_ai
    override fun createBinding(): ViewBinding =
        ActivityAiArtBinding.inflate(layoutInflater)


    /**
     * Lifecycle: Called when activity is first created.
     * Sets up the click listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The file "style_name" and key "name" are read back in onResume.
        prefs = getSharedPreferences("style_name", Context.MODE_PRIVATE)

        // Reset on each create, discarding earlier results.
        textImageList = arrayListOf()
        activity = this

        binding.textClose.setOnClickListener(AlleDorCloseClickListener(this, 1))
        binding.btnStyles.setOnClickListener(AlleDorLandscapeClickListener(this, 0))
        binding.dialogStyles.setOnClickListener(ArtActionClickListener(this, 0))
        binding.advance.setOnClickListener(AlleDorAdvancedClickListener(this, 0))
        binding.generateNow.setOnClickListener(AlleDorCloseClickListener(this, 0))
        binding.close2.setOnClickListener(AlleDorGenerateClickListener(this, 0))
        binding.Portrait.setOnClickListener(AlleDorPortraitClickListener(this, 0))
        binding.Landscape.setOnClickListener(AlleDorLandscapeClickListener(this, 1))
        binding.styles2.setOnClickListener(ArtActionClickListener(this, 1))
        binding.persistentButton2.setOnClickListener(AlleDorAdvancedClickListener(this, 1))
        binding.generateNow2.setOnClickListener(AlleDorGenerateClickListener(this, 1))
        binding.Portrait2.setOnClickListener(AlleDorPortraitClickListener(this, 1))
        binding.Landscape2.setOnClickListener(AlleDorLandscapeClickListener(this, 2))
        binding.styles3.setOnClickListener(ArtActionClickListener(this, 2))
        binding.persistentButton3.setOnClickListener(AlleDorAdvancedClickListener(this, 2))
        binding.generateNow3.setOnClickListener(AlleDorCloseClickListener(this, 2))
    }

    /**
     * Resume callback: Restores selected style from SharedPreferences.
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a style changed on another screen shows on return. If the key
        // is absent, "photographic.PNG" is used before J0 is applied.
        style = strings.StringUtils.normalize(prefs?.getString("name", "photographic.PNG").toString())
        binding.bannerTextStyle.text = style

        // These views are hidden for users with an active purchase
        if (!PremiumGate.hasActivePurchase()) {
            // Both branches set every view on each resume, so a purchase made while away hides
            // them on return.
            binding.bannerAd.visibility = View.VISIBLE
            binding.bannerAd1.visibility = View.VISIBLE
            binding.land.visibility = View.VISIBLE
            binding.banner.visibility = View.VISIBLE
            binding.closeBanner.visibility = View.VISIBLE
            binding.dialog.visibility = View.VISIBLE
            binding.landing2.visibility = View.VISIBLE
            binding.port2.visibility = View.VISIBLE
            binding.bannerAd2.visibility = View.VISIBLE
            binding.bannerAd3.visibility = View.VISIBLE
            binding.land4.visibility = View.VISIBLE
        } else {
            binding.bannerAd.visibility = View.GONE
            binding.bannerAd1.visibility = View.GONE
            binding.land.visibility = View.GONE
            binding.banner.visibility = View.GONE
            binding.closeBanner.visibility = View.GONE
            binding.dialog.visibility = View.GONE
            binding.landing2.visibility = View.GONE
            binding.port2.visibility = View.GONE
            binding.bannerAd2.visibility = View.GONE
            binding.bannerAd3.visibility = View.GONE
            binding.land4.visibility = View.GONE
        }
    }

    /**
     * Callback for successful image generation.
     * @param imageUrls Generated images as Base64 strings.
     */
    override fun onGenerationSuccess(imageUrls: ArrayList<String>) {
        // An empty result is ignored entirely: the loading overlay stays visible and no event is
        // logged.
        if (imageUrls.isNotEmpty()) {
            PremiumGate.logEvent("image_generation")
            binding.loadingOverlay.visibility = View.INVISIBLE
            // Inserting at index 0 keeps the newest results first. The result screen opens on
            // index 0.
            textImageList.addAll(0, imageUrls)
            PremiumGate.showInterstitialAd(this)
            // Must come after addAll, because the result screen reads textImageList when it is
            // created.
            startActivity(Intent(this, AIResultActivity::class.java))
        }
    }

    /**
     * Callback for failed image generation.
     * @param error Error message.
     */
    override fun onGenerationError(error: String?) {
        // The overlay is hidden on failure so the screen can be used again, and the message shown.
        binding.loadingOverlay.visibility = View.INVISIBLE
        timber.log.Timber.e("failed: jhdfhjghf    ${error}")
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
    }
}
