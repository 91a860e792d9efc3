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
        val view = layoutInflater.inflate(2131558437, null, false)
        var id = 2131361901
        if (ViewBindings.findChildViewById<LottieAnimationView>(view, 2131361901) != null) {
            id = 2131361933
            val backButton = ViewBindings.findChildViewById<ImageView>(view, 2131361933)
            if (backButton != null) {
                id = 2131361935
                if (ViewBindings.findChildViewById<PhShimmerBannerAdView>(view, 2131361935) != null) {
                    id = 2131362298
                    val loadingLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362298)
                    if (loadingLayout != null) {
                        id = 2131362342
                        val modelsRecycler = ViewBindings.findChildViewById<RecyclerView>(view, 2131362342)
                        if (modelsRecycler != null) {
                            id = 2131362728
                            if (ViewBindings.findChildViewById<RelativeLayout>(view, 2131362728) != null) {
                                id = 2131362778
                                val bottomView = ViewBindings.findChildViewById<View>(view, 2131362778)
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
        return 2131100569
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh list on every creation replaces whatever the result screen was showing.
        imgToImgList = ArrayList()
        // Two columns of models.
        val layoutManager = GridLayoutManager(applicationContext, 2)
        (binding as ModelImgToImgBinding).modelsRecycler.layoutManager = layoutManager
        (binding as ModelImgToImgBinding).backButton.setOnClickListener(
            DialogActionClickListener(
                this, 3
            )
        )
        (binding as ModelImgToImgBinding).loadingLayout.visibility = View.VISIBLE
        // Offline: only the retry dialog is shown, no listing request is made, and the loading
        // layer stays visible.
        if (!NetworkUtils.isConnected(this)) {
            AlertDialog.Builder(this).setTitle(2131951813)
                .setMessage(2131952061)
                .setPositiveButton(
                    2131951997, RetryClickListener(
                        this, 0
                    )
                ).show()
        } else {
            // listAll gathers every item under "ai_models" in the default storage bucket,
            // following all result pages.
            FirebaseStorage.getInstance().reference.child("ai_models")
                .listAll()
                .addOnSuccessListener(StyleLoadSuccessListener(LambdaDispatcher(this, 0), 0))
        }
        this.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(
            true
        ) {
            // Clearing the shared lists makes the next open load the models again; imgToImgList is
            // left alone because onCreate replaces it.
            override fun handleOnBackPressed() {
                imageUris.clear()
                imageBase64List.clear()
                finish()
            }
        })
    }

    override fun onItemClick(index: Int) {
        // The same index is passed on as "pos" and used with imageUris, so imageUris and
        // imageBase64List must stay in the same order and length.
        selectedItem = imageBase64List[index]
        startActivity(
            Intent(
                this, ImgSelectActivity::class.java
            ).putExtra("pos", index)
        )
    }

    companion object {
        /**
         * Set back to 1 by the result screen when the user leaves it.
         */
        var navState = 1
        var selectedItem = ""
        var imgToImgList: ArrayList<String> = ArrayList()
        /**
         * These list objects are never replaced, only cleared, so references held elsewhere stay
         * current.
         */
        val imageUris: ArrayList<Uri> = ArrayList()
        val imageBase64List: ArrayList<String> = ArrayList()
    }

    var modelAdapter: ModelAdapter? = null
    /** The adapter under the name the model loader sets it by. */
    var imageSampleAdaptor: ModelAdapter
        get() = modelAdapter!!
        set(value) { modelAdapter = value }
}
