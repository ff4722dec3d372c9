/*
 * Converts content-service article, campaign and block models into the app's Article,
 * ContentBlock, Sponsor, Category and LinkedId models. toArticle is the main path. It builds a
 * hero block from the article's hero media, author and sponsors, then walks the content list.
 * Collection blocks are flattened through appendBlocks, and every block is mapped with
 * toContentBlock. toArticles applies toArticle to a whole API response. toCampaignArticles wraps
 * each campaign item into an Article holding at most one block, with its own per-type mapping. The
 * class has no state besides the shared INSTANCE, so its methods can be called in any order.
 */
package db;

import app.core.CommonUtils;

import com.cysanix.bridge.core.data.BridgeApiArticle;
import com.cysanix.bridge.core.data.BridgeApiCmsArticlesResponse;
import com.cysanix.bridge.core.domain.models.Article;
import com.cysanix.bridge.core.domain.models.Author;
import com.cysanix.bridge.core.domain.models.AuthorSocialHandle;
import com.cysanix.bridge.core.domain.models.BridgeArticle;
import com.cysanix.bridge.core.domain.models.BridgeAuthor;
import com.cysanix.bridge.core.domain.models.BridgeAuthorHandles;
import com.cysanix.bridge.core.domain.models.BridgeCampaign;
import com.cysanix.bridge.core.domain.models.BridgeCampaignMetadata;
import com.cysanix.bridge.core.domain.models.BridgeCategory;
import com.cysanix.bridge.core.domain.models.BridgeContentBlock;
import com.cysanix.bridge.core.domain.models.BridgeContentMetadata;
import com.cysanix.bridge.core.domain.models.BridgeContentType;
import com.cysanix.bridge.core.domain.models.BridgeCustomContentBlock;
import com.cysanix.bridge.core.domain.models.BridgeHeroMedia;
import com.cysanix.bridge.core.domain.models.BridgePollMessage;
import com.cysanix.bridge.core.domain.models.BridgePollOption;
import com.cysanix.bridge.core.domain.models.BridgeSource;
import com.cysanix.bridge.core.domain.models.BridgeSponsor;
import com.cysanix.bridge.core.domain.models.Category;
import com.cysanix.bridge.core.domain.models.ContentBlock;
import com.cysanix.bridge.core.domain.models.LinkedId;
import com.cysanix.bridge.core.domain.models.Sponsor;

import logging.CrashLogger;

