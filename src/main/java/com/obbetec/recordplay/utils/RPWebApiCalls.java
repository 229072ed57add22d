/*
 * Wraps one Retrofit client for the app's web API and exposes one method per remote operation.
 * Each method builds an interface proxy, starts the request asynchronously with enqueue and
 * returns at once; the outcome reaches the caller later through an OnObjectResult, OnListResult or
 * OnBooleanResult callback, or is dropped for fire-and-forget calls. Most methods read the bearer
 * token and often the profile id from the owning activity's session at call time, so that session
 * must be filled in before they run. Most handlers extend RPCallback and call its super methods
 * before reporting; the others use a plain Callback and skip that shared handling.
 */
package com.obbetec.recordplay.Utils;

import com.obbetec.recordplay.Activities.BaseActivity;
import com.obbetec.recordplay.Interfaces.OnBooleanResult;
import com.obbetec.recordplay.Interfaces.OnListResult;
import com.obbetec.recordplay.Interfaces.OnObjectResult;
import com.obbetec.recordplay.Interfaces.RPWebApiInterface;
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
import com.obbetec.recordplay.Models.SambaPlaylistModel;
import com.obbetec.recordplay.Models.SearchDTO;
import com.obbetec.recordplay.Models.UserDTO;
import com.obbetec.recordplay.Models.UserVideoPlaylistDTO;
import com.obbetec.recordplay.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Handles every request the same way: an HTTP status in the 2xx range (isSuccessful) gives the
 * parsed body or true. Any other status, or a transport or parse failure in onFailure, gives null
 * or false, so callers see no status code or exception.
 */
public final class RPWebApiCalls {
    /**
     * The owning activity supplies three things: the base-URL string resource, the session that
     * holds the token and profile id, and the constructor argument for every RPCallback handler.
     */
    private BaseActivity mActivity;

    /**
     * Built once in the constructor and shared by all methods. Each method calls create on it to
     * get a fresh RPWebApiInterface proxy for that single request.
     */
    private Retrofit mRet;


    /**
     * The activity has to be usable for getString when this runs, because the base URL is read
     * from a resource right away and never read again.
     */
    public RPWebApiCalls(BaseActivity context) {

        mActivity = context;

        // All three timeouts are 60 seconds. A request that stalls on connect, on sending the body
        // or on reading the reply fails after a minute and lands in onFailure, which reports null
        // or false.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS).build();

        // Gson turns request parameter objects into JSON bodies and turns JSON replies into the
        // DTO types named on each Call. Replies that cannot be parsed reach onFailure, not
        // onResponse.
        mRet = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(mActivity.getString(R.string.API_URL_REFCOMMUNITY))
                .client(okHttpClient)
                .build();
    }

    /**
     * Registers an account. The callback gets the ContextDTO parsed from a 2xx reply and null
     * otherwise, so a caller cannot tell a rejected sign-up from a network error.
     */
    public void CreateUser(CreateUserParam param, final OnObjectResult<ContextDTO> callback) {
        // Each call builds its own proxy from the shared Retrofit; no proxy is cached between
        // calls.
        RPWebApiInterface wapi = mRet.create(RPWebApiInterface.class);

        Call<ContextDTO> call = wapi.createUser(param);
        // enqueue returns straight away. Retrofit then invokes exactly one of onResponse or
        // onFailure on its callback executor, which on Android is the main thread.
        call.enqueue(new RPCallback<ContextDTO>(mActivity) {
            @Override
            public void onResponse(Call<ContextDTO> call, Response<ContextDTO> data) {
                // The RPCallback base runs first, so any shared handling it does happens before
                // the caller's callback sees the result.
                super.onResponse(call, data);


                // Example: a 201 reply passes its parsed body on, while a 400 or 409 reply passes
                // null and its error body is never read.
                if (data.isSuccessful())
                    callback.OnResponse(data.body());
                else
                    callback.OnResponse(null);
            }

            @Override
            public void onFailure(Call<ContextDTO> call, Throwable t) {
                // The base failure handling runs before the caller gets null, the same order as in
                // onResponse.
                super.onFailure(call, t);
                callback.OnResponse(null);
            }
        });
    }

    /**
     * Signs in with credentials. Result handling matches CreateUser: a ContextDTO on any 2xx
     * status, null on any other status and on any failure.
     */
    public void Login(LoginParam param, final OnObjectResult<ContextDTO> callback) {
        RPWebApiInterface wapi = mRet.create(RPWebApiInterface.class);

        Call<ContextDTO> call = wapi.login(param);
        call.enqueue(new RPCallback<ContextDTO>(mActivity) {
            @Override
            public void onResponse(Call<ContextDTO> call, Response<ContextDTO> data) {
                super.onResponse(call, data);


                if (data.isSuccessful())
                    callback.OnResponse(data.body());
                else
                    callback.OnResponse(null);
            }

            @Override
            public void onFailure(Call<ContextDTO> call, Throwable t) {
                super.onFailure(call, t);
                callback.OnResponse(null);
            }
        });
    }

