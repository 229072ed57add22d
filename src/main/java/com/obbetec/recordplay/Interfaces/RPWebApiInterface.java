/*
 * Declares the backend's HTTP endpoints as Retrofit methods. A Retrofit instance turns this
 * interface into an implementation, and each method then returns a Call that the caller runs with
 * execute or enqueue. Paths are relative, so they resolve against the base URL given to that
 * instance. Most methods send the caller's token string in the Authorization header; initialize,
 * checkEmail, createUser, login, facebookLogin, googleLogin, resetPassword, getHighlights and
 * getMostWatched send none. Body objects from Models.Params are serialized by the configured
 * converter, and replies are mapped into the Models DTOs, many wrapped in ListResponseDTO or
 * ObjectResponseDTO.
 */
package com.obbetec.recordplay.Interfaces;

import com.obbetec.recordplay.Models.ContextDTO;
import com.obbetec.recordplay.Models.FavoriteDTO;
import com.obbetec.recordplay.Models.HomeDTO;
import com.obbetec.recordplay.Models.InitializeDTO;
import com.obbetec.recordplay.Models.ListResponseDTO;
import com.obbetec.recordplay.Models.LocaleDTO;
import com.obbetec.recordplay.Models.MediaMetadataDTO;
import com.obbetec.recordplay.Models.MyTVDTO;
import com.obbetec.recordplay.Models.ObjectResponseDTO;
import com.obbetec.recordplay.Models.Params.CreateProfileParam;
import com.obbetec.recordplay.Models.Params.CreateUserParam;
import com.obbetec.recordplay.Models.Params.FavoriteParam;
import com.obbetec.recordplay.Models.Params.LoginParam;
import com.obbetec.recordplay.Models.Params.PostLikeParam;
import com.obbetec.recordplay.Models.Params.PostVideoListParam;
import com.obbetec.recordplay.Models.Params.PostVideoPlaylistParam;
import com.obbetec.recordplay.Models.Params.PutProfileParam;
import com.obbetec.recordplay.Models.Params.PutVideoPlaylistParam;
import com.obbetec.recordplay.Models.Params.ResumeMediaParam;
import com.obbetec.recordplay.Models.Params.SocialLoginParam;
import com.obbetec.recordplay.Models.ProfileDTO;
import com.obbetec.recordplay.Models.ResponseDTO;
import com.obbetec.recordplay.Models.ResumeMediaDTO;
import com.obbetec.recordplay.Models.SambaCategoryModel;
import com.obbetec.recordplay.Models.SambaMediaModel;
import com.obbetec.recordplay.Models.SambaMostWatchedModel;
import com.obbetec.recordplay.Models.SambaPlaylistModel;
import com.obbetec.recordplay.Models.SearchDTO;
import com.obbetec.recordplay.Models.UserDTO;
import com.obbetec.recordplay.Models.UserVideoPlaylistDTO;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * Retrofit only builds implementations of interfaces. Each returned Call can run only once, so a
 * retry needs clone().
 */
public interface RPWebApiInterface {

    /**
     * App controller endpoints
     */
    @GET("status/initialize")
    Call<InitializeDTO> initialize();
    /**
     * Takes no token. The address goes out as the email query parameter, which Retrofit
     * URL-encodes, instead of in a body.
     */
    @GET("app/checkEmail")
    Call<ResponseDTO> checkEmail(@Query("email") String email);
    /**
     * Retrofit sends the token string verbatim as the header value, so any scheme prefix must
     * already be part of it.
     */
    @GET("app/getUser")
    Call<UserDTO> getUser(@Header("Authorization") String token);
    /**
     * The LocaleDTO items arrive in the list field of the ListResponseDTO wrapper.
     */
    @GET("app/getLocales")
    Call<ListResponseDTO<LocaleDTO>> getLocales(@Header("Authorization") String token);
    /**
     * Passing a null id makes Retrofit drop the id parameter from the URL entirely.
     */
    @GET("app/getLocalePrograms")
    Call<ListResponseDTO<SambaCategoryModel>> getLocalePrograms(@Header("Authorization") String token, @Query("id") String id);
    /**
     * Sends CreateUserParam as the body and gets a ContextDTO back, the same type the login routes
     * return, which carries a token field.
     */
    @POST("app/create")
    Call<ContextDTO> createUser(@Body CreateUserParam param);
    /**
     * Uses PUT with a LoginParam body, not POST, so the verb must match the server route.
     */
    @PUT("app/login")
    Call<ContextDTO> login(@Body LoginParam param);
    /**
     * Sends only the header and no body, yet returns a ContextDTO just like login.
     */
    @PUT("app/autologin")
    Call<ContextDTO> autologin(@Header("Authorization") String token);
    /**
     * PUT with no body; the Authorization header is the only input.
     */
    @PUT("app/logout")
    Call<ResponseDTO> logout(@Header("Authorization") String token);
    /**
     * Shares SocialLoginParam with googleLogin; only the path tells the two apart.
     */
    @POST("app/facebookLogin")
    Call<ContextDTO> facebookLogin(@Body SocialLoginParam param);
    @POST("app/googleLogin")
    Call<ContextDTO> googleLogin(@Body SocialLoginParam param);
    /**
     * The method name differs from the requestResetPassword path. The email travels as a query
     * parameter on a POST with no body.
     */
    @POST("app/requestResetPassword")
    Call<ResponseDTO> resetPassword(@Query("email") String email);
    /**
     * The String result sits in obj of ObjectResponseDTO, next to the inherited httpCode.
     */
    @POST("app/requestTemporaryWebToken")
    Call<ObjectResponseDTO<String>> requestTemporaryWebToken(@Header("Authorization") String token);

