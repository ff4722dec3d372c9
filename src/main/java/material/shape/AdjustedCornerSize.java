/*
 * Wraps another corner size and shifts its result by a fixed adjustment, never returning less than
 * zero; nested wrappers are collapsed at construction so only one level of wrapping ever remains.
 */
package material.shape;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

/**
 * Decorator class for {@link CornerSize} which allows to add or subtract an {@code adjustment};
 * the result never goes below zero.
 */
public final class AdjustedCornerSize implements CornerSize {

  public final CornerSize corner;
  public final float adjustment;

  public AdjustedCornerSize(float adjustment, CornerSize corner) {
    // Sums the adjustments of nested instances, so new AdjustedCornerSize(2, new
    // AdjustedCornerSize(3, base)) stores base with adjustment 5, and equals then matches any
    // chain with the same total.
    while (corner instanceof AdjustedCornerSize) {
      adjustment += ((AdjustedCornerSize) corner).adjustment;
      corner = ((AdjustedCornerSize) corner).corner;
    }
    this.corner = corner;
    this.adjustment = adjustment;
  }

  @Override
  public float getCornerSize(RectF bounds) {
    // Example: a wrapped size of 4 with adjustment -6 gives -2, which is clamped to 0.
    return Math.max(0.0F, corner.getCornerSize(bounds) + adjustment);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AdjustedCornerSize)) {
      return false;
    }
    AdjustedCornerSize that = (AdjustedCornerSize) o;
    return corner.equals(that.corner) && adjustment == that.adjustment;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {corner, adjustment});
  }
}
