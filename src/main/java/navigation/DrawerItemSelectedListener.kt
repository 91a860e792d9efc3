/*
 * Routes each tapped drawer item by its id. Most items start another screen with an intent, the
 * logs item swaps in a fragment, and the premium item calls PremiumGate.showPaywall with the
 * source "navigation_drawer". An unknown id returns false before the drawer is closed, so that
 * item is not shown as selected.
 */
package navigation

import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import android.view.View
import app.logs.LogsFragment
import app.storage.PremiumGate
import com.elmevia.searchbylens.R
import com.elmevia.searchbylens.activities.MainActivity
import com.elmevia.searchbylens.activities.ShowDownloadsActivity
import com.google.android.material.navigation.NavigationView

/** [kind] 3: the main screen's drawer items; the drawer closes after each. */
class DrawerItemSelectedListener(private val activity: MainActivity, private val kind: Int) :
    NavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_downloads -> activity.startActivity(Intent(activity, ShowDownloadsActivity::class.java))
            // Opens the same screen as downloads, told apart only by the boolean extra "ai" set to
            // true.
            R.id.nav_ai_history -> activity.startActivity(Intent(activity, ShowDownloadsActivity::class.java).putExtra("ai", true))
            R.id.nav_logs -> {
                // The ad container is hidden and the fragment container shown before the replace,
                // so the logs fragment is visible once the transaction runs.
                activity.binding.adContainer.visibility = View.GONE
                activity.binding.fragmentContainer.visibility = View.VISIBLE
                activity.supportFragmentManager.beginTransaction().replace(R.id.fragment_container, LogsFragment()).commit()
            }
            R.id.nav_premium -> PremiumGate.showPaywall(activity, "navigation_drawer")
            R.id.nav_support -> activity.startActivity(
                Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.support_email)))
            )
            R.id.nav_privacy_settings -> activity.startActivity(
                Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
            else -> return false
        }
        activity.binding.drawerLayout.closeDrawers()
        return true
    }
}