    /**
     * Media controller endpoints
     */
    @GET("media/getMyTVModel")
    Call<MyTVDTO> getMyTVModel(@Header("Authorization") String token, @Query("profileId") String profileId);
    /**
     * Takes channelId but no profileId, unlike getHomeModel. A null channelId leaves the parameter
     * out.
     */
    @GET("media/getSimpleHomeModel")
    Call<HomeDTO> getHomeSimpleModel(@Header("Authorization") String token, @Query("channelId") Integer channelId);
    /**
     * Both query values are nullable types, so either can be omitted by passing null.
     */
    @GET("media/getHomeModel")
    Call<HomeDTO> getHomeModel(@Header("Authorization") String token, @Query("profileId") String profileId, @Query("channelId") Integer channelId);
    /**
     * No token header. A null recPerPage omits the parameter.
     */
    @GET("media/getHighlights")
    Call<ListResponseDTO<SambaMediaModel>> getHighlights(@Query("recPerPage") Integer recPerPage);
    /**
     * Same shape as getHighlights but returns SambaMostWatchedModel, whose field names differ from
     * SambaMediaModel.
     */
    @GET("media/getMostWatched")
    Call<ListResponseDTO<SambaMostWatchedModel>> getMostWatched(@Query("recPerPage") Integer recPerPage);
    /**
     * All eight query values are boxed or String, so Retrofit omits any that are null. For
     * example, passing only page=2 and recPerPage=20 sends just those two.
     */
    @GET("media/getMedias")
    Call<ListResponseDTO<SambaMediaModel>> getMedias(@Header("Authorization") String token, @Query("pid") Integer pid, @Query("page") Integer page, @Query("recPerPage") Integer recPerPage, @Query("categoryId") Integer categoryId, @Query("search") String search, @Query("highlighted") Boolean highlighted, @Query("tag") String tag, @Query("order") String order);
    /**
     * projectId is a primitive int, so it is always sent, even as 0. profileId and mediaId drop
     * out when null.
     */
    @GET("media/getMediaMetadata")
    Call<MediaMetadataDTO> getMediaMetadata(@Header("Authorization") String token, @Query("profileId") String profileId, @Query("projectId") int projectId, @Query("mediaId") String mediaId);
    /**
     * Uses the same keys as getMediaMetadata plus deviceName. The media comes back in obj.
     */
    @GET("media/getMedia")
    Call<ObjectResponseDTO<SambaMediaModel>> getMedia(@Header("Authorization") String token, @Query("profileId") String profileId, @Query("projectId") int projectId, @Query("mediaId") String mediaId, @Query("deviceName") String deviceName);
    /**
     * Returns a SearchDTO with four separate lists rather than a ListResponseDTO.
     */
    @GET("media/getSearch")
    Call<SearchDTO> getSearch(@Header("Authorization") String token, @Query("recPerPage") Integer recPerPage, @Query("search") String search);
    /**
     * The reply is only a ResponseDTO, so httpCode is the sole result to inspect.
     */
    @POST("media/postFavorite")
    Call<ResponseDTO> postFavorite(@Header("Authorization") String token, @Body FavoriteParam param);
    /**
     * The items hold only categoryId and projectId, not full category models.
     */
    @GET("media/getFavorites")
    Call<ListResponseDTO<FavoriteDTO>> getFavorites(@Header("Authorization") String token, @Query("profileId") String profileId);
    @GET("media/getSuggestions")
    Call<ListResponseDTO<SambaCategoryModel>> getSuggestions(@Header("Authorization") String token, @Query("profileId") String profileId);
    /**
     * Like postFavorite, the reply carries nothing beyond httpCode.
     */
    @POST("media/postLike")
    Call<ResponseDTO> postLike(@Header("Authorization") String token, @Body PostLikeParam param);
    @GET("media/getProfiles")
    Call<ListResponseDTO<ProfileDTO>> getProfiles(@Header("Authorization") String token);
    /**
     * The created profile comes back in obj of the wrapper.
     */
    @POST("media/postProfile")
    Call<ObjectResponseDTO<ProfileDTO>> postProfile(@Header("Authorization") String token, @Body CreateProfileParam param);
    /**
     * DELETE with query parameters and no body. The int projectId is always sent.
     */
    @DELETE("media/deleteResumeMedia")
    Call<ResponseDTO> deleteResumeMedia(@Header("Authorization") String token, @Query("profileId") String profileId, @Query("projectId") int projectId, @Query("mediaId") String mediaId);
    @POST("media/postResumeMedia")
    Call<ResponseDTO> postResumeMedia(@Header("Authorization") String token, @Body ResumeMediaParam param);
    /**
     * Here projectId and categoryId are Integer, so passing null omits them, unlike the int in
     * deleteResumeMedia.
     */
    @GET("media/getResumeMedias")
    Call<ListResponseDTO<ResumeMediaDTO>> getResumeMedias(@Header("Authorization") String token, @Query("profileId") String profileId, @Query("projectId") Integer projectId, @Query("categoryId") Integer categoryId);
    @PUT("media/putProfile")
    Call<ResponseDTO> putProfile(@Header("Authorization") String token, @Body PutProfileParam param);
    /**
     * Adds to the per-profile video list that getUserVideoList reads and deleteUserVideoList
     * trims.
     */
    @POST("media/postUserVideoList")
    Call<ResponseDTO> postUserVideoList(@Header("Authorization") String token, @Body PostVideoListParam param);
    @GET("media/getUserVideoList")
    Call<ListResponseDTO<SambaMediaModel>> getUserVideoList(@Header("Authorization") String token, @Query("profileId") String profileId);
    /**
     * Keyed by profileId, projectId and mediaId, all of which can be null here.
     */
    @DELETE("media/deleteUserVideoList")
    Call<ResponseDTO> deleteUserVideoList(@Header("Authorization") String token, @Query("profileId") String profileId, @Query("projectId") Integer projectId, @Query("mediaId") String mediaId);
    /**
     * Returns SambaPlaylistModel entries, each of which may nest SambaPlaylistMediaModel items.
     */
    @GET("media/getLives")
    Call<ListResponseDTO<SambaPlaylistModel>> getLives(@Header("Authorization") String token, @Query("projectId") Integer projectId);
    /**
     * Token-only GET, paired with deleteVideoPermission on the same resource name.
     */
    @GET("media/getVideoPermission")
    Call<ResponseDTO> getVideoPermission(@Header("Authorization") String token);
    @DELETE("media/deleteVideoPermission")
    Call<ResponseDTO> deleteVideoPermission(@Header("Authorization") String token);
    @POST("media/postUserVideoPlaylist")
    Call<ResponseDTO> postUserVideoPlaylist(@Header("Authorization") String token, @Body PostVideoPlaylistParam param);
    /**
     * Keyed by playlistId instead of profileId, with projectId as a nullable Integer.
     */
    @DELETE("media/deleteUserVideoPlaylist")
    Call<ResponseDTO> deleteUserVideoPlaylist(@Header("Authorization") String token, @Query("playlistId") String playlistId, @Query("projectId") Integer projectId, @Query("mediaId") String mediaId);
    /**
     * UserVideoPlaylistDTO.id is a String, matching the String playlistId that
     * getUserVideoPlaylist takes.
     */
    @GET("media/getUserVideoPlaylists")
    Call<ListResponseDTO<UserVideoPlaylistDTO>> getUserVideoPlaylists(@Header("Authorization") String token, @Query("profileId") String profileId);
    /**
     * Returns full SambaMediaModel items, whereas the playlist summaries list only id pairs.
     */
    @GET("media/getUserVideoPlaylist")
    Call<ListResponseDTO<SambaMediaModel>> getUserVideoPlaylist(@Header("Authorization") String token, @Query("playlistId") String playlistId);
    /**
     * Uses PUT with a PutVideoPlaylistParam body; only httpCode comes back.
     */
    @PUT("media/putUserVideoPlaylist")
    Call<ResponseDTO> putUserVideoPlaylist(@Header("Authorization") String token, @Body PutVideoPlaylistParam param);
}
