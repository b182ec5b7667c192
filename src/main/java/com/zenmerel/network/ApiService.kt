/*
 * Declares the backend endpoints as Retrofit suspend functions. Each returns an ApiResponse whose
 * type argument is the payload the converter parses into. Paths are relative to the base URL set
 * up in RetrofitManager. The "Authorization:yes" header is only a marker:
 * RetrofitManager.interceptWithHeaders strips it and, when a token is available, puts a bearer
 * token in its place. That function adds a token only to calls that carry the marker.
 */
package com.zenmerel.network

import com.zenmerel.model.netbean.Account
import com.zenmerel.model.netbean.ApiResponse
import com.zenmerel.model.netbean.CategoryAll
import com.zenmerel.model.netbean.Feedback
import com.zenmerel.model.netbean.InviteCode
import com.zenmerel.model.netbean.MarketCheckState
import com.zenmerel.model.netbean.Play
import com.zenmerel.model.netbean.SearchHistory
import com.zenmerel.model.netbean.UpdateAccount
import com.zenmerel.model.netbean.Verify
import com.zenmerel.model.netbean.VideoInfo
import com.zenmerel.model.netbean.VideoList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {
    
    @POST("pub/sys")
    suspend fun marketCheckState(
        @Body state: MarketCheckState
    ): ApiResponse<MarketCheckState?>

    /**
     * verify and verifyMsg both post a Verify and answer with an Account; they differ only in
     * path.
     */
    @POST("pub/verify")
    suspend fun verify(@Body verify: Verify): ApiResponse<Account?>
    
    @POST("pub/verify/msg")
    suspend fun verifyMsg(@Body verify: Verify): ApiResponse<Account?>
    
    @GET("pub/activeCode/derive")
    @Headers("Authorization:yes")
    suspend fun getDeriveInviteCode(): ApiResponse<List<InviteCode>?>

    /**
     * This paged list and the ones below start at page 1 with 20 items unless the caller passes
     * other values.
     */
    @Headers("Authorization:yes")
    @GET("pub/recommend")
    suspend fun getRecommend(
        @Query("pageNum") pageNum: Int = 1,
        @Query("pageSize") pageSize: Int = 20,
    ): ApiResponse<VideoList?>

    @GET("pub/play/list")
    suspend fun getVideoList(
        @Query("pageNum") pageNum: Int = 1,
        @Query("pageSize") pageSize: Int = 20,
        @Query("search") keyword: String? = null,
        @Query("promotionId") promotionId: Int? = null,
        @Query("topId") topId: Int? = null,
        @Query("storyId") storyId: Int? = null,
    ): ApiResponse<VideoList?>

    @Headers("Authorization:yes")
    @GET("pub/play/{id}")
    suspend fun getVideoDetail(
        @Path("id") id: Int,
    ): ApiResponse<VideoInfo?>

    @POST("pub/play")
    suspend fun getVideoListById(@Body play: Play): ApiResponse<List<VideoInfo>?>

    @GET("pub/search/history")
    suspend fun getSearchHistory(): ApiResponse<List<SearchHistory>>

    @GET("pub/category/all")
    suspend fun getCategoryAll(): ApiResponse<CategoryAll?>

    @Headers("Authorization:yes")
    @GET("watchHistory/list")
    suspend fun getWatchHistoryList(
        @Query("pageNum") pageNum: Int = 1,
        @Query("pageSize") pageSize: Int = 20,
    ): ApiResponse<VideoList?>

    @Headers("Authorization:yes")
    @GET("watch/list")
    suspend fun getFollowingList(
        @Query("pageNum") pageNum: Int = 1,
        @Query("pageSize") pageSize: Int = 20,
    ): ApiResponse<VideoList?>

    @Headers("Authorization:yes")
    @GET("mark/list")
    suspend fun getLikeList(
        @Query("pageNum") pageNum: Int = 1,
        @Query("pageSize") pageSize: Int = 20,
    ): ApiResponse<VideoList?>

    /**
     * markFollow, markWatch and markLike share one shape: a GET with playId in the path and
     * watchNum as a query value, answered with an untyped payload.
     */
    @Headers("Authorization:yes")
    @GET("watch/{playId}")
    suspend fun markFollow(
        @Path("playId") playId: Int,
        @Query("watchNum") watchNum: Int,
    ): ApiResponse<Any?>

    @Headers("Authorization:yes")
    @GET("watchHistory/{playId}")
    suspend fun markWatch(
        @Path("playId") playId: Int,
        @Query("watchNum") watchNum: Int,
    ): ApiResponse<Any?>

    @Headers("Authorization:yes")
    @GET("mark/{playId}")
    suspend fun markLike(
        @Path("playId") playId: Int,
        @Query("watchNum") watchNum: Int,
    ): ApiResponse<Any?>

    @Headers("Authorization:yes")
    @GET("user/info")
    suspend fun getUserInfo(): ApiResponse<Account?>

    /**
     * This call carries the marker and so is sent with the user's token, while submitFeedback
     * below is posted without it.
     */
    @Headers("Authorization:yes")
    @POST("user/update")
    suspend fun updateUser(
        @Body account: UpdateAccount
    ): ApiResponse<Any?>

    @POST("pub/feedback")
    suspend fun submitFeedback(
        @Body feedback: Feedback
    ): ApiResponse<Any?>
}
