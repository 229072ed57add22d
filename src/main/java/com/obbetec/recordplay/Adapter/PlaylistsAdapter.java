/*
 * Lists the user's video playlists as cards, each with its name and a video count. Tapping a card
 * sends a PutVideoPlaylistParam built from that playlist's id and the session's active project and
 * media ids, then finishes the activity once a response arrives. Each card's popup menu either
 * renames the playlist, updating the model and card only after a true result, or asks for
 * confirmation and then deletes the playlist on the server and removes it from the list straight
 * away.
 */
package com.obbetec.recordplay.Adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.obbetec.recordplay.Activities.BaseActivity;
import com.obbetec.recordplay.Interfaces.OnBooleanResult;
import com.obbetec.recordplay.Interfaces.OnMessageCallback;
import com.obbetec.recordplay.Models.Params.PutVideoPlaylistParam;
import com.obbetec.recordplay.Models.UserVideoPlaylistDTO;
import com.obbetec.recordplay.R;
import com.obbetec.recordplay.Utils.RPWebApiCalls;

import java.util.List;

public final class PlaylistsAdapter
        extends RecyclerView.Adapter<PlaylistsAdapter.PlaylistViewHolder> {
    private BaseActivity mActivity;
    /**
     * The caller's list object; deletions remove items from it in place.
     */
    private List<UserVideoPlaylistDTO> mInternalList;

    public PlaylistsAdapter(BaseActivity activity,
                            List<UserVideoPlaylistDTO> internalList) {
        mActivity = activity;

        mInternalList = internalList;
    }

    @Override
    public PlaylistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_playlist, parent, false);
        return new PlaylistViewHolder(v);
    }

    /**
     * Builds the menu anchored to the card's context icon. position is the index captured when the
     * card was last bound, and deletion uses it as-is.
     */
    private void ShowPopup(final PlaylistViewHolder holder, final UserVideoPlaylistDTO playlist, final int position) {
        PopupMenu popup = new PopupMenu(mActivity, holder.ivContext);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.context_popup_menu_playlist, popup.getMenu());

        popup.setOnMenuItemClickListener(
                new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Only the rename item is tested; any other menu item goes to the delete
                        // branch.
                        if (item.getItemId() == R.id.popup_playlist_rename) {
                            // The second callback argument, name, is taken as the new name. id is
                            // not used.
                            mActivity.mUtils.ShowPlaylistDialog(playlist.name, new OnMessageCallback() {
                                @Override
                                public void OnProfileOkClicked(String id, String name) {
                                    // Final so the response callback can read back the same name
                                    // that was sent.
                                    final PutVideoPlaylistParam putVideoPlaylistParam =
                                            new PutVideoPlaylistParam(playlist.id, name);

                                    RPWebApiCalls rpWebApiCalls = new RPWebApiCalls(mActivity);
                                    rpWebApiCalls.PutUserVideoPlaylist(putVideoPlaylistParam, new OnBooleanResult() {
                                        @Override
                                        public void OnResponse(Boolean result) {
                                            // The name is applied only when the server saved it.
                                            if (result) {
                                                playlist.name = putVideoPlaylistParam.name;
                                                holder.tvName.setText(putVideoPlaylistParam.name);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void OnOkClicked() {

                                }

                                @Override
                                public void OnCancelClicked() {

                                }
                            });
                        } else {
                            // Only OK acts; cancel and the profile callback do nothing.
                            mActivity.mUtils.ShowOptionsMessage(mActivity.getString(R.string.delete_playlist_confirm_message), new OnMessageCallback() {
                                @Override
                                public void OnOkClicked() {
                                    RPWebApiCalls rpWebApiCalls = new RPWebApiCalls(mActivity);
                                    // This call is given no callback, and the item is removed
                                    // locally right after it, whatever the server's outcome.
                                    rpWebApiCalls.DeleteUserVideoPlaylist(playlist.id, null, null);

                                    mInternalList.remove(position);
                                    notifyItemRemoved(position);

                                    // The cards after the removed one move down, so they are
                                    // rebound to refresh the positions their listeners captured.
                                    // Removing index 1 of 4 leaves 3 items and rebinds indices 1
                                    // and 2. If the last item was removed, nothing follows it.
                                    if (position < mInternalList.size()) {
                                        notifyItemRangeChanged(position, mInternalList.size()-position);
                                    }
                                }

                                @Override
                                public void OnCancelClicked() {

                                }

                                @Override
                                public void OnProfileOkClicked(String id, String name) {

                                }
                            });
                        }

                        return true;
                    }
                }
        );

        popup.show();
    }

    @Override
    public void onBindViewHolder(final PlaylistViewHolder holder, final int position) {
        final UserVideoPlaylistDTO playlist = mInternalList.get(position);

        holder.tvName.setText(playlist.name);
        // playlist.videos must not be null. Exactly one video uses the singular label; zero and
        // every other count use the plural.
        int videoAmount = playlist.videos.size();

        if (videoAmount == 1) {
            holder.tvNumberOfVideos.setText(videoAmount + " vídeo");
        } else {
            holder.tvNumberOfVideos.setText(videoAmount + " vídeos");
        }

        holder.ccMainLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Pairs this playlist's id with the project and media ids that the session
                        // holds as active.
                        PutVideoPlaylistParam putVideoPlaylistParam =
                                new PutVideoPlaylistParam(playlist.id, mActivity.mSession.activeProjectId, mActivity.mSession.activeMediaId);
                        RPWebApiCalls rpWebApiCalls = new RPWebApiCalls(mActivity);
                        rpWebApiCalls.PutUserVideoPlaylist(putVideoPlaylistParam, new OnBooleanResult() {
                            @Override
                            public void OnResponse(Boolean result) {
                                // The activity finishes on any response, true or false.
                                mActivity.finish();
                            }
                        });
                    }
                }
        );

        holder.ivContext.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowPopup(holder, playlist, position);
                    }
                }
        );
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        if (mInternalList == null) {
            return 0;
        } else {
            return mInternalList.size();
        }
    }

    /**
     * Holds the card_playlist views looked up once when the holder is created.
     */
    protected class PlaylistViewHolder extends RecyclerView.ViewHolder {
        protected ConstraintLayout ccMainLayout;
        protected TextView tvName;
        protected TextView tvNumberOfVideos;
        protected ImageView ivContext;

        public PlaylistViewHolder(View v) {
            super(v);

            ccMainLayout = v.findViewById(R.id.ccMainLayout);
            tvName = v.findViewById(R.id.tvName);
            tvNumberOfVideos = v.findViewById(R.id.tvNumberOfVideos);
            ivContext = v.findViewById(R.id.ivContext);
        }
    }
}