    /**
     * One entry point serves two social providers. Which endpoint gets the request depends only on
     * the facebook flag of param, and both routes report results in the same way.
     */
    public void SocialLogin(SocialLoginParam param, final OnObjectResult<ContextDTO> callback) {
        RPWebApiInterface wapi = mRet.create(RPWebApiInterface.class);

        Call<ContextDTO> call;
        // Example: facebook true sends the request through facebookLogin. Any false value sends it
        // through googleLogin, so a param meant for another provider still goes to the Google
        // route.
        if (param.facebook)
            call = wapi.facebookLogin(param);
        else
            call = wapi.googleLogin(param);

        call.enqueue(new RPCallback<ContextDTO>(mActivity) {
            @Override
            public void onResponse(Call<ContextDTO> call, Response<ContextDTO> data) {
                super.onResponse(call, data);


                if (data.isSuccessful())
                    callback.OnResponse(data.body());
                else
                    callback.OnResponse(null);
            }

            @Override
            public void onFailure(Call<ContextDTO> call, Throwable t) {
                super.onFailure(call, t);
                callback.OnResponse(null);
            }
        });
    }

    /**
     * Restores a session from a token the caller already holds. The token comes in as an argument
     * and is not read from the session, so this can run before mSession.context is set.
     */
    public void Autologin(String token, final OnObjectResult<ContextDTO> callback) {
        RPWebApiInterface wapi = mRet.create(RPWebApiInterface.class);

        // The header is the word Bearer, a space, then the token. For example, a token abc123
        // becomes "Bearer abc123".
        Call<ContextDTO> call = wapi.autologin("Bearer " + token);
        // This uses a plain Callback, not RPCallback, so none of RPCallback's handling runs. The
        // caller only ever gets a ContextDTO or null.
        call.enqueue(new Callback<ContextDTO>() {
            @Override
            public void onResponse(Call<ContextDTO> call, Response<ContextDTO> data) {
                if (data.isSuccessful())
                    callback.OnResponse(data.body());
                else
                    callback.OnResponse(null);
            }

            @Override
            public void onFailure(Call<ContextDTO> call, Throwable t) {
                callback.OnResponse(null);
            }
        });
    }


    /**
     * Sends the logout request and returns. No callback is taken, so the caller never learns
     * whether the server accepted it.
     */
    public void Logout(String token) {
        RPWebApiInterface wapi = mRet.create(RPWebApiInterface.class);

        Call<ResponseDTO> call = wapi.logout("Bearer " + token);
        // Both handlers are empty, so the reply and any failure are dropped without a trace.
        call.enqueue(new Callback<ResponseDTO>() {
            @Override
            public void onResponse(Call<ResponseDTO> call, Response<ResponseDTO> data) {

            }

            @Override
            public void onFailure(Call<ResponseDTO> call, Throwable t) {

            }
        });
    }

    /**
     * Asks the server to start a password reset for the given address. The boolean reports only
     * whether the HTTP status was 2xx; the ResponseDTO body is never looked at.
     */
    public void ResetPassword(String email, final OnBooleanResult callback) {
        RPWebApiInterface wapi = mRet.create(RPWebApiInterface.class);
        Call<ResponseDTO> call = wapi.resetPassword(email);
        call.enqueue(new RPCallback<ResponseDTO>(mActivity) {
            @Override
            public void onResponse(Call<ResponseDTO> call, Response<ResponseDTO> data) {
                super.onResponse(call, data);
                // Example: 200 gives true, while 404 or a dropped connection gives false. Callers
                // cannot tell an unknown address from a network problem.
                if (data.isSuccessful())
                    callback.OnResponse(true);
                else
                    callback.OnResponse(false);
            }

            @Override
            public void onFailure(Call<ResponseDTO> call, Throwable t) {
                super.onFailure(call, t);
                callback.OnResponse(false);
            }
        });

    }

    /**
     * Checks an email address with the server. true means a 2xx status and false means any other
     * status or a failure; what a given status means for the address is decided by the server, not
     * here.
     */
    public void CheckEmail(String email, final OnBooleanResult callback) {
        RPWebApiInterface wapi = mRet.create(RPWebApiInterface.class);
        Call<ResponseDTO> call = wapi.checkEmail(email);
        call.enqueue(new RPCallback<ResponseDTO>(mActivity) {
            @Override
            public void onResponse(Call<ResponseDTO> call, Response<ResponseDTO> data) {
                super.onResponse(call, data);
                if (data.isSuccessful())
                    callback.OnResponse(true);
                else
                    callback.OnResponse(false);
            }

            @Override
            public void onFailure(Call<ResponseDTO> call, Throwable t) {
                super.onFailure(call, t);
                callback.OnResponse(false);
            }
        });
    }

    /**
     * Fetches start-up data. It sends no authorization header and never touches the session, so it
     * can run before any sign-in.
     */
    public void Initialize(final OnObjectResult<InitializeDTO> callback) {
        RPWebApiInterface wapi = mRet.create(RPWebApiInterface.class);
        Call<InitializeDTO> call = wapi.initialize();
        // A plain Callback is used here as well, so RPCallback's handling is skipped. The caller
        // gets only the InitializeDTO or null.
        call.enqueue(new Callback<InitializeDTO>() {
            @Override
            public void onResponse(Call<InitializeDTO> call, Response<InitializeDTO> data) {
                if (data.isSuccessful())
                    callback.OnResponse(data.body());
                else
                    callback.OnResponse(null);
            }

            @Override
            public void onFailure(Call<InitializeDTO> call, Throwable t) {
                callback.OnResponse(null);
            }
        });
    }

