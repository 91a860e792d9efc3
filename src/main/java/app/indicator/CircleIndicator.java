/*
 * Draws one indicator dot at (centerX, centerY) for the page in currentPage, taking radius,
 * stroke, colors, scale factor and animation type from the Indicator inside config. The dot for
 * the selected position gets the selected color and every other dot gets the unselected one. With
 * the FILL animation, unselected dots are drawn as outlines using config's stroke paint.
 */
package app.indicator;

import app.animation.AnimationType;
import app.drawer.BasicDrawer;
import app.drawer.ColorDrawer;
import app.drawer.DropDrawer;
import app.drawer.FillDrawer;
import app.drawer.ScaleDownDrawer;
import app.drawer.ScaleDrawer;
import app.drawer.SlideDrawer;
import app.drawer.SwapDrawer;
import app.drawer.ThinWormDrawer;
import app.drawer.WormDrawer;
import app.model.Indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class CircleIndicator {

    public BasicDrawer config;
    public ColorDrawer animator;
    public WormDrawer drawState;
    public DropDrawer pageState;
    public FillDrawer colorState;
    public ThinWormDrawer sizeState;
    public SwapDrawer scrollState;
    public ScaleDownDrawer fillState;
    public SlideDrawer strokePaint;
    public ScaleDrawer paint;
    public int currentPage;
    public int centerX;
    public int centerY;


    public void draw(Canvas canvas, boolean isRtl) {
        // A null animator acts as the switch that skips drawing entirely.
        if (animator != null) {

            BasicDrawer config = this.config;
            int selectedPosition = currentPage;
            int x = centerX;
            int y = centerY;

            Indicator indicator = (Indicator) config.indicator;
            float radius = (float) indicator.radius;
            int stroke = indicator.stroke;
            float scaleFactor = indicator.scaleFactor;
            int selectedColor = indicator.selectedColor;
            int unselectedColor = indicator.unselectedColor;
            int selectedItemPosition = indicator.selectedPosition;
            AnimationType animation = indicator.getAnimationType();

            // Scaling applies for SCALE in left-to-right layouts and SCALE_DOWN in right-to-left
            // ones; for example, radius 10 with scaleFactor 0.7 becomes 7.
            if ((animation == AnimationType.SCALE && !isRtl) || (animation == AnimationType.SCALE_DOWN && isRtl)) {
                radius *= scaleFactor;
            }

            int color = selectedColor;
            if (selectedPosition != selectedItemPosition) {
                color = unselectedColor;
            }

            Paint paint;

            // Unselected items of the fill animation are drawn as outlined circles
            if (animation == AnimationType.FILL && selectedPosition != selectedItemPosition) {
                // The stroke width is reset on every draw because this paint is shared through
                // config.
                paint = config.strokePaint;
                paint.setStrokeWidth((float) stroke);
            } else {
                paint = (Paint) config.paint;
            }

            // The color is set on the shared paint each time, so the previous dot's color never
            // carries over to this one.
            paint.setColor(color);

            canvas.drawCircle((float) x, (float) y, radius, paint);
        }
    }

}
