/*
 * Observer for the scroll offset. Given a Float, it fades the hero card's views out as the offset
 * rises and fades the optional external title view in, both along an accelerating curve.
 */
package app.bridge.block;

import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.databinding.LargeCardBinding;

public final class HeroAlphaOffsetListener extends Lambda implements Function1 {
    public final TextView titleView;
    public final LargeCardBinding binding;

    public HeroAlphaOffsetListener(TextView titleView, LargeCardBinding binding) {
        super(1);
        this.titleView = titleView;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object o) {
        // AccelerateInterpolator with its default factor squares its input. An offset of 0.8 gives
        // the card views alpha (1 - 0.8)^2 = 0.04 and the title 0.8^2 = 0.64. At offset 0 the card
        // is fully opaque and the title invisible.
        float alpha = new AccelerateInterpolator().getInterpolation(1 - ((float) o));

        binding.avatar.setAlpha(alpha);
        binding.subtitle.setAlpha(alpha);
        binding.spinner.setAlpha(alpha);
        binding.title.setAlpha(alpha);
        binding.footer.setAlpha(alpha);
        binding.tags.setAlpha(alpha);
        ((FlexboxLayout) binding.header.firstGroup).setAlpha(alpha);
        binding.contentBlock.root.setAlpha(alpha);
        binding.divider.setAlpha(alpha);

        // The title view is optional; when it is absent, only the card fades.
        if (titleView != null) {
            titleView.setAlpha(new AccelerateInterpolator().getInterpolation((float) o));
        }

        return Unit.INSTANCE;
    }
}
