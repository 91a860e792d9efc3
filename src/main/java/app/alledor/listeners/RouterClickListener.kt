/*
 * Handles clicks for the AI image screens, the settings dialog and several other host objects,
 * with branch choosing the cast and the handler. Premium-only actions check PremiumGate.isPremium
 * first and open a paywall with a source tag when it returns false. Other branches close a screen,
 * switch the bottom tab, decode a stored Base64 image and save it, check and store generation
 * settings in preferences, rotate a crop view, or pass the click to a method on the host. As in
 * ClickDispatcher, a host of the wrong type fails only when clicked.
 */
package app.alledor.listeners

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.elmevia.searchbylens.AI.activities.AlleDorActivity
import com.elmevia.searchbylens.AI.activities.AIResultActivity
import com.elmevia.searchbylens.AI.activities.CreateImgToImgActivity
import com.elmevia.searchbylens.AI.activities.ImgToImgResultActivity
import com.elmevia.searchbylens.AI.activities.ModelImgToImgActivity
import com.elmevia.searchbylens.R
import com.applovin.impl.q_2
import com.applovin.impl.z0
import com.google.android.material.datepicker.r_2
import com.vungle.ads.K_2
import K6.B_2
import ui.imagesearch.ReverseImageSearchFragment
import ui.imagesearch.SettingsDialogFragment
import app.storage.ImageSaver
import app.storage.PremiumGate
import java.io.IOException

/**
 * Shared click listener; [branch] selects which handler runs for [host].
 */