    /**
     * Lists the favorites of the current profile. The callback gets the whole ListResponseDTO
     * wrapper, or null on a non-2xx status or a failure.
     */
    public void GetFavorites(final OnListResult<FavoriteDTO> callback) {
        // The token is read from the session on every call, so a token replaced after sign-in is
        // used by the next request. If mSession or its context is not set yet, this line throws
        // before any request is made.
        String authHeader = "Bearer " + mActivity.mSession.context.token;
        RPWebApiInterface wapi = mRet.create(RPWebApiInterface.class);
        // The profile id is also taken from the session at call time. Switching the session's
        // profile changes whose favorites the next call fetches.
        Call<ListResponseDTO<FavoriteDTO>> call = wapi.getFavorites(authHeader, mActivity.mSession.profileId);
        call.enqueue(new RPCallback<ListResponseDTO<FavoriteDTO>>(mActivity) {
            @Override
            public void onResponse(Call<ListResponseDTO<FavoriteDTO>> call, Response<ListResponseDTO<FavoriteDTO>> data) {
                super.onResponse(call, data);
                if (data.isSuccessful())
                    callback.OnResponse(data.body());
                else
                    callback.OnResponse(null);
            }

            @Override
            public void onFailure(Call<ListResponseDTO<FavoriteDTO>> call, Throwable t) {
                super.onFailure(call, t);
                callback.OnResponse(null);
            }
        });
    }


    /**
     * Sends a favorite change described by param. true means a 2xx status, and the reply body is
     * not read.
     */
    public void PostFavorite(FavoriteParam param, final OnBooleanResult callback) {
        String authHeader = "Bearer " + mActivity.mSession.context.token;
        RPWebApiInterface wapi = mRet.create(RPWebApiInterface.class);
        Call<ResponseDTO> call = wapi.postFavorite(authHeader, param);
        call.enqueue(new RPCallback<ResponseDTO>(mActivity) {
            @Override
            public void onResponse(Call<ResponseDTO> call, Response<ResponseDTO> data) {
                super.onResponse(call, data);
                if (data.isSuccessful())
                    callback.OnResponse(true);
                else
                    callback.OnResponse(false);
            }

            @Override
            public void onFailure(Call<ResponseDTO> call, Throwable t) {
                super.onFailure(call, t);
                callback.OnResponse(false);
            }
        });
    }

    /**
     * Passes every filter, paging and sort argument to the interface unchanged and returns the
     * matching media list wrapper, or null. Any value checking or defaulting happens in the
     * interface or on the server, not here.
     */
    public void GetMedias(Integer categoryId, Integer programId, Integer unreleased, Integer skip, String code, Boolean isBrowseAllChannel, String orderColumn, String orderType, final OnListResult<SambaMediaModel> callback) {
        String authHeader = "Bearer " + mActivity.mSession.context.token;
        RPWebApiInterface wapi = mRet.create(RPWebApiInterface.class);
        Call<ListResponseDTO<SambaMediaModel>> call = wapi.getMedias(authHeader, categoryId, programId, unreleased, skip, code, isBrowseAllChannel, orderColumn, orderType);
        call.enqueue(new RPCallback<ListResponseDTO<SambaMediaModel>>(mActivity) {
            @Override
            public void onResponse(Call<ListResponseDTO<SambaMediaModel>> call, Response<ListResponseDTO<SambaMediaModel>> data) {
                super.onResponse(call, data);
                if (data.isSuccessful())
                    callback.OnResponse(data.body());
                else
                    callback.OnResponse(null);
            }

            @Override
            public void onFailure(Call<ListResponseDTO<SambaMediaModel>> call, Throwable t) {
                super.onFailure(call, t);
                callback.OnResponse(null);
            }
        });
    }

    /**
     * Runs a search for query, using skip for paging. The caller gets the parsed SearchDTO, or
     * null on any non-2xx status or failure.
     */
    public void GetSearch(Integer skip, String query, final OnObjectResult<SearchDTO> callback) {
        String authHeader = "Bearer " + mActivity.mSession.context.token;
        RPWebApiInterface wapi = mRet.create(RPWebApiInterface.class);
        Call<SearchDTO> call = wapi.getSearch(authHeader, skip, query);
        call.enqueue(new RPCallback<SearchDTO>(mActivity) {
            @Override
            public void onResponse(Call<SearchDTO> call, Response<SearchDTO> data) {
                super.onResponse(call, data);
                if (data.isSuccessful())
                    callback.OnResponse(data.body());
                else
                    callback.OnResponse(null);
            }

            @Override
            public void onFailure(Call<SearchDTO> call, Throwable t) {
                super.onFailure(call, t);
                callback.OnResponse(null);
            }
        });
    }

    /**
     * Loads the home screen model for the current session profile, paged by skip.
     */
    public void GetHomeModel(Integer skip, final OnObjectResult<HomeDTO> callback) {
        String authHeader = "Bearer " + mActivity.mSession.context.token;
        RPWebApiInterface wapi = mRet.create(RPWebApiInterface.class);
        // This call differs from GetHomeSimpleModel only by sending the profile id. The simple
        // variant sends the token and skip alone.
        Call<HomeDTO> call = wapi.getHomeModel(authHeader, mActivity.mSession.profileId, skip);
        call.enqueue(new RPCallback<HomeDTO>(mActivity) {
            @Override
            public void onResponse(Call<HomeDTO> call, Response<HomeDTO> data) {
                super.onResponse(call, data);
                if (data.isSuccessful())
                    callback.OnResponse(data.body());
                else
                    callback.OnResponse(null);
            }

            @Override
            public void onFailure(Call<HomeDTO> call, Throwable t) {
                super.onFailure(call, t);
                callback.OnResponse(null);
            }
        });
    }

