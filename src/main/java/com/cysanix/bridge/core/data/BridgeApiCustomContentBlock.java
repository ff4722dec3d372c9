/*
 * Holds the many optional fields of a custom content block in the data layer and exposes each one
 * through a plain getter, with the class also declared as a BridgeCustomContentBlock. Each getter
 * returns the stored reference as is, so lists and maps are shared with the caller, and any field
 * may be null.
 */
package com.cysanix.bridge.core.data;

import com.cysanix.bridge.core.domain.models.BridgeContentBlock;
import com.cysanix.bridge.core.domain.models.BridgeContentMetadata;
import com.cysanix.bridge.core.domain.models.BridgeCustomContentBlock;
import com.cysanix.bridge.core.domain.models.BridgeSource;
import com.cysanix.bridge.core.domain.models.BridgeSponsor;

import java.util.List;
import java.util.Map;

public abstract class BridgeApiCustomContentBlock<T> extends BridgeApiContentBlock implements BridgeCustomContentBlock<T> {
    /**
     * Free-form string pairs. Both the map and any particular key may be absent.
     */
    private Map<String, String> appearance;
    private List<String> articleIds;
    private String author;
    private List<String> categoryIds;
    /**
     * Children are domain BridgeContentBlock values, so a block can nest other blocks inside this
     * data-layer object.
     */
    private List<BridgeContentBlock> children;
    private String content;
    private List<String> countries;
    private String deepLink;
    private String formId;
    private String image;
    private String imageThumbnail;
    /**
     * Boxed Boolean flags keep three states. Null means the value was never set, and unboxing it
     * into a boolean would throw.
     */
    private Boolean isHtml;
    private Boolean isWhiteList;
    private String link;
    /**
     * Linked ids are BridgeSource objects rather than plain id strings, unlike articleIds and
     * categoryIds.
     */
    private List<BridgeSource> linkedIds;
    private BridgeContentMetadata metadata;
    private Boolean openInNewTab;
    private String pollId;
    private String sourceSystem;
    private String sourceSystemId;
    private BridgeSponsor sponsor;
    private String summary;
    private List<String> tags;
    private String text;
    private String title;
    private String videoThumbnail;

    public Map<String, String> getAppearance() {
        return this.appearance;
    }

    public List<String> getArticleIds() {
        return this.articleIds;
    }

    public String getAuthor() {
        return this.author;
    }

    public List<String> getCategoryIds() {
        return this.categoryIds;
    }

    public List<BridgeContentBlock> getChildren() {
        return this.children;
    }

    public String getContent() {
        return this.content;
    }

    public List<String> getCountries() {
        return this.countries;
    }

    public String getDeepLink() {
        return this.deepLink;
    }

    public String getFormId() {
        return this.formId;
    }

    public String getImage() {
        return this.image;
    }

    public String getImageThumbnail() {
        return this.imageThumbnail;
    }

    public String getLink() {
        return this.link;
    }

    public List<BridgeSource> getLinkedIds() {
        return this.linkedIds;
    }

    public BridgeContentMetadata getMetadata() {
        return this.metadata;
    }

    public Boolean getOpenInNewTab() {
        return this.openInNewTab;
    }

    public String getPollId() {
        return this.pollId;
    }

    public String getSourceSystem() {
        return this.sourceSystem;
    }

    public String getSourceSystemId() {
        return this.sourceSystemId;
    }

    public BridgeSponsor getSponsor() {
        return this.sponsor;
    }

    public String getSummary() {
        return this.summary;
    }

    public List<String> getTags() {
        return this.tags;
    }

    public String getText() {
        return this.text;
    }

    public String getTitle() {
        return this.title;
    }

    public String getVideoThumbnail() {
        return this.videoThumbnail;
    }

    /**
     * This getter has no get prefix and returns the boxed value, so callers must null-check it
     * before using it in a condition.
     */
    public Boolean isHtml() {
        return this.isHtml;
    }

    public Boolean isWhiteList() {
        return this.isWhiteList;
    }
}
