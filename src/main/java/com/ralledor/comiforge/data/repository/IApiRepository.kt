/*
 * Declares the backend's HTTP API as a Retrofit service interface: Retrofit supplies the
 * implementation, and each suspend method sends one request when called from a coroutine. Each
 * argument's annotation decides where it goes: a query parameter, a path segment, the request body
 * or a multipart part. Every reply is parsed into BaseResponse, so callers check code and message
 * before reading data. Comic calls name a generation by generationId and a scene in it by
 * sceneOrder, most also send isSubUser, and list calls page with page and size into a
 * PageResponse.
 */
package com.ralledor.comiforge.data.repository

import androidx.annotation.Keep
import com.ralledor.comiforge.data.model.TokenRequest
import com.ralledor.comiforge.data.model.general.ComicMasterData
import com.ralledor.comiforge.data.model.general.ContestMasterData
import com.ralledor.comiforge.data.model.general.MasterData
import com.ralledor.comiforge.data.model.photo.ScriptModel
import com.ralledor.comiforge.data.model.photo.ScriptModelScene
import com.ralledor.comiforge.data.model.request.CreateComicRequest
import com.ralledor.comiforge.data.model.request.GenSceneRequest
import com.ralledor.comiforge.data.model.request.ReGenScenePrompt
import com.ralledor.comiforge.data.model.request.ReportRequest
import com.ralledor.comiforge.data.model.request.SubtractLightningRequest
import com.ralledor.comiforge.data.model.request.TransactionRequest
import com.ralledor.comiforge.data.model.subs.UserInfo
import com.ralledor.comiforge.data.response.BaseResponse
import com.ralledor.comiforge.data.response.CharacterResponse
import com.ralledor.comiforge.data.response.ComicActionsResponse
import com.ralledor.comiforge.data.response.ComicResponse
import com.ralledor.comiforge.data.response.ComicVoiceResponse
import com.ralledor.comiforge.data.response.PageResponse
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths have no leading slash, so Retrofit appends them to the base URL's path instead of
 * replacing it.
 */
interface IApiRepository {

    /**
     * Reads the masterdata endpoint, and the reply's data holds a MasterData.
     */
    @GET("masterdata")
    suspend fun getTopic(): BaseResponse<MasterData>

    @GET("user/info")
    suspend fun getUserInfo(): BaseResponse<UserInfo>

    /**
     * Sends the whole UserInfo as the body and gets a UserInfo back in data.
     */
    @POST("user/update")
    suspend fun updateUserInfoUpdate(@Body userInfo: UserInfo): BaseResponse<UserInfo>

    @Multipart
    @POST("user/profile-image/upload")
    suspend fun uploadProfileImage(
        @Part file: MultipartBody.Part,
    ): BaseResponse<String>

    /**
     * The whole list goes in one body, so an empty list still makes a request.
     */
    @POST("iap/order/list")
    suspend fun transaction(@Body transactionRequest: List<TransactionRequest>): BaseResponse<UserInfo>

    @POST("subtract-lightning")
    suspend fun subtractLightning(@Body prompt: SubtractLightningRequest): BaseResponse<Boolean>

    /**
     * COMIC
     */
    @GET("plus-lightning")
    suspend fun getPromotionCode(@Query("promotionCode") promotionCode: String): BaseResponse<Boolean>