    /**
     * Loads the home model without a profile id. Authorization and result handling are the same as
     * in GetHomeModel.
     */
    public void GetHomeSimpleModel(Integer skip, final OnObjectResult<HomeDTO> callback) {
        String authHeader = "Bearer " + mActivity.mSession.context.token;
        RPWebApiInterface wapi = mRet.create(RPWebApiInterface.class);
        Call<HomeDTO> call = wapi.getHomeSimpleModel(authHeader, skip);
        call.enqueue(new RPCallback<HomeDTO>(mActivity) {
            @Override
            public void onResponse(Call<HomeDTO> call, Response<HomeDTO> data) {
                super.onResponse(call, data);
                if (data.isSuccessful())
                    callback.OnResponse(data.body());
                else
                    callback.OnResponse(null);
            }

            @Override
            public void onFailure(Call<HomeDTO> call, Throwable t) {
                super.onFailure(call, t);
                callback.OnResponse(null);
            }
        });
    }

    /**
     * Fetches live entries as a list of SambaPlaylistModel, paged by skip. The callback gets the
     * wrapper or null.
     */
    public void GetLives(Integer skip, final OnListResult<SambaPlaylistModel> callback) {
        String authHeader = "Bearer " + mActivity.mSession.context.token;
        RPWebApiInterface wapi = mRet.create(RPWebApiInterface.class);
        Call<ListResponseDTO<SambaPlaylistModel>> call = wapi.getLives(authHeader, skip);
        call.enqueue(new RPCallback<ListResponseDTO<SambaPlaylistModel>>(mActivity) {
            @Override
            public void onResponse(Call<ListResponseDTO<SambaPlaylistModel>> call, Response<ListResponseDTO<SambaPlaylistModel>> data) {
                super.onResponse(call, data);
                if (data.isSuccessful())
                    callback.OnResponse(data.body());
                else
                    callback.OnResponse(null);
            }

            @Override
            public void onFailure(Call<ListResponseDTO<SambaPlaylistModel>> call, Throwable t) {
                super.onFailure(call, t);
                callback.OnResponse(null);
            }
        });
    }

    /**
     * Lists the profiles under the signed-in account. Only the token is sent, so it does not
     * depend on which profile is selected.
     */
    public void GetProfiles(final OnListResult<ProfileDTO> callback) {
        String authHeader = "Bearer " + mActivity.mSession.context.token;
        RPWebApiInterface wapi = mRet.create(RPWebApiInterface.class);
        Call<ListResponseDTO<ProfileDTO>> call = wapi.getProfiles(authHeader);
        call.enqueue(new RPCallback<ListResponseDTO<ProfileDTO>>(mActivity) {
            @Override
            public void onResponse(Call<ListResponseDTO<ProfileDTO>> call, Response<ListResponseDTO<ProfileDTO>> data) {
                super.onResponse(call, data);
                if (data.isSuccessful())
                    callback.OnResponse(data.body());
                else
                    callback.OnResponse(null);
            }

            @Override
            public void onFailure(Call<ListResponseDTO<ProfileDTO>> call, Throwable t) {
                super.onFailure(call, t);
                callback.OnResponse(null);
            }
        });
    }

    /**
     * Creates a profile. The caller gets the ProfileDTO taken out of the ObjectResponseDTO
     * wrapper, not the wrapper itself.
     */
    public void PostProfile(CreateProfileParam param, final OnObjectResult<ProfileDTO> callback) {
        String authHeader = "Bearer " + mActivity.mSession.context.token;
        RPWebApiInterface wapi = mRet.create(RPWebApiInterface.class);
        Call<ObjectResponseDTO<ProfileDTO>> call = wapi.postProfile(authHeader, param);
        call.enqueue(new RPCallback<ObjectResponseDTO<ProfileDTO>>(mActivity) {
            @Override
            public void onResponse(Call<ObjectResponseDTO<ProfileDTO>> call, Response<ObjectResponseDTO<ProfileDTO>> data) {
                super.onResponse(call, data);
                // On a 2xx status the callback receives the obj field of the body. Any other
                // status passes null and the wrapper is discarded.
                if (data.isSuccessful())
                    callback.OnResponse(data.body().obj);
                else
                    callback.OnResponse(null);
            }

            @Override
            public void onFailure(Call<ObjectResponseDTO<ProfileDTO>> call, Throwable t) {
                super.onFailure(call, t);
                callback.OnResponse(null);
            }
        });
    }

    /**
     * Updates a profile from param. It reports only 2xx (true) or anything else (false); the
     * server's reply content is not returned.
     */
    public void PutProfile(PutProfileParam param, final OnBooleanResult callback) {
        String authHeader = "Bearer " + mActivity.mSession.context.token;
        RPWebApiInterface wapi = mRet.create(RPWebApiInterface.class);
        Call<ResponseDTO> call = wapi.putProfile(authHeader, param);
        call.enqueue(new RPCallback<ResponseDTO>(mActivity) {
            @Override
            public void onResponse(Call<ResponseDTO> call, Response<ResponseDTO> data) {
                super.onResponse(call, data);
                if (data.isSuccessful())
                    callback.OnResponse(true);
                else
                    callback.OnResponse(false);
            }

            @Override
            public void onFailure(Call<ResponseDTO> call, Throwable t) {
                super.onFailure(call, t);
                callback.OnResponse(false);
            }
        });
    }

