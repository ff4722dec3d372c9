/*
 * Retrofit endpoints for the CMS backend: paged article lists, grouped articles, single articles
 * by id or slug, category trees and feed execution. Each is a suspend call whose body comes back
 * wrapped in NetworkResponse, so callers must run it inside a coroutine. The paths have no leading
 * slash, so Retrofit resolves them under the base URL's own path.
 */
package com.cysanix.bridge.core.data

import com.cysanix.bridge.core.domain.models.BridgeLinkedIdsOperator
import com.cysanix.network2.core.models.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.Query

internal interface BridgeCmsService {

    /**
     * Retrofit drops null query values and a null Authorization header, so each defaulted filter
     * is sent only when set. The tags list repeats as one tags parameter per element, while
     * notTags goes as a single string. linkedIds is not URL-encoded again, so it must be passed
     * pre-encoded.
     */
    @GET("v2/articles")
    suspend fun getArticles(
        @Header(value = "Authorization") token: String? = null,
        @Query("clientId") clientId: String,
        @Query("page") page: Int? = null,
        @Query("size") size: Int? = null,
        @Query("sort") sort: String? = null,
        @Query("language") language: String? = null,
        @Query("singlePage") singlePage: Boolean? = null,
        @Query("tags") tags: List<String>? = null,
        @Query("notTags") notTags: String? = null,
        @Query("categoryId") category: String? = null,
        @Query(value = "linkedIds", encoded = true) linkedIds: String? = null,
        @Query("linkedIdsOperator") linkedIdsOperator: BridgeLinkedIdsOperator? = null,
        @Query(value = "articleId") articleId: String? = null
    ): NetworkResponse<BridgeApiCmsArticlesResponse>

    @GET("v2/articles/grouped")
    suspend fun getArticlesGrouped(
        @Query("clientId") clientId: String,
        @Query("categoryId") categoryId: String,
        @Query("groupSize") groupSize: Int? = null
    ): NetworkResponse<BridgeApiCmsArticlesGroupedResponse>

    @GET("v2/articles/{id}")
    suspend fun getArticle(
        @HeaderMap headers: Map<String, String>,
        @Path("id") articleId: String,
        @Query("clientId") clientId: String
    ): NetworkResponse<BridgeApiCmsArticleResponse>

    /**
     * The articleId argument here fills the slug path segment.
     */
    @GET("v2/articles/slug/{slug}")
    suspend fun getArticleBySlug(
        @HeaderMap headers: Map<String, String>,
        @Path("slug") articleId: String,
        @Query("clientId") clientId: String
    ): NetworkResponse<BridgeApiCmsArticleResponse>

    @GET("v2/categories")
    suspend fun getCategories(
        @Query("clientId") clientId: String,
        @Query("tags") tags: List<String>,
        @Query("tree") tree: Boolean
    ): NetworkResponse<List<BridgeApiCategory>>

    /**
     * tree defaults to true here, while getCategories requires it.
     */
    @GET("v2/categories/{categoryId}")
    suspend fun getSubCategories(
        @Path("categoryId") categoryId: String,
        @Query("clientId") clientId: String,
        @Query("tree") tree: Boolean = true,
    ): NetworkResponse<BridgeApiCategory>

    /**
     * This v1 endpoint takes no clientId, only the feed id and paging.
     */
    @GET("v1/feeds/{feedId}/execute")
    suspend fun getFeedArticles(
        @Header(value = "Authorization") token: String? = null,
        @Path("feedId") feedId: String,
        @Query("page") page: Int? = null,
        @Query("size") size: Int? = null
    ): NetworkResponse<BridgeApiCmsArticlesResponse>
}
