/*
 * Shows the images produced by an image-to-image generation: one large preview and a horizontal
 * strip of all results, kept as Base64 strings in the shared ModelImgToImgActivity.imgToImgList.
 * onCreate fills both views from that list. It implements both callback interfaces, so whatever
 * holds it can deliver a new batch, a failure or a tap. onImagesReceived prepends a batch and
 * resets the selection to the first item, onGenerationFailed only hides the loading layer, and
 * onItemClick moves the preview to the tapped item. Pressing back empties the shared list and sets
 * ModelImgToImgActivity.navState to 1 before closing.
 */
package com.elmevia.searchbylens.AI.activities

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import adapters.ImageResultAdapter
import callbacks.ImageGenerationCallback
import callbacks.ResultViewCallback
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.elmevia.searchbylens.R
import com.zipoapps.ads.banner.PhShimmerBannerAdView
import databinding.ImgToImgResultBinding
import app.alledor.listeners.RotateClickListener
import app.alledor.listeners.RouterClickListener
import app.logs.LogsClickHandler
import app.ui.listeners.BaseActivity
import app.storage.PremiumGate

class ImgToImgResultActivity : BaseActivity<ImgToImgResultBinding>(),ImageGenerationCallback, ResultViewCallback {


    /**
     * Index into imgToImgList of the highlighted strip item, passed to every ImageResultAdapter
     * built here.
     */
    var selectedIndex = defaultIndex
    /**
     * Assigned in onCreate and replaced on each new batch or tap; reading it before any assignment
     * throws.
     */
    lateinit var imageAdapter: ImageResultAdapter

    // Inflates the layout and binds the required views, failing on the first missing one.
    public override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_img_to_img_result, null, false)
        var id = R.id.animationView
        if (ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.animationView) != null) {
            id = R.id.backButton
            val backButton = ViewBindings.findChildViewById<ImageView>(view, R.id.backButton)
            if (backButton != null) {
                id = R.id.banner
                if (ViewBindings.findChildViewById<PhShimmerBannerAdView>(view, R.id.banner) != null) {
                    id = R.id.actionCard
                    val actionCard = ViewBindings.findChildViewById<CardView>(view, R.id.actionCard)
                    if (actionCard != null) {
                        id = R.id.loadingLayout
                        val loadingLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.loadingLayout)
                        if (loadingLayout != null) {
                            id = R.id.resultRecycler
                            val resultRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.resultRecycler)
                            if (resultRecycler != null) {
                                id = R.id.resultImage
                                val resultImage = ViewBindings.findChildViewById<ImageView>(view, R.id.resultImage)
                                if (resultImage != null) {
                                    id = R.id.resultImageCard
                                    if (ViewBindings.findChildViewById<CardView>(view, R.id.resultImageCard) != null) {
                                        id = R.id.navigateCard
                                        val navigateCard = ViewBindings.findChildViewById<CardView>(view, R.id.navigateCard)
                                        if (navigateCard != null) {
                                            id = R.id.topBar
                                            if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.topBar) != null) {
                                                id = R.id.bottomView
                                                val bottomView = ViewBindings.findChildViewById<View>(view, R.id.bottomView)
                                                if (bottomView != null) {
                                                    return ImgToImgResultBinding(
                                                        view as ConstraintLayout, backButton, actionCard,
                                                        loadingLayout, resultRecycler, resultImage,
                                                        navigateCard, bottomView
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getThemeResId(): Int {
        return R.color.status_bar_ai
    }

    override fun onImagesReceived(imageBase64List: ArrayList<String>) {
        PremiumGate.logEvent("image_generation")
        binding.loadingLayout.visibility=View.INVISIBLE
        // Inserting at 0 puts the new batch ahead of earlier results in received order: with 3 old
        // images and 2 new ones the list holds 5, the new ones at 0 and 1 and the old ones moved
        // to 2 through 4.
        ModelImgToImgActivity.imgToImgList.addAll(0, imageBase64List)
        // Index 0 is now the first image of this batch, the one the preview shows.
        val imageBytes = Base64.decode(ModelImgToImgActivity.imgToImgList[0], Base64.DEFAULT)
        // Decoded into a Bitmap here because Glide is handed the picture itself, not the Base64
        // text.
        val decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        Glide.with(this@ImgToImgResultActivity).load(decodedImage)
            .into(binding.resultImage)
        binding.resultRecycler.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // The adapter is rebuilt with defaultIndex, so the highlight and the selection return to
        // the first item, the one shown.
        selectedIndex = defaultIndex
        imageAdapter = ImageResultAdapter(
            ModelImgToImgActivity.imgToImgList,
            defaultIndex, this
        )
        binding.resultRecycler.adapter = imageAdapter
        imageAdapter.notifyDataSetChanged()
        PremiumGate.showAd(this, 2000)
    }

    /**
     * The loading layer is hidden and the message shown; the list is left unchanged.
     */
    override fun onGenerationFailed(errorMessage: String) {
        binding.loadingLayout.visibility=View.INVISIBLE
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
    }

    override fun onItemClick(position: Int) {
        // A fresh adapter is built rather than the old one changed, so the tapped item becomes the
        // highlighted one; position must lie inside imgToImgList or the lookup below throws.
        selectedIndex = position
        imageAdapter = ImageResultAdapter(
            ModelImgToImgActivity.imgToImgList,
            selectedIndex, this
        )
        binding.resultRecycler.adapter = imageAdapter
        imageAdapter.notifyDataSetChanged()
        // Brings the tapped item into view in the rebuilt strip.
        binding.resultRecycler.scrollToPosition(selectedIndex)
        // The preview follows the tap, decoding the string at position the same way
        // onImagesReceived does.
        val imageBytes =
            Base64.decode(ModelImgToImgActivity.imgToImgList[position], Base64.DEFAULT)
        val decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        Glide.with(this).load(decodedImage).into(binding.resultImage)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored after the process was killed, the results are gone, so the screen closes.
        if (ModelImgToImgActivity.imgToImgList.isEmpty()) {
            finish()
            return
        }
        binding.resultRecycler.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Reads the list filled by the generation that opened this screen.
        imageAdapter = ImageResultAdapter(ModelImgToImgActivity.imgToImgList, selectedIndex, this)
        binding.resultRecycler.adapter = imageAdapter
        imageAdapter.notifyDataSetChanged()
        // Index 0 matches selectedIndex, which is still defaultIndex on a new instance, so the
        // preview and the highlight agree.
        val imageBytes = Base64.decode(ModelImgToImgActivity.imgToImgList[0], Base64.DEFAULT)
        val decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        Glide.with(this).load(decodedImage).into(binding.resultImage)
        binding.backButton.setOnClickListener(
            RotateClickListener(
                this, 2
            )
        )
        binding.navigateCard.setOnClickListener(
            RouterClickListener(
                this, 2
            )
        )
        binding.actionCard.setOnClickListener(
            LogsClickHandler(
                this, 3
            )
        )
        this.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(
            true
        ) {
            override fun handleOnBackPressed() {
                // Clearing the shared list means a later start of this screen, with nothing newly
                // generated, finishes at once through the empty check in onCreate.
                if ( ModelImgToImgActivity.imgToImgList.isNotEmpty()) {
                    ModelImgToImgActivity.imgToImgList.clear()
                }
                // navState lives in ModelImgToImgActivity's companion, so the value remains after
                // this screen closes.
                ModelImgToImgActivity.navState = 1
                finish()
            }
        })
    }

    companion object{
        /**
         * The first strip item, the one the preview shows on creation and after each new batch.
         */
        const val defaultIndex = 0
    }
}
