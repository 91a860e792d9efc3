package app.settings

import A3.RetryPolicy
import A9.ByteStringUtil
import android.content.Context

/** Creation context for transport backends: the app context and its two clocks. */
class ContextFactory(
    @JvmField val context: Context,
    @JvmField val wallClock: RetryPolicy,
    @JvmField val uptimeClock: ByteStringUtil,
)
