/*
 * Builds the "My TV" screen as one vertical list. Row 0 is a horizontal strip of media to resume
 * and row 1 a strip of favorites. Row 2 is the playlists header, and every later row is one user
 * playlist card. getItemViewType returns the position, and onCreateViewHolder picks the layout
 * from it. onBindViewHolder maps positions to the matching part of the MyTVDTO. Playlist rows open
 * a popup to rename or delete the playlist through the web API, and tapping a card fetches its
 * videos and opens a PlaylistFragment. Playlist row i always sits at adapter position i + 3, and
 * both binding and deletion depend on that offset.
 */
package com.obbetec.recordplay.Adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.obbetec.recordplay.Activities.BaseActivity;
import com.obbetec.recordplay.Fragments.PlaylistFragment;
import com.obbetec.recordplay.Interfaces.OnBooleanResult;
import com.obbetec.recordplay.Interfaces.OnListResult;
import com.obbetec.recordplay.Interfaces.OnMessageCallback;
import com.obbetec.recordplay.Models.ListResponseDTO;
import com.obbetec.recordplay.Models.MyTVDTO;
import com.obbetec.recordplay.Models.Params.PutVideoPlaylistParam;
import com.obbetec.recordplay.Models.SambaMediaModel;
import com.obbetec.recordplay.Models.UserVideoPlaylistDTO;
import com.obbetec.recordplay.R;
import com.obbetec.recordplay.Utils.RPWebApiCalls;

import java.util.ArrayList;
import java.util.List;

public final class MyTVFragmentAdapter extends RecyclerView.Adapter<MyTVFragmentAdapter.MyTVViewHolder> {

    private BaseActivity mActivity = null;
    /**
     * Source of all rows: resume media, favorites and user playlists; deletions remove entries
     * from its playlist list directly.
     */
    private MyTVDTO mMyTVDTO = null;
    /**
     * One slot per view type, so per row, holding the last view inflated for it.
     */
    private List<View> mViewList;

    public MyTVFragmentAdapter(BaseActivity activity, MyTVDTO myTVDTO) {
        this.mActivity = activity;
        this.mMyTVDTO = myTVDTO;

        mViewList = new ArrayList<View>();
        // Sized from getItemCount, so it has one null slot per row that exists when the adapter is
        // built.
        for (int i = 0; i < getItemCount(); i++) {
            mViewList.add(null);
        }
    }

    @Override
    public int getItemCount() {
        // Both branches return the playlist count plus the three fixed rows; with no playlists the
        // result is 3, with two playlists 5.
        if (mMyTVDTO.userPlaylists.size() == 0) {
            return 3;
        }

        return mMyTVDTO.userPlaylists.size() + 3;
    }

