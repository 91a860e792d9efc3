/*
 * Checks for internet access and shows a short no-connection toast; isConnected and
 * isNetworkAvailable give the same answer from the active network's capabilities.
 */
package app.storage

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.Toast
import com.elmevia.searchbylens.R

object NetworkUtils {

    @JvmStatic
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, getNetworkCapabilities yields null and the check returns false.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // Only NET_CAPABILITY_INTERNET is checked; NET_CAPABILITY_VALIDATED is not required.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = isConnected(context)

    @JvmStatic
    fun showNoConnection(activity: Activity) =
        Toast.makeText(activity, R.string.no_internet_connection, Toast.LENGTH_SHORT).show()
}
