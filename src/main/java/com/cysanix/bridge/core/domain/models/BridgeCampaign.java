/*
 * Read-only view of a campaign item, exposing getters only: its content type, title, media, links,
 * plain or HTML content, sponsor, campaign metadata, child content blocks, and ids that tie it to
 * articles, forms, polls, categories and rulesets.
 */
package com.cysanix.bridge.core.domain.models;

import java.util.List;
import java.util.Map;

public interface BridgeCampaign {
    BridgeContentType getContentType();

    String getSourceSystem();

    String getTitle();

    String getImage();

    String getLink();

    String getText();

    BridgeSponsor getSponsor();

    Boolean isHtml();

    String getContent();

    String getAuthor();

    BridgeCampaignMetadata getCampaign();

    List<BridgeContentBlock> getChildren();

    List<BridgeSource> getLinkedIds();

    List<String> getTags();

    String getFeedUrl();

    Map<String, String> getAppearance();

    String getSourceSystemId();

    List<String> getArticleIds();

    String getFormId();

    String getPollId();

    List<String> getCategoryIds();

    String getRulesetId();

    String getRulesetName();

    String getDeepLink();

    String getVideoThumbnail();
}
