/*
 * Lists the available models in a two-column grid and keeps, in its companion, the lists that the
 * selection and result screens share. onCreate starts each visit with a new empty imgToImgList and
 * shows the loading layer. With a connection it asks Firebase Storage for everything under
 * "ai_models" and leaves the result to StyleLoadSuccessListener; offline it shows a dialog with a
 * retry button instead. Tapping a model records its Base64 image in selectedItem and opens
 * ImgSelectActivity with the index, and back empties the model lists before closing.
 */
package com.elmevia.searchbylens.AI.activities

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import adapters.ModelAdapter
import callbacks.ResultViewCallback
import com.airbnb.lottie.LottieAnimationView
import com.elmevia.searchbylens.R
import com.google.firebase.storage.FirebaseStorage
import com.zipoapps.ads.banner.PhShimmerBannerAdView
import databinding.ModelImgToImgBinding
import app.alledor.listeners.DialogActionClickListener
import app.alledor.listeners.LambdaDispatcher
import app.alledor.listeners.RetryClickListener
import app.alledor.listeners.StyleLoadSuccessListener
import app.ui.listeners.BaseActivity
import app.storage.NetworkUtils

class ModelImgToImgActivity : BaseActivity<ModelImgToImgBinding>(), ResultViewCallback {
    // Inflates the layout and binds the required views, failing on the first missing one.
    public override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_model_img_to_img, null, false)
        var id = R.id.animationView
        if (ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.animationView) != null) {
            id = R.id.backButton
            val backButton = ViewBindings.findChildViewById<ImageView>(view, R.id.backButton)
            if (backButton != null) {
                id = R.id.banner
                if (ViewBindings.findChildViewById<PhShimmerBannerAdView>(view, R.id.banner) != null) {
                    id = R.id.loadingLayout
                    val loadingLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.loadingLayout)
                    if (loadingLayout != null) {
                        id = R.id.modelsRecycler
                        val modelsRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.modelsRecycler)
                        if (modelsRecycler != null) {
                            id = R.id.topBar
                            if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.topBar) != null) {
                                id = R.id.bottomView
                                val bottomView = ViewBindings.findChildViewById<View>(view, R.id.bottomView)
                                if (bottomView != null) {
                                    return ModelImgToImgBinding(
                                        view as ConstraintLayout, backButton, loadingLayout,
                                        modelsRecycler, bottomView
                                    )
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replacing the list means results from an earlier visit are not shown again;
        // ImgToImgResultActivity reaches it through the companion, so it reads the new one.
        imgToImgList = ArrayList()
        val layoutManager = GridLayoutManager(applicationContext, 2)
        binding.modelsRecycler.layoutManager = layoutManager
        binding.backButton.setOnClickListener(
            DialogActionClickListener(
                this, 3
            )
        )
        // Shown before the connection check, so it is visible in both the offline and the online
        // branch.
        binding.loadingLayout.visibility = View.VISIBLE
        // Offline, no listing request is made; the dialog offers a retry through
        // RetryClickListener.
        if (!NetworkUtils.isConnected(this)) {
            AlertDialog.Builder(this).setTitle(R.string.no_connection_title)
                .setMessage(R.string.no_connection_message)
                .setPositiveButton(
                    R.string.try_again, RetryClickListener(
                        this, 0
                    )
                ).show()
        } else {
            // listAll gathers every item and prefix under the folder into one result, which is
            // handed to StyleLoadSuccessListener.
            FirebaseStorage.getInstance().reference.child("ai_models")
                .listAll()
                .addOnSuccessListener(StyleLoadSuccessListener(LambdaDispatcher(this, 0), 0))
        }
        this.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(
            true
        ) {
            override fun handleOnBackPressed() {
                // These lists are companion vals that outlive the activity, so they are emptied
                // here; imgToImgList is replaced in onCreate instead.
                imageUris.clear()
                imageBase64List.clear()
                finish()
            }
        })
    }

    override fun onItemClick(index: Int) {
        // index comes from the grid and must be valid for imageBase64List; the same index is sent
        // as "pos" and looked up in imageUris by ImgSelectActivity.
        selectedItem = imageBase64List[index]
        startActivity(
            Intent(
                this, ImgSelectActivity::class.java
            ).putExtra("pos", index)
        )
    }

    companion object {
        /**
         * Starts at 1 and is set back to 1 when the result screen is left with back.
         */
        var navState = 1
        /**
         * Base64 image of the last tapped model; stays empty until a model is tapped.
         */
        var selectedItem = ""
        /**
         * Generated images as Base64, newest batch first, filled by
         * ImgToImgResultActivity.onImagesReceived.
         */
        var imgToImgList: ArrayList<String> = ArrayList()
        /**
         * Model images by grid position; must keep the same order as imageBase64List, since both
         * are indexed by the same tap.
         */
        val imageUris: ArrayList<Uri> = ArrayList()
        val imageBase64List: ArrayList<String> = ArrayList()
    }

    /**
     * Null until assigned; reading imageSampleAdaptor before then throws through the !!.
     */
    var modelAdapter: ModelAdapter? = null
    /** The adapter under the name the model loader sets it by. */
    var imageSampleAdaptor: ModelAdapter
        get() = modelAdapter!!
        set(value) { modelAdapter = value }
}
