/*
 * Shows a playlist of media items as cards and tracks which one is playing in the hosting
 * PlaylistFragment. mPlayPosition is the index that all the methods share. Tapping a card,
 * LoadNextVideo and the delete menu action each move it and then pass the media at the new index
 * to the fragment's LoadMedia, while onBindViewHolder marks the card at that index as playing.
 * Before the adapter switches away from or deletes the playing item, it reads the player's current
 * time and saves it through the activity's utilities. Each card's popup menu can post the media to
 * the user's video list, open ChoosePlaylistActivity for it, or delete it on the server and from
 * the local list.
 */
package com.obbetec.recordplay.Adapter;

import android.content.Intent;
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
import android.widget.Toast;

import com.obbetec.recordplay.Activities.BaseActivity;
import com.obbetec.recordplay.Activities.ChoosePlaylistActivity;
import com.obbetec.recordplay.Fragments.PlaylistFragment;
import com.obbetec.recordplay.Interfaces.OnBooleanResult;
import com.obbetec.recordplay.Models.SambaMediaModel;
import com.obbetec.recordplay.R;
import com.obbetec.recordplay.Utils.RPWebApiCalls;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sambatech.player.SambaPlayer;

import java.util.List;

public final class PlaylistVideoAdapter
        extends RecyclerView.Adapter<PlaylistVideoAdapter.PlaylistVideoViewHolder> {
    private BaseActivity mActivity;
    /**
     * The same list object the caller passed in, so the delete action's remove() also changes the
     * caller's list.
     */
    private List<SambaMediaModel> mInternalList;
    private PlaylistFragment mFragment;
    /**
     * Index in mInternalList of the media loaded in the fragment. It is not kept in range at every
     * point, which is why GetActiveMedia checks it.
     */
    private int mPlayPosition;
    private ImageLoader mImageLoader = ImageLoader.getInstance();
    /**
     * When true, the popup's first menu item is hidden on every card.
     */
    private boolean mSeeLater;

    public PlaylistVideoAdapter(BaseActivity activity,
                                List<SambaMediaModel> internalList,
                                PlaylistFragment fragment,
                                int playPosition,
                                boolean seeLater) {
        mActivity = activity;
        mInternalList = internalList;
        mFragment = fragment;
        mSeeLater = seeLater;

        mPlayPosition = playPosition;
    }

    /**
     * Looks up the SambaPlayer with id spVideo in the fragment's view and stores its current time
     * for vodModel. The time is cast to int before it is multiplied by 1000, so fractions are
     * dropped first: 12.7 is saved as 12000. If the view has no such player, nothing is saved.
     */
    private void SaveMediaPosition(SambaMediaModel vodModel) {
        SambaPlayer player = mFragment.getView().findViewById(R.id.spVideo);

        if (player != null) {
            int time = (int) player.getCurrentTime();
            time *= 1000; //precisa salvar o tempo salvo como milisegundos

            mActivity.mUtils.SaveResumeMedia(vodModel, time);
        }
    }

    /**
     * Returns null when the index is negative or not below the list size, for example after the
     * last item was deleted.
     */
    public SambaMediaModel GetActiveMedia() {
        if (mPlayPosition >= 0 && mPlayPosition < mInternalList.size()) {
            return mInternalList.get(mPlayPosition);
        } else {
           return null;
        }
    }

    /**
     * Reloads the media at mPlayPosition unless playAudio is true and the media's qualifier
     * matches the audio qualifier string, which is used as a regex. A null qualifier always
     * reloads. mPlayPosition must already be a valid index, because it is not checked here.
     */
    public void ResumePlay(boolean playAudio) {
        SambaMediaModel sambaMediaModel = mInternalList.get(mPlayPosition);

        if (!playAudio || sambaMediaModel.qualifier == null
                || !sambaMediaModel.qualifier.matches(mActivity.getString(R.string.media_qualifier_audio))) {
            mFragment.LoadMedia(mInternalList.get(mPlayPosition));
        }
    }

    @Override
    public PlaylistVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_video, parent, false);
        return new PlaylistVideoViewHolder(v);
    }

    /**
     * Wraps from the last item back to 0: with 3 items, position 2 becomes 0. A media without
     * access is not loaded, but the index still moves onto it, and notifyDataSetChanged rebinds
     * the cards so the playing marker follows.
     */
    public void LoadNextVideo() {
        mPlayPosition++;

        if (mPlayPosition == getItemCount()) {
            mPlayPosition = 0;
        }

        if (mInternalList.get(mPlayPosition).hasAccess) {
            mFragment.LoadMedia(mInternalList.get(mPlayPosition));
        } else {
            mActivity.mUtils.LockedMediaDialog();
        }

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final PlaylistVideoViewHolder holder, final int position) {
        final SambaMediaModel media = mInternalList.get(position);

        // The thumbnail at index 1 is the one shown, so a media with a single thumb gets the
        // placeholder image.
        if (media.thumbs != null && media.thumbs.size() > 1) {
            mImageLoader.displayImage(media.thumbs.get(1).url, holder.ivImage);
        } else {
            holder.ivImage.setImageResource(R.mipmap.sem_imagem_banner);
        }

        holder.tvTitle.setText(media.title);
        holder.tvProgramName.setText(media.categoryName);
        holder.tvChannel.setText(media.projectName);

        holder.ccMainLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The time of the media that was playing is saved before mPlayPosition
                        // changes. getAdapterPosition gives the card's current index even after
                        // earlier removals.
                        SaveMediaPosition(mInternalList.get(mPlayPosition));

                        mPlayPosition = holder.getAdapterPosition();
                        mFragment.LoadMedia(mInternalList.get(mPlayPosition));

                        // Rebinds every card so the playing label moves from the old card to the
                        // new one.
                        notifyDataSetChanged();
                    }
                }
        );

        final View ivContext = holder.ivContext;
        holder.ivContext.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PopupMenu popup = new PopupMenu(mActivity, ivContext);
                        MenuInflater inflater = popup.getMenuInflater();
                        inflater.inflate(R.menu.context_popup_menu_playlist_video, popup.getMenu());

                        if (mSeeLater) {
                            popup.getMenu().getItem(0).setVisible(false);
                        }

                        popup.setOnMenuItemClickListener(
                                new PopupMenu.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item) {
                                        // The first item posts the media to the user's video list.
                                        // The success toast appears only on a true result; a false
                                        // result shows nothing.
                                        if (item.getItemId() == R.id.popup_video_context_one) {
                                            RPWebApiCalls rpWebApiCalls = new RPWebApiCalls(mActivity);

                                            rpWebApiCalls.PostUserVideoList(mActivity.mUtils.FillVideoListParam(media),
                                                    new OnBooleanResult() {
                                                        @Override
                                                        public void OnResponse(Boolean result) {
                                                            if (result) {
                                                                Toast.makeText(mActivity,
                                                                        mActivity.getString(R.string.add_see_later_success), Toast.LENGTH_SHORT).show();
                                                            }
                                                        }
                                                    });
                                        } else if (item.getItemId() == R.id.popup_video_context_two) {
                                            Intent intent = new Intent(mActivity, ChoosePlaylistActivity.class);
                                            // The media's project and id are written into the
                                            // activity session before the session is serialised
                                            // into the "session" extra, so the new activity
                                            // receives them.
                                            mActivity.mSession.activeProjectId = media.projectId;
                                            mActivity.mSession.activeMediaId = media.id;
                                            intent.putExtra("session", mActivity.mUtils.CreateSessionString(mActivity.mSession));
                                            mActivity.startActivity(intent);
                                        } else {
                                            // Any other item deletes the card. The index is read
                                            // at click time, and the playing item's time is saved
                                            // first because the item is about to disappear.
                                            final int holderPosition = holder.getAdapterPosition();

                                            if (mPlayPosition == holderPosition) {
                                                SaveMediaPosition(mInternalList.get(mPlayPosition));
                                            }

                                            RPWebApiCalls rpWebApiCalls = new RPWebApiCalls(mActivity);

                                            // With no playlist id in the fragment, the media is
                                            // deleted from the user's video list; otherwise it is
                                            // deleted from that playlist.
                                            if (mFragment.mPlaylistId == null) {
                                                rpWebApiCalls.DeleteUserVideoList(media.projectId, media.id);
                                            } else {
                                                rpWebApiCalls.DeleteUserVideoPlaylist(mFragment.mPlaylistId, media.projectId, media.id);
                                            }
                                            notifyItemRemoved(holderPosition);
                                            mInternalList.remove(holderPosition);
                                            notifyDataSetChanged();

                                            // Keeps mPlayPosition on the right item. If the
                                            // playing item was deleted, the index steps back one
                                            // (staying 0 for the first item) and that item is
                                            // loaded, or the fragment is told the list is empty.
                                            // If an earlier item was deleted, the index shifts
                                            // down: playing 3, deleting 1 gives 2. A later
                                            // deletion changes nothing.
                                            if (mPlayPosition == holderPosition) {
                                                mPlayPosition = (mPlayPosition == 0) ? 0 : mPlayPosition - 1;

                                                if (mInternalList.size() > 0) {
                                                    mFragment.LoadMedia(mInternalList.get(mPlayPosition));
                                                } else {
                                                    mFragment.UpdateToNoItems();
                                                }
                                            } else if (mPlayPosition > holderPosition) {
                                                mPlayPosition--;
                                            }
                                        }

                                        return true;
                                    }
                                }
                        );

                        popup.show();
                    }
                }
        );

        if (media.hasAccess) {
            holder.tvLocked.setVisibility(View.GONE);
        } else {
            holder.tvLocked.setVisibility(View.VISIBLE);
        }

        // The playing label appears only on the card at mPlayPosition, and only when that media
        // has access.
        if (mPlayPosition == position && media.hasAccess) {
            holder.tvPlaying.setVisibility(View.VISIBLE);
        } else {
            holder.tvPlaying.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if (mInternalList == null) {
            return 0;
        }

        return mInternalList.size();
    }

    /**
     * Holds the card_video views looked up once when the holder is created.
     */
    protected class PlaylistVideoViewHolder extends RecyclerView.ViewHolder {
        protected ConstraintLayout ccMainLayout;
        protected ImageView ivImage;
        protected TextView tvTitle;
        protected TextView tvProgramName;
        protected TextView tvChannel;
        protected ImageView ivContext;
        protected TextView tvLocked;
        protected TextView tvPlaying;

        public PlaylistVideoViewHolder(View v) {
            super(v);

            ccMainLayout = v.findViewById(R.id.ccMainLayout);
            ivImage = v.findViewById(R.id.ivImage);
            tvTitle = v.findViewById(R.id.tvTitle);
            tvProgramName = v.findViewById(R.id.tvProgramName);
            tvChannel = v.findViewById(R.id.tvChannel);
            ivContext = v.findViewById(R.id.ivContext);
            tvLocked = v.findViewById(R.id.tvLocked);
            tvPlaying = v.findViewById(R.id.tvPlaying);
        }
    }
}
