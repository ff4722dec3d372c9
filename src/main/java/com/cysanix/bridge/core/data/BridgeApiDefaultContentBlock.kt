/*
 * Concrete, serializable content block that supplies every property overridden from
 * BridgeApiContentBlock. Each property is nullable, so an explicit null in the decoded payload is
 * accepted for any field. Nothing is derived or checked here; the class only carries values.
 */
package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.domain.models.BridgeContentType
import com.cysanix.bridge.core.domain.models.BridgeContentTypeSerializer
import kotlinx.serialization.Serializable

/**
 * The serializer generated for this class handles every property. Only contentType goes through
 * BridgeContentTypeSerializer. Children holds further BridgeApiContentBlock values, so one block
 * can form a tree of nested blocks.
 */
@Serializable
data class BridgeApiDefaultContentBlock(
    override val id: String?,
    override val title: String?,
    override val text: String?,
    @Serializable(with = BridgeContentTypeSerializer::class)
    override val contentType: BridgeContentType?,
    override val content: String?,
    override val author: String?,
    override val image: String?,
    override val link: String?,
    override val deepLink: String?,
    override val children: List<BridgeApiContentBlock>?,
    override val imageThumbnail: String?,
    override val videoThumbnail: String?,
    override val countries: List<String?>?,
    override val isWhiteList: Boolean?,
    override val sourceSystem: String?,
    override val sourceSystemId: String?,
    override val isHtml: Boolean?,
    override val metadata: BridgeApiContentMetadata?,
    override val summary: String?,
    override val appearance: Map<String, String>?,
    override val articleIds: List<String>?,
    override val categoryIds: List<String>?,
    override val linkedIds: List<BridgeApiSource>?,
    override val tags: List<String>?,
    override val pollId: String?,
    override val formId: String?,
    override val openInNewTab: Boolean?,
    override val sponsor: BridgeApiSponsor?
) : BridgeApiContentBlock()
