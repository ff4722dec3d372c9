/*
 * Serializable stream record that implements LiveStream, adding id, createdAt and startDate, which
 * LiveStream does not cover.
 */
package com.cysanix.video2.stream.core.data.models

import domain.LiveStream
import kotlinx.serialization.Serializable

/**
 * The dates stay raw strings, and only isLive is a var, so it can change after decoding.
 */
@Serializable
data class ApiLiveStream(
    val id: String,
    override val name: String?,
    override val description: String?,
    val createdAt: String?,
    val startDate: String?,
    override val mediaData: List<ApiLiveStreamMediaData>?,
    override val externalIds: ApiLiveStreamExternalIds?,
    override var isLive: Boolean?
) : LiveStream