class RouterClickListener(
    @JvmField val host: Any,
    @JvmField val branch: Int
) : View.OnClickListener {
    override fun onClick(view: View) {

        when (branch) {

            0 -> {

                val self = host as AIResultActivity
                self.finish()
            }
            1 -> {

                val self = host as CreateImgToImgActivity
                // Non-premium users get the paywall and the tab bar is left unchanged; premium
                // users get tab 3 selected.
                if (!PremiumGate.isPremium()) {
                    PremiumGate.showPaywall(self, "create_img_to_img_activity")
                } else {
                    // Writes to the same static navState that ClickDispatcher sets to 1. Tab three
                    // is painted active and the others inactive, in both text and card colour.
                    ModelImgToImgActivity.navState = 3
                    self.binding.tabOneText.setTextColor(
                        ContextCompat.getColor(
                            self.applicationContext,
                            R.color.bottom_nav_text_inactive
                        )
                    )
                    self.binding.tabTwoText.setTextColor(
                        ContextCompat.getColor(
                            self.applicationContext,
                            R.color.bottom_nav_text_inactive
                        )
                    )
                    self.binding.tabThreeText.setTextColor(
                        ContextCompat.getColor(
                            self.applicationContext,
                            R.color.bottom_nav_text_active
                        )
                    )
                    self.binding.tabFourText.setTextColor(
                        ContextCompat.getColor(
                            self.applicationContext,
                            R.color.bottom_nav_text_inactive
                        )
                    )
                    self.binding.tabOneCard.setCardBackgroundColor(
                        ContextCompat.getColor(
                            self.applicationContext,
                            R.color.bottom_nav_icon_inactive_bg
                        )
                    )
                    self.binding.tabTwoCard.setCardBackgroundColor(
                        ContextCompat.getColor(
                            self.applicationContext,
                            R.color.bottom_nav_icon_inactive_bg
                        )
                    )
                    self.binding.tabThreeCard.setCardBackgroundColor(
                        ContextCompat.getColor(
                            self.applicationContext,
                            R.color.bottom_nav_icon_active_bg
                        )
                    )
                    self.binding.tabFourCard.setCardBackgroundColor(
                        ContextCompat.getColor(
                            self.applicationContext,
                            R.color.bottom_nav_icon_inactive_bg
                        )
                    )
                }

            }

            2 -> {

                val self = host as ImgToImgResultActivity
                // selectedIndex has to be a valid index into the shared imgToImgList, and that
                // element has to be a String, or this line throws.
                val imageBase64 =
                    ModelImgToImgActivity.imgToImgList[self.selectedIndex] as String
                val base64Data: ByteArray = Base64.decode(imageBase64, Base64.DEFAULT)
                val bitmapImage: Bitmap? =
                    BitmapFactory.decodeByteArray(base64Data, 0, base64Data.size)

                // BitmapFactory returns null when the bytes are not a decodable image. In that
                // case nothing is saved and no message is shown.
                if (bitmapImage != null) {
                    try {
                        ImageSaver.saveBitmap(self, bitmapImage, self.selectedIndex)
                    } catch (e: IOException) {
                        // Only an IOException from saving leads to the failure toast.
                        e.printStackTrace()
                        Toast.makeText(self, R.string.failed_to_save_image, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }

            3 -> {

                val self = host as SettingsDialogFragment
                val changedSteps = self.binding.seedInput.text.toString()
                // An empty field saves only steps and cfg_scale and leaves any stored seed as it
                // was. A non-empty field must parse as a Long.
                if (changedSteps.isNotEmpty()) {
                    try {
                        // Worked cases: 4294967295 is accepted; 4294967296 and -1 get the range
                        // error; 12a fails toLong and gets the invalid-number error.
                        val stepValue = changedSteps.toLong()
                        // Accepts only values that fit in an unsigned 32-bit integer
                        if (stepValue >= 0 && stepValue < 4294967296L) {
                            // The premium check comes after validation, so invalid input shows its
                            // field error to non-premium users too, before any paywall.
                            if (!PremiumGate.isPremium()) {
                                PremiumGate.showPaywall(self.requireActivity(), "settings_fragment")
                            } else {
                                Toast.makeText(
                                    self.requireActivity(),
                                    self.getString(R.string.changes_saved), Toast.LENGTH_SHORT
                                ).show()
                                // The typed seed is stored with the current AlleDorActivity.steps
                                // and guidanceScale. If prefs is null, nothing is written, but the
                                // dialog still closes.
                                val editor = self.prefs?.edit()
                                editor?.putLong("seed", stepValue)
                                editor?.putInt("steps", AlleDorActivity.steps)
                                editor?.putInt(
                                    "cfg_scale", AlleDorActivity.guidanceScale
                                )
                                editor?.apply()
                                self.dismiss()
                            }
                        } else {
                            self.binding.seedInput.error = self.getString(R.string.invalid_number_range)
                        }
                    } catch (e: NumberFormatException) {

                        self.binding.seedInput.error = self.getString(R.string.invalid_number)
                    }
                } else {
                    // Same premium gate as the seed path; only the saved keys differ.
                    if (!PremiumGate.isPremium()) {
                        PremiumGate.showPaywall(self.requireActivity(), "settings_fragment")
                    } else {
                        Toast.makeText(
                            self.requireActivity(),
                            self.getString(R.string.changes_saved), Toast.LENGTH_SHORT
                        ).show()
                        // If prefs is null, nothing is written, but the toast has already been
                        // shown and the dialog still closes.
                        val editor = self.prefs?.edit()
                        editor?.putInt("steps", AlleDorActivity.steps)
                        editor?.putInt("cfg_scale", AlleDorActivity.guidanceScale)
                        editor?.apply()
                        self.dismiss()
                    }
                }

            }
            // Each click rotates the crop image by another 90 degrees.
            4 -> (host as ReverseImageSearchFragment).binding.cropImageView.rotateImage(90)
            5 -> com.applovin.impl.mediation.debugger.ui.testmode.a_2.d(
                host as com.applovin.impl.mediation.debugger.ui.testmode.a_2,
                view
            )
            6 -> q_2.b(host as q_2, view)
            7 -> z0.g(host as z0, view)
            8 -> {

                val self = host as r_2
                self.B.setEnabled(self.b().T())
                self.z.toggle()
                // o flips between 0 and 1: 1 becomes 0, and any other value becomes 1.
                self.o = if (self.o == 1) {
                    0
                } else {
                    1
                }
                // g receives z after the toggle, and f runs last.
                self.g(self.z)
                self.f()
            }
            9 -> K_2.e(host as K_2, view)
            10 -> {
                val target = (host as B_2).b
                // The click is forwarded only while b is enabled, so a disabled target receives
                // nothing.
                if (target.isEnabled) {
                    target.performClick()
                }
            }
            else ->
                (host as com.zipoapps.premiumhelper.ui.rate.e_2).run {

                    // True only when the arguments hold arg_rate_source equal to relaunch; missing
                    // arguments or a missing key give false.
                    val isPipeline = arguments?.getString("arg_rate_source", null) == "relaunch"
                    com.zipoapps.premiumhelper.d_2.a_2.a().d.h(requireActivity(), isPipeline)
                    com.zipoapps.premiumhelper.d_2.a_2.a().i.k("positive")
                    com.zipoapps.premiumhelper.d_2.a_2.a().k.s("Rate_us_positive")

                    // c is set before dismissAllowingStateLoss, which closes the dialog even if
                    // its state has already been saved.
                    c = true
                    dismissAllowingStateLoss()
                }


        }


    }
}