import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class BridgeMapper {
    /**
     * Shared instance used by callers and by the methods below for nested mapping. The class
     * declares no instance fields, so calling through INSTANCE and calling through this behave the
     * same.
     */
    public static final BridgeMapper INSTANCE = new BridgeMapper();

    /**
     * Builds an Article whose block list always starts with a hero block, followed by the mapped
     * content blocks in source order. Hero media is required: requireNonNull throws
     * NullPointerException when it is missing, so such an article cannot be mapped. Null lists for
     * content, linked IDs and categories are treated as empty. The display category is used twice:
     * its text labels the hero, and the full category becomes the Article's own category.
     */
    public final Article toArticle(BridgeArticle bridgeArticle) {
        String id = bridgeArticle.getId();
        ArrayList<ContentBlock> arrayList2 = new ArrayList<>();
        BridgeMapper bridgeMapper = INSTANCE;
        BridgeHeroMedia heroMedia = bridgeArticle.getHeroMedia();
        Objects.requireNonNull(heroMedia);
        BridgeCategory displayCategory = bridgeArticle.getDisplayCategory();
        // Only the category text reaches the hero block; a null display category leaves the hero
        // label null.
        String text = displayCategory == null ? null : displayCategory.getText();
        String publishDate = bridgeArticle.getPublishDate();
        BridgeAuthor author = bridgeArticle.getAuthor();
        Author author2 = null;
        if (author != null) {
            // An author without name, title, image and social handles is treated as absent
            boolean z = false;
            String name = author.getName();
            if (name == null || name.length() == 0) {
                String title = author.getTitle();
                if (title == null || title.length() == 0) {
                    String imageUrl = author.getImageUrl();
                    if (imageUrl == null || imageUrl.length() == 0) {
                        Collection socialHandles = author.getSocialHandles();
                        z = socialHandles == null || socialHandles.isEmpty();
                    }
                }
            }
            // Example: name "", title null, imageUrl "" and an empty handle list give z = true, so
            // no Author is built. A non-empty name alone skips the other checks and leaves z
            // false, so the Author is built even with no title, image or handles.
            if (!z) {
                String str = author.getTitle();
                String name2 = author.getName();
                String imageUrl2 = author.getImageUrl();
                List<BridgeAuthorHandles> socialHandles2 = author.getSocialHandles();
                // A null handle list becomes empty, so the Author always receives a list, possibly
                // empty.
                if (socialHandles2 == null) {
                    socialHandles2 = Collections.emptyList();
                }
                // Handles keep their source order, and each one copies provider, handle and link
                // with no filtering.
                ArrayList<AuthorSocialHandle> list = new ArrayList<>(socialHandles2.size());
                for (BridgeAuthorHandles providerHandle : socialHandles2) {
                    list.add(new AuthorSocialHandle(providerHandle.getProvider(), providerHandle.getHandle(), providerHandle.getLink()));
                }
                author2 = new Author(name2, str, imageUrl2, list);
            }
        }
        // The hero block is added before any content, so index 0 of the block list is always the
        // hero. The sponsors passed here come from toSponsors, which is called a second time below
        // for the Article's own sponsor list.
        arrayList2.add(bridgeMapper.toHeroBlock(heroMedia, text, publishDate, author2, bridgeArticle.getReadTimeMinutes(), INSTANCE.toSponsors(bridgeArticle.getSponsors())));
        List<BridgeContentBlock> content = bridgeArticle.getContent();
        if (content != null) {
            for (BridgeContentBlock bridgeContentBlock : content) {
                // Collection blocks are expanded by appendBlocks starting at level 1. It writes
                // its header and nested content entries straight into arrayList2, so they sit in
                // place between the preceding and following top-level blocks.
                if (bridgeContentBlock.getContentType() == BridgeContentType.COLLECTION) {
                    INSTANCE.appendBlocks(bridgeContentBlock, arrayList2, 1);
                }
                // Blocks whose mapping yields null are dropped rather than stored as null entries.
                // This covers an unknown type, a poll without a pollId, a feed without a
                // sourceSystemId and an unmapped custom block.
                ContentBlock contentBlock = INSTANCE.toContentBlock(bridgeContentBlock, false);
                if (contentBlock != null) {
                    arrayList2.add(contentBlock);
                }
            }
        }
        String publishDate2 = bridgeArticle.getPublishDate();
        LocalDateTime localDateTime = null;
        if (publishDate2 != null) {
            // The publish date is parsed here for the Article itself; toHeroBlock parses its own
            // copy from the same string. A missing date leaves both null.
            localDateTime = CommonUtils.parseZonedDateTime(publishDate2);
        }
        String slug = bridgeArticle.getSlug();
        Integer readTimeMinutes = bridgeArticle.getReadTimeMinutes();
        List<String> tags = bridgeArticle.getTags();
        List<BridgeSource> linkedIds = bridgeArticle.getLinkedIds();
        if (linkedIds == null) {
            linkedIds = Collections.emptyList();
        }
        // linkedIds was already defaulted to an empty list, so toLinkedIds only removes entries
        // that lack a sourceSystemId.
        List<LinkedId> i2 = toLinkedIds(linkedIds);
        boolean blocked = bridgeArticle.getBlocked();
        // The display category is kept apart from the categories list below. It is neither added
        // to nor removed from that list, so it may also appear there.
        Category a2 = toCategory(bridgeArticle.getDisplayCategory());
        List<BridgeCategory> categories = bridgeArticle.getCategories();
        if (categories == null) {
            categories = Collections.emptyList();
        }
        ArrayList<Category> arrayList5 = new ArrayList<>();
        // toCategory returns null only for a null entry, so null elements of the source list are
        // skipped while the order of the rest is kept.
        for (BridgeCategory bridgeCategory : categories) {
            Category a3 = toCategory(bridgeCategory);
            if (a3 != null) {
                arrayList5.add(a3);
            }
        }
        List<Sponsor> sponsors = toSponsors(bridgeArticle.getSponsors());
        // tags are passed through as the source list and may be null. The other list arguments
        // here are all non-null.
        return new Article(id, arrayList2, localDateTime, readTimeMinutes, tags, i2, blocked, slug, a2, arrayList5, sponsors, bridgeArticle.getPinned());
    }

    /**
     * Converts source references into LinkedId values, keeping order and dropping any entry whose
     * sourceSystemId is null; sourceSystem itself may still be null. A null input gives an empty
     * list rather than null, so callers can always iterate the result. Example: [(system "a", id
     * "1"), (system "b", id null)] yields one LinkedId("a", "1").
     */
    public final List<LinkedId> toLinkedIds(List<? extends BridgeSource> list) {
        LinkedId linkedId;
        ArrayList<LinkedId> arrayList;
        if (list == null) {
            arrayList = null;
        } else {
            arrayList = new ArrayList<>();
            for (BridgeSource next : list) {
                if (next.getSourceSystemId() == null) {
                    linkedId = null;
                } else {
                    String sourceSystem = next.getSourceSystem();
                    String sourceSystemId = next.getSourceSystemId();
                    Objects.requireNonNull(sourceSystemId);
                    linkedId = new LinkedId(sourceSystem, sourceSystemId);
                }
                if (linkedId != null) {
                    arrayList.add(linkedId);
                }
            }
        }
        // arrayList is null here only when the input list was null.
        if (arrayList == null) {
            return Collections.emptyList();
        }
        return arrayList;
    }

    /**
     * Null in gives null out; the callers filter that null so missing categories are skipped.
     */
    public final Category toCategory(BridgeCategory bridgeCategory) {
        if (bridgeCategory == null) {
            return null;
        }
        return new Category(bridgeCategory.getId(), bridgeCategory.getText());
    }

    /**
     * Maps every article of the response, in order. The articles list must be non-null, because
     * its size is read before the loop. Each entry goes through toArticle, so every result starts
     * with a hero block, and an entry without hero media throws.
     */
    public final List<Article> toArticles(BridgeApiCmsArticlesResponse bridgeApiCmsArticlesResponse) {
        List<BridgeApiArticle> list = bridgeApiCmsArticlesResponse.getArticles();
        ArrayList<Article> arrayList = new ArrayList<>(list.size());
        for (BridgeApiArticle bridgeApiArticle : list) {
            arrayList.add(INSTANCE.toArticle(bridgeApiArticle));
        }
        return arrayList;
    }

    /**
     * Turns each campaign item into a lightweight Article. The Article id, publish date, tags and
     * categories come from the item's campaign metadata; the linked IDs come from the item itself.
     * The block list holds the single block mapped from the item's own fields, or nothing. Block
     * ids use the campaign id, and image and video blocks get true where article content passes
     * false. A null input yields an empty list. Items are never skipped, so the output has exactly
     * one Article per input item.
     */
    public final List<Article> toCampaignArticles(List<? extends BridgeCampaign> list) {
        ArrayList<Article> arrayList = null;
        if (list != null) {
            arrayList = new ArrayList<>(list.size());
            for (BridgeCampaign item : list) {
                BridgeMapper bridgeMapper = INSTANCE;
                ContentBlock contentBlock;
                BridgeCampaignMetadata campaign = item.getCampaign();
                // Missing campaign metadata leaves the Article id null. The same null check is
                // repeated in every branch to fill the block id.
                String id = campaign == null ? null : campaign.getId();
                BridgeContentType contentType = item.getContentType();
                // An item with no content type still yields an Article, just with an empty block
                // list.
                if (contentType == null) {
                    contentBlock = null;
                } else {
                    switch (contentType) {
                        case IMAGE: {
                            BridgeCampaignMetadata campaign2 = item.getCampaign();
                            String id2 = campaign2 == null ? null : campaign2.getId();
                            BridgeSponsor sponsor = item.getSponsor();
                            Sponsor next = sponsor == null ? null : bridgeMapper.toSponsor(sponsor);
                            String image = item.getImage();
                            String title = item.getTitle();
                            String content = item.getContent();
                            String link = item.getLink();
                            String deepLink = item.getDeepLink();
                            // Campaign images get a null thumbnail and true as the flag argument,
                            // whereas toImageBlock called from article content passes false.
                            contentBlock = new ContentBlock.ImageBlock(id2, title, content, image, null, link, deepLink, true, next);
                            break;
                        }
                        case VIDEO: {
                            BridgeCampaignMetadata campaign3 = item.getCampaign();
                            String id3 = campaign3 == null ? null : campaign3.getId();
                            BridgeSponsor sponsor2 = item.getSponsor();
                            Sponsor next2 = sponsor2 == null ? null : bridgeMapper.toSponsor(sponsor2);
                            String title2 = item.getTitle();
                            String sourceSystem = item.getSourceSystem();
                            String sourceSystemId = item.getSourceSystemId();
                            String videoThumbnail = item.getVideoThumbnail();
                            // The thumbnail falls back to the item's image when no video thumbnail
                            // is set. Example: videoThumbnail null and image "x.jpg" give url
                            // "x.jpg". The duration argument is always null in this branch.
                            String url = videoThumbnail == null ? item.getImage() : videoThumbnail;
                            String content2 = item.getContent();
                            contentBlock = new ContentBlock.VideoBlock(id3, sourceSystem, sourceSystemId, url, title2, content2, null, true, next2);
                            break;
                        }
                        case GALLERY: {
                            BridgeCampaignMetadata campaign4 = item.getCampaign();
                            String id4 = campaign4 == null ? null : campaign4.getId();
                            BridgeSponsor sponsor3 = item.getSponsor();
                            Sponsor next3 = sponsor3 == null ? null : bridgeMapper.toSponsor(sponsor3);
                            String title3 = item.getTitle();
                            List<BridgeContentBlock> children = item.getChildren();
                            List<ContentBlock.ImageBlock> arrayList2 = null;
                            if (children != null) {
                                ArrayList<ContentBlock.ImageBlock> arrayList3 = new ArrayList<>(children.size());
                                for (BridgeContentBlock child : children) {
                                    // Gallery children are all mapped as images, whatever their
                                    // own content type, and each gets false as the flag.
                                    arrayList3.add(INSTANCE.toImageBlock(child, false));
                                }
                                arrayList2 = arrayList3;
                            }
                            if (arrayList2 == null) {
                                arrayList2 = Collections.emptyList();
                            }
                            Map<String, String> appearance = item.getAppearance();
                            String str3 = appearance == null ? null : appearance.get("type");
                            // Only an appearance type exactly equal to "GRID" selects a grid. A
                            // missing map, a missing "type" key or any other value, including
                            // lower-case "grid", gives a carousel.
                            contentBlock = new ContentBlock.GalleryBlock(id4, arrayList2, title3, Objects.equals(str3, "GRID") ? ContentBlock.GalleryType.GRID : ContentBlock.GalleryType.CAROUSEL, next3);
                            break;
                        }
                        case TEXT: {
                            BridgeCampaignMetadata campaign5 = item.getCampaign();
                            String id5 = campaign5 == null ? null : campaign5.getId();
                            BridgeSponsor sponsor4 = item.getSponsor();
                            Sponsor next4 = sponsor4 == null ? null : bridgeMapper.toSponsor(sponsor4);
                            String content3 = item.getContent();
                            Boolean isHtml = item.isHtml();
                            // A null isHtml counts as false.
                            boolean land = isHtml == null ? false : isHtml.booleanValue();
                            contentBlock = new ContentBlock.TextBlock(id5, content3, land, next4);
                            break;
                        }
                        case QUOTE: {
                            BridgeCampaignMetadata campaign6 = item.getCampaign();
                            String id6 = campaign6 == null ? null : campaign6.getId();
                            BridgeSponsor sponsor5 = item.getSponsor();
                            Sponsor next5 = sponsor5 == null ? null : bridgeMapper.toSponsor(sponsor5);
                            String title4 = item.getTitle();
                            String text = item.getText();
                            String author = item.getAuthor();
                            contentBlock = new ContentBlock.QuoteBlock(id6, next5, text, title4, author);
                            break;
                        }
                        case POLL: {
                            String pollId = item.getPollId();
                            // A poll without a pollId produces no block. Otherwise the PollBlock
                            // holds only the block id, the pollId and the sponsor, and every other
                            // poll field is null.
                            if (pollId != null) {
                                BridgeCampaignMetadata campaign7 = item.getCampaign();
                                String id7 = campaign7 == null ? null : campaign7.getId();
                                BridgeSponsor sponsor6 = item.getSponsor();
                                Sponsor next6 = sponsor6 == null ? null : bridgeMapper.toSponsor(sponsor6);
                                contentBlock = new ContentBlock.PollBlock(id7, pollId, null, null, null, null, null, null, null, null, null, null, null, null, null, null, next6);
                                break;
                            }
                            contentBlock = null;
                            break;
                        }
                        case FEED: {
                            String sourceSystemId2 = item.getSourceSystemId();
                            // A feed without a sourceSystemId produces no block. Otherwise that id
                            // is stored in the FeedBlock together with an empty item list.
                            if (sourceSystemId2 != null) {
                                BridgeCampaignMetadata campaign8 = item.getCampaign();
                                String id8 = campaign8 == null ? null : campaign8.getId();
                                String title5 = item.getTitle();
                                BridgeSponsor sponsor7 = item.getSponsor();
                                contentBlock = new ContentBlock.FeedBlock(id8, title5, sponsor7 == null ? null : bridgeMapper.toSponsor(sponsor7), sourceSystemId2, Collections.emptyList());
                                break;
                            }
                            contentBlock = null;
                            break;
                        }
                        case RELATED_CONTENT: {
                            BridgeCampaignMetadata campaign9 = item.getCampaign();
                            String id9 = campaign9 == null ? null : campaign9.getId();
                            BridgeSponsor sponsor8 = item.getSponsor();
                            // The related-content criteria (article IDs, category IDs, linked IDs
                            // and tags) are passed through unconverted. The linked IDs stay raw
                            // source references rather than LinkedId values.
                            contentBlock = new ContentBlock.RelatedContentBlock(id9, sponsor8 != null ? bridgeMapper.toSponsor(sponsor8) : null, item.getTitle(), item.getArticleIds(), item.getCategoryIds(), item.getLinkedIds(), item.getTags(), null);
                            break;
                        }
                        case FORM: {
                            BridgeCampaignMetadata campaign10 = item.getCampaign();
                            String id10 = campaign10 == null ? null : campaign10.getId();
                            String formId = item.getFormId();
                            BridgeSponsor sponsor9 = item.getSponsor();
                            // Only the form id and the sponsor are taken; the remaining form
                            // fields are left null.
                            contentBlock = new ContentBlock.FormBlock(id10, formId, null, null, null, null, null, null, sponsor9 == null ? null : bridgeMapper.toSponsor(sponsor9));
                            break;
                        }
                        // Types without a campaign case, such as PROMO, BUTTON, CUSTOM and
                        // COLLECTION, land here. A message naming the type is built, and the item
                        // ends up with no block.
                        default: {
                            BridgeContentType contentType2 = item.getContentType();
                            if (contentType2 != null) {
                                CrashLogger.d("Can't map this campaign block type " + contentType2 + ". Add a mapper to handle this type");
                            }
                            contentBlock = null;
                            break;
                        }
                    }
                }
                // The block list is either empty or holds exactly one element, and in both cases
                // it is an immutable list.
                List<ContentBlock> listOfNullable = contentBlock == null ? Collections.<ContentBlock>emptyList() : Collections.singletonList(contentBlock);
                BridgeCampaignMetadata campaign11 = item.getCampaign();
                String publishDate = campaign11 == null ? null : campaign11.getPublishDate();
                // The publish date and tags come from the campaign metadata, not the item, and are
                // null when that metadata is missing.
                LocalDateTime parseZonedDateTime = publishDate == null ? null : CommonUtils.parseZonedDateTime(publishDate);
                BridgeCampaignMetadata campaign12 = item.getCampaign();
                List<String> tags = campaign12 == null ? null : campaign12.getTags();
                List<BridgeSource> linkedIds = item.getLinkedIds();
                if (linkedIds == null) {
                    linkedIds = Collections.emptyList();
                }
                // toLinkedIds drops references whose sourceSystemId is null and keeps the order of
                // the rest.
                List<LinkedId> linkedIds2 = bridgeMapper.toLinkedIds(linkedIds);
                BridgeCampaignMetadata campaign13 = item.getCampaign();
                List<BridgeCategory> categories = campaign13 == null ? null : campaign13.getCategories();
                if (categories == null) {
                    categories = Collections.emptyList();
                }
                ArrayList<Category> arrayList4 = new ArrayList<>();
                for (BridgeCategory bridgeCategory : categories) {
                    // Null categories map to null and are skipped, so arrayList4 holds only real
                    // categories.
                    Category category = bridgeMapper.toCategory(bridgeCategory);
                    if (category != null) {
                        arrayList4.add(category);
                    }
                }
                // Campaign articles have no read time, slug or display category, are neither
                // blocked nor pinned, and carry an empty sponsor list. A sponsor, if any, appears
                // only on the inner block.
                arrayList.add(new Article(id, listOfNullable, parseZonedDateTime, null, tags, linkedIds2, false, null, null, arrayList4, Collections.emptyList(), false));
            }
        }
        if (arrayList != null) {
            return arrayList;
        }
        return Collections.emptyList();
    }

    /**
     * Builds the hero block from hero media whose nested content block supplies most fields. A
     * null content block leaves those fields null instead of failing. str is the display category
     * text, and str2 is the raw publish date string, parsed only when non-null. The title comes
     * from the hero media's own title first, then the content block's title, and finally the empty
     * string, so it is never null. Example: hero title null and content title "Match report" give
     * "Match report"; both null give "".
     */
    public final ContentBlock.HeroBlock toHeroBlock(BridgeHeroMedia bridgeHeroMedia, String str, String str2, Author author, Integer readtime, List<Sponsor> sponsor) {
        LocalDateTime localDateTime;
        BridgeContentBlock content = bridgeHeroMedia.getContent();
        String id = content == null ? null : content.getId();
        BridgeContentBlock content2 = bridgeHeroMedia.getContent();
        String image = content2 == null ? null : content2.getImage();
        BridgeContentBlock content3 = bridgeHeroMedia.getContent();
        String imageThumbnail = content3 == null ? null : content3.getImageThumbnail();
        String title = bridgeHeroMedia.getTitle();
        if (title == null) {
            BridgeContentBlock content4 = bridgeHeroMedia.getContent();
            title = content4 == null ? null : content4.getTitle();
            if (title == null) {
                title = "";
            }
        }
        BridgeContentBlock content5 = bridgeHeroMedia.getContent();
        String content6 = content5 == null ? null : content5.getContent();
        BridgeContentBlock content7 = bridgeHeroMedia.getContent();
        String link = content7 == null ? null : content7.getLink();
        if (str2 == null) {
            localDateTime = null;
        } else {
            localDateTime = CommonUtils.parseZonedDateTime(str2);
        }
        String summary = bridgeHeroMedia.getSummary();
        BridgeContentBlock content9 = bridgeHeroMedia.getContent();
        String sourceSystem = content9 == null ? null : content9.getSourceSystem();
        BridgeContentBlock content10 = bridgeHeroMedia.getContent();
        String sourceSystemId = content10 == null ? null : content10.getSourceSystemId();
        BridgeContentBlock content11 = bridgeHeroMedia.getContent();
        String videoThumbnail = content11 == null ? null : content11.getVideoThumbnail();
        BridgeContentBlock content12 = bridgeHeroMedia.getContent();
        BridgeContentMetadata metadata;
        Long msDuration = null;
        // msDuration stays null unless both the content block and its metadata exist.
        if (!(content12 == null || (metadata = content12.getMetadata()) == null)) {
            msDuration = metadata.getMsDuration();
        }
        BridgeContentBlock content13 = bridgeHeroMedia.getContent();
        String str3 = null;
        if (content13 != null) {
            str3 = content13.getDeepLink();
        }
        // A null sponsor list becomes empty, so the hero block always has a list.
        if (sponsor == null) {
            sponsor = Collections.emptyList();
        }
        return new ContentBlock.HeroBlock(id, image, content6, title, imageThumbnail, link, str3, str, localDateTime, summary, readtime, sourceSystem, sourceSystemId, videoThumbnail, msDuration, author, sponsor);
    }

    /**
     * Copies the image fields from any content block without checking its type; the gallery
     * mappers rely on this to turn every child into an image. z is passed unchanged to the
     * ImageBlock. A missing sponsor, or one toSponsor rejects because both its text and image are
     * empty, leaves the sponsor null.
     */
    public final ContentBlock.ImageBlock toImageBlock(BridgeContentBlock bridgeContentBlock, boolean z) {
        String id = bridgeContentBlock.getId();
        BridgeSponsor sponsor = bridgeContentBlock.getSponsor();
        Sponsor sponsor2 = sponsor == null ? null : toSponsor(sponsor);
        String image = bridgeContentBlock.getImage();
        String imageThumbnail = bridgeContentBlock.getImageThumbnail();
        String title = bridgeContentBlock.getTitle();
        String content = bridgeContentBlock.getContent();
        String link = bridgeContentBlock.getLink();
        String deepLink = bridgeContentBlock.getDeepLink();
        return new ContentBlock.ImageBlock(id, title, content, image, imageThumbnail, link, deepLink, z, sponsor2);
    }

    /**
     * Maps one content block by its type. It returns null when the block or its type is null, when
     * a poll lacks its pollId or a feed its sourceSystemId, or when the type has no mapping.
     * Callers drop nulls, so a null result removes the block from the output. z reaches only IMAGE
     * and VIDEO blocks; gallery children always get false.
     */
    public final ContentBlock toContentBlock(BridgeContentBlock bridgeContentBlock, boolean z) {
        BridgeContentType contentType = bridgeContentBlock == null ? null : bridgeContentBlock.getContentType();
        if (contentType == null) {
            return null;
        }
        switch (contentType) {
            case IMAGE:
                return toImageBlock(bridgeContentBlock, z);
            case VIDEO: {
                String id2 = bridgeContentBlock.getId();
                BridgeSponsor sponsor = bridgeContentBlock.getSponsor();
                Sponsor sponsor2 = sponsor == null ? null : toSponsor(sponsor);
                String title2 = bridgeContentBlock.getTitle();
                String sourceSystemId = bridgeContentBlock.getSourceSystemId();
                String sourceSystem = bridgeContentBlock.getSourceSystem();
                String videoThumbnail = bridgeContentBlock.getVideoThumbnail();
                String content2 = bridgeContentBlock.getContent();
                BridgeContentMetadata metadata = bridgeContentBlock.getMetadata();
                Long msDuration = null;
                if (metadata != null) {
                    msDuration = metadata.getMsDuration();
                }
                // Unlike the campaign mapping, the thumbnail has no image fallback here, and the
                // duration is read from the metadata when present.
                return new ContentBlock.VideoBlock(id2, sourceSystem, sourceSystemId, videoThumbnail, title2, content2, msDuration, z, sponsor2);
            }
            case GALLERY: {
                String id3 = bridgeContentBlock.getId();
                BridgeSponsor sponsor3 = bridgeContentBlock.getSponsor();
                Sponsor sponsor4 = sponsor3 == null ? null : toSponsor(sponsor3);
                String title3 = bridgeContentBlock.getTitle();
                List<BridgeContentBlock> children = bridgeContentBlock.getChildren();
                List<ContentBlock.ImageBlock> arrayList2 = null;
                if (children != null) {
                    ArrayList<ContentBlock.ImageBlock> arrayList3 = new ArrayList<>(children.size());
                    for (BridgeContentBlock child : children) {
                        arrayList3.add(INSTANCE.toImageBlock(child, false));
                    }
                    arrayList2 = arrayList3;
                }
                if (arrayList2 == null) {
                    arrayList2 = Collections.emptyList();
                }
                Map<String, String> appearance = bridgeContentBlock.getAppearance();
                String str = appearance == null ? null : appearance.get("type");
                return new ContentBlock.GalleryBlock(id3, arrayList2, title3, Objects.equals(str, "GRID") ? ContentBlock.GalleryType.GRID : ContentBlock.GalleryType.CAROUSEL, sponsor4);
            }
            case TEXT: {
                String id4 = bridgeContentBlock.getId();
                BridgeSponsor sponsor5 = bridgeContentBlock.getSponsor();
                Sponsor sponsor6 = sponsor5 == null ? null : toSponsor(sponsor5);
                String content3 = bridgeContentBlock.getContent();
                Boolean isHtml2 = bridgeContentBlock.isHtml();
                return new ContentBlock.TextBlock(id4, content3, isHtml2 == null ? false : isHtml2.booleanValue(), sponsor6);
            }
            case QUOTE: {
                String id5 = bridgeContentBlock.getId();
                BridgeSponsor sponsor7 = bridgeContentBlock.getSponsor();
                Sponsor sponsor8 = sponsor7 == null ? null : INSTANCE.toSponsor(sponsor7);
                String title4 = bridgeContentBlock.getTitle();
                String text = bridgeContentBlock.getText();
                String author = bridgeContentBlock.getAuthor();
                return new ContentBlock.QuoteBlock(id5, sponsor8, text, title4, author);
            }
            case POLL: {
                String pollId2 = bridgeContentBlock.getPollId();
                // A poll without a pollId is dropped. Otherwise the PollBlock holds only the id,
                // the pollId and the sponsor, and the remaining poll fields are null.
                if (pollId2 == null) {
                    return null;
                }
                String id6 = bridgeContentBlock.getId();
                BridgeSponsor sponsor9 = bridgeContentBlock.getSponsor();
                Sponsor sponsor10 = sponsor9 == null ? null : INSTANCE.toSponsor(sponsor9);
                return new ContentBlock.PollBlock(id6, pollId2, null, null, null, null, null, null, null, null, null, null, null, null, null, null, sponsor10);
            }
            case FEED: {
                String sourceSystemId2 = bridgeContentBlock.getSourceSystemId();
                // A feed without a sourceSystemId is dropped. Otherwise that id is stored in the
                // FeedBlock with an empty item list.
                if (sourceSystemId2 == null) {
                    return null;
                }
                String id7 = bridgeContentBlock.getId();
                String title5 = bridgeContentBlock.getTitle();
                BridgeSponsor sponsor11 = bridgeContentBlock.getSponsor();
                Sponsor sponsor12 = sponsor11 == null ? null : toSponsor(sponsor11);
                return new ContentBlock.FeedBlock(id7, title5, sponsor12, sourceSystemId2, Collections.emptyList());
            }
            case RELATED_CONTENT: {
                String id8 = bridgeContentBlock.getId();
                BridgeSponsor sponsor13 = bridgeContentBlock.getSponsor();
                Sponsor sponsor14 = sponsor13 == null ? null : toSponsor(sponsor13);
                String title6 = bridgeContentBlock.getTitle();
                List<String> articleIds = bridgeContentBlock.getArticleIds();
                List<String> categoryIds = bridgeContentBlock.getCategoryIds();
                List<BridgeSource> linkedIds = bridgeContentBlock.getLinkedIds();
                List<String> tags2 = bridgeContentBlock.getTags();
                // The linked IDs go in as raw source references, not through toLinkedIds, so
                // entries without a sourceSystemId are kept.
                return new ContentBlock.RelatedContentBlock(id8, sponsor14, title6, articleIds, categoryIds, linkedIds, tags2, null);
            }
            case FORM: {
                String id9 = bridgeContentBlock.getId();
                String formId = bridgeContentBlock.getFormId();
                BridgeSponsor sponsor15 = bridgeContentBlock.getSponsor();
                Sponsor sponsor16 = sponsor15 == null ? null : toSponsor(sponsor15);
                return new ContentBlock.FormBlock(id9, formId, null, null, null, null, null, null, sponsor16);
            }
            // A promo becomes a CampaignBlock keyed by its sourceSystemId, which is passed as is,
            // even when null; the block's own id is not used.
            case PROMO: {
                String sourceSystemId3 = bridgeContentBlock.getSourceSystemId();
                BridgeSponsor sponsor17 = bridgeContentBlock.getSponsor();
                Sponsor sponsor18 = sponsor17 == null ? null : toSponsor(sponsor17);
                return new ContentBlock.CampaignBlock(sourceSystemId3, sponsor18);
            }
            case BUTTON: {
                String id10 = bridgeContentBlock.getId();
                String title7 = bridgeContentBlock.getTitle();
                String link3 = bridgeContentBlock.getLink();
                Boolean openInNewTab = bridgeContentBlock.getOpenInNewTab();
                String deepLink = bridgeContentBlock.getDeepLink();
                // openInNewTab is passed as a possibly null Boolean with no default applied.
                return new ContentBlock.ButtonBlock(id10, title7, link3, deepLink, openInNewTab);
            }
            case CUSTOM: {
                BridgeCustomContentBlock bridgeCustomContentBlock = null;
                // Only a block whose runtime type is BridgeCustomContentBlock carries custom
                // content; any other block tagged CUSTOM falls through to the checks below.
                if (bridgeContentBlock instanceof BridgeCustomContentBlock) {
                    bridgeCustomContentBlock = (BridgeCustomContentBlock) bridgeContentBlock;
                }
                ContentBlock.CustomContentBlock<?> customContentBlock = null;
                if (bridgeCustomContentBlock != null) {
                    customContentBlock = new ContentBlock.CustomContentBlock<>(bridgeCustomContentBlock.getId(), bridgeCustomContentBlock.getCustomContent());
                }
                if (customContentBlock != null) {
                    return customContentBlock;
                }
                // A non-custom block with no id is dropped without a message. One with an id
                // produces a message naming that id, then returns null.
                if (bridgeContentBlock.getId() == null) {
                    return null;
                }
                CrashLogger.d("Can't map a custom content block for this id: " + bridgeContentBlock.getId() + ". Register it on the serializers module");
                return null;
            }
            // Every remaining type, including COLLECTION, ends here with a message naming the type
            // and a null result.
            default:
                CrashLogger.d("Can't map this content block type " + bridgeContentBlock.getContentType() + ". Add a mapper to handle this type");
                return null;
        }
    }

    /**
     * Converts one poll option, copying its fields and, when present, its post-vote message. The
     * message text defaults to "" when missing. The message's content block goes through
     * toContentBlock with true, so null or unmappable content still gives a PollMessage, with null
     * content, rather than no message.
     */
    public final ContentBlock.PollOption toPollOption(BridgePollOption bridgePollOption) {
        String id = bridgePollOption.getId();
        String imageUrl = bridgePollOption.getImageUrl();
        String label = bridgePollOption.getLabel();
        String teamName = bridgePollOption.getTeamName();
        int votes = bridgePollOption.getVotes();
        boolean selected = bridgePollOption.getSelected();
        String videoId = bridgePollOption.getVideoId();
        String videoType = bridgePollOption.getVideoType();
        BridgePollMessage postVoteMessage = bridgePollOption.getPostVoteMessage();
        ContentBlock.PollMessage pollMessage;
        if (postVoteMessage == null) {
            pollMessage = null;
        } else {
            BridgeMapper bridgeMapper = INSTANCE;
            String message = postVoteMessage.getMessage();
            String text = message == null ? "" : message;
            ContentBlock contentBlock = bridgeMapper.toContentBlock(postVoteMessage.getContent(), true);
            String link = postVoteMessage.getLink();
            String linkText = postVoteMessage.getLinkText();
            pollMessage = new ContentBlock.PollMessage(text, contentBlock, linkText, link);
        }
        int uiIndex = bridgePollOption.getUiIndex();
        // The constructor's argument order differs from the order the getters were read above:
        // label, team name and UI index come first, and id and selected come last.
        return new ContentBlock.PollOption(label, teamName, uiIndex, imageUrl, pollMessage, votes, videoId, videoType, id, selected);
    }

    /**
     * Returns null when both imageUrl and text are null or empty, so a link alone is not enough to
     * make a sponsor. Example: imageUrl "", text "Partner" and link null give a Sponsor with text
     * "Partner", imageUrl "" and link null.
     */
    public final Sponsor toSponsor(BridgeSponsor bridgeSponsor) {
        String imageUrl = bridgeSponsor.getImageUrl();
        if (imageUrl == null || imageUrl.length() == 0) {
            String text = bridgeSponsor.getText();
            if (text == null || text.length() == 0) {
                return null;
            }
        }
        return new Sponsor(bridgeSponsor.getText(), bridgeSponsor.getImageUrl(), bridgeSponsor.getLinkUrl());
    }

    /**
     * Maps a sponsor list, keeping source order and dropping entries that toSponsor rejects. A
     * null list, or one where every entry lacks both text and image, yields an immutable empty
     * list. Example: [(text "", image null), (text "A", image null)] passes the scan at the second
     * entry and maps to one Sponsor with text "A".
     */
    public final List<Sponsor> toSponsors(List<? extends BridgeSponsor> list) {
        // Sponsors are mapped only if at least one of them has a text or an image
        boolean z = false;
        if (list != null) {
            for (BridgeSponsor next : list) {
                CharSequence text = next.getText();
                if (text != null && text.length() != 0) {
                    z = true;
                    break;
                }
                CharSequence imageUrl = next.getImageUrl();
                if (imageUrl != null && imageUrl.length() != 0) {
                    z = true;
                    break;
                }
            }
        }
        List<Sponsor> arrayList2;
        // z can only be set inside the null check above, so list is non-null in this branch.
        if (z) {
            arrayList2 = new ArrayList<>();
            for (BridgeSponsor bridgeSponsor : list) {
                Sponsor sponsor = INSTANCE.toSponsor(bridgeSponsor);
                if (sponsor != null) {
                    arrayList2.add(sponsor);
                }
            }
        } else {
            arrayList2 = Collections.emptyList();
        }
        return arrayList2;
    }

    /**
     * Flattens a collection into list in reading order. It adds a header for the collection at
     * level i - 1, then, for each child, a header at level i followed by that child's own children
     * as content entries at level i. The collection's children act as sections, and only their
     * children become content. Entries are appended to list in place, and nothing is returned.
     */
    public final void appendBlocks(BridgeContentBlock bridgeContentBlock, List<ContentBlock> list, int i) {
        String title = bridgeContentBlock.getTitle();
        // The collection header gets level i - 1 and true, while section headers get level i and
        // false. From toArticle, with i = 1, the collection header is at level 0 and its sections
        // are at level 1.
        list.add(new ContentBlock.CollectionHeaderBlock(null, i - 1, title, true));
        List<BridgeContentBlock> children = bridgeContentBlock.getChildren();
        if (children != null) {
            for (BridgeContentBlock bridgeContentBlock2 : children) {
                String title2 = bridgeContentBlock2.getTitle();
                list.add(new ContentBlock.CollectionHeaderBlock(null, i, title2, false));
                List<BridgeContentBlock> children2 = bridgeContentBlock2.getChildren();
                if (children2 != null) {
                    for (BridgeContentBlock bridgeContentBlock3 : children2) {
                        // Nested collections are expanded up to three levels deep
                        if (bridgeContentBlock3.getContentType() == BridgeContentType.COLLECTION && i < 3) {
                            // Example: toArticle starts i at 1, so a nested collection recurses
                            // with i = 2 and a collection inside that with i = 3. At i = 3 the
                            // test i < 3 fails, so collections deeper than that are not expanded
                            // into headers and sections.
                            INSTANCE.appendBlocks(bridgeContentBlock3, list, i + 1);
                        }
                        // Every grandchild, including a nested collection that was just expanded,
                        // is also passed to toContentBlock, and only non-null results are added.
                        ContentBlock contentBlock = INSTANCE.toContentBlock(bridgeContentBlock3, false);
                        if (contentBlock != null) {
                            String id2 = contentBlock.getId();
                            // The wrapper takes the mapped block's own id and the current level i,
                            // so the content sits at the same level as the section header before
                            // it.
                            list.add(new ContentBlock.CollectionContentBlock(id2, i, contentBlock));
                        }
                    }
                }
            }
        }
    }
}
