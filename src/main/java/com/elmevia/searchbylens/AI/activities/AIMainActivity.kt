/*
 * Screen with the generation choices, built from ActivityAiMainBinding with the Theme_SearchByLens
 * style. Its text-to-image card opens AlleDorActivity, the image-to-image card hands the click to
 * ClickDispatcher kind 0, and back finishes the screen.
 */
package com.elmevia.searchbylens.AI.activities

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.alledor.listeners.ClickDispatcher
import app.ui.listeners.BaseActivity
import com.elmevia.searchbylens.R
import databinding.ActivityAiMainBinding

/** The AI hub: text to image, or image to image from a model picture. */
class AIMainActivity : BaseActivity<ActivityAiMainBinding>() {

    override fun createBinding(): ViewBinding = ActivityAiMainBinding.inflate(layoutInflater)

    override fun getThemeResId(): Int = R.style.Theme_SearchByLens

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first: BaseActivity applies the theme and sets binding, which the listeners
        // below read.
        super.onCreate(savedInstanceState)
        binding.textToImageCard.setOnClickListener { startActivity(Intent(this, AlleDorActivity::class.java)) }
        binding.imageToImageCard.setOnClickListener(ClickDispatcher(this, 0))
        binding.backButton.setOnClickListener { finish() }
    }
}
