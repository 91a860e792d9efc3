// Stand-in for a PremiumHelper settings-click coroutine (private SDK); does nothing here.
package x8

import kotlinx.coroutines.CoroutineScope

class a_2(val fragment: com.zipoapps.premiumhelper.ui.settings.a_2, completion: Any?) {
    suspend operator fun invoke(scope: CoroutineScope) {
    }
}
