/*
 * Plays one live stream and lists the playlist's medias, dropping each one from the list when its
 * end time passes. onCreate parses the playlist from the JSON argument. onCreateView, which runs
 * after onCreate, asks SambaApi for the stream and plays it in spVideo. onResume builds or
 * refreshes the VerticalLiveAdapter and starts the end-time timer. Each timer tick removes the
 * first item and schedules the next tick at the new active item's end time, and onPause removes
 * all pending ticks.
 */
package com.obbetec.recordplay.Fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obbetec.recordplay.Activities.HomeActivity;
import com.obbetec.recordplay.Adapter.VerticalLiveAdapter;
import com.obbetec.recordplay.Models.SambaPlaylistModel;
import com.obbetec.recordplay.R;
import com.sambatech.player.SambaApi;
import com.sambatech.player.SambaPlayer;
import com.sambatech.player.event.SambaApiCallback;
import com.sambatech.player.model.SambaMedia;
import com.sambatech.player.model.SambaMediaRequest;

import java.util.Date;

public class LiveVideoFragment extends BaseVideoFragment {
    private static final String ARG_PLAYLIST_JSON = "param1";

    private SambaPlaylistModel mPlaylist;
    /**
     * Carries only the end-time ticks posted by StartHandler. onPause clears it and onResume
     * starts a new chain.
     */
    private Handler mActiveHandler;

    public static LiveVideoFragment newInstance(String playlistJson) {
        LiveVideoFragment fragment = new LiveVideoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PLAYLIST_JSON, playlistJson);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActiveHandler = new Handler();
        mActivity = (HomeActivity) getActivity();
        // mPlaylist stays null without an activity, utils, arguments or playlistJson. In that case
        // neither the player nor the list is set up.
        if (mActivity != null && mActivity.mUtils != null && getArguments() != null) {
            String playlistJson = getArguments().getString(ARG_PLAYLIST_JSON);
            if (playlistJson != null) {
                mPlaylist = mActivity.mUtils.ReadObject(SambaPlaylistModel.class, playlistJson);
            }
        }
        setCurrentMedia(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        mActiveHandler.removeCallbacksAndMessages(null);
    }

    // Schedules the removal of the active item when its end time is reached
    private void StartHandler(boolean removeFirstElement) {
        if (getView() != null) {
            RecyclerView rvVideos = getView().findViewById(R.id.rvVideos);
            if (rvVideos != null) {
                VerticalLiveAdapter verticalLiveAdapter = (VerticalLiveAdapter) rvVideos.getAdapter();
                if (verticalLiveAdapter != null) {
                    // Resume passes false, so only a timer tick removes the item whose end time
                    // passed.
                    if (removeFirstElement) {
                        verticalLiveAdapter.RemoveFirstElement();
                    }
                    Long time = verticalLiveAdapter.GetActiveMediaEndtime();
                    // With no end time for the active item the chain stops, and nothing more is
                    // removed until the next resume.
                    if (time != null) {
                        // The delay is the end time minus now, in milliseconds: an end 90000 ms
                        // from now gives a 90-second wait. An end time already past gives a
                        // negative delay, which Handler runs as soon as it can.
                        long difference = time - new Date().getTime();
                        mActiveHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                StartHandler(true);
                            }
                        }, difference);
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed() && mActivity.mFragmentManager != null) {
            mActivity.mFragmentManager.SetHeaderColors(R.color.status_bar_grey, null, R.color.white, R.color.dark_purple);
            mActivity.mFragmentManager.SetHeaderCenterElement(false, null);
        }
        if (mPlaylist != null) {
            RecyclerView rvVideos = getView().findViewById(R.id.rvVideos);
            if (rvVideos != null) {
                VerticalLiveAdapter liveAdapter = (VerticalLiveAdapter) rvVideos.getAdapter();
                // The first resume builds the adapter from the playlist medias. When an adapter is
                // already set, it is asked to update its list instead.
                if (liveAdapter == null) {
                    rvVideos.setHasFixedSize(true);
                    LinearLayoutManager llm = new LinearLayoutManager(mActivity);
                    llm.setOrientation(LinearLayoutManager.VERTICAL);
                    rvVideos.setLayoutManager(llm);
                    rvVideos.setAdapter(new VerticalLiveAdapter(mActivity, mPlaylist.medias));
                } else {
                    liveAdapter.UpdateList();
                }
            }
            // Runs after the adapter is in place, because StartHandler reads the active end time
            // from it.
            StartHandler(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View layout = inflater.inflate(R.layout.fragment_live_video, container, false);
        // onCreate has already run, so mPlaylist is known here; without a playlist the player is
        // left without media.
        if (mPlaylist != null) {
            LoadMedia(layout);
        }
        return layout;
    }

    private void LoadMedia(final View layout) {
        SambaApi sambaApi = new SambaApi(mActivity, null);
        SambaMediaRequest request = new SambaMediaRequest(mPlaylist.playerHash, mPlaylist.idLiveStreaming, true);
        sambaApi.requestMedia(request, new SambaApiCallback() {
            @Override
            public void onMediaResponse(SambaMedia response) {
                SambaPlayer sambaPlayer = layout.findViewById(R.id.spVideo);
                // The response can arrive after the fragment left the screen or the activity
                // closed, so the media is only set and played while the activity is alive and the
                // view is shown.
                if (!mActivity.isFinishing() && !mActivity.isDestroyed() && getView() != null && getView().isShown() && sambaPlayer != null) {
                    response.title = "";
                    sambaPlayer.setMedia(response);
                    sambaPlayer.play();
                }
            }
        });
    }
}
