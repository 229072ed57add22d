/*
 * Plays a list of videos with like, share and description controls. newInstance packs the title,
 * the list as JSON, the start index and the playlist id into arguments, and onCreate decodes them
 * back into SambaMediaModel objects. onCreateView hands the list and this fragment to
 * PlaylistVideoAdapter. LoadMedia fetches metadata from the web API, then either asks SambaApi for
 * the playable media or shows the locked dialog, and it fills in the title, description, rating
 * and like state. The buttons, onPause and CustomFinishEvent all act on the adapter's active
 * media: onPause saves its position, and CustomFinishEvent clears that position and advances to
 * the next video.
 */
package com.obbetec.recordplay.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obbetec.recordplay.Activities.BaseActivity;
import com.obbetec.recordplay.Adapter.PlaylistVideoAdapter;
import com.obbetec.recordplay.Interfaces.OnBooleanResult;
import com.obbetec.recordplay.Interfaces.OnObjectResult;
import com.obbetec.recordplay.Models.MediaMetadataDTO;
import com.obbetec.recordplay.Models.Params.PostLikeParam;
import com.obbetec.recordplay.Models.SambaMediaModel;
import com.obbetec.recordplay.R;
import com.obbetec.recordplay.Utils.RPWebApiCalls;
import com.sambatech.player.SambaApi;
import com.sambatech.player.SambaPlayer;
import com.sambatech.player.event.SambaApiCallback;
import com.sambatech.player.model.SambaMedia;
import com.sambatech.player.model.SambaMediaRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PlaylistFragment extends BaseVideoFragment {

    /**
     * Argument keys. They only have to match between newInstance and onCreate.
     */
    private static final String ARG_TITLE = "param1";
    private static final String ARG_MEDIA_LIST = "param2";
    private static final String ARG_SELECTED_VIDEO = "param3";
    private static final String ARG_PLAYLIST_ID = "param4";

    /**
     * Index of the video the adapter starts on.
     */
    private int mInitialPosition;
    /**
     * Whether the current media is liked. It is set from metadata in LoadMedia and flipped only
     * after the server confirms a like request.
     */
    private boolean mLikeState;
    private List<SambaMediaModel> mMediaList;
    public String mPlaylistId;
    private String mTitle;
    /**
     * Whether the description and rating are expanded; the drop arrow toggles it.
     */
    private boolean mDescriptionShowing = false;

    public PlaylistFragment() {
        // Empty constructor
    }

    /**
     * media_lists must be a JSON array of SambaMediaModel, since onCreate parses it with Gson into
     * mMediaList.
     */
    public static PlaylistFragment newInstance(String title, String media_lists, int selectedVideo, String playlistId) {
        PlaylistFragment fragment = new PlaylistFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MEDIA_LIST, media_lists);
        args.putInt(ARG_SELECTED_VIDEO, selectedVideo);
        args.putString(ARG_PLAYLIST_ID, playlistId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTitle = getArguments().getString(ARG_TITLE);
            String mediaListStr = getArguments().getString(ARG_MEDIA_LIST);
            mInitialPosition = getArguments().getInt(ARG_SELECTED_VIDEO);
            mPlaylistId = getArguments().getString(ARG_PLAYLIST_ID);

            // TypeToken keeps the generic element type, so Gson builds SambaMediaModel objects
            // rather than generic maps.
            Type listType = new TypeToken<ArrayList<SambaMediaModel>>(){}.getType();
            mMediaList = new Gson().fromJson(mediaListStr, listType);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View vw = inflater.inflate(R.layout.fragment_playlist, container, false);

        RecyclerView rvVideos = vw.findViewById(R.id.rvVideos);

        rvVideos.setHasFixedSize(true);

        LinearLayoutManager llmVideos = new LinearLayoutManager(mActivity);
        llmVideos.setOrientation(LinearLayoutManager.VERTICAL);

        rvVideos.setLayoutManager(llmVideos);

        // The last flag is true only when the whole title matches the given text, because matches
        // tests the full string against the pattern.
        PlaylistVideoAdapter adapter = new PlaylistVideoAdapter(mActivity, mMediaList, this, mInitialPosition, mTitle.matches("Assistir mais tarde"));

        rvVideos.setAdapter(adapter);

        vw.findViewById(R.id.ivLikeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecyclerView rvList = getView().findViewById(R.id.rvVideos);

                if(rvList != null) {
                    PlaylistVideoAdapter adapter = (PlaylistVideoAdapter) rvList.getAdapter();

                    if(adapter != null) {
                        SambaMediaModel activeMedia = adapter.GetActiveMedia();

                        // Sends the opposite of the current state, so a tap on a liked video
                        // unlikes it and a tap on an unliked one likes it.
                        final PostLikeParam like = new PostLikeParam(mActivity.mSession.profileId, activeMedia.projectId, activeMedia.id, !mLikeState);

                        RPWebApiCalls api = new RPWebApiCalls(mActivity);

                        api.PostLike(like, new OnBooleanResult() {
                            @Override
                            public void OnResponse(Boolean result) {
                                if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed() && getView() != null && getView().isShown()) {
                                    if(result) {
                                        // The local state takes the sent value only after the server
                                        // confirms. A failed request leaves the heart icon unchanged.
                                        mLikeState = like.checkedLike;

                                        SetLikeImage();
                                    }
                                }
                            }
                        });
                    }
                }
            }
        });

        final ImageView ivDrop = vw.findViewById(R.id.ivDrop);

        ivDrop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SambaMediaModel activeMedia = null;

                RecyclerView rvList = getView().findViewById(R.id.rvVideos);

                if (rvList != null) {
                    PlaylistVideoAdapter adapter = (PlaylistVideoAdapter) rvList.getAdapter();

                    if (adapter != null) {
                        activeMedia = adapter.GetActiveMedia();
                    }
                }

                // The flag flips on every tap, even when no active media was found. In that case
                // expanding shows the description but leaves the rating's visibility unchanged.
                mDescriptionShowing = !mDescriptionShowing;

                TextView tvShortDescription = getView().findViewById(R.id.tvShortDescription);
                TextView tvRating = getView().findViewById(R.id.tvRating);

                if (mDescriptionShowing) {
                    ivDrop.setImageResource(R.mipmap.dropup);
                    tvShortDescription.setVisibility(View.VISIBLE);

                    // The rating is recomputed from the active media's tags each time the panel
                    // opens, and falls back to the no-rating text when none is found.
                    if (activeMedia != null) {
                        String rating = mActivity.mUtils.FindRatingString(activeMedia.tags);

                        if (rating == null) {
                            rating = mActivity.getString(R.string.media_no_rating);
                        }

                        tvRating.setText(rating);
                        tvRating.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivDrop.setImageResource(R.mipmap.dropdown);
                    tvShortDescription.setVisibility(View.GONE);
                    tvRating.setVisibility(View.GONE);
                }
            }
        });

        vw.findViewById(R.id.ivShareFacebook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RecyclerView rvList = getView().findViewById(R.id.rvVideos);

                if(rvList != null) {
                    PlaylistVideoAdapter adapter = (PlaylistVideoAdapter) rvList.getAdapter();

                    if(adapter != null) {
                        SambaMediaModel activeMedia = adapter.GetActiveMedia();
                        mActivity.mUtils.ShareOnFacebook(activeMedia, new OnBooleanResult() {
                            @Override
                            public void OnResponse(Boolean result) {
                                // A toast appears only when the share reports success; a failure
                                // is silent.
                                if (result) {
                                    Toast.makeText(mActivity, mActivity.getString(R.string.vod_share_facebook), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            }
        });

        vw.findViewById(R.id.ivShareTwitter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final RecyclerView rvList = getView().findViewById(R.id.rvVideos);

                if(rvList != null) {
                    PlaylistVideoAdapter adapter = (PlaylistVideoAdapter) rvList.getAdapter();

                    if(adapter != null) {
                        SambaMediaModel activeMedia = adapter.GetActiveMedia();
                        // No result is checked here, so no confirmation is shown.
                        mActivity.mUtils.ShareOnTwitter(activeMedia);
                    }
                }

            }
        });

        return vw;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed() && mActivity.mFragmentManager != null) {

            mActivity.mFragmentManager.SetHeaderColors(R.color.status_bar_grey, null, R.color.white, R.color.dark_purple);
            mActivity.mFragmentManager.SetHeaderCenterElement(false, mTitle);
        }

        // Playback resumes according to the inherited mIsPlaying flag, so a paused video stays
        // paused after returning.
        RecyclerView rvList = getView().findViewById(R.id.rvVideos);

        if(rvList != null) {
            PlaylistVideoAdapter adapter = (PlaylistVideoAdapter) rvList.getAdapter();

            if(adapter != null) {
                adapter.ResumePlay(mIsPlaying);
            }
        }
    }

    /**
     * Shows the filled heart when mLikeState is true and the outline heart otherwise. It does
     * nothing when the fragment has no view.
     */
    private void SetLikeImage() {
        View frg = getView();

        if(frg != null) {

            ImageView ivLike = frg.findViewById(R.id.ivLikeButton);

            if (ivLike != null && mLikeState) {
                ivLike.setImageResource(R.mipmap.ic_video_coracao_preenchido);
            } else {
                ivLike.setImageResource(R.mipmap.ic_video_coracao);
            }
        }
    }

    /**
     * Destroys the player, which stops playback, and reveals the no-items message.
     */
    public void UpdateToNoItems() {
        SambaPlayer sambaPlayer = getView().findViewById(R.id.spVideo);

        if(sambaPlayer != null) {
            sambaPlayer.destroy();
        }
        View view = getView().findViewById(R.id.tvNoItemsMessage);

        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads one media into the screen. The metadata answer is applied only if this fragment's view
     * is still shown when it arrives.
     */
    public void LoadMedia(final SambaMediaModel media) {
        // mCurrentMedia is set before the request and may change before the answers arrive, so the
        // callbacks below read this media from the argument.
        setCurrentMedia(media);

        RPWebApiCalls api = new RPWebApiCalls((BaseActivity)getActivity());

        api.GetMediaMetadata(media.projectId, media.id, new OnObjectResult<MediaMetadataDTO>() {
            @Override
            public void OnResponse(MediaMetadataDTO result) {
                if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed() && getView() != null && getView().isShown()) {
                    if(result != null) {
                        // The text views and like state are filled even when access is denied;
                        // only playback is replaced by the locked dialog.
                        if(media.hasAccess) {
                            LoadSambaMedia(media, result.resumeOn);
                        } else {
                            mActivity.mUtils.LockedMediaDialog();
                        }

                        ((TextView)getView().findViewById(R.id.tvTitle)).setText(media.title);
                        ((TextView)getView().findViewById(R.id.tvChannelAndProgram)).setText(media.projectName + " - " + media.categoryName);
                        ((TextView)getView().findViewById(R.id.tvShortDescription)).setText(media.shortDescription);

                        TextView tvRating = getView().findViewById(R.id.tvRating);
                        String rating = mActivity.mUtils.FindRatingString(media.tags);

                        if (rating == null) {
                            rating = mActivity.getString(R.string.media_no_rating);
                        }

                        tvRating.setText(rating);

                        // The like state comes from the server for each newly loaded media,
                        // replacing the previous media's state.
                        mLikeState = result.likeMedia;

                        SetLikeImage();
                    }
                }
            }
        });
    }

    /**
     * Asks SambaApi for playable media by player hash and media id, then sets it on the player,
     * starts it and seeks to the resume point.
     */
    private void LoadSambaMedia(final SambaMediaModel media, final int resumeOn) {
        SambaApi api = new SambaApi(mActivity,null);

        api.requestMedia(new SambaMediaRequest(media.playerHash, media.id), new SambaApiCallback() {
            @Override
            public void onMediaResponse(SambaMedia sambaMedia) {
                if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed() && getView() != null && getView().isShown()) {

                    SambaPlayer sambaPlayer = getView().findViewById(R.id.spVideo);

                    if(sambaPlayer != null && sambaMedia != null) {
                        mIsPlayerPreparedForNewData = false;
                        // For audio-only media with the AUDIO qualifier and at least one
                        // thumbnail, the last thumbnail becomes the audio artwork. Otherwise the
                        // media is used as SambaApi returned it.
                        if(sambaMedia.isAudioOnly) {
                            if(media.qualifier != null &&
                                    media.qualifier.equalsIgnoreCase("AUDIO") && media.thumbs != null && !media.thumbs.isEmpty()) {
                                sambaMedia.thumbAudioURL = media.thumbs.get(media.thumbs.size() - 1).url;
                            }
                        }
                        sambaPlayer.setMedia(sambaMedia);
                        sambaPlayer.play();

                        // resumeOn is divided by 1000 before seeking, e.g. 12000 becomes 12. Zero
                        // or a negative value plays from the start.
                        if(resumeOn > 0) {
                            int newPosition = resumeOn / 1000;
                            sambaPlayer.seek(newPosition);
                        }
                    }
                }
            }

            @Override
            public void onMediaResponseError(Exception e, SambaMediaRequest request) {
                // Errors only go to the default handler. The player is not given new media, so it
                // keeps what it had.
                super.onMediaResponseError(e, request);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

        //Save the current position
        RecyclerView rvList = getView().findViewById(R.id.rvVideos);
        SambaPlayer sambaPlayer = getView().findViewById(R.id.spVideo);

        // The position is saved only when both the list and the player are present in the view.
        if(rvList != null && sambaPlayer != null) {
            float position = sambaPlayer.getCurrentTime();
            // The cast applies before the multiplication, so the time is cut to whole seconds and
            // then scaled by 1000, e.g. 12.7 becomes 12000. This matches the division by 1000 in
            // LoadSambaMedia.
            int convertedPosition = (int)position * 1000;

            PlaylistVideoAdapter adapter = (PlaylistVideoAdapter) rvList.getAdapter();

            if(adapter != null) {
                SambaMediaModel activeMedia = adapter.GetActiveMedia();

                if (activeMedia != null) {
                    mActivity.mUtils.SaveResumeMedia(activeMedia, convertedPosition);
                }
            }
        }
    }

    @Override
    protected void CustomFinishEvent() {
        // Clears the active media's resume point through the web API, then has the adapter move on
        // to the next video.
        super.CustomFinishEvent();
        RecyclerView rvList = getView().findViewById(R.id.rvVideos);

        if(rvList != null) {
            PlaylistVideoAdapter adapter = (PlaylistVideoAdapter) rvList.getAdapter();

            if(adapter != null) {
                SambaMediaModel activeMedia = adapter.GetActiveMedia();

                RPWebApiCalls api = new RPWebApiCalls(mActivity);
                api.DeleteResumeMedia(activeMedia.projectId, activeMedia.id);


                adapter.LoadNextVideo();
            }
        }
    }
}
