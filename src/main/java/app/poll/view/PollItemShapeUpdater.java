package app.poll.view;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.cysanix.bridge.core.domain.models.BridgeThemeRadius;

import material.shape.c_2;
import material.shape.i_2;

import uk.co.tallevel.fli.birmingham.R;

/**
 * Runnable, so the shaping can run later, for example once the card has been laid out.
 */
public final class PollItemShapeUpdater implements Runnable {

    public final MaterialCardView cardView;

    public final BridgeThemeRadius radius;

    public final ShapeableImageView imageView;
    public final boolean isLandscape;
    public final boolean isFullWidth;

    /**
     * The two booleans are easy to swap: the first is landscape and the second is full width.
     */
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
        i_2.a_2 builder;
        c_2 cornerSizeBottomRight;
        // Portrait pill at full width, landscape pill and landscape smooth all use the smooth
        // option radius.
        if (!this.isLandscape && this.radius == BridgeThemeRadius.PILL && this.isFullWidth
                || this.isLandscape && this.radius == BridgeThemeRadius.PILL
                || this.isLandscape && this.radius == BridgeThemeRadius.SMOOTH) {
            cornerSizeTopLeft = this.cardView.getResources().getDimensionPixelSize(R.dimen.pollFragmentSmoothOptionRadius);
            builder = new i_2.a_2(this.imageView.getShapeAppearanceModel());
            builder.g(cornerSizeTopLeft);
            i_2.a_2.b(builder.b = androidx.activity.l_2.m(0));
            builder.i(cornerSizeTopLeft);
            builder.h = v1.e_2.k;
            cornerSizeBottomRight = v1.c_2.k;
            builder.g = cornerSizeBottomRight;
        } else if (this.isLandscape || this.radius != BridgeThemeRadius.PILL) {
            c_2 cornerSize;
            // Landscape sharp leaves the card corners square, with a card radius of 0.
            if (this.isLandscape && this.radius == BridgeThemeRadius.SHARP) {
                builder = new i_2.a_2(this.imageView.getShapeAppearanceModel());
                cornerSize = android.support.v4.media.c_2.j;
                builder.d(cornerSize);
                cornerSizeTopLeft = 0.0f;
            } else if (!this.isLandscape && this.radius == BridgeThemeRadius.SMOOTH) {
                cornerSizeTopLeft = this.cardView.getResources().getDimensionPixelSize(R.dimen.pollFragmentSmoothOptionRadius);
                builder = new i_2.a_2(this.imageView.getShapeAppearanceModel());
                builder.g(cornerSizeTopLeft);
                i_2.a_2.b(builder.d = androidx.activity.l_2.m(0));
                builder.e(cornerSizeTopLeft);
                builder.f = v1.d_2.k;
                cornerSizeBottomRight = v1.f_2.k;
                builder.g = cornerSizeBottomRight;
            } else {
                builder = new i_2.a_2(this.imageView.getShapeAppearanceModel());
                cornerSize = v1.h_2.k;
                builder.d(cornerSize);
                cornerSizeTopLeft = 0.0f;
            }
        } else {
            // Portrait pill that is not full width rounds to half the card height, so a 120px card
            // gets 60px. Before layout the height is 0, which gives square corners.
            cornerSizeTopLeft = this.cardView.getHeight() / 2.0f;
            builder = new i_2.a_2(this.imageView.getShapeAppearanceModel());
            builder.g(cornerSizeTopLeft);
            i_2.a_2.b(builder.d = androidx.activity.l_2.m(0));
            builder.e(cornerSizeTopLeft);
            builder.f = v1.b_2.k;
            cornerSizeBottomRight = android.support.v4.media.b_2.j;
            builder.g = cornerSizeBottomRight;
        }
        this.imageView.setShapeAppearanceModel(new i_2(builder));
        // The card radius always equals the value used for the image's top-left corner.
        this.cardView.setRadius(cornerSizeTopLeft);
    }
}
