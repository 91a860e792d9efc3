/*
 * Presents a full-height bottom sheet of style images listed from the "ai_styles" folder of
 * Firebase Storage and records the style the user picks. onCreateView checks each required child
 * view and builds the binding. onViewCreated expands the sheet to screen height, wires the clear
 * button and shows the shimmer placeholder. It then either offers a retry dialog when offline or
 * starts the storage listing, whose result goes to listener objects. onStyleSelected lets only
 * premium users through, then writes the chosen name to AlleDorActivity's shared style field, the
 * host activity's label and the "style_name" preferences before dismissing; imageNames and
 * alleDorActivity are public and assigned by none of this file's methods.
 */
package ui.imagesearch

import bindings.StyleSheetBinding
import adapters.StyleImagesAdapter
import callbacks.ResultViewCallback
import app.alledor.listeners.DialogActionClickListener
import app.alledor.listeners.LambdaDispatcher
import app.alledor.listeners.RetryClickListener
import app.alledor.listeners.StyleLoadSuccessListener
import app.storage.NetworkUtils
import app.storage.PremiumGate
import com.elmevia.searchbylens.R
import views.ViewFinder
import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.elmevia.searchbylens.AI.activities.AlleDorActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.storage.FirebaseStorage
import com.zipoapps.ads.banner.PhShimmerBannerAdView
import strings.StringUtils

class StyleSheetFragment : BottomSheetDialogFragment(),
    ResultViewCallback {
    lateinit var binding: StyleSheetBinding
    /**
     * Nullable so onResume can skip the refresh while no adapter has been set.
     */
    var styleImagesAdapter: StyleImagesAdapter? = null
    /** The adapter under the name the style loader sets it by. */
    var styleImagesAdaptor: StyleImagesAdapter
        get() = styleImagesAdapter!!
        set(value) { styleImagesAdapter = value }
    /**
     * Like imageNames and alleDorActivity, reading this before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageUris: ArrayList<Uri>
    lateinit var imageNames: ArrayList<String>
    lateinit var alleDorActivity: AlleDorActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {

        // Inflate the layout for this fragment
        val rootView =
            inflater.inflate(R.layout.style_sheet,container,false)

        // Every child view of the layout is required; a missing one is reported by its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        ViewFinder.findChildViewById(R.id.animationView, rootView) as LottieAnimationView?
            ?: missingView(R.id.animationView)
        val styleClear = ViewFinder.findChildViewById(R.id.styleClear, rootView) as ImageView?
            ?: missingView(R.id.styleClear)
        ViewFinder.findChildViewById(R.id.banner, rootView) as PhShimmerBannerAdView?
            ?: missingView(R.id.banner)
        val rootLayout = rootView as FrameLayout
        val shimmerViewContainer = ViewFinder.findChildViewById(R.id.ShimmerViewContainer, rootView) as LinearLayout?
            ?: missingView(R.id.ShimmerViewContainer)
        val stylesRecycler = ViewFinder.findChildViewById(R.id.stylesRecycler, rootView) as RecyclerView?
            ?: missingView(R.id.stylesRecycler)
        ViewFinder.findChildViewById(R.id.topBarStyles, rootView) as RelativeLayout?
            ?: missingView(R.id.topBarStyles)
        // Left uncast, so the divider may be any View subclass.
        val divider = ViewFinder.findChildViewById(R.id.divider, rootView)
            ?: missingView(R.id.divider)

        // The FrameLayout root is passed twice, once as the binding's root and once as its second
        // layout argument.
        binding = StyleSheetBinding(rootLayout, styleClear, rootLayout, shimmerViewContainer, stylesRecycler, divider)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every row each time the sheet returns to the foreground.
        if (styleImagesAdapter != null) {
            styleImagesAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Bottom sheet State
     */
    class SheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        /**
         * Both callbacks are empty, so registering this changes no sheet behaviour.
         */
        override fun onStateChanged(bottomSheet: View, newState: Int) {}
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! throws if the fragment has no dialog, for example when it is shown as a plain
        // fragment rather than as a dialog.
        val bottomSheetDialog = dialog as BottomSheetDialog?
        val bottomSheet = bottomSheetDialog!!.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // design_bottom_sheet is the Material container that holds the sheet content. With
        // MATCH_PARENT height and a peek height equal to the screen height in pixels, a
        // 2400-pixel-tall screen gets a 2400-pixel peek, so even the collapsed sheet fills the
        // screen.
        bottomSheet!!.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
        val mHeight = requireContext().resources.displayMetrics.heightPixels
        sheetBehavior.peekHeight = mHeight
        // Opening straight to the expanded state skips the collapsed step.
        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        sheetBehavior.addBottomSheetCallback(SheetCallback())

        binding.styleClear.setOnClickListener(DialogActionClickListener(this,8))

        // Shown before the network check, so the placeholder is visible on both the offline and
        // the online path.
        binding.ShimmerViewContainer.visibility=View.VISIBLE

        // When offline, no storage request is made; the retry button's listener receives the
        // fragment and 1.
        if (!NetworkUtils.isNetworkAvailable(requireContext())) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(getString(R.string.no_internet_connection))
                .setMessage(getString(R.string.please_check_your_internet_connection))
                .setPositiveButton(getString(R.string.retry), RetryClickListener(this, 1)).show()
        }
        else {
            val storage = FirebaseStorage.getInstance()
            val storageRef = storage.reference
            // listAll gathers every item in the folder, paging internally, and returns a Task that
            // completes with the whole listing.
            val imagesRef = storageRef.child("ai_styles").listAll()

            // The success listener receives this dispatcher rather than the fragment itself.
            val loadedCondition = LambdaDispatcher(this,1)

            imagesRef.addOnSuccessListener(StyleLoadSuccessListener(loadedCondition,1))

        }
    }

    override fun onStyleSelected(position: Int)
    {
        // A non-premium user sees the paywall tagged "style_images", and nothing is stored or
        // dismissed.
        if(!PremiumGate.isPremium())
        {
            PremiumGate.showPaywall(this.requireActivity(), "style_images")
            return
        }

        // The position has to index into imageNames, and alleDorActivity must already be assigned.
        AlleDorActivity.style = StringUtils.normalize(imageNames[position])
        // The label shows the normalized name, while the preferences below store the raw name
        // taken from imageNames.
        alleDorActivity.binding.stylesImage.text= AlleDorActivity.style
        // apply writes asynchronously; the raw style name is persisted under the key "name" in the
        // "style_name" preferences.
        val sharedPreferences = requireActivity().getSharedPreferences("style_name", Context.MODE_PRIVATE)
        val editor = sharedPreferences?.edit()
        editor?.putString("name", imageNames[position])
        editor?.apply()
        // The sheet closes only on the premium path, after the style has been stored.
        dismiss()
    }
}
