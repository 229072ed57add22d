/*
 * Shows Samba media as a row of cards with a thumbnail, title, program name, channel and a locked
 * label. Each position is its own view type, with one cached view per type in mViewList, and a
 * holder fills its card once. Tapping a card checks access and then either opens a playlist
 * fragment over the whole list, when built with seeLater, or opens the single media in a VOD
 * fragment. Without access the locked-media dialog appears.
 */
package com.obbetec.recordplay.Adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbetec.recordplay.Activities.BaseActivity;
import com.obbetec.recordplay.Fragments.PlaylistFragment;
import com.obbetec.recordplay.Fragments.VODFragment;
import com.obbetec.recordplay.Models.SambaMediaModel;
import com.obbetec.recordplay.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class HorizontalListAdapter extends RecyclerView.Adapter<HorizontalListAdapter.HorizontalListViewHolder> {

    protected class HorizontalListViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set after the first bind so later binds of the same holder skip all work.
         */
        protected boolean itemReady = false;
        protected ConstraintLayout ccMainLayout;
        protected ImageView ivImage;
        protected TextView tvTitle;
        protected TextView tvProgramName;
        protected TextView tvChannel;
        protected TextView tvLocked;

        public HorizontalListViewHolder(View itemView) {
            super(itemView);

            ccMainLayout = itemView.findViewById(R.id.ccMainLayout);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvProgramName = itemView.findViewById(R.id.tvProgramName);
            tvChannel = itemView.findViewById(R.id.tvChannel);
            tvLocked = itemView.findViewById(R.id.tvLocked);
        }
    }

    private BaseActivity mActivity;
    private List<SambaMediaModel> mInternalList;
    /**
     * Chooses the click action: true opens the whole list as a playlist, false opens the single
     * media.
     */
    private boolean mSeeLater;
    private ImageLoader mImageLoader = ImageLoader.getInstance();
    /**
     * One slot per item at construction, indexed by view type, which equals the position.
     */
    private List<View> mViewList;

    public HorizontalListAdapter(BaseActivity activity, List<SambaMediaModel> list, boolean seeLater) {
        mActivity = activity;
        mInternalList = list;
        mSeeLater = seeLater;
        mViewList = new ArrayList<>();

        // A null list fails here on size(), and positions beyond the constructor-time size have no
        // slot.
        for (int i = 0; i < mInternalList.size(); i++) {
            mViewList.add(null);
        }
    }

    @Override
    public HorizontalListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View result;
        // The first request for a view type inflates a card and stores it; later requests reuse
        // the stored view in a new holder.
        if (mViewList.get(viewType) == null) {
            result = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_horizontal_list_item, parent, false);
            mViewList.set(viewType, result);
        } else {
            result = mViewList.get(viewType);
        }

        return new HorizontalListViewHolder(result);
    }

    @Override
    public void onBindViewHolder(final HorizontalListViewHolder holder, int position) {
        if (!holder.itemReady) {
            SambaMediaModel item = mInternalList.get(position);

            if (item.thumbs != null && item.thumbs.size() >= 1) {
                // Takes the second thumbnail when there are at least two, else the first, e.g.
                // three thumbs use index 1 and one thumb uses index 0; a null or empty list shows
                // the placeholder.
                mImageLoader.displayImage(item.thumbs.get(item.thumbs.size() > 1 ? 1 : 0).url, holder.ivImage);
            } else {
                holder.ivImage.setImageResource(R.mipmap.sem_imagem_banner);
            }

            holder.tvTitle.setText(item.title);
            holder.tvProgramName.setText(item.categoryName);
            holder.tvChannel.setText(item.projectName);

            holder.ccMainLayout.setTag(item);
            holder.ccMainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the media back from the tag at click time; access is checked on that
                    // object.
                    SambaMediaModel item = (SambaMediaModel) v.getTag();

                    if (item.hasAccess) {
                        if (mSeeLater) {
                            // The position is taken when the card is tapped, and the whole list is
                            // serialized so the playlist can start from this item.
                            int position = holder.getAdapterPosition();
                            String mediaCollection = mActivity.mUtils.CreateObjectString(mInternalList);
                            PlaylistFragment fragment = PlaylistFragment.newInstance(mActivity.getString(R.string.resume_playing_title_1), mediaCollection, position, null);
                            mActivity.mFragmentManager.LoadFragment(fragment);
                        } else {
                            // A single media is opened by its project, media and category ids
                            // rather than by a serialized copy.
                            VODFragment fragment = VODFragment.newInstance(item.projectId, item.id, item.categoryId);
                            mActivity.mFragmentManager.LoadFragment(fragment);
                        }
                    } else {
                        mActivity.mUtils.LockedMediaDialog();
                    }
                }
            });

            // The locked label mirrors hasAccess, the same flag the click handler checks.
            if (item.hasAccess) {
                holder.tvLocked.setVisibility(View.GONE);
            } else {
                holder.tvLocked.setVisibility(View.VISIBLE);
            }

            // Set last, so a bind that throws before this line is retried on the next bind.
            holder.itemReady = true;
        }
    }

    @Override
    public int getItemCount() {
        return (mInternalList == null ? 0 : mInternalList.size());
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct type per position keeps holders from being shared across positions and
        // matches the slot used in mViewList.
        return position;
    }
}
