/*
 * Lets the user pick a photo to go with the model chosen on ModelImgToImgActivity, then passes it
 * on to CreateImgToImgActivity. onCreate shows the model image from
 * ModelImgToImgActivity.imageUris at the index passed as "pos", and sets listeners on the back
 * button and the pick card. When a result with request code imgSelect comes back, onActivityResult
 * turns the picked image into a 1024 by 1024 JPEG. It then copies that JPEG to a fixed cache file
 * held in the companion, and starts the editor with the picked URI in its extras.
 */
package com.elmevia.searchbylens.AI.activities

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.elmevia.searchbylens.R
import com.zipoapps.ads.banner.PhShimmerBannerAdView
import databinding.ImgSelectBinding
import app.alledor.listeners.ActionClickListener
import app.alledor.listeners.ClickDispatcher
import app.ui.listeners.BaseActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class ImgSelectActivity : BaseActivity<ImgSelectBinding>() {

    /**
     * Request code matched in onActivityResult; a result for any other code is ignored here.
     */
    val imgSelect = 201

    /**
     * Held in the companion so they outlive this instance; selectedFile is set on each accepted
     * result, and tempFile is cleared and then pointed at the cache copy.
     */
    companion object {
        var selectedFile: File? = null
        var tempFile: File? = null
    }

    override fun getThemeResId(): Int {
        return R.color.status_bar_ai
    }

    // Inflates the layout and binds the required views, failing on the first missing one.
    public override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_img_select, null, false)
        var id = R.id.backButton
        val backButton = ViewBindings.findChildViewById<ImageView>(view, R.id.backButton)
        if (backButton != null) {
            id = R.id.banner
            if (ViewBindings.findChildViewById<PhShimmerBannerAdView>(view, R.id.banner) != null) {
                id = R.id.pickCard
                val pickCard = ViewBindings.findChildViewById<CardView>(view, R.id.pickCard)
                if (pickCard != null) {
                    id = R.id.modelImage
                    val modelImage = ViewBindings.findChildViewById<ImageView>(view, R.id.modelImage)
                    if (modelImage != null) {
                        id = R.id.topBar
                        if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.topBar) != null) {
                            id = R.id.bottomView
                            val bottomView = ViewBindings.findChildViewById<View>(view, R.id.bottomView)
                            if (bottomView != null) {
                                return ImgSelectBinding(
                                    view as ConstraintLayout, backButton, pickCard, modelImage, bottomView
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    // Scales the picked image, stores it as a JPEG and copies it into the cache before opening the editor.
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three checks must pass; a cancelled pick or a missing Intent leaves the screen as it
        // is.
        if (resultCode == RESULT_OK && requestCode == imgSelect && data != null) {
            val bundle = Bundle()
            // The extra carries the original content URI as text, not the scaled copy made below.
            bundle.putString("imageUri", data.data.toString())
            selectedFile = File(data.data?.path.toString())
            tempFile?.let {
                tempFile = null
            }

            val bitmap: Bitmap = MediaStore.Images.Media.getBitmap(contentResolver, data.data)
            // Both sides are set to 1024 whatever the source shape, so a 4000 by 3000 photo
            // becomes 1024 by 1024; false turns off filtering while scaling.
            val resizedBitmap = Bitmap.createScaledBitmap(bitmap, 1024, 1024, false)

            val file: File = try {
                // A uniquely named file in the external cache; if it can't be created, the message
                // is shown and the method returns, so the editor is not opened.
                File.createTempFile("reverseimagesearch_ai_", ".jpg", externalCacheDir!!)

            } catch (e: IOException) {
                // Error occurred while creating the File
                Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
                return
            }

            val baos = ByteArrayOutputStream()
            // Quality 100 is the highest JPEG setting; the bytes are buffered in memory and
            // written in one call below.
            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            val bytes: ByteArray = baos.toByteArray()
            try {
                FileOutputStream(file).use { out ->
                    out.write(bytes)
                    out.flush()
                }
            } catch (e: FileNotFoundException) {
                Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
            } catch (e: IOException) {
                Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
            }
            // A file URI for the new JPEG, read back through the content resolver so the same
            // bytes reach the fixed cache file.
            val extractedUri = Uri.fromFile(file)

            val inputStream = contentResolver.openInputStream(extractedUri!!)
            // The name is fixed, so each pick overwrites the copy from the previous one.
            tempFile = File(cacheDir, "temp_file")

            // use closes the stream even if the copy throws; a null stream copies nothing and
            // leaves an empty file.
            inputStream.use { input ->
                FileOutputStream(tempFile!!).use { outputStream ->
                    input?.copyTo(outputStream)
                }
            }


            startActivity(
                Intent(
                    this, CreateImgToImgActivity::class.java
                ).putExtras(bundle)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The index comes from ModelImgToImgActivity.onItemClick, which picks from
        // imageBase64List, so imageUris must keep the same order; a missing extra falls back to
        // the first model.
        val position = intent.getIntExtra("pos", 0)
        Glide.with(this).load(ModelImgToImgActivity.imageUris[position])
            .centerCrop().into(binding.modelImage)
        binding.backButton.setOnClickListener(
            ActionClickListener(
                this, 2
            )
        )
        binding.pickCard.setOnClickListener(
            ClickDispatcher(
                this, 2
            )
        )
    }
}
