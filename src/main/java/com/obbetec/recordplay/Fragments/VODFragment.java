/*
 * Plays one video-on-demand item inside HomeActivity. newInstance packs the project, media and
 * category ids into the arguments, and onCreate reads them back. onCreateView builds the controls
 * and asks for a short related-video list. onResume fetches the media record, fills the text views
 * and then calls LoadMedia, which asks the Samba API for playable media and starts the player. The
 * base fragment's state (mActivity, mCurrentMedia, mIsPlaying, mIsPlayerPreparedForNewData) is
 * shared by these callbacks, and most buttons do nothing until mCurrentMedia has been set by that
 * fetch. onPause stores the playback position, and CustomFinishEvent removes it on the server.
 */
package com.obbetec.recordplay.Fragments;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import com.obbetec.recordplay.Activities.ChoosePlaylistActivity;
import com.obbetec.recordplay.Activities.HomeActivity;
import com.obbetec.recordplay.Adapter.VerticalVideoListAdapter;
import com.obbetec.recordplay.Interfaces.OnBooleanResult;
import com.obbetec.recordplay.Interfaces.OnListResult;
import com.obbetec.recordplay.Interfaces.OnObjectResult;
import com.obbetec.recordplay.Models.ListResponseDTO;
import com.obbetec.recordplay.Models.Params.PostLikeParam;
import com.obbetec.recordplay.Models.Params.PostVideoListParam;
import com.obbetec.recordplay.Models.SambaMediaModel;
import com.obbetec.recordplay.R;
import com.obbetec.recordplay.Utils.RPWebApiCalls;
import com.sambatech.player.SambaApi;
import com.sambatech.player.SambaPlayer;
import com.sambatech.player.event.SambaApiCallback;
import com.sambatech.player.model.SambaMedia;
import com.sambatech.player.model.SambaMediaRequest;

/**
 * Fragment necess√°rio para assistir um VOD, este fragment deve receber no construtor via new instance,
 * onde sera informado os parametros que serao chamados na webapi.
 */
public class VODFragment extends BaseVideoFragment {
    /**
     * Bundle keys shared only by newInstance and onCreate; renaming one side without the other
     * leaves the fields at the Bundle defaults.
     */
    private static final String ARG_PROJECT_ID = "param1";
    private static final String ARG_MEDIA_ID = "param2";
    private static final String ARG_CATEGORY_ID = "param3";

    /**
     * Filled in onCreate from the arguments; they stay null when the fragment has no arguments.
     */
    private Integer mProjectId;
    private String mMediaId;
    private Integer mCategoryId;
    /**
     * Local copy of whether the profile likes this media. It is set from the fetched record and
     * after a confirmed like request, and SetLikeImage reads it.
     */
    private boolean mLikeState;
    /**
     * Starts false, so the first tap on the drop arrow shows the description.
     */
    private boolean mDescriptionShowing = false;

