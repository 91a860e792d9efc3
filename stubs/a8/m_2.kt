// Stand-in for PremiumHelper's permission check (a8.m_2, private SDK).
package a8

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object m_2 {
    @JvmStatic fun a(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
