/*
 * Shows the generated images held in AlleDorActivity.textImageList as a horizontal strip of
 * thumbnails through ImageResultAdapter, with one large image decoded from Base64 into a Bitmap
 * and loaded by Glide. onCreate fills both views and wires the buttons. onImageSelected switches
 * the large image to the tapped entry. onGenerationSuccess prepends a new batch and resets the
 * view to entry 0. The list is shared static state, so it must be filled before this screen
 * starts.
 */
package com.elmevia.searchbylens.AI.activities

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide

import adapters.ImageResultAdapter
import app.ui.listeners.BaseActivity
import callbacks.ImageGenerationCallback
import callbacks.ResultViewCallback
import com.elmevia.searchbylens.R
import databinding.ActivityAiResultBinding
import app.alledor.listeners.DialogActionClickListener
import app.alledor.listeners.RouterClickListener
import app.logs.LogsClickHandler
import app.storage.PremiumGate

/**
 * Shows AlleDorActivity.textImageList, with the image at selectedIndex in the large view.
 */
class AIResultActivity : BaseActivity<ActivityAiResultBinding>(), ImageGenerationCallback,
    ResultViewCallback {

    companion object {
        const val defaultIndex = 0
    }

    lateinit var imageAdapter: ImageResultAdapter
    /**
     * Changed by onImageSelected and passed to the adapter as the highlighted position.
     */
    var selectedIndex = defaultIndex

    override fun createBinding(): ViewBinding =
        ActivityAiResultBinding.inflate(layoutInflater)
    override fun getThemeResId(): Int = R.color.status_bar_ai

    override fun onGenerationSuccess(imageUrl: ArrayList<String>) {
        PremiumGate.logEvent("image_generation")
        binding.loadingOverlay.visibility = View.INVISIBLE
        // Prepending puts the newest batch at index 0. For example, [a, b] plus [c, d] becomes [c,
        // d, a, b], so index 0 now shows c.
        AlleDorActivity.textImageList.addAll(0, imageUrl)
        // Base64.decode throws on malformed input, and decodeByteArray returns null when the bytes
        // are not an image.
        val imageDecode = Base64.decode(AlleDorActivity.textImageList.get(0), Base64.DEFAULT)
        val bitMap = BitmapFactory.decodeByteArray(imageDecode, 0, imageDecode.size)
        Glide.with(this).load(bitMap).into(binding.imageView)

        binding.list.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        // The adapter is rebuilt with position 0 so its highlight matches the large image just
        // shown.
        imageAdapter = ImageResultAdapter(AlleDorActivity.textImageList, 0, this)
        binding.list.adapter = imageAdapter
        imageAdapter.notifyDataSetChanged()
        PremiumGate.showDelayedInterstitial(this, 2000)
    }

    override fun onGenerationError(error: String?) {
        // Hiding the overlay on failure makes the screen usable again while the message is shown.
        binding.loadingOverlay.visibility = View.INVISIBLE
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
    }

    override fun onImageSelected(position: Int) {
        selectedIndex = position
        // The selected position is a constructor argument, so a new adapter instance is needed to
        // move the highlight. The position must lie within textImageList, or get throws.
        imageAdapter = ImageResultAdapter(AlleDorActivity.textImageList, position , this)
        binding.list.adapter = imageAdapter
        imageAdapter.notifyDataSetChanged()
        val imageDecode = Base64.decode(AlleDorActivity.textImageList.get(position), Base64.DEFAULT)
        val bitMap = BitmapFactory.decodeByteArray(imageDecode, 0, imageDecode.size)
        Glide.with(this).load(bitMap).into(binding.imageView)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored after the process was killed, the results are gone, so the screen closes.
        if (AlleDorActivity.textImageList.isEmpty()) {
            finish()
            return
        }

        binding.list.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        imageAdapter = ImageResultAdapter(AlleDorActivity.textImageList, selectedIndex, this)
        binding.list.adapter = imageAdapter
        imageAdapter.notifyDataSetChanged()

        val imageDecode = Base64.decode(AlleDorActivity.textImageList.get(0), Base64.DEFAULT)
        val bitMap = BitmapFactory.decodeByteArray(imageDecode, 0, imageDecode.size)
        Glide.with(this).load(bitMap).into(binding.imageView)

        binding.promptText.setText(AlleDorActivity.prompt)


        binding.backListener.setOnClickListener(RouterClickListener(this, 0))

        binding.save.setOnClickListener(LogsClickHandler(this, 1))
        binding.alert.setOnClickListener(DialogActionClickListener(this, 1))

    }

}
