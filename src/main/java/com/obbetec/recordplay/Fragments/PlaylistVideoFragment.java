/*
 * Plays a playlist of Samba media one item at a time and lists the items in a vertical
 * RecyclerView under the player. The playlist arrives as a JSON argument and is parsed in
 * onCreate. onCreateView then loads the first item into the player, and onStart attaches the list
 * adapter. When the base class signals the end of a media, CustomFinishEvent drops the head of the
 * list and, if items remain, plays the next one. The shared state is mPlaylist, the item at index
 * 0, and the current media held by the base class.
 */
package com.obbetec.recordplay.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obbetec.recordplay.Activities.HomeActivity;
import com.obbetec.recordplay.Adapter.VerticalPlaylistAdapter;
import com.obbetec.recordplay.Models.SambaMediaModel;
import com.obbetec.recordplay.Models.SambaPlaylistModel;
import com.obbetec.recordplay.R;
import com.sambatech.player.SambaApi;
import com.sambatech.player.SambaPlayer;
import com.sambatech.player.event.SambaApiCallback;
import com.sambatech.player.model.SambaMedia;
import com.sambatech.player.model.SambaMediaRequest;

public class PlaylistVideoFragment extends BaseVideoFragment {
    // the fragment initialization parameters
    private static final String ARG_PLAYLIST_JSON = "param1";

    /**
     * Parsed playlist, which supplies both the player hash and the media list; it stays null when
     * no arguments were given.
     */
    private SambaPlaylistModel mPlaylist;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param playlistJson
     *          the playlist as JSON
     */
    public static PlaylistVideoFragment newInstance(String playlistJson) {
        PlaylistVideoFragment fragment = new PlaylistVideoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PLAYLIST_JSON, playlistJson);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host is assumed to be a HomeActivity, because its utilities and fragment manager are
        // used below.
        mActivity = (HomeActivity)getActivity();

        if (getArguments() != null) {
            String playlistJson = getArguments().getString(ARG_PLAYLIST_JSON);
            // onStart and LoadMedia dereference mPlaylist, so this fragment must be created
            // through newInstance with playlist JSON that parses.
            mPlaylist = mActivity.mUtils.ReadObject(SambaPlaylistModel.class, playlistJson);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Header styling runs only while the activity is alive and has a fragment manager, since
        // onResume can come during teardown.
        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed() && mActivity.mFragmentManager != null) {
            mActivity.mFragmentManager.SetHeaderColors(R.color.status_bar_grey, null, R.color.white, R.color.dark_purple);
            mActivity.mFragmentManager.SetHeaderCenterElement(false, null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();

        RecyclerView rvVideos = getView().findViewById(R.id.rvVideos);
        if (rvVideos != null) {
            VerticalPlaylistAdapter adapter = (VerticalPlaylistAdapter) rvVideos.getAdapter();
            // The adapter is built only once, so a later onStart keeps the existing list and
            // whatever removals CustomFinishEvent has made.
            if (adapter == null) {
                rvVideos.setHasFixedSize(true);

                LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rvVideos.setLayoutManager(layoutManager);

                adapter = new VerticalPlaylistAdapter(mActivity, mPlaylist.medias);
                rvVideos.setAdapter(adapter);
            }
        }
    }

    /**
     * Reads index 0 of mPlaylist.medias on every call, so the caller must ensure the list is not
     * empty.
     */
    private void LoadMedia(final View layout) {
        // The first item is the one played: it is the current media for the audio rules.
        SambaMediaModel current = new SambaMediaModel();
        current.title = mPlaylist.medias.get(0).title;
        current.qualifier = mPlaylist.medias.get(0).qualifier;
        current.thumbs = mPlaylist.medias.get(0).thumbs;
        setCurrentMedia(current);

        // The Samba request is asynchronous, and the player is filled in from the callback.
        SambaApi sambaApi = new SambaApi(mActivity, null);

        // Create request
        SambaMediaRequest mediaRequest = new SambaMediaRequest(mPlaylist.playerHash, mPlaylist.medias.get(0).id);

        // Request data
        sambaApi.requestMedia(mediaRequest, new SambaApiCallback() {
            @Override
            public void onMediaResponse(SambaMedia media){
                SambaPlayer sambaPlayer = layout.findViewById(R.id.spVideo);

                // The response may arrive after the user has left, so it is applied only when the
                // activity is alive and the view is on screen.
                if (!mActivity.isFinishing() && !mActivity.isDestroyed() && getView() != null && getView().isShown() && sambaPlayer != null) {
                    // For an audio-only media that is tagged AUDIO and has thumbnails, the last
                    // thumbnail is used as the audio artwork; with three thumbs, for example,
                    // index 2 is used.
                    if(media.isAudioOnly && mCurrentMedia.qualifier != null && mCurrentMedia.qualifier.equalsIgnoreCase("AUDIO") && mCurrentMedia.thumbs != null && !mCurrentMedia.thumbs.isEmpty()){
                        media.thumbAudioURL = mCurrentMedia.thumbs.get(mCurrentMedia.thumbs.size() - 1).url;
                    }

                    sambaPlayer.setMedia(media);
                    sambaPlayer.play();
                }
            }
        });
    }

    @Override
    protected void CustomFinishEvent() {
        // Base finish hook: after the base handling, the item that just played is removed from the
        // adapter.
        super.CustomFinishEvent();

        RecyclerView rvVideos = getView().findViewById(R.id.rvVideos);
        if (rvVideos != null) {
            VerticalPlaylistAdapter adapter = (VerticalPlaylistAdapter) rvVideos.getAdapter();
            if (adapter != null) {
                adapter.RemoveFirstElement();

                // When no items are left, playback simply stops and nothing more is requested.
                if (adapter.getItemCount() > 0) {
                    LoadMedia(getView());
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_video, container, false);

        // Playback starts while the view is created, and the player is looked up in this freshly
        // inflated layout rather than through getView.
        if (mPlaylist != null && mPlaylist.medias.size() > 0)
            LoadMedia(view);

        return view;
    }
}
