/*
 * Collects a prompt and an image count for image-to-image generation, kept in
 * ModelImgToImgActivity's static selectedItem and navState. Tab clicks change navState. Generate
 * disables itself and calls ImageToImageClient with the prompt, ImgSelectActivity.tempFile and
 * navState. Results that arrive through the ImageGenerationCallback methods end in
 * onImagesReceived or onGenerationFailed. Both re-enable the button; the first opens
 * ImgToImgResultActivity and the second shows the error in a toast.
 */
package com.elmevia.searchbylens.AI.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.alledor.listeners.ClickDispatcher
import app.alledor.listeners.RouterClickListener
import app.databinding.AiActivityBinding
import app.imagegen.ImageToImageClient
import app.logs.LogsClickHandler
import app.storage.PremiumGate
import app.ui.listeners.BaseActivity
import callbacks.ImageGenerationCallback
import com.elmevia.searchbylens.R

/**
 * Image-to-image options: the picked photo, a prompt and the four option tabs (the selected tab is
 * ModelImgToImgActivity.navState, the number of images asked for). Generate opens the results.
 */
class CreateImgToImgActivity : BaseActivity<AiActivityBinding>(), ImageGenerationCallback {

    override fun createBinding(): ViewBinding = AiActivityBinding.inflate(layoutInflater)

    override fun getThemeResId(): Int = R.style.Theme_SearchByLens

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The picked image arrives as a URI string extra; without it the preview keeps its layout
        // default.
        intent.getStringExtra("imageUri")?.let { binding.selectedImage.setImageURI(Uri.parse(it)) }
        // Prefills the prompt from selectedItem, which each Generate overwrites.
        binding.promptInput.setText(ModelImgToImgActivity.selectedItem)
        binding.backButton.setOnClickListener { finish() }
        binding.tabOneCard.setOnClickListener(ClickDispatcher(this, 1))
        binding.tabTwoCard.setOnClickListener {
            // Like tabs three and four: a free user gets the paywall and the selection stays.
            if (!PremiumGate.isPremium()) PremiumGate.showPaywall(this, "create_img_to_img_activity") else {
                // Tab two stores 2 in navState, then recolours all four tabs so that index 1 shows
                // as active.
                ModelImgToImgActivity.navState = 2
                val texts = listOf(binding.tabOneText, binding.tabTwoText, binding.tabThreeText, binding.tabFourText)
                val cards = listOf(binding.tabOneCard, binding.tabTwoCard, binding.tabThreeCard, binding.tabFourCard)
                for (i in 0..3) {
                    texts[i].setTextColor(ContextCompat.getColor(this, if (i == 1) R.color.bottom_nav_text_active else R.color.bottom_nav_text_inactive))
                    cards[i].setCardBackgroundColor(ContextCompat.getColor(this, if (i == 1) R.color.bottom_nav_icon_active_bg else R.color.bottom_nav_icon_inactive_bg))
                }
            }
        }
        binding.tabThreeCard.setOnClickListener(RouterClickListener(this, 1))
        binding.tabFourCard.setOnClickListener(LogsClickHandler(this, 2))
        binding.generateButton.setOnClickListener {
            // The trimmed prompt is saved before the call, so the client and later visits see the
            // same text.
            ModelImgToImgActivity.selectedItem = binding.promptInput.text.toString().trim()
            // Stays disabled until a callback re-enables it, so one tap starts one request.
            binding.generateButton.isEnabled = false
            // tempFile!! throws when ImgSelectActivity.tempFile is null.
            ImageToImageClient(this).generateFromImage(
                ModelImgToImgActivity.selectedItem, ImgSelectActivity.tempFile!!, ModelImgToImgActivity.navState, this
            )
        }
    }

    override fun onImagesReceived(imageBase64List: ArrayList<String>) {
        binding.generateButton.isEnabled = true
        // New images go to the front of the shared list, ahead of earlier results.
        ModelImgToImgActivity.imgToImgList.addAll(0, imageBase64List)
        startActivity(Intent(this, ImgToImgResultActivity::class.java))
    }

    override fun onGenerationFailed(errorMessage: String) {
        binding.generateButton.isEnabled = true
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
    }
}