    /**
     * Sends page and size as query values and returns ScriptModel items wrapped in PageResponse.
     */
    @GET("draft-comics")
    suspend fun getComicDraft(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseResponse<PageResponse<ScriptModel>>

    /**
     * Same paging shape as getComicDraft, against the generation history path.
     */
    @GET("comic/generations/history")
    suspend fun getComicHistory(
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): BaseResponse<PageResponse<ScriptModel>>

    /**
     * Comic masterdata, separate from the general masterdata read by getTopic.
     */
    @GET("comic/masterdata")
    suspend fun getComicMasterData(): BaseResponse<ComicMasterData>

    @POST("comic/generate")
    @Keep
    suspend fun generateComic(
        @Query("joinOngoingEvent") joinOnGoingEvent: Boolean,
        @Query("templateCode") templateCode: Int,
        @Query("isSubUser") isSubUser: Boolean,
        @Body prompt: CreateComicRequest,
    ): BaseResponse<ScriptModel>


    /**
     * A GET with every input in the query, and its data is an Int.
     */
    @GET("comic/scene/generate")
    suspend fun generateScene(
        @Query("generationId") generationId: Int,
        @Query("sceneOrder") sceneOrder: Int,
        @Query("isSubUser") isSubUser: Boolean,
    ): BaseResponse<Int>

    /**
     * Shares its path with reGenerateSceneImage, and only the POST method with a ReGenScenePrompt
     * body tells the two apart.
     */
    @POST("comic/scene-image/regenerate")
    @Keep
    suspend fun reGenerateScenePrompt(
        @Query("generationId") generationId: Int,
        @Query("sceneOrder") sceneOrder: Int,
        @Query("isSubUser") isSubUser: Boolean,
        @Body prompt: ReGenScenePrompt,
    ): BaseResponse<Int>

    /**
     * GET on the same path, sending no body, only generationId, sceneOrder and isSubUser.
     */
    @GET("comic/scene-image/regenerate")
    suspend fun reGenerateSceneImage(
        @Query("generationId") generationId: Int,
        @Query("sceneOrder") sceneOrder: Int,
        @Query("isSubUser") isSubUser: Boolean,
    ): BaseResponse<Int>

    /**
     * data is typed ScriptModelScene?, so callers must handle a missing scene even when code
     * reports success.
     */
    @Keep
    @GET("comic/images/result")
    suspend fun getComic(
        @Query("generationId") generationId: Int,
        @Query("sceneOrder") sceneOrder: Int,
        @Query("isSubUser") isSubUser: Boolean,
    ): BaseResponse<ScriptModelScene?>


    /**
     * imageOrder picks one image in the scene at sceneOrder, and the reply is that scene.
     */
    @GET("comic/scene/select-image")
    suspend fun comicSelectScene(
        @Query("generationId") generationId: Int,
        @Query("sceneOrder") sceneOrder: Int,
        @Query("imageOrder") imageOrder: Int,
    ): BaseResponse<ScriptModelScene>

    /**
     * forceToGen travels as a query flag beside generationId.
     */
    @GET("comic/full-story/generate")
    suspend fun genFullComic(
        @Query("generationId") generationId: Int,
        @Query("forceToGen") forceToGen: Boolean,
    ): BaseResponse<ComicResponse>

    @GET("comic-script-voices")
    suspend fun getComicVoice(
        @Query("generationId") generationId: Int,
        @Query("isSubUser") isSubUser: Boolean,
    ): BaseResponse<ComicVoiceResponse>

    /**
     * Looks voices up by comicShowcaseId and sends no isSubUser, unlike getComicVoice.
     */
    @GET("comic-showcase-script-voices")
    suspend fun getComicShowcaseVoice(
        @Query("comicShowcaseId") comicShowcaseId: Int,
    ): BaseResponse<ComicVoiceResponse>

    /**
     * data is Any?, so the reply carries no typed payload, only code and message.
     */
    @GET("gen-comic-script-voices")
    suspend fun startGenComic(
        @Query("generationId") generationId: Int,
        @Query("isSubUser") isSubUser: Boolean,
    ): BaseResponse<Any?>

    /**
     * isSubUser goes in the query while GenSceneRequest is the body.
     */
    @POST("comic/scene-images/creation")
    suspend fun startGenScene(
        @Query("isSubUser") isSubUser: Boolean,
        @Body requestBody: GenSceneRequest,
    ): BaseResponse<Any?>

    @POST("comic/report")
    suspend fun sendReport(@Body requestBody: ReportRequest): BaseResponse<Any?>

    @GET("contests/masterdata")
    suspend fun getContestMasterdata(): BaseResponse<ContestMasterData>

    /**
     * Pairs with getCharacter, which reads results using the same generationId and isSubUser.
     */
    @GET("comic/character-images/generate")
    suspend fun startCreateCharacter(
        @Query("generationId") generationId: Int,
        @Query("isSubUser") isSubUser: Boolean
    ): BaseResponse<Int>

    @GET("comic/character-images/result")
    suspend fun getCharacter(
        @Query("generationId") generationId: Int,
        @Query("isSubUser") isSubUser: Boolean
    ): BaseResponse<CharacterResponse>

    /**
     * contestId fills the {contestId} segment, page and size go in the query, and the ranking and
     * my-comics calls below share this shape.
     */
    @GET("contests/{contestId}/new-comics")
    suspend fun getContestNewComicsPage(
        @Path("contestId") contestId: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseResponse<PageResponse<ContestMasterData.ContestComic>>

    @GET("contests/{contestId}/comic-rankings")
    suspend fun getContestRankingPage(
        @Path("contestId") contestId: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseResponse<PageResponse<ContestMasterData.ContestComic>>

    @GET("contests/{contestId}/my-comics")
    suspend fun getContestMyComicsPage(
        @Path("contestId") contestId: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseResponse<PageResponse<ContestMasterData.ContestComic>>

    /**
     * data is an Int.
     */
    @GET("contests/{contestId}/claim-reward")
    suspend fun claimContestReward(@Path("contestId") contestId: Int): BaseResponse<Int>

    /**
     * Both ids fill path segments, and the reply is a ComicActionsResponse.
     */
    @GET("contests/{contestId}/comics/{contestComicId}/like")
    suspend fun toggleLikeComic(
        @Path("contestId") contestId: Int,
        @Path("contestComicId") contestComicId: Int
    ): BaseResponse<ComicActionsResponse>

    /**
     * Only contestComicId goes in the path, with no contestId, unlike toggleLikeComic.
     */
    @GET("comics/{contestComicId}/increase-view")
    suspend fun increaseComicViews(@Path("contestComicId") contestComicId: Int): BaseResponse<ComicActionsResponse>

    /**
     * Passes the showcase id as a query value, not a path segment, and reports a Boolean.
     */
    @GET("comic-showcase/unlock")
    suspend fun unlockShowcase(
        @Query("comicShowcaseId") comicShowcaseId: Int,
        @Query("isSubUser") isSubUser: Boolean
    ): BaseResponse<Boolean>

    @GET("comic-showcases/{showcaseId}/increase-view")
    suspend fun increaseShowcaseViews(@Path("showcaseId") showcaseId: Int): BaseResponse<ComicActionsResponse>

    /**
     * Posts the TokenRequest as the body and returns a Boolean.
     */
    @POST("comics/register-device-token")
    suspend fun sendFirebaseMessagingToken(
        @Body token: TokenRequest
    ): BaseResponse<Boolean>
}
