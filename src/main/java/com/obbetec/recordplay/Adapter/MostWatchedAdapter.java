/*
 * Shows a horizontal strip of most-watched media cards, one card per entry in the list handed to
 * the constructor. Each position is its own view type, so onCreateViewHolder inflates at most one
 * card view per position and keeps it in mViewList for reuse. onBindViewHolder fills a holder
 * once, guarded by its itemReady flag. It loads the thumbnail, or a fallback image, and sets the
 * title, category and project texts. A tap opens a VODFragment for media the user can access and a
 * locked-media dialog otherwise.
 */
package com.obbetec.recordplay.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbetec.recordplay.Activities.BaseActivity;
import com.obbetec.recordplay.Fragments.VODFragment;
import com.obbetec.recordplay.Models.SambaMostWatchedModel;
import com.obbetec.recordplay.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class MostWatchedAdapter extends RecyclerView.Adapter<MostWatchedAdapter.MostWatchedViewHolder> {

    private ImageLoader mImageLoader = null;
    private BaseActivity mActivity = null;
    /**
     * Backing list that supplies the item count and the media bound at each position.
     */
    private List<SambaMostWatchedModel> mInternalList;
    /**
     * Cached inflated card view per view type, so per position, sized to the list length at
     * construction; null means not yet inflated.
     */
    private List<View> mViewList;

    public MostWatchedAdapter(BaseActivity activity, List<SambaMostWatchedModel> internalList) {
        this.mImageLoader = ImageLoader.getInstance();
        this.mActivity = activity;
        this.mInternalList = internalList;

        mViewList = new ArrayList<>();
        // Fills the cache with null slots so onCreateViewHolder can get and set by index; for a
        // 5-item list this gives slots 0 to 4.
        for (int i = 0; i < mInternalList.size(); i++) {
            mViewList.add(null);
        }
    }

    @Override
    public MostWatchedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Because viewType equals the position, a non-null slot means this position's card was
        // already inflated and its view is reused as is.
        if (mViewList.get(viewType) == null) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.card_horizontal_list_item, parent, false);
            mViewList.set(viewType, view);
        } else {
            view = mViewList.get(viewType);
        }

        return new MostWatchedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MostWatchedViewHolder holder, final int position) {
        // A holder is populated only on its first bind; later binds of the same holder leave its
        // views and listener untouched.
        if (!holder.itemReady) {

            final SambaMostWatchedModel media = mInternalList.get(position);
            // Both the thumbnail object and its URL must be present before the image loader is
            // asked to fetch; otherwise a bundled placeholder is shown.
            if (media.best_thumbnail != null && media.best_thumbnail.url != null) {
                mImageLoader.displayImage(media.best_thumbnail.url, holder.ivImage);
            } else {
                holder.ivImage.setImageResource(R.mipmap.sem_imagem_banner);
            }
            // The media model is stored on the image view as its tag.
            holder.ivImage.setTag(media);

            holder.tvTitle.setText(media.title);
            holder.tvProgramName.setText(media.categoryTitle);
            holder.tvChannel.setText(media.projectName);

            holder.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Access is checked at tap time against the captured model, so the same tap
                    // either navigates to playback or shows the locked dialog.
                    if (media.hasAccess) {
                        VODFragment fragment = VODFragment.newInstance(media.projectId, media.id, media.categoryId);
                        mActivity.mFragmentManager.LoadFragment(fragment);
                    } else {
                        mActivity.mUtils.LockedMediaDialog();
                    }
                }
            });

            if (media.hasAccess) {
                holder.tvLocked.setVisibility(View.GONE);
            } else {
                holder.tvLocked.setVisibility(View.VISIBLE);
            }

            holder.itemReady = true;
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items.
        return (mInternalList == null) ? 0 : mInternalList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row a distinct view type, which is the index used
        // into mViewList.
        return position;
    }

    protected class MostWatchedViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set to true after the first bind so the holder is not filled again.
         */
        protected boolean itemReady = false;

        protected ImageView ivImage;
        protected TextView tvTitle;
        protected TextView tvProgramName;
        protected TextView tvLocked;
        protected TextView tvChannel;

        public MostWatchedViewHolder(View itemView) {
            super(itemView);

            ivImage = itemView.findViewById(R.id.ivImage);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvProgramName = itemView.findViewById(R.id.tvProgramName);
            tvLocked = itemView.findViewById(R.id.tvLocked);
            tvChannel = itemView.findViewById(R.id.tvChannel);
        }
    }
}
