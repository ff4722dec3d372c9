/*
 * Splits a list of content blocks around the hero. getHeroBlock returns the first block whose
 * isHero() is true, cast to HeroBlock, and getContentBlocks returns every other block in its
 * original order, so callers can render the hero apart from the body.
 */
package com.cysanix.bridge.core.domain.models;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContentBlockKt {
    public static final ContentBlock.HeroBlock getHeroBlock(List<? extends ContentBlock> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Iterator<? extends ContentBlock> it = list.iterator();
        Object hero;
        while (true) {
            if (!it.hasNext()) {
                return null;
            }
            Object next = it.next();
            if (((ContentBlock) next).isHero()) {
                hero = next;
                break;
            }
        }
        // If the first hero-flagged block is not a HeroBlock, null is returned and later blocks
        // are not checked; an empty list also yields null.
        return hero instanceof ContentBlock.HeroBlock ? (ContentBlock.HeroBlock) hero : null;
    }

    public static final List<ContentBlock> getContentBlocks(List<? extends ContentBlock> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        ArrayList arrayList = new ArrayList();
        Iterator<? extends ContentBlock> it = list.iterator();
        while (it.hasNext()) {
            ContentBlock contentBlock = (ContentBlock) it.next();
            if (!contentBlock.isHero()) {
                arrayList.add(contentBlock);
            }
        }
        return arrayList;
    }
}