    /**
     * Saves a playback resume position and returns. No callback is taken, so the caller gets no
     * confirmation.
     */
    public void PostResumeMedia(ResumeMediaParam param) {
        String authHeader = "Bearer " + mActivity.mSession.context.token;
        RPWebApiInterface wapi = mRet.create(RPWebApiInterface.class);
        Call<ResponseDTO> call = wapi.postResumeMedia(authHeader, param);
        // Both handlers are empty, so a failed save is silent and the position can be lost without
        // the caller knowing.
        call.enqueue(new Callback<ResponseDTO>() {
            @Override
            public void onResponse(Call<ResponseDTO> call, Response<ResponseDTO> data) {

            }

            @Override
            public void onFailure(Call<ResponseDTO> call, Throwable t) {

            }
        });
    }

    /**
     * Clears the resume position for one media item, and for one episode of it, for the current
     * session profile. It is fire-and-forget, like PostResumeMedia.
     */
    public void DeleteResumeMedia(int mediaId, String episode) {
        String authHeader = "Bearer " + mActivity.mSession.context.token;
        RPWebApiInterface wapi = mRet.create(RPWebApiInterface.class);
        // The profile id comes from the session, so this clears the entry of whichever profile is
        // active when the call is made.
        Call<ResponseDTO> call = wapi.deleteResumeMedia(authHeader, mActivity.mSession.profileId, mediaId, episode);
        call.enqueue(new Callback<ResponseDTO>() {
            @Override
            public void onResponse(Call<ResponseDTO> call, Response<ResponseDTO> data) {

            }

            @Override
            public void onFailure(Call<ResponseDTO> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches the signed-in user's UserDTO, or null if the status is not 2xx or the request fails.
     */
    public void GetUser(final OnObjectResult<UserDTO> callback) {
        String authHeader = "Bearer " + mActivity.mSession.context.token;
        RPWebApiInterface wapi = mRet.create(RPWebApiInterface.class);
        Call<UserDTO> call = wapi.getUser(authHeader);
        call.enqueue(new RPCallback<UserDTO>(mActivity) {
            @Override
            public void onResponse(Call<UserDTO> call, Response<UserDTO> data) {
                super.onResponse(call, data);
                if (data.isSuccessful())
                    callback.OnResponse(data.body());
                else
                    callback.OnResponse(null);
            }

            @Override
            public void onFailure(Call<UserDTO> call, Throwable t) {
                super.onFailure(call, t);
                callback.OnResponse(null);
            }
        });
    }

    /**
     * Fetches one media item for the current profile. The type and catchupDate values are passed
     * through as given, and the result is taken out of the ObjectResponseDTO wrapper.
     */
    public void GetMedia(int mediaId, String type, String catchupDate, final OnObjectResult<SambaMediaModel> callback) {
        String authHeader = "Bearer " + mActivity.mSession.context.token;
        RPWebApiInterface wapi = mRet.create(RPWebApiInterface.class);
        // mediaId is a primitive int, so it can never be null. type and catchupDate are Strings
        // and may be null.
        Call<ObjectResponseDTO<SambaMediaModel>> call = wapi.getMedia(authHeader, mActivity.mSession.profileId, mediaId, type, catchupDate);
        call.enqueue(new RPCallback<ObjectResponseDTO<SambaMediaModel>>(mActivity) {
            @Override
            public void onResponse(Call<ObjectResponseDTO<SambaMediaModel>> call, Response<ObjectResponseDTO<SambaMediaModel>> data) {
                super.onResponse(call, data);
                // Like PostProfile, the caller gets body().obj on a 2xx status and null otherwise.
                if (data.isSuccessful())
                    callback.OnResponse(data.body().obj);
                else
                    callback.OnResponse(null);
            }

            @Override
            public void onFailure(Call<ObjectResponseDTO<SambaMediaModel>> call, Throwable t) {
                super.onFailure(call, t);
                callback.OnResponse(null);
            }
        });
    }

    /**
     * Lists resume entries for the current profile. top and skip are passed through unchanged, so
     * paging works as the server defines it.
     */
    public void GetResumeMedias(Integer top, Integer skip, final OnListResult<ResumeMediaDTO> callback) {
        String authHeader = "Bearer " + mActivity.mSession.context.token;
        RPWebApiInterface wapi = mRet.create(RPWebApiInterface.class);
        // All four arguments go straight to the interface. Example: top 10 with skip 20 asks the
        // server for the next slice after the first 20 entries, under that paging reading.
        Call<ListResponseDTO<ResumeMediaDTO>> call = wapi.getResumeMedias(authHeader, mActivity.mSession.profileId, top, skip);
        call.enqueue(new RPCallback<ListResponseDTO<ResumeMediaDTO>>(mActivity) {
            @Override
            public void onResponse(Call<ListResponseDTO<ResumeMediaDTO>> call, Response<ListResponseDTO<ResumeMediaDTO>> data) {
                super.onResponse(call, data);
                if (data.isSuccessful())
                    callback.OnResponse(data.body());
                else
                    callback.OnResponse(null);
            }

            @Override
            public void onFailure(Call<ListResponseDTO<ResumeMediaDTO>> call, Throwable t) {
                super.onFailure(call, t);
                callback.OnResponse(null);
            }
        });
    }

    /**
     * Loads the MyTVDTO model for the current session profile, or null if the status is not 2xx or
     * the request fails.
     */
    public void GetMyTVModel(final OnObjectResult<MyTVDTO> callback) {
        String authHeader = "Bearer " + mActivity.mSession.context.token;
        RPWebApiInterface wapi = mRet.create(RPWebApiInterface.class);
        Call<MyTVDTO> call = wapi.getMyTVModel(authHeader, mActivity.mSession.profileId);
        call.enqueue(new RPCallback<MyTVDTO>(mActivity) {
            @Override
            public void onResponse(Call<MyTVDTO> call, Response<MyTVDTO> data) {
                super.onResponse(call, data);
                if (data.isSuccessful())
                    callback.OnResponse(data.body());
                else
                    callback.OnResponse(null);
            }

            @Override
            public void onFailure(Call<MyTVDTO> call, Throwable t) {
                super.onFailure(call, t);
                callback.OnResponse(null);
            }
        });
    }

    /**
     * Posts a user video list entry and reports 2xx as true. It uses a plain Callback, so, unlike
     * PostUserVideoPlaylist, RPCallback's handling is not run.
     */
    public void PostUserVideoList(PostVideoListParam param, final OnBooleanResult callback) {
        String authHeader = "Bearer " + mActivity.mSession.context.token;
        RPWebApiInterface wapi = mRet.create(RPWebApiInterface.class);
        Call<ResponseDTO> call = wapi.postUserVideoList(authHeader, param);
        // Exactly one boolean is always reported. A failure gives false with no side effects in
        // this class.
        call.enqueue(new Callback<ResponseDTO>() {
            @Override
            public void onResponse(Call<ResponseDTO> call, Response<ResponseDTO> data) {
                if (data.isSuccessful())
                    callback.OnResponse(true);
                else
                    callback.OnResponse(false);
            }

            @Override
            public void onFailure(Call<ResponseDTO> call, Throwable t) {
                callback.OnResponse(false);
            }
        });
    }

    /**
     * Adds to a user video playlist. It goes through RPCallback, so its base handlers run before
     * the boolean is reported.
     */
    public void PostUserVideoPlaylist(PostVideoPlaylistParam param, final OnBooleanResult callback) {
        String authHeader = "Bearer " + mActivity.mSession.context.token;
        RPWebApiInterface wapi = mRet.create(RPWebApiInterface.class);
        Call<ResponseDTO> call = wapi.postUserVideoPlaylist(authHeader, param);
        call.enqueue(new RPCallback<ResponseDTO>(mActivity) {
            @Override
            public void onResponse(Call<ResponseDTO> call, Response<ResponseDTO> data) {
                super.onResponse(call, data);
                if (data.isSuccessful())
                    callback.OnResponse(true);
                else
                    callback.OnResponse(false);
            }

            @Override
            public void onFailure(Call<ResponseDTO> call, Throwable t) {
                super.onFailure(call, t);
                callback.OnResponse(false);
            }
        });
    }

    /**
     * Updates a user video playlist from param. The result is just the 2xx check, with no body
     * returned.
     */
    public void PutUserVideoPlaylist(PutVideoPlaylistParam param, final OnBooleanResult callback) {
        String authHeader = "Bearer " + mActivity.mSession.context.token;
        RPWebApiInterface wapi = mRet.create(RPWebApiInterface.class);
        Call<ResponseDTO> call = wapi.putUserVideoPlaylist(authHeader, param);
        call.enqueue(new RPCallback<ResponseDTO>(mActivity) {
            @Override
            public void onResponse(Call<ResponseDTO> call, Response<ResponseDTO> data) {
                super.onResponse(call, data);
                if (data.isSuccessful())
                    callback.OnResponse(true);
                else
                    callback.OnResponse(false);
            }

            @Override
            public void onFailure(Call<ResponseDTO> call, Throwable t) {
                super.onFailure(call, t);
                callback.OnResponse(false);
            }
        });
    }

    /**
     * Removes an entry from a user video list and returns. The session profile id is sent along
     * with the position and id, and the outcome is ignored.
     */
    public void DeleteUserVideoList(Integer position, String id) {
        String authHeader = "Bearer " + mActivity.mSession.context.token;
        RPWebApiInterface wapi = mRet.create(RPWebApiInterface.class);
        Call<ResponseDTO> call = wapi.deleteUserVideoList(authHeader, mActivity.mSession.profileId, position, id);
        call.enqueue(new Callback<ResponseDTO>() {
            @Override
            public void onResponse(Call<ResponseDTO> call, Response<ResponseDTO> data) {

            }

            @Override
            public void onFailure(Call<ResponseDTO> call, Throwable t) {

            }
        });
    }

    /**
     * Removes a video from a user playlist, identified by videoId, order and category. No profile
     * id is sent, and any result or failure is dropped.
     */
    public void DeleteUserVideoPlaylist(String videoId, Integer order, String category) {
        String authHeader = "Bearer " + mActivity.mSession.context.token;
        RPWebApiInterface wapi = mRet.create(RPWebApiInterface.class);
        Call<ResponseDTO> call = wapi.deleteUserVideoPlaylist(authHeader, videoId, order, category);
        call.enqueue(new Callback<ResponseDTO>() {
            @Override
            public void onResponse(Call<ResponseDTO> call, Response<ResponseDTO> data) {

            }

            @Override
            public void onFailure(Call<ResponseDTO> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches the media list for a user video list id. The callback gets the ListResponseDTO
     * wrapper, or null.
     */
    public void GetUserVideoList(String id, final OnListResult<SambaMediaModel> callback) {
        String authHeader = "Bearer " + mActivity.mSession.context.token;
        RPWebApiInterface wapi = mRet.create(RPWebApiInterface.class);
        Call<ListResponseDTO<SambaMediaModel>> call = wapi.getUserVideoList(authHeader, id);
        call.enqueue(new RPCallback<ListResponseDTO<SambaMediaModel>>(mActivity) {
            @Override
            public void onResponse(Call<ListResponseDTO<SambaMediaModel>> call, Response<ListResponseDTO<SambaMediaModel>> data) {
                super.onResponse(call, data);
                if (data.isSuccessful())
                    callback.OnResponse(data.body());
                else
                    callback.OnResponse(null);
            }

            @Override
            public void onFailure(Call<ListResponseDTO<SambaMediaModel>> call, Throwable t) {
                super.onFailure(call, t);
                callback.OnResponse(null);
            }
        });
    }

    /**
     * Fetches the media in one user playlist by id. Its handling matches GetUserVideoList; only
     * the interface method called differs.
     */
    public void GetUserVideoPlaylist(String id, final OnListResult<SambaMediaModel> callback) {
        String authHeader = "Bearer " + mActivity.mSession.context.token;
        RPWebApiInterface wapi = mRet.create(RPWebApiInterface.class);
        Call<ListResponseDTO<SambaMediaModel>> call = wapi.getUserVideoPlaylist(authHeader, id);
        call.enqueue(new RPCallback<ListResponseDTO<SambaMediaModel>>(mActivity) {
            @Override
            public void onResponse(Call<ListResponseDTO<SambaMediaModel>> call, Response<ListResponseDTO<SambaMediaModel>> data) {
                super.onResponse(call, data);
                if (data.isSuccessful())
                    callback.OnResponse(data.body());
                else
                    callback.OnResponse(null);
            }

            @Override
            public void onFailure(Call<ListResponseDTO<SambaMediaModel>> call, Throwable t) {
                super.onFailure(call, t);
                callback.OnResponse(null);
            }
        });
    }

    /**
     * Lists the current profile's playlists. The profile id is read from the session when the call
     * is made.
     */
    public void GetUserVideoPlaylists(final OnListResult<UserVideoPlaylistDTO> callback) {
        String authHeader = "Bearer " + mActivity.mSession.context.token;
        RPWebApiInterface wapi = mRet.create(RPWebApiInterface.class);
        Call<ListResponseDTO<UserVideoPlaylistDTO>> call = wapi.getUserVideoPlaylists(authHeader, mActivity.mSession.profileId);
        call.enqueue(new RPCallback<ListResponseDTO<UserVideoPlaylistDTO>>(mActivity) {
            @Override
            public void onResponse(Call<ListResponseDTO<UserVideoPlaylistDTO>> call, Response<ListResponseDTO<UserVideoPlaylistDTO>> data) {
                super.onResponse(call, data);
                if (data.isSuccessful())
                    callback.OnResponse(data.body());
                else
                    callback.OnResponse(null);
            }

            @Override
            public void onFailure(Call<ListResponseDTO<UserVideoPlaylistDTO>> call, Throwable t) {
                super.onFailure(call, t);
                callback.OnResponse(null);
            }
        });
    }

    /**
     * Records a like described by param. true means a 2xx status, and false covers every other
     * status and every failure.
     */
    public void PostLike(PostLikeParam param, final OnBooleanResult callback) {
        String authHeader = "Bearer " + mActivity.mSession.context.token;
        RPWebApiInterface wapi = mRet.create(RPWebApiInterface.class);
        Call<ResponseDTO> call = wapi.postLike(authHeader, param);
        call.enqueue(new RPCallback<ResponseDTO>(mActivity) {
            @Override
            public void onResponse(Call<ResponseDTO> call, Response<ResponseDTO> data) {
                super.onResponse(call, data);
                if (data.isSuccessful())
                    callback.OnResponse(true);
                else
                    callback.OnResponse(false);
            }

            @Override
            public void onFailure(Call<ResponseDTO> call, Throwable t) {
                super.onFailure(call, t);
                callback.OnResponse(false);
            }
        });
    }

    /**
     * Fetches metadata for a media item and episode under the current profile. The callback gets
     * the parsed MediaMetadataDTO directly, without an obj wrapper.
     */
    public void GetMediaMetadata(int mediaId, String episode, final OnObjectResult<MediaMetadataDTO> callback) {
        String authHeader = "Bearer " + mActivity.mSession.context.token;
        RPWebApiInterface wapi = mRet.create(RPWebApiInterface.class);
        Call<MediaMetadataDTO> call = wapi.getMediaMetadata(authHeader, mActivity.mSession.profileId, mediaId, episode);
        call.enqueue(new RPCallback<MediaMetadataDTO>(mActivity) {
            @Override
            public void onResponse(Call<MediaMetadataDTO> call, Response<MediaMetadataDTO> data) {
                super.onResponse(call, data);
                if (data.isSuccessful())
                    callback.OnResponse(data.body());
                else
                    callback.OnResponse(null);
            }

            @Override
            public void onFailure(Call<MediaMetadataDTO> call, Throwable t) {
                super.onFailure(call, t);
                callback.OnResponse(null);
            }
        });
    }

    /**
     * Asks for a temporary web token using the session's bearer token. The string is unwrapped
     * from ObjectResponseDTO.obj.
     */
    public void RequestTemporaryWebToken(final OnObjectResult<String> callback) {
        String authHeader = "Bearer " + mActivity.mSession.context.token;
        RPWebApiInterface wapi = mRet.create(RPWebApiInterface.class);
        Call<ObjectResponseDTO<String>> call = wapi.requestTemporaryWebToken(authHeader);
        call.enqueue(new RPCallback<ObjectResponseDTO<String>>(mActivity) {
            @Override
            public void onResponse(Call<ObjectResponseDTO<String>> call, Response<ObjectResponseDTO<String>> data) {
                super.onResponse(call, data);
                // A 2xx status gives the token string from obj, and any other status gives null.
                // Callers have to check for null before using the token.
                if (data.isSuccessful())
                    callback.OnResponse(data.body().obj);
                else
                    callback.OnResponse(null);
            }

            @Override
            public void onFailure(Call<ObjectResponseDTO<String>> call, Throwable t) {
                super.onFailure(call, t);
                callback.OnResponse(null);
            }
        });
    }

    /**
     * Checks the video permission. true means the server answered with a 2xx status, and false
     * means any other status or a failure.
     */
    public void GetVideoPermission(final OnBooleanResult callback) {
        String authHeader = "Bearer " + mActivity.mSession.context.token;
        RPWebApiInterface wapi = mRet.create(RPWebApiInterface.class);
        Call<ResponseDTO> call = wapi.getVideoPermission(authHeader);
        // A plain Callback is used, so RPCallback's handling is skipped and only the boolean
        // reaches the caller.
        call.enqueue(new Callback<ResponseDTO>() {
            @Override
            public void onResponse(Call<ResponseDTO> call, Response<ResponseDTO> data) {
                if (data.isSuccessful())
                    callback.OnResponse(true);
                else
                    callback.OnResponse(false);
            }

            @Override
            public void onFailure(Call<ResponseDTO> call, Throwable t) {
                callback.OnResponse(false);
            }
        });
    }

    /**
     * Sends the permission delete and returns. There is no callback, and both handlers ignore the
     * outcome.
     */
    public void DeleteVideoPermission() {
        String authHeader = "Bearer " + mActivity.mSession.context.token;
        RPWebApiInterface wapi = mRet.create(RPWebApiInterface.class);
        Call<ResponseDTO> call = wapi.deleteVideoPermission(authHeader);
        call.enqueue(new Callback<ResponseDTO>() {
            @Override
            public void onResponse(Call<ResponseDTO> call, Response<ResponseDTO> data) {

            }

            @Override
            public void onFailure(Call<ResponseDTO> call, Throwable t) {

            }
        });
    }

    /**
     * Lists the available locales using only the token. The callback gets the ListResponseDTO or
     * null.
     */
    public void GetLocales(final OnListResult<LocaleDTO> callback) {
        String authHeader = "Bearer " + mActivity.mSession.context.token;
        RPWebApiInterface wapi = mRet.create(RPWebApiInterface.class);
        Call<ListResponseDTO<LocaleDTO>> call = wapi.getLocales(authHeader);
        call.enqueue(new RPCallback<ListResponseDTO<LocaleDTO>>(mActivity) {
            @Override
            public void onResponse(Call<ListResponseDTO<LocaleDTO>> call, Response<ListResponseDTO<LocaleDTO>> data) {
                super.onResponse(call, data);
                if (data.isSuccessful())
                    callback.OnResponse(data.body());
                else
                    callback.OnResponse(null);
            }

            @Override
            public void onFailure(Call<ListResponseDTO<LocaleDTO>> call, Throwable t) {
                super.onFailure(call, t);
                callback.OnResponse(null);
            }
        });
    }

    /**
     * Fetches the programs for one locale as SambaCategoryModel entries. localeId is sent exactly
     * as given.
     */
    public void GetLocalePrograms(String localeId, final OnListResult<SambaCategoryModel> callback) {
        String authHeader = "Bearer " + mActivity.mSession.context.token;
        RPWebApiInterface wapi = mRet.create(RPWebApiInterface.class);
        Call<ListResponseDTO<SambaCategoryModel>> call = wapi.getLocalePrograms(authHeader, localeId);
        call.enqueue(new RPCallback<ListResponseDTO<SambaCategoryModel>>(mActivity) {
            @Override
            public void onResponse(Call<ListResponseDTO<SambaCategoryModel>> call, Response<ListResponseDTO<SambaCategoryModel>> data) {
                super.onResponse(call, data);
                if (data.isSuccessful())
                    callback.OnResponse(data.body());
                else
                    callback.OnResponse(null);
            }

            @Override
            public void onFailure(Call<ListResponseDTO<SambaCategoryModel>> call, Throwable t) {
                super.onFailure(call, t);
                callback.OnResponse(null);
            }
        });
    }

    /**
     * Fetches suggestions for the current session profile as a category list wrapper. It returns
     * null on a non-2xx status and on a failure, in both cases after RPCallback's base handling
     * has run.
     */
    public void GetSuggestions(final OnListResult<SambaCategoryModel> callback) {
        String authHeader = "Bearer " + mActivity.mSession.context.token;
        RPWebApiInterface wapi = mRet.create(RPWebApiInterface.class);
        Call<ListResponseDTO<SambaCategoryModel>> call = wapi.getSuggestions(authHeader, mActivity.mSession.profileId);
        call.enqueue(new RPCallback<ListResponseDTO<SambaCategoryModel>>(mActivity) {
            @Override
            public void onResponse(Call<ListResponseDTO<SambaCategoryModel>> call, Response<ListResponseDTO<SambaCategoryModel>> data) {
                super.onResponse(call, data);
                if (data.isSuccessful())
                    callback.OnResponse(data.body());
                else
                    callback.OnResponse(null);
            }

            @Override
            public void onFailure(Call<ListResponseDTO<SambaCategoryModel>> call, Throwable t) {
                super.onFailure(call, t);
                callback.OnResponse(null);
            }
        });
    }
}
