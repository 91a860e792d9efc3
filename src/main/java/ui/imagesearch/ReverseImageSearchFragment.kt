/*
 * Shows the image whose Uri string arrives in the fragment arguments under "imageUri" in a crop
 * view, and hands each of the screen's buttons a listener object that receives this fragment and
 * an integer code. onCreate parses the Uri before onCreateView inflates the layout, checks every
 * required child view and builds the binding from them. Only after that does onCreateView set up
 * the progress dialog and start loading the image. binding, imageUri and progressDialog are public
 * fields, so the listeners can reach them through the fragment. saveBitmapToTempFile turns a
 * bitmap into a JPEG file Uri in the external cache, and the companion clearCache empties both
 * cache directories through deleteRecursive.
 */
package ui.imagesearch

import app.alledor.listeners.ActionClickListener
import app.alledor.listeners.ClickDispatcher
import app.alledor.listeners.DialogActionClickListener
import app.alledor.listeners.RotateClickListener
import app.alledor.listeners.RouterClickListener
import com.elmevia.searchbylens.R
import databinding.ReverseImageSearchBinding
import views.ViewFinder
import android.app.ProgressDialog
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.theartofdev.edmodo.cropper.CropImageView
import com.zipoapps.ads.banner.PhShimmerBannerAdView
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class ReverseImageSearchFragment : Fragment() {
    /**
     * Assigned only in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ReverseImageSearchBinding
    var imageUri: Uri? = null
    /**
     * Built and configured in onCreateView; this fragment never calls show on it itself, and
     * setCancelable(false) stops the back key from dismissing it once shown.
     */
    var progressDialog: ProgressDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once per fragment creation and kept parsed so that onCreateView can pass it
        // straight to the crop view.
        imageUri = Uri.parse(arguments?.getString("imageUri"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val rootView =
            inflater.inflate(
                R.layout.reverse_image_search,
                container,
                false
            )

        // Every child view of the layout is required; a missing one is reported by its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // The banner, both bottom layouts and both top bars are looked up only to prove they
        // exist; their results are not kept or passed to the binding.
        ViewFinder.findChildViewById(R.id.banner, rootView) as PhShimmerBannerAdView?
            ?: missingView(R.id.banner)
        ViewFinder.findChildViewById(R.id.bottomLayout, rootView) as LinearLayout?
            ?: missingView(R.id.bottomLayout)
        ViewFinder.findChildViewById(R.id.bottomLayoutCrop, rootView) as LinearLayout?
            ?: missingView(R.id.bottomLayoutCrop)
        // The cast is to a nullable type, so only a null lookup reaches missingView; a view that
        // exists with a different class throws ClassCastException instead.
        val backButton = ViewFinder.findChildViewById(R.id.BackButton, rootView) as Button?
            ?: missingView(R.id.BackButton)
        val progressBanner = ViewFinder.findChildViewById(R.id.progressBanner, rootView) as Button?
            ?: missingView(R.id.progressBanner)
        val cancelProceed = ViewFinder.findChildViewById(R.id.cancelProceed, rootView) as ImageButton?
            ?: missingView(R.id.cancelProceed)
        val cropImageView = ViewFinder.findChildViewById(R.id.cropImageView, rootView) as CropImageView?
            ?: missingView(R.id.cropImageView)
        val cropLayout = ViewFinder.findChildViewById(R.id.cropLayout, rootView) as ConstraintLayout?
            ?: missingView(R.id.cropLayout)
        val imageProceed = ViewFinder.findChildViewById(R.id.imageProceed, rootView) as ImageButton?
            ?: missingView(R.id.imageProceed)
        val rotateLayout = ViewFinder.findChildViewById(R.id.rotateLayout, rootView) as ImageButton?
            ?: missingView(R.id.rotateLayout)
        val imageToSend = ViewFinder.findChildViewById(R.id.imageToSend, rootView) as CropImageView?
            ?: missingView(R.id.imageToSend)
        val rotatedoneLayout = ViewFinder.findChildViewById(R.id.rotatedoneLayout, rootView) as ImageButton?
            ?: missingView(R.id.rotatedoneLayout)
        val settingsImage = ViewFinder.findChildViewById(R.id.SettingsImage, rootView) as ImageButton?
            ?: missingView(R.id.SettingsImage)
        ViewFinder.findChildViewById(R.id.topBar, rootView) as RelativeLayout?
            ?: missingView(R.id.topBar)
        ViewFinder.findChildViewById(R.id.topBarCrop, rootView) as RelativeLayout?
            ?: missingView(R.id.topBarCrop)

        // Arguments are positional and must follow the binding constructor's order; rootView is
        // cast directly, so the layout root has to be a ConstraintLayout.
        binding = ReverseImageSearchBinding(
            rootView as ConstraintLayout, backButton, progressBanner, cancelProceed, cropImageView,
            cropLayout, imageProceed, rotateLayout, imageToSend, rotatedoneLayout, settingsImage
        )

        // The dialog is created after the binding, so it already exists when any of the click
        // listeners below can first fire.
        progressDialog = ProgressDialog(requireContext())
        progressDialog?.setTitle(getString(R.string.processing_image))
        progressDialog?.setMessage(getString(R.string.please_wait))
        progressDialog?.setCancelable(false)

        // Loading runs asynchronously, so the image can appear after this method has returned the
        // view.
        binding.imageToSend.setImageUriAsync(imageUri)

            // The same listener class can be reused with different codes, as ButtonClickListener
            // is for the proceed button (0) and the cancel button (1).
            binding.imageProceed.setOnClickListener(ButtonClickListener(this,0))

            binding.rotateLayout.setOnClickListener(RotateClickListener(this,4))

        binding.SettingsImage.setOnClickListener(RouterClickListener(this,4))

        binding.cancelProceed.setOnClickListener(ButtonClickListener(this, 1))


        binding.rotatedoneLayout.setOnClickListener(DialogActionClickListener(this,7))

        binding.progressBanner.setOnClickListener(ActionClickListener(this,5))
        binding.BackButton.setOnClickListener(ClickDispatcher(this,5))

        return binding.root
    }

    /**
     * Writes the bitmap as a JPEG temp file in the external cache, e.g.
     * "reverseimagesearch_<random>.jpg". A null context or missing external cache directory throws
     * NullPointerException, which the IOException handler does not catch. When the file cannot be
     * created, the error is shown and null is returned.
     */
    fun saveBitmapToTempFile(context: Context?, bitmap: Bitmap): Uri? {
        // Declared outside the try so the write and the returned Uri can use it; once
        // createTempFile succeeds it is non-null.
        var imageFile: File? = null
        try {
            imageFile = File.createTempFile(
                "reverseimagesearch_",  /* prefix */
                ".jpg",  /* suffix */
                context?.externalCacheDir!! /* directory */
            )
        } catch (e: IOException) {
            Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
            return null
        }
        val bos = ByteArrayOutputStream()
        // The whole image is compressed into memory at quality 100, the highest JPEG setting, so
        // the file write below is a single call.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
        val bitmapdata = bos.toByteArray()
        try {
            // use closes the stream even when write or flush throws, and the exception then
            // reaches the catches below.
            FileOutputStream(imageFile).use { fos ->
                fos.write(bitmapdata)
                fos.flush()
            }
        } catch (e: FileNotFoundException) {
            Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
        } catch (e: IOException) {
            Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
        }
        // Produces a file-scheme Uri pointing at the temp file.
        return Uri.fromFile(imageFile)
    }

    companion object {
        /**
         * Each directory gets its own try, so an exception while clearing the external cache still
         * lets the internal cache be cleared; deleteRecursive also tries to delete each cache
         * directory itself, not only its contents.
         */
        fun clearCache(context: Context) {
            try {
                deleteRecursive(context.externalCacheDir)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                deleteRecursive(context.cacheDir)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Deletes depth-first, because File.delete fails on a non-empty directory. It returns
         * false at the first child that cannot be deleted, leaving that child's later siblings in
         * place. Null, or a path that is neither a directory nor a file (for example one that does
         * not exist), also returns false.
         */
        fun deleteRecursive(fileOrDirectory: File?): Boolean {
            return if (fileOrDirectory != null && fileOrDirectory.isDirectory) {
                // list() can return null on an I/O error; iterating it then throws
                // NullPointerException, which clearCache catches.
                for (child in fileOrDirectory.list()) if (!deleteRecursive(File(fileOrDirectory, child))) return false
                fileOrDirectory.delete()
            } else if (fileOrDirectory != null && fileOrDirectory.isFile) {
                fileOrDirectory.delete()
            } else false
        }
    }
}
