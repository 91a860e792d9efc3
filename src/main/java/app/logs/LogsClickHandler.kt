/*
 * Runs one of twelve click actions, chosen by the integer kind given at construction, on target.
 * Each branch first casts target to the type it needs, so a target of the wrong type throws
 * ClassCastException on click. Any kind not listed, including negative ones, falls to the last
 * branch. The actions close an open log in LogsFragment, save a decoded Base64 image, mark a
 * premium fourth option, start an image-to-image request, or open the gallery after a
 * media-permission check. The rest pass the click to handlers on other objects or dismiss rating
 * dialogs.
 */
package app.logs

import android.graphics.BitmapFactory
import android.os.Build
import android.util.Base64
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedDispatcher
import app.actions.ActionHolder
import app.callbacks.ContextHolder
import app.imagegen.ImageToImageClient
import app.listeners.ActivityCallback
import app.permissions.PermissionUtils
import app.storage.ImageSaver
import app.storage.NetworkUtils
import app.storage.PremiumGate
import app.ui.ColorResolver
import app.util.ViewBinder
import app.widgets.ClickableWidget
import com.elmevia.searchbylens.AI.activities.AlleDorActivity
import com.elmevia.searchbylens.AI.activities.AIResultActivity
import com.elmevia.searchbylens.AI.activities.CreateImgToImgActivity
import com.elmevia.searchbylens.AI.activities.ImgSelectActivity
import com.elmevia.searchbylens.AI.activities.ImgToImgResultActivity
import com.elmevia.searchbylens.AI.activities.ModelImgToImgActivity
import com.elmevia.searchbylens.R
import com.elmevia.searchbylens.activities.MainActivity
import com.vungle.ads.K_2
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity
import com.zipoapps.premiumhelper.ui.rate.RateBarDialog
import java.io.IOException
import org.json.JSONException

