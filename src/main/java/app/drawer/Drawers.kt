package app.drawer

import android.graphics.Paint
import app.model.Indicator

/** Draws the circles of an indicator: filled with paint, outlined with strokePaint. */
open class BasicDrawer(@JvmField val paint: Paint, @JvmField val indicator: Indicator) {
    @JvmField
    val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
}

// One drawer per animation, over the same paint and indicator.
class ColorDrawer(paint: Paint, indicator: Indicator) : BasicDrawer(paint, indicator)
class WormDrawer(paint: Paint, indicator: Indicator) : BasicDrawer(paint, indicator)
class DropDrawer(paint: Paint, indicator: Indicator) : BasicDrawer(paint, indicator)
class FillDrawer(paint: Paint, indicator: Indicator) : BasicDrawer(paint, indicator)
class ThinWormDrawer(paint: Paint, indicator: Indicator) : BasicDrawer(paint, indicator)
class SwapDrawer(paint: Paint, indicator: Indicator) : BasicDrawer(paint, indicator)
class ScaleDownDrawer(paint: Paint, indicator: Indicator) : BasicDrawer(paint, indicator)
class SlideDrawer(paint: Paint, indicator: Indicator) : BasicDrawer(paint, indicator)
class ScaleDrawer(paint: Paint, indicator: Indicator) : BasicDrawer(paint, indicator)
