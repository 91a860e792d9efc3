package app.accessibility

import android.content.Context
import android.view.accessibility.AccessibilityManager

/*
    Caches the touch exploration state reported by AccessibilityManager.

    - While the check is disabled, touch exploration is reported as off.
    - If the result is unknown, the value is read from AccessibilityManager and cached
      for all instances.
*/
class TouchExplorationCache {

    @JvmField
    var enabled = false

    companion object {
        /**
         * Shared by all instances and never cleared here, so later system changes go unseen once
         * cached.
         */
        @JvmField
        var cachedTouchExploration: Boolean? = null
    }

    fun isTouchExplorationEnabled(context: Context): Boolean {
        // Skips the cache, neither reading nor filling it.
        if (!enabled) return false

        val cached = cachedTouchExploration
        if (cached != null) return cached

        if (cached == null) {
            // A missing AccessibilityManager also caches false.
            cachedTouchExploration =
                (context.getSystemService(Context.ACCESSIBILITY_SERVICE)
                        as? AccessibilityManager)?.isTouchExplorationEnabled ?: false
        }

        return cachedTouchExploration!!
    }
}
