/*
 * Retrofit suspend calls that fetch campaign content for a client, either one campaign by id or a
 * filtered and sorted list. Each call sends language and authorization headers and wraps its
 * result in NetworkResponse.
 */
package com.cysanix.bridge.core.data;

import com.cysanix.bridge.core.domain.models.BridgeLinkedIdsOperator;
import com.cysanix.network2.core.models.NetworkResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BridgeCampaignService {
    @GET("v1/{clientId}/campaigns/content/{campaignId}")
    Object executeCampaign(@Header("Accept-Language") String acceptLanguage, @Header("Authorization") String authorization, @Path("clientId") String clientId, @Path("campaignId") String campaignId, Continuation<? super NetworkResponse<BridgeApiCampaign>> continuation);

    /**
     * The relative path resolves under the base URL's path. linkedIds is sent with encoded = true,
     * so the caller must percent-encode it. Retrofit leaves out any query parameter passed as
     * null.
     */
    @GET("v1/{clientId}/campaigns/content")
    Object executeCampaigns(@Header("Accept-Language") String acceptLanguage, @Header("Authorization") String authorization, @Path("clientId") String clientId, @Query("tags") String tags, @Query("categories") String categories, @Query(encoded = true, value = "linkedIds") String linkedIds, @Query("linkedIdsOperator") BridgeLinkedIdsOperator bridgeLinkedIdsOperator, @Query("sort") String sort, Continuation<? super NetworkResponse<List<BridgeApiCampaign>>> continuation);
}
