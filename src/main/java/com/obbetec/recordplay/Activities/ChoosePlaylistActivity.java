/*
 * Lists the user's video playlists and lets the user create a new one tied to the session's active
 * profile, project and media. Listing and creating use separate RPWebApiCalls instances. The list
 * is filled only when its callback returns, and a successful create shows a toast and closes the
 * screen. The toolbar's up arrow also just finishes the activity.
 */
package com.obbetec.recordplay.Activities;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.obbetec.recordplay.Adapter.PlaylistsAdapter;
import com.obbetec.recordplay.Interfaces.OnBooleanResult;
import com.obbetec.recordplay.Interfaces.OnListResult;
import com.obbetec.recordplay.Interfaces.OnMessageCallback;
import com.obbetec.recordplay.Models.ListResponseDTO;
import com.obbetec.recordplay.Models.Params.PostVideoPlaylistParam;
import com.obbetec.recordplay.Models.UserVideoPlaylistDTO;
import com.obbetec.recordplay.R;
import com.obbetec.recordplay.Utils.RPWebApiCalls;

public class ChoosePlaylistActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_playlist);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getText(R.string.choose_playlist_title));
        setSupportActionBar(toolbar);
        // setDisplayOptions replaces the whole display mask with the title alone, so the up arrow
        // must be enabled after it. Reversing these two calls would clear the arrow again.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        RPWebApiCalls webApiCalls = new RPWebApiCalls(this);
        webApiCalls.GetUserVideoPlaylists(new OnListResult<UserVideoPlaylistDTO>(){
            @Override
            public void OnResponse(ListResponseDTO<UserVideoPlaylistDTO> playlists) {

                // A null or empty result returns before any layout manager or adapter is set, so
                // the list stays blank.
                if(playlists == null || playlists.list == null || playlists.list.size() == 0)
                    return;

                RecyclerView rv = findViewById(R.id.rvCategories);

                LinearLayoutManager layoutManager = new LinearLayoutManager(ChoosePlaylistActivity.this);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rv.setLayoutManager(layoutManager);

                rv.setAdapter(new PlaylistsAdapter(ChoosePlaylistActivity.this, playlists.list));
            }
        });

        // Opens the playlist name dialog with no preset value. Only OnProfileOkClicked does any
        // work; the OK and cancel callbacks are left empty.
        findViewById(R.id.tvNewCategory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mUtils.ShowPlaylistDialog(null, new OnMessageCallback() {
                    @Override
                    public void OnOkClicked() {
                    }

                    @Override
                    public void OnCancelClicked() {
                    }

                    @Override
                    public void OnProfileOkClicked(String id, String name) {
                        // The id from the dialog is not used; only the name goes into the
                        // request.
                        PostVideoPlaylistParam playlistParam = new PostVideoPlaylistParam();
                        // Profile, project and media all come from the session, so the new
                        // playlist is tied to whatever media is active when the dialog is
                        // confirmed.
                        playlistParam.profileId = mSession.profileId;
                        playlistParam.projectId = mSession.activeProjectId;
                        playlistParam.mediaId = mSession.activeMediaId;
                        playlistParam.name = name;

                        RPWebApiCalls webApiCalls = new RPWebApiCalls(ChoosePlaylistActivity.this);
                        // The toast and finish run only when the server created the playlist.
                        webApiCalls.PostUserVideoPlaylist(playlistParam, new OnBooleanResult() {
                            @Override
                            public void OnResponse(Boolean result) {
                                if (result) {
                                    Toast.makeText(ChoosePlaylistActivity.this, getString(R.string.add_see_later_success), Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            }
                        });
                    }
                });
            }
        });
    }
}
