/*
 * Draws a corner as one straight diagonal cut between a point on each edge, with its length set by
 * the corner size times the interpolation.
 */
package material.shape;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

/**
 * Treatment that cuts the corner with a straight line.
 */
public final class CircularEdgeTreatment extends CornerTreatment {

  public CircularEdgeTreatment() {}

  @Override
  public void getCornerPath(ShapePath shapePath, float angle, float interpolation, float size) {
    shapePath.reset(0.0F, size * interpolation, 180.0F, 90.0F);

    // sin(90°) is 1 and sin(0°) is 0, so with size 8 and interpolation 0.5 the path goes from (0,
    // 4) to (4, 0).
    final float x = (float) (Math.sin(Math.toRadians(90.0F)) * size * interpolation);
    final float y = (float) (Math.sin(Math.toRadians(0.0F)) * size * interpolation);
    shapePath.lineTo(x, y);
  }
}