    @Override
    public MyTVFragmentAdapter.MyTVViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Types 0 and 1 are the two horizontal-strip rows, type 2 is the playlists header and
        // every higher type is a single playlist card.
        if (viewType < 2) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.card_horizontal_list, parent, false);
        } else if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.card_horizontal_list_playlist, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.card_playlist, parent, false);
        }
        // Records the inflated view under its type, which is also its position.
        mViewList.set(viewType, view);

        return new MyTVFragmentAdapter.MyTVViewHolder(view);
    }

    /**
     * Builds the per-playlist popup menu anchored on the card's context icon. The rename item asks
     * for a new name and updates only after the server confirms. Any other item is handled as
     * delete after a confirmation dialog.
     */
    private void ShowPopup(final MyTVViewHolder holder, final UserVideoPlaylistDTO playlist, final int position) {
        PopupMenu popup = new PopupMenu(mActivity, holder.ivContext);
        popup.getMenuInflater().inflate(R.menu.context_popup_menu_playlist, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.popup_playlist_rename) {
                    // The dialog is prefilled with the current name; the new name arrives through
                    // OnProfileOkClicked, while the plain OK and cancel callbacks do nothing here.
                    mActivity.mUtils.ShowPlaylistDialog(playlist.name, new OnMessageCallback() {
                        @Override
                        public void OnProfileOkClicked(final String id, final String name) {
                            final PutVideoPlaylistParam param = new PutVideoPlaylistParam(playlist.id, name);
                            RPWebApiCalls api = new RPWebApiCalls(mActivity);
                            api.PutUserVideoPlaylist(param, new OnBooleanResult() {
                                @Override
                                public void OnResponse(Boolean response) {
                                    // The local name and the card label change only when the
                                    // server saved the rename.
                                    if (response) {
                                        playlist.name = param.name;
                                        holder.tvName.setText(param.name);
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
                    mActivity.mUtils.ShowOptionsMessage(mActivity.getString(R.string.delete_playlist_confirm_message), new OnMessageCallback() {
                        @Override
                        public void OnOkClicked() {
                            RPWebApiCalls apiCalls = new RPWebApiCalls(mActivity);
                            // The delete request is sent with no callbacks, and the local list is
                            // changed right away without waiting for the server's answer.
                            apiCalls.DeleteUserVideoPlaylist(playlist.id, null, null);
                            // Converts the adapter position back to a playlist index; position 4
                            // means the second playlist, index 1.
                            final int playlistIndex = position - 3;
                            mMyTVDTO.userPlaylists.remove(playlistIndex);
                            // When the last playlist goes, the header row is rebound so it can
                            // show its no-items message.
                            if (mMyTVDTO.userPlaylists.size() == 0) {
                                notifyItemChanged(2);
                            }
                            notifyItemRemoved(position);
                            // Rows after the removed one moved up by one, and their click
                            // listeners still hold their old positions, so they are rebound. With
                            // 3 playlists, deleting position 4 leaves 2 and changes 1 row starting
                            // at position 4.
                            if (playlistIndex < mMyTVDTO.userPlaylists.size()) {
                                notifyItemRangeChanged(position, mMyTVDTO.userPlaylists.size() - playlistIndex);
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
        });

        popup.show();
    }

    @Override
    public void onBindViewHolder(final MyTVViewHolder holder, final int position) {
        // Resume row: 10dp side margins and no top margin on the title. The strip is filled only
        // when there is media; otherwise it is hidden and a message is shown.
        if (position == 0) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.tvTitle.getLayoutParams();
            int margin = mActivity.mUtils.dpToPx(10);
            layoutParams.setMargins(margin,0,margin,0);
            holder.tvTitle.setLayoutParams(layoutParams);
            holder.tvTitle.setText(mActivity.getString(R.string.resume_playing_title_1));
            if (mMyTVDTO.userListMedias.size() > 0) {
                holder.rvHorizontalList.setHasFixedSize(true);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.rvHorizontalList.setLayoutManager(layoutManager);

                // The trailing true is a flag passed through to HorizontalListAdapter for this
                // resume strip.
                HorizontalListAdapter adapter = new HorizontalListAdapter(mActivity, mMyTVDTO.userListMedias, true);
                holder.rvHorizontalList.setAdapter(adapter);
            } else {
                holder.rvHorizontalList.setVisibility(View.GONE);
                holder.tvNoItemsMessage.setVisibility(View.VISIBLE);
                holder.tvNoItemsMessage.setText(mActivity.getString(R.string.mytv_noitems_1));
            }
            holder.vwTopMargin.setVisibility(View.GONE);
        } else if (position == 1) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.tvTitle.getLayoutParams();
            int margin = mActivity.mUtils.dpToPx(10);
            // Favorites row uses the same side margins as row 0 plus a 20dp top margin to separate
            // it from the resume strip.
            layoutParams.setMargins(margin,margin*2,margin,0);
            holder.tvTitle.setLayoutParams(layoutParams);
            holder.tvTitle.setText(mActivity.getString(R.string.resume_playing_title_2));
            if (mMyTVDTO.userFavorites.size() > 0) {
                holder.rvHorizontalList.setHasFixedSize(true);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.rvHorizontalList.setLayoutManager(layoutManager);

                HorizontalListFavoriteAdapter adapter = new HorizontalListFavoriteAdapter(mActivity, mMyTVDTO.userFavorites);
                holder.rvHorizontalList.setAdapter(adapter);
            } else {
                holder.rvHorizontalList.setVisibility(View.GONE);
                holder.tvNoItemsMessage.setVisibility(View.VISIBLE);
                holder.tvNoItemsMessage.setText(mActivity.getString(R.string.mytv_noitems_2));
            }
            holder.vwTopMargin.setVisibility(View.GONE);
        } else if (position == 2) {
            holder.tvTitle.setText(mActivity.getString(R.string.resume_playing_title_3));
            // The header only switches its empty message on; it shows it when there are no
            // playlists.
            if (mMyTVDTO.userPlaylists.size() == 0) {
                holder.tvNoItemsMessage.setVisibility(View.VISIBLE);
                holder.tvNoItemsMessage.setText(mActivity.getString(R.string.mytv_noitems_3));
            }
        } else {
            // Any position from 3 up is a playlist card; position 3 maps to index 0.
            final UserVideoPlaylistDTO playlist = mMyTVDTO.userPlaylists.get(position - 3);
            holder.tvName.setText(playlist.name);
            int numberOfVideos = playlist.videos.size();
            // Singular label only for exactly one video; zero and larger counts use the plural.
            if (numberOfVideos == 1) {
                holder.tvNumberOfVideos.setText(numberOfVideos + " vídeo");
            } else {
                holder.tvNumberOfVideos.setText(numberOfVideos + " vídeos");
            }

            holder.ivContext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bind-time position is captured here and later used by ShowPopup to find
                    // the playlist index when deleting.
                    ShowPopup(holder, playlist, position);
                }
            });

            holder.ccMainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RPWebApiCalls apiCallsList = new RPWebApiCalls(mActivity);
                    // The playlist's videos are fetched on every tap rather than taken from the
                    // loaded playlist.
                    apiCallsList.GetUserVideoPlaylist(playlist.id,
                        new OnListResult<SambaMediaModel>() {
                            @Override
                            public void OnResponse(ListResponseDTO<SambaMediaModel> response) {
                                // Navigation happens only for a non-null response with at least
                                // one video; an empty playlist tap does nothing.
                                if (response != null && response.list.size() > 0) {
                                    // The video list is serialized to a string so it can be passed
                                    // as an argument to the new fragment, together with the name,
                                    // 0 and the playlist id.
                                    String json = mActivity.mUtils.CreateObjectString(response.list);
                                    PlaylistFragment fragment = PlaylistFragment.newInstance(playlist.name, json, 0, playlist.id);
                                    mActivity.mFragmentManager.LoadFragment(fragment);
                                }
                            }
                        }
                    );
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type lets onCreateViewHolder choose the layout for each
        // row by comparing the type with 2.
        return position;
    }

    protected class MyTVViewHolder extends RecyclerView.ViewHolder {
        /**
         * Every field is looked up in whichever layout the row inflated; views absent from that
         * layout come back as null, so each branch of onBindViewHolder touches only the views its
         * layout has.
         */
        protected boolean itemReady = false;

        protected TextView tvTitle;
        protected TextView tvSeeMore;
        protected View vwTopMargin;
        protected RecyclerView rvHorizontalList;
        protected ConstraintLayout ccMainLayout;
        protected TextView tvName;
        protected TextView tvNumberOfVideos;
        protected ImageView ivContext;
        protected TextView tvNoItemsMessage;

        public MyTVViewHolder(View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvSeeMore = itemView.findViewById(R.id.tvSeeMore);
            vwTopMargin = itemView.findViewById(R.id.vwTopMargin);
            rvHorizontalList = itemView.findViewById(R.id.rvHorizontalList);
            ccMainLayout = itemView.findViewById(R.id.ccMainLayout);
            tvName = itemView.findViewById(R.id.tvName);
            tvNumberOfVideos = itemView.findViewById(R.id.tvNumberOfVideos);
            ivContext = itemView.findViewById(R.id.ivContext);
            tvNoItemsMessage = itemView.findViewById(R.id.tvNoItemsMessage);
        }
    }
}
