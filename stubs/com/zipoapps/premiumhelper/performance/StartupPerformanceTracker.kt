// Stand-in for PremiumHelper's StartupPerformanceTracker (com.zipoapps.premiumhelper.performance, private SDK): keeps the start time.
package com.zipoapps.premiumhelper.performance

class StartupPerformanceTracker {

    @JvmField var a: StartupData? = StartupData()

    class StartupData {
        @JvmField var phStartTimestamp = 0L

        fun setPhStartTimestamp(timestamp: Long) {
            phStartTimestamp = timestamp
        }
    }

    companion object {
        private val tracker = StartupPerformanceTracker()

        fun a(): StartupPerformanceTracker = tracker
    }
}
