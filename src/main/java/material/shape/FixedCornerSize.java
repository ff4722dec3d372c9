/*
 * Supplies a corner size that stays the same for any bounds, with equality and hashing based only
 * on that float.
 */
package material.shape;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

/** A {@link CornerSize} that always has the same result regardless of the shape's bounds. */
public final class FixedCornerSize implements CornerSize {

  public final float size;

  public FixedCornerSize(float size) {
    this.size = size;
  }

  @Override
  public float getCornerSize(RectF bounds) {
    return size;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FixedCornerSize)) {
      return false;
    }
    FixedCornerSize that = (FixedCornerSize) o;
    // Compares the raw floats with ==, so two instances built from the same value are equal.
    return size == that.size;
  }

  @Override
  public int hashCode() {
    // Boxes the float into a one-element array so the hash depends only on size, as equals does.
    return Arrays.hashCode(new Object[]{size});
  }
}
