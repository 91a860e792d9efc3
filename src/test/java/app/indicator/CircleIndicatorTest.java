/*
 * Robolectric test for CircleIndicator.draw, which draws one circle per call, choosing radius,
 * paint and colour from the animation type, the current page and the layout direction. A Canvas
 * subclass records each drawCircle call's centre, radius, paint, paint colour and stroke width.
 * The helper draw sets the animation type and current page, draws, and returns the newest record.
 */
package app.indicator;

import static org.junit.Assert.*;

import android.graphics.Canvas;
import android.graphics.Paint;
import app.animation.AnimationType;
import app.drawer.BasicDrawer;
import app.drawer.ColorDrawer;
import app.model.Indicator;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CircleIndicatorTest {
  private final List<Object[]> circles = new ArrayList<>();
  private final Canvas canvas = new Canvas() {
    @Override public void drawCircle(float cx, float cy, float radius, Paint paint) {
      // Colour and stroke width are copied at call time because the same Paint objects are reused
      // and changed between calls.
      circles.add(new Object[] {cx, cy, radius, paint, paint.getColor(), paint.getStrokeWidth()});
    }
  };
  private final Indicator indicator = new Indicator();
  private final CircleIndicator circle = new CircleIndicator();

  private Object[] draw(AnimationType type, int page, boolean rtl) {
    indicator.animationType = type;
    circle.currentPage = page;
    circle.draw(canvas, rtl);
    return circles.get(circles.size() - 1);
  }

  @Test public void drawsRadiusColourAndPaintPerAnimationSelectionAndDirection() {
    indicator.radius = 10;
    indicator.stroke = 3;
    indicator.scaleFactor = 0.7f;
    indicator.selectedColor = 0xff0000ff;
    indicator.unselectedColor = 0xff888888;
    indicator.selectedPosition = 2;
    circle.config = new BasicDrawer(new Paint(), indicator);
    circle.centerX = 40;
    circle.centerY = 12;
    circle.draw(canvas, false);
    // With no animator set, draw must not reach the canvas at all.
    assertTrue("nothing drawn without an animator", circles.isEmpty());
    circle.animator = new ColorDrawer(circle.config.paint, indicator);

    // Radius 10 times scaleFactor 0.7 gives 7 for SCALE on the selected page 2 without RTL, drawn
    // at 40,12 with the main paint in the selected colour.
    Object[] c = draw(AnimationType.SCALE, 2, false);
    assertArrayEquals(new Object[] {40f, 12f, 7f, circle.config.paint, 0xff0000ff}, new Object[] {c[0], c[1], c[2], c[3], c[4]});
    // Direction flips the scaling: SCALE gives the full 10 under RTL, while SCALE_DOWN gives 7
    // under RTL and 10 without it.
    assertEquals(10f, draw(AnimationType.SCALE, 2, true)[2]);
    assertEquals(7f, draw(AnimationType.SCALE_DOWN, 2, true)[2]);
    assertEquals(10f, draw(AnimationType.SCALE_DOWN, 2, false)[2]);
    c = draw(AnimationType.FILL, 1, false);
    // FILL on an unselected page uses the stroke paint with the unselected colour and the
    // configured stroke width 3.
    assertArrayEquals(new Object[] {circle.config.strokePaint, 0xff888888, 3f}, new Object[] {c[3], c[4], c[5]});
    c = draw(AnimationType.FILL, 2, false);
    assertArrayEquals(new Object[] {circle.config.paint, 0xff0000ff}, new Object[] {c[3], c[4]});
    // A null animation type falls back to the unselected colour on unselected page 0.
    assertEquals(0xff888888, draw(null, 0, false)[4]);
  }
}
