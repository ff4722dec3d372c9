/*
 * Runnable that sets the corner shape of a poll option's image and the radius of its card. It
 * works from the orientation, theme radius and full-width flag, all captured at construction. Each
 * run rebuilds the image's current shape model, changing only corner sizes, and ends by setting
 * one uniform card radius equal to the top-left size it chose. One branch reads the card's height,
 * so it gives a useful result only after the card has been laid out, for example when posted to
 * the view.
 */
package app.poll.view;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.cysanix.bridge.core.domain.models.BridgeThemeRadius;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

import uk.co.tallevel.fli.birmingham.R;

public final class PollItemShapeUpdater implements Runnable {

    public final MaterialCardView cardView;

    public final BridgeThemeRadius radius;

    public final ShapeableImageView imageView;
    public final boolean isLandscape;
    public final boolean isFullWidth;

    public PollItemShapeUpdater(MaterialCardView materialCardView, boolean z, BridgeThemeRadius bridgeThemeRadius, boolean z2, ShapeableImageView shapeableImageView) {
        this.cardView = materialCardView;
        this.isLandscape = z;
        this.radius = bridgeThemeRadius;
        this.isFullWidth = z2;
        this.imageView = shapeableImageView;
    }

    // Shapes the card and its image by orientation and theme radius.
    @Override // java.lang.Runnable
    public final void run() {
        float cornerSizeTopLeft;
        ShapeAppearanceModel.Builder builder;
        CornerSize cornerSizeBottomRight;
        // Top corners are rounded by the smooth-radius dimension and bottom corners are square for
        // portrait pill at full width, landscape pill, and landscape smooth. Landscape pill and
        // landscape smooth therefore look the same.
        if (!this.isLandscape && this.radius == BridgeThemeRadius.PILL && this.isFullWidth
                || this.isLandscape && this.radius == BridgeThemeRadius.PILL
                || this.isLandscape && this.radius == BridgeThemeRadius.SMOOTH) {
            cornerSizeTopLeft = this.cardView.getResources().getDimensionPixelSize(R.dimen.pollFragmentSmoothOptionRadius);
            builder = this.imageView.getShapeAppearanceModel().toBuilder();
            builder.setTopLeftCornerSize(cornerSizeTopLeft);
            builder.setTopRightCorner(CornerFamily.ROUNDED, cornerSizeTopLeft);
            builder.setBottomLeftCornerSize(new AbsoluteCornerSize(0f));
            cornerSizeBottomRight = new AbsoluteCornerSize(0f);
            builder.setBottomRightCornerSize(cornerSizeBottomRight);
        } else if (this.isLandscape || this.radius != BridgeThemeRadius.PILL) {
            CornerSize cornerSize;
            // Landscape sharp makes every image corner square and gives the card radius 0.
            if (this.isLandscape && this.radius == BridgeThemeRadius.SHARP) {
                builder = this.imageView.getShapeAppearanceModel().toBuilder();
                cornerSize = new AbsoluteCornerSize(0f);
                builder.setAllCornerSizes(cornerSize);
                cornerSizeTopLeft = 0.0f;
            } else if (!this.isLandscape && this.radius == BridgeThemeRadius.SMOOTH) {
                cornerSizeTopLeft = this.cardView.getResources().getDimensionPixelSize(R.dimen.pollFragmentSmoothOptionRadius);
                builder = this.imageView.getShapeAppearanceModel().toBuilder();
                builder.setTopLeftCornerSize(cornerSizeTopLeft);
                builder.setBottomLeftCorner(CornerFamily.ROUNDED, cornerSizeTopLeft);
                builder.setTopRightCornerSize(new AbsoluteCornerSize(0f));
                cornerSizeBottomRight = new AbsoluteCornerSize(0f);
                builder.setBottomRightCornerSize(cornerSizeBottomRight);
            } else {
                builder = this.imageView.getShapeAppearanceModel().toBuilder();
                cornerSize = new AbsoluteCornerSize(0f);
                builder.setAllCornerSizes(cornerSize);
                cornerSizeTopLeft = 0.0f;
            }
        } else {
            // Portrait pill that is not full width uses half the card height, so the left edge
            // becomes a semicircle: a 96 px card gives 48 px. Before layout the height is 0, so
            // the corners come out square.
            cornerSizeTopLeft = this.cardView.getHeight() / 2.0f;
            builder = this.imageView.getShapeAppearanceModel().toBuilder();
            builder.setTopLeftCornerSize(cornerSizeTopLeft);
            builder.setBottomLeftCorner(CornerFamily.ROUNDED, cornerSizeTopLeft);
            builder.setTopRightCornerSize(new AbsoluteCornerSize(0f));
            cornerSizeBottomRight = new AbsoluteCornerSize(0f);
            builder.setBottomRightCornerSize(cornerSizeBottomRight);
        }
        this.imageView.setShapeAppearanceModel(builder.build());
        // The card radius is one value for all four corners. The card therefore uses the top-left
        // size even where the image squares other corners.
        this.cardView.setRadius(cornerSizeTopLeft);
    }
}
