/*
 * Read-only view of an article as getters only, covering its identity, links, flags, taxonomy,
 * sponsorship, body as content blocks, media and attribution; implementations supply every value
 * and nothing is computed here.
 */
package com.cysanix.bridge.core.domain.models;

import java.util.List;

public interface BridgeArticle {
    String getId();

    String getClientId();

    String getLanguage();

    String getPublishDate();

    String getUrl();

    String getPreviewUrl();

    boolean getPinned();

    boolean getBlocked();

    List<String> getTags();

    List<BridgeCategory> getCategories();

    BridgeCategory getDisplayCategory();

    List<BridgeSponsor> getSponsors();

    List<BridgeContentBlock> getContent();

    String getSlug();

    List<BridgeSource> getLinkedIds();

    BridgeHeroMedia getHeroMedia();

    Integer getReadTimeMinutes();

    Integer getVersion();

    BridgeAuthor getAuthor();

    BridgeSource getSource();
}
