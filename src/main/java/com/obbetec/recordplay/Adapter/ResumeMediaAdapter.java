/*
 * Shows media the user can resume as horizontal cards, each with a progress bar for how far it was
 * watched. Every position is its own view type, and the inflated card view for each type is kept
 * in mViewList. A holder for a given position is therefore always built over the same view, and
 * binding fills it only once, guarded by itemReady. Tapping a card reads its ResumeMediaDTO from
 * the view's tag and either loads a VODFragment for it through the activity's fragment manager or
 * shows the locked-media dialog.
 */
package com.obbetec.recordplay.Adapter;

import android.content.res.ColorStateList;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obbetec.recordplay.Activities.BaseActivity;
import com.obbetec.recordplay.Fragments.VODFragment;
import com.obbetec.recordplay.Models.ResumeMediaDTO;
import com.obbetec.recordplay.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class ResumeMediaAdapter
        extends RecyclerView.Adapter<ResumeMediaAdapter.ResumeMediaViewHolder> {
    private BaseActivity mActivity;
    private List<ResumeMediaDTO> mInternalList;
    /**
     * One slot per item, indexed by view type (that is, by position), filled on first use in
     * onCreateViewHolder. Its size is fixed here, so it only covers the items present at
     * construction.
     */
    private List<View> mViewList;
    private ImageLoader mImageLoader = ImageLoader.getInstance();

    /**
     * internalList must not be null here, even though getItemCount allows null.
     */
    public ResumeMediaAdapter(BaseActivity activity, List<ResumeMediaDTO> internalList) {
        mActivity = activity;
        mInternalList = internalList;

        mViewList = new ArrayList<>();
        for (int i = 0; i < mInternalList.size(); i++) {
            mViewList.add(null);
        }
    }

    @Override
    public ResumeMediaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;

        // The first holder for a position inflates the card; any later holder for the same
        // position reuses that stored view instead of inflating again.
        if (mViewList.get(viewType) == null) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.card_horizontal_list_item, parent, false);

            mViewList.set(viewType, v);
        } else {
            v = mViewList.get(viewType);
        }

        return new ResumeMediaViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(final ResumeMediaViewHolder holder, final int position) {
        // Only the first bind of a holder fills it. Later binds leave the card as it was, so a
        // changed DTO at that position is not shown.
        if (!holder.itemReady) {
            ResumeMediaDTO resumeMedia = mInternalList.get(position);

            // The DTO is kept as the view's tag so the click listener reads it from the clicked
            // view instead of capturing the position.
            holder.ccMainLayout.setTag(resumeMedia);
            holder.ccMainLayout.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ResumeMediaDTO dto = (ResumeMediaDTO) v.getTag();

                            if (dto.hasAccess) {
                                VODFragment fragment = VODFragment.newInstance(dto.projectId, dto.mediaId, dto.categoryId);
                                mActivity.mFragmentManager.LoadFragment(fragment);
                            } else {
                                mActivity.mUtils.LockedMediaDialog();
                            }
                        }
                    }
            );

            mImageLoader.displayImage(resumeMedia.imageUrl, holder.ivImage);
            holder.tvTitle.setText(resumeMedia.title);
            holder.tvProgramName.setText(resumeMedia.categoryName);
            holder.tvChannel.setText(resumeMedia.projectName);

            // tvLocked is only hidden here, never made visible, so for locked media it keeps the
            // visibility the layout gives it.
            if (resumeMedia.hasAccess) {
                holder.tvLocked.setVisibility(View.GONE);
            }

            // Percentage watched in integer arithmetic: resumeOn 45 with duration 120 gives 4500 /
            // 120 = 37. Zero or negative values leave the bar at 0, which also avoids dividing by
            // zero.
            int pbProgress = 0;
            if (resumeMedia != null && resumeMedia.resumeOn > 0 && resumeMedia.duration > 0) {
                pbProgress = resumeMedia.resumeOn * 100 / resumeMedia.duration;
            }

            holder.pbResumePosition.setProgress(pbProgress);
            holder.pbResumePosition.setProgressTintList(
                    ColorStateList.valueOf(mActivity.getResources().getColor(R.color.dark_purple)));
            holder.pbResumePosition.setVisibility(View.VISIBLE);

            holder.itemReady = true;
        }
    }

    @Override
    public int getItemCount() {
        if (mInternalList == null) {
            return 0;
        }

        return mInternalList.size();
    }

    protected class ResumeMediaViewHolder extends RecyclerView.ViewHolder {
        protected ConstraintLayout ccMainLayout;
        protected ImageView ivImage;
        protected TextView tvTitle;
        protected TextView tvProgramName;
        protected TextView tvChannel;
        protected TextView tvLocked;
        protected ProgressBar pbResumePosition;
        /**
         * Set once the holder has been filled, so onBindViewHolder skips it afterwards.
         */
        protected boolean itemReady = false;

        public ResumeMediaViewHolder(View v) {
            super(v);

            ccMainLayout = v.findViewById(R.id.ccMainLayout);
            ivImage = v.findViewById(R.id.ivImage);
            tvTitle = v.findViewById(R.id.tvTitle);
            tvProgramName = v.findViewById(R.id.tvProgramName);
            tvChannel = v.findViewById(R.id.tvChannel);
            tvLocked = v.findViewById(R.id.tvLocked);
            pbResumePosition = v.findViewById(R.id.pbResumePosition);
        }
    }
}
