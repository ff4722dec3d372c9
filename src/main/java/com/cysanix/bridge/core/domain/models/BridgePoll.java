/*
 * Read-only view of a poll as getters only: its type, label, validity and publish dates, vote
 * count and options, display settings, sponsor and media, and links to source and video ids.
 */
package com.cysanix.bridge.core.domain.models;

import java.util.List;

public interface BridgePoll {
    String getId();

    String getVideoType();

    String getLabel();

    BridgePollType getType();

    String getValidFrom();

    String getValidTo();

    int getVotes();

    boolean getShowNumberOfVotes();

    List<BridgePollOption> getOptions();

    String getPublishResultDate();

    String getPublishDate();

    BridgePollUiConfig getUiConfig();

    String getSourceId();

    String getVideoId();

    BridgeSponsor getSponsor();

    List<BridgeSource> getLinkedIds();

    String getSponsorImageUrl();

    BridgeHeroMedia getHeroMedia();

    String getBannerImageURL();

    boolean getShareable();
}