// Shared click listener; kind selects which action runs on target.
class LogsClickHandler(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Closes an open log, otherwise goes back
                val fragment = target as LogsFragment
                // The log view counts as open while logsOpenLayout is visible. LogsFragment shows
                // it, along with ivShareLog, when a log model is bound, and this branch undoes
                // that state.
                if (fragment.binding.logsOpenLayout.getVisibility() == View.VISIBLE) {
                    fragment.binding.logsOpenLayout.setVisibility(View.GONE)
                    fragment.binding.ivShareLog.setVisibility(View.GONE)
                    // Clearing history and loading about:blank empties the WebView, so the
                    // previous log's text does not stay in it.
                    fragment.binding.webView.clearHistory()
                    fragment.binding.webView.loadUrl("about:blank")
                    return
                }
                // A back press is sent only when no log is open. If the fragment has no activity,
                // the click does nothing.
                val dispatcher: OnBackPressedDispatcher? = fragment.getActivity()?.onBackPressedDispatcher
                if (dispatcher != null) {
                    dispatcher.onBackPressed()
                }
                return
            }
            1 -> {
                val activity = target as AIResultActivity
                // An out-of-range selectedIndex throws here.
                val decodedBytes = Base64.decode(AlleDorActivity.textImageList.get(activity.selectedIndex), Base64.DEFAULT)
                // decodeByteArray returns null when the bytes are not a supported image. In that
                // case nothing is saved and no message is shown.
                val bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
                if (bitmap != null) {
                    try {
                        // A write failure is reported with the unable_to_process toast instead of
                        // being thrown.
                        ImageSaver.saveBitmap(activity, bitmap, activity.selectedIndex)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        Toast.makeText(activity, activity.getString(R.string.unable_to_process), Toast.LENGTH_SHORT).show()
                    }
                }
                return
            }
            2 -> {
                val activity = target as CreateImgToImgActivity
                // Non-premium users are sent to the premium screen, tagged with this screen's
                // name, and the option cards keep their colours.
                if (!PremiumGate.isPremium()) {
                    PremiumGate.showPremium(activity, "create_img_to_img_activity")
                    return
                }
                // navState 4 records the fourth option as chosen; kind 3 later passes this value
                // to generateFromImage.
                ModelImgToImgActivity.navState = 4
                // All four options are repainted so that only the fourth shows ai_title text on a
                // dark_grey_prem card, and the other three show white_bright on dark_grey.
                activity.binding().tvOption1.setTextColor(ColorResolver.getColor(activity.getApplicationContext(), R.color.white_bright))
                activity.binding().tvOption2.setTextColor(ColorResolver.getColor(activity.getApplicationContext(), R.color.white_bright))
                activity.binding().tvOption3.setTextColor(ColorResolver.getColor(activity.getApplicationContext(), R.color.white_bright))
                activity.binding().tvOption4.setTextColor(ColorResolver.getColor(activity.getApplicationContext(), R.color.ai_title))
                activity.binding().cardOption1.setCardBackgroundColor(ColorResolver.getColor(activity.getApplicationContext(), R.color.dark_grey))
                activity.binding().cardOption2.setCardBackgroundColor(ColorResolver.getColor(activity.getApplicationContext(), R.color.dark_grey))
                activity.binding().cardOption3.setCardBackgroundColor(ColorResolver.getColor(activity.getApplicationContext(), R.color.dark_grey))
                activity.binding().cardOption4.setCardBackgroundColor(ColorResolver.getColor(activity.getApplicationContext(), R.color.dark_grey_prem))
                return
            }
            3 -> {
                val activity = target as ImgToImgResultActivity
                // Without a connection the user is told so, and the progress view is not shown.
                if (!NetworkUtils.isConnected(activity)) {
                    NetworkUtils.showNoConnection(activity)
                    return
                }
                // The progress view is shown before the request starts; this handler does not hide
                // it again.
                activity.binding().progressView.visibility = View.VISIBLE
                try {
                    val temp = ModelImgToImgActivity.selectedItem
                    // The request combines the model screen's selectedItem, the file picked in
                    // ImgSelectActivity and the navState set by the option cards. tempFile must
                    // already be set, or the !! throws NullPointerException.
                    ImageToImageClient(activity).generateFromImage(temp, ImgSelectActivity.tempFile!!, ModelImgToImgActivity.navState, activity)
                    return
                } catch (e2: JSONException) {
                    // A JSONException raised while starting the request is rethrown unchecked, so
                    // it propagates out of onClick.
                    throw RuntimeException(e2)
                }
            }
            4 -> {
                val activity = target as MainActivity
                com.zipoapps.premiumhelper.d_2.a_2.a().f()
                // Clears any error shown on the search input before the gallery flow starts.
                activity.binding().searchInput.error = null
                // From Android 13 (TIRAMISU) image access is checked with READ_MEDIA_IMAGES; older
                // versions use READ_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (PermissionUtils.isGranted(activity, "android.permission.READ_MEDIA_IMAGES")) {
                        activity.openGallery()
                    } else {
                        if (!PermissionUtils.isGranted(activity, "android.permission.READ_MEDIA_IMAGES")) {
                            // This path passes a ContextHolder with code 2 as the request
                            // callback, while the older-version path below passes an
                            // ActivityCallback with code 3.
                            PremiumGate.requestPermission(activity, ViewBinder.asArray("android.permission.READ_MEDIA_IMAGES"), ContextHolder(activity, 2))
                        }
                        // The hint is shown together with the permission request.
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.give_permission_to_search_by_files), Toast.LENGTH_LONG).show()
                    }
                } else if (PermissionUtils.isGranted(activity, "android.permission.READ_EXTERNAL_STORAGE")) {
                    activity.openGallery()
                } else {
                    // On older versions the same hint toast accompanies the storage permission
                    // request.
                    PremiumGate.requestPermission(activity, ViewBinder.asArray("android.permission.READ_EXTERNAL_STORAGE"), ActivityCallback(activity, 3))
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.give_permission_to_search_by_files), Toast.LENGTH_LONG).show()
                }
                return
            }
            // Runs the action stored in the ActionHolder.
            5 -> {
                (target as ActionHolder).action.invoke()
                return
            }
            6 -> {
                // Kinds 6 to 8 forward the target and the clicked view to a static method on the
                // target's own class.
                com.applovin.impl.mediation.debugger.ui.testmode.a_2.c(target as com.applovin.impl.mediation.debugger.ui.testmode.a_2, view)
                return
            }
            7 -> {
                K_2.c(target as K_2, view)
                return
            }
            8 -> {
                IntegrationInspectorActivity.d(target as IntegrationInspectorActivity, view)
                return
            }
            9 -> {
                (target as ClickableWidget).handleClick()
                return
            }
            // dismissAllowingStateLoss still closes the dialog if the host's state has already
            // been saved, where a plain dismiss would throw.
            10 -> {
                (target as RateBarDialog).dismissAllowingStateLoss()
                return
            }
            else -> {
                val dialog = target as com.zipoapps.premiumhelper.ui.rate.e_2
                // Before the dialog is dismissed, the string "negative" is passed to the helper
                // obtained here.
                com.zipoapps.premiumhelper.d_2.a_2.a().i.k("negative")
                dialog.dismissAllowingStateLoss()
                return
            }
        }
    }
}
