/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor stores a host
 * object and an integer, and onClick casts the host to whatever type that integer expects before
 * acting on it. A listener built with a host of the wrong type for its kind does not fail when it
 * is made; it throws ClassCastException on the first click. The branches start activities, restyle
 * a four-tab bar while recording the tab in the static ModelImgToImgActivity.navState, switch
 * result and preview views, step through a permission list, or pass the click on to another
 * object. Every kind outside 0 to 8 falls to the settings-screen case at the end.
 */
package app.alledor.listeners

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.elmevia.searchbylens.AI.activities.AIMainActivity
import com.elmevia.searchbylens.AI.activities.CreateImgToImgActivity
import com.elmevia.searchbylens.AI.activities.ImgSelectActivity
import com.elmevia.searchbylens.AI.activities.ModelImgToImgActivity
import com.elmevia.searchbylens.R
import com.elmevia.searchbylens.activities.MainActivity
import com.elmevia.searchbylens.activities.SearchResultActivity
import com.elmevia.searchbylens.activities.ShowDownloadsActivity
import com.elmevia.searchbylens.permissions.PermissionsActivity
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.zipoapps.premium.start_like_pro.StartLikeProActivity
import com.zipoapps.premiumhelper.ui.settings.secret.PhSecretSettingsActivity
import ui.imagesearch.ReverseImageSearchFragment
import permissionflow.GrantedPermissionFilter
import permissionflow.PermissionGrantAction
import permissionflow.PermissionPredicate
import app.storage.PremiumGate

/**
 * Shared click listener; [kind] selects which handler runs for [target].
 */
class ClickDispatcher(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : View.OnClickListener {

    /**
     * Only kind 8 uses the clicked view, passing it on; every other branch acts on target alone.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {

                val self = target as AIMainActivity
                self.startActivity(Intent(self, ModelImgToImgActivity::class.java))

            }
            1 -> {

                val self = target as CreateImgToImgActivity
                // Records tab 1 in a static shared by all ModelImgToImgActivity instances. It then
                // paints tab one's text and card active and the other three inactive, so only one
                // tab looks selected.
                ModelImgToImgActivity.navState = 1
                self.binding.tabOneText.setTextColor(ContextCompat.getColor(self.applicationContext, R.color.bottom_nav_text_active))
                self.binding.tabTwoText.setTextColor(ContextCompat.getColor(self.applicationContext, R.color.bottom_nav_text_inactive))
                self.binding.tabThreeText.setTextColor(ContextCompat.getColor(self.applicationContext, R.color.bottom_nav_text_inactive))
                self.binding.tabFourText.setTextColor(ContextCompat.getColor(self.applicationContext, R.color.bottom_nav_text_inactive))
                self.binding.tabOneCard.setCardBackgroundColor(ContextCompat.getColor(self.applicationContext, R.color.bottom_nav_icon_active_bg))
                self.binding.tabTwoCard.setCardBackgroundColor(ContextCompat.getColor(self.applicationContext, R.color.bottom_nav_icon_inactive_bg))
                self.binding.tabThreeCard.setCardBackgroundColor(ContextCompat.getColor(self.applicationContext, R.color.bottom_nav_icon_inactive_bg))
                self.binding.tabFourCard.setCardBackgroundColor(ContextCompat.getColor(self.applicationContext, R.color.bottom_nav_icon_inactive_bg))
            }

            2 -> {

                val self = target as ImgSelectActivity
                com.zipoapps.premiumhelper.d_2.a_2.a().f()
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                // The MIME filter limits the picker to images. The result comes back through the
                // activity's onActivityResult under the request code self.imgSelect, which the
                // activity has to match to read the chosen image.
                intent.type = "image/*"
                self.startActivityForResult(intent, self.imgSelect)
            }

            3 -> {

                val self = target as SearchResultActivity
                // After the PremiumGate call, the screen goes from showing a result back to the
                // search options. Content, progress, header, title, download and share views are
                // hidden, and the options view and its title are shown.
                PremiumGate.showInterstitial(self)
                self.binding.resultContent.visibility = View.GONE
                self.binding.resultProgress.visibility = View.GONE
                self.binding.searchOptionsView.visibility = View.VISIBLE
                self.binding.resultHeader.visibility = View.GONE
                self.binding.resultTitle.visibility = View.GONE
                self.binding.searchOptionsTitle.visibility = View.VISIBLE
                self.binding.resultDownloadView.visibility = View.GONE
                self.binding.resultShareView.visibility = View.GONE
            }
            4 -> {

                val self = target as ShowDownloadsActivity
                // Works like a back button: a visible preview is closed first, and the activity
                // finishes only when no preview is showing. While a preview is open, leaving takes
                // two clicks.
                if (self.binding.previewLayout.visibility == View.VISIBLE) {
                    self.binding.previewLayout.visibility = View.GONE
                } else {
                    self.finish()
                }
            }
            5 -> (target as ReverseImageSearchFragment).binding.hintLayout.visibility = View.GONE
            6 -> {

                val self = target as PermissionsActivity
                // The !! throws NullPointerException if the view model's list holds null; an empty
                // list finds nothing and goes straight to the else branch below.
                val perms = self.viewModel.permissionList.value!!
                val grantAction = PermissionGrantAction(self)

                // Each click handles only the first entry that passes GrantedPermissionFilter.
                // Repeated clicks therefore move through the list one permission at a time until
                // no entry passes.
                perms.stream()
                    .filter(GrantedPermissionFilter(PermissionPredicate(0)))
                    .findFirst()
                    .let {
                        if (it.isPresent) {
                            grantAction.accept(it.get())
                        } else {
                            // Nothing left to handle: mark the intro as done and open the main screen
                            com.zipoapps.premiumhelper.d_2.a_2.a().i.l(true, "intro_complete")
                            // MainActivity is started before finish(), so the permissions screen
                            // leaves the back stack once the next screen has been launched.
                            self.startActivity(Intent(self, MainActivity::class.java))
                            self.finish()
                        }
                    }
            }

            7 -> (target as b8.c_2).o().g()
            // Passes both the native ad object and the clicked view to a static method of
            // MaxNativeAdView.
            8 -> MaxNativeAdView.b(target as MaxNativeAd, view)
            else -> {
                // Fallback for every kind not matched above, including negative values and
                // anything above 8.
                val self = target as PhSecretSettingsActivity
                self.startActivity(
                    Intent(
                        self, StartLikeProActivity::class.java
                    )
                )
            }
        }

    }
}
