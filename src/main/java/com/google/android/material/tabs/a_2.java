package com.google.android.material.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Material's TabIndicatorInterpolator as the app's interpolators extend it: a(tabLayout, tab)
 * gives the bounds the indicator takes under a tab, b(...) moves the indicator between two tabs.
 * Its base is package-private in Material, so this class in Material's package opens it.
 */
public abstract class a_2 extends TabIndicatorInterpolator {
    public static RectF a(TabLayout tabLayout, View tab) {
        return calculateIndicatorWidthForTab(tabLayout, tab);
    }

    public abstract void b(TabLayout tabLayout, View startTitle, View endTitle, float fraction,
                           Drawable indicator);

    @Override
    void setIndicatorBoundsForOffset(TabLayout tabLayout, View startTitle, View endTitle, float offset,
                                     Drawable indicator) {
        b(tabLayout, startTitle, endTitle, offset, indicator);
    }
}