    /**
     * Construtor necessario para receber informacoes sobre o VOD atual
     *
     * @param projectId  ID do projeto de onde vem o VOD
     * @param mediaId    ID do video
     * @param categoryId ID da categoria do video
     * @return Returns this fragment instance needed to watch a vod normally using our RP API.
     */
    public static VODFragment newInstance(Integer projectId, String mediaId, Integer categoryId) {
        // putInt unboxes projectId and categoryId, so passing a null for either throws a
        // NullPointerException here.
        VODFragment fragment = new VODFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PROJECT_ID, projectId);
        args.putString(ARG_MEDIA_ID, mediaId);
        args.putInt(ARG_CATEGORY_ID, categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires a HomeActivity host; any other host throws ClassCastException. Nearly
        // every callback below reads mActivity.
        mActivity = (HomeActivity) getActivity();
        if (getArguments() != null) {
            mProjectId = getArguments().getInt(ARG_PROJECT_ID);
            mMediaId = getArguments().getString(ARG_MEDIA_ID);
            mCategoryId = getArguments().getInt(ARG_CATEGORY_ID);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The header is restyled only while the host is alive and its fragment manager helper
        // exists.
        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed() && mActivity.mFragmentManager != null) {
            mActivity.mFragmentManager.SetHeaderColors(R.color.status_bar_grey, null, R.color.white, R.color.dark_purple);
            mActivity.mFragmentManager.SetHeaderCenterElement(false, null);
        }

        StringBuilder builder = new StringBuilder();
        // Builds a space-separated string of manufacturer, model, release version and the name of
        // the VERSION_CODES field at index SDK_INT. It is sent with the media request.
        builder.append(Build.MANUFACTURER).append(" ").append(Build.MODEL).append(" ").append(Build.VERSION.RELEASE).append(" ").append(Build.VERSION_CODES.class.getFields()[Build.VERSION.SDK_INT].getName());
        String deviceInfo = builder.toString();

        // A reload is skipped only when all of these hold: the player is not waiting for new data,
        // it is playing, and the current media's qualifier is set and matches the audio qualifier.
        // This keeps running audio from restarting on resume. matches treats the string resource
        // as a regular expression.
        if (mIsPlayerPreparedForNewData || !mIsPlaying || mCurrentMedia == null || mCurrentMedia.qualifier == null || !mCurrentMedia.qualifier.matches(mActivity.getString(R.string.media_qualifier_audio))) {
            // For example, resuming while paused (mIsPlaying false) always refetches, as does
            // resuming a playing video whose qualifier doesn't match the audio one.
            RPWebApiCalls webApiCalls = new RPWebApiCalls(mActivity);
            // GetMedia answers asynchronously, so onResume returns before the media is known.
            webApiCalls.GetMedia(mProjectId, mMediaId, deviceInfo, new OnObjectResult<SambaMediaModel>() {
                @Override
                public void OnResponse(SambaMediaModel dto) {
                    // The answer can arrive after the user has left, so the view must still exist
                    // and be shown. A null dto leaves the screen unfilled.
                    if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed() && getView() != null && getView().isShown() && dto != null) {
                        // This must come first: the text views below read mCurrentMedia rather
                        // than dto, and LoadMedia reads its playerHash and id.
                        setCurrentMedia(dto);
                        ((TextView) getView().findViewById(R.id.tvTitle)).setText(mCurrentMedia.title);
                        ((TextView) getView().findViewById(R.id.tvChannelAndProgram)).setText(mCurrentMedia.projectName + " - " + mCurrentMedia.categoryName);
                        ((TextView) getView().findViewById(R.id.tvShortDescription)).setText(mCurrentMedia.shortDescription);
                        mLikeState = dto.likeMedia;
                        SetLikeImage();

                        // Chained here so the player request runs only after mCurrentMedia is set.
                        LoadMedia();
                    }
                }
            });
        }
    }

    /**
     * Metodo para esturtura basica de carregamento da midia de video
     */
    private void LoadMedia() {
        // Second asynchronous step: the Samba API resolves the player hash and media id into a
        // playable SambaMedia.
        SambaApi api = new SambaApi(mActivity, null);
        SambaMediaRequest request = new SambaMediaRequest(mCurrentMedia.playerHash, mCurrentMedia.id);
        api.requestMedia(request, new SambaApiCallback() {
            @Override
            public void onMediaResponse(SambaMedia media) {
                if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed() && getView() != null && getView().isShown()) {
                    SambaPlayer player = getView().findViewById(R.id.spVideo);
                    if (player != null) {
                        // Clearing the flag lets a later onResume skip the refetch while audio is
                        // playing, per the condition in onResume.
                        mIsPlayerPreparedForNewData = false;
                        // For audio-only media whose qualifier is AUDIO (any case), the last thumb
                        // becomes the audio artwork; with three thumbs, index 2 is used.
                        if (media.isAudioOnly && mCurrentMedia.qualifier != null && mCurrentMedia.qualifier.equalsIgnoreCase("AUDIO") && mCurrentMedia.thumbs != null && !mCurrentMedia.thumbs.isEmpty()) {
                            media.thumbAudioURL = mCurrentMedia.thumbs.get(mCurrentMedia.thumbs.size() - 1).url;
                        }

                        player.setMedia(media);
                        player.play();

                        // resumeOn is in milliseconds and integer division gives seconds. For
                        // example, 90500 becomes 90, dropping the fraction. Zero or less starts
                        // from the beginning.
                        if (mCurrentMedia != null && mCurrentMedia.resumeOn > 0) {
                            int time = mCurrentMedia.resumeOn / 1000;
                            player.seek(time);
                        }
                    }
                }
            }

            @Override
            public void onMediaResponseError(Exception e, SambaMediaRequest sambaMediaRequest) {
                super.onMediaResponseError(e, sambaMediaRequest);

                // On failure only a message is shown; the player keeps whatever it had.
                mActivity.mUtils.ShowMessage(mActivity.getString(R.string.load_media_error));
            }
        });
    }

    /**
     * Metodo para decidir se o icone de Like deve ser preenchido ou nao
     */
    private void SetLikeImage() {
        // Shows a filled heart when liked and an outline otherwise; it does nothing once the view
        // is gone.
        if (getView() != null) {
            ImageView ivLike = getView().findViewById(R.id.ivLikeButton);
            if (ivLike != null && mLikeState) {
                ivLike.setImageResource(R.mipmap.ic_video_coracao_preenchido);
            } else {
                ivLike.setImageResource(R.mipmap.ic_video_coracao);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_vod, container, false);

        // The related list uses the same project and category, with a filter tag taken from the
        // resources.
        RPWebApiCalls webApiCalls = new RPWebApiCalls(mActivity);
        webApiCalls.GetMedias(mProjectId, 1, 5, mCategoryId, null, null, mActivity.getString(R.string.sambacategory_filter_tag_1), null, new OnListResult<SambaMediaModel>() {
            @Override
            public void OnResponse(ListResponseDTO<SambaMediaModel> dto) {
                // The list is built only when the request returned at least one item; an empty
                // result leaves the RecyclerView without an adapter.
                if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed() && getView() != null && getView().isShown() && dto != null && dto.list != null && dto.list.size() > 0) {
                    RecyclerView videosList = getView().findViewById(R.id.rvVideos);
                    if (videosList != null) {
                        // Tells RecyclerView that item changes won't change its own size, so it
                        // can skip relayout.
                        videosList.setHasFixedSize(true);

                        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        videosList.setLayoutManager(layoutManager);

                        VerticalVideoListAdapter adapter = new VerticalVideoListAdapter(mActivity, dto.list, 2);
                        videosList.setAdapter(adapter);
                    }
                }
            }
        });

        // The context menu has two branches: the first item adds the media to the watch-later
        // list, and any other item opens the playlist chooser.
        final View ivContext = rootView.findViewById(R.id.ivContext);
        ivContext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(getActivity(), ivContext);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.context_popup_menu_video, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == R.id.popup_video_context_one) {
                            //Se selecionado assisitir mais tarde
                            if (mCurrentMedia == null)
                                return true;
                            // The request parameters are built from the loaded media, which is why
                            // the null check above is needed.
                            PostVideoListParam param = mActivity.mUtils.FillVideoListParam(mCurrentMedia);

                            RPWebApiCalls webApiCalls = new RPWebApiCalls(mActivity);
                            webApiCalls.PostUserVideoList(param, new OnBooleanResult() {
                                @Override
                                public void OnResponse(Boolean resultBool) {
                                    // Only success shows a toast; a failed request stays silent.
                                    if (resultBool) {
                                        Toast.makeText(mActivity, mActivity.getString(R.string.add_see_later_success), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        } else {
                            //Se selecionado colocar em playlist
                            Intent choosePlaylistIntent = new Intent(mActivity, ChoosePlaylistActivity.class);
                            // The ids come from the arguments, so the option works before the
                            // media has loaded.
                            mActivity.mSession.activeProjectId = mProjectId;
                            mActivity.mSession.activeMediaId = mMediaId;
                            // The session is serialized with the updated active ids and sent as
                            // the "session" extra, so the chooser knows which media to add.
                            choosePlaylistIntent.putExtra("session", mActivity.mUtils.CreateSessionString(mActivity.mSession));
                            startActivity(choosePlaylistIntent);
                        }

                        return true;
                    }
                });

                popup.show();//showing popup menu
            }
        });

        // Like toggle; it does nothing until the media has loaded.
        rootView.findViewById(R.id.ivLikeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentMedia != null) {
                    // Sends the opposite of the current state. The local state takes the sent value
                    // only after the server confirms it, so the icon follows the server.
                    final PostLikeParam param = new PostLikeParam(mActivity.mSession.profileId, mCurrentMedia.projectId, mCurrentMedia.id, !mLikeState);

                    RPWebApiCalls webApiCalls = new RPWebApiCalls(mActivity);
                    webApiCalls.PostLike(param, new OnBooleanResult() {
                        @Override
                        public void OnResponse(Boolean resultObject) {
                            // A failed request leaves both mLikeState and the icon unchanged.
                            if (resultObject) {
                                // For example, when mLikeState is false, the request sends true;
                                // once confirmed, the state becomes true and the heart is drawn
                                // filled.
                                mLikeState = param.checkedLike;
                                SetLikeImage();
                            }
                        }
                    });
                }
            }
        });

        // The drop arrow toggles the short description and the rating together.
        final ImageView ivDrop = rootView.findViewById(R.id.ivDrop);
        ivDrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDescriptionShowing = !mDescriptionShowing;

                TextView tvShortDescription = getView().findViewById(R.id.tvShortDescription);
                TextView tvRating = getView().findViewById(R.id.tvRating);

                if (mDescriptionShowing) {
                    ivDrop.setImageResource(R.mipmap.dropup);
                    tvShortDescription.setVisibility(View.VISIBLE);

                    // A midia pode ainda nao ter sido carregada
                    String ratingName = mCurrentMedia != null ? mActivity.mUtils.FindRatingString(mCurrentMedia.tags) : null;
                    // When no rating is found, tvRating keeps whatever visibility it had.
                    if (ratingName != null) {
                        tvRating.setText(ratingName);
                        tvRating.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivDrop.setImageResource(R.mipmap.dropdown);
                    tvShortDescription.setVisibility(View.GONE);
                    // Hiding resets both views, so the next show looks up the rating again.
                    tvRating.setVisibility(View.GONE);
                }
            }
        });

        rootView.findViewById(R.id.ivShareFacebook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing to share until the media has loaded
                if (mCurrentMedia == null)
                    return;
                // The toast appears only when the share helper reports success.
                mActivity.mUtils.ShareOnFacebook(mCurrentMedia, new OnBooleanResult() {
                    @Override
                    public void OnResponse(Boolean resultObject) {
                        if (resultObject) {
                            Toast.makeText(mActivity, mActivity.getString(R.string.vod_share_facebook), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

        rootView.findViewById(R.id.ivShareTwitter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard as the Facebook button: nothing is shared before the media loads.
                if (mCurrentMedia == null)
                    return;
                mActivity.mUtils.ShareOnTwitter(mCurrentMedia);
            }
        });

        return rootView;
    }

    /**
     * Runs on the base fragment's finish event and reads the loaded media's id, so it expects the
     * fetch in onResume to have completed.
     */
    @Override
    protected void CustomFinishEvent() {
        super.CustomFinishEvent();

        //Remove o resume da midia na webapi
        RPWebApiCalls webApiCalls = new RPWebApiCalls(mActivity);
        // Removes the server-side resume point for this project and media.
        webApiCalls.DeleteResumeMedia(mProjectId, mCurrentMedia.id);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Saves the playback position so the next fetch can return it as resumeOn.
        SambaPlayer player = getView().findViewById(R.id.spVideo);
        // Saving is skipped when no media is loaded or its id is empty (matches("") is true only
        // for an empty string).
        if (player != null && mCurrentMedia != null && mCurrentMedia.id != null && !mCurrentMedia.id.matches("")) {
            // The cast truncates before scaling. For example, 90.7 seconds becomes 90 and then
            // 90000 ms, which LoadMedia turns back into a 90-second seek.
            int currentTime = ((int) player.getCurrentTime()) * 1000; //Current Time * 1000 = Current Time in Millisecond
            mActivity.mUtils.SaveResumeMedia(mCurrentMedia, currentTime);
        }
    }
}
