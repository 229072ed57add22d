/*
 * Shows the carousel projects two per row in a RecyclerView and opens a channel fragment when
 * either image is tapped. The constructor copies into mInternalList only the session projects
 * whose showInCarousel is set, and every later index refers to that filtered list, not the session
 * list. Row n shows entries 2n and 2n+1, and the row count is half the list size rounded up.
 * getItemViewType returns the position, so each row has its own view type and a holder is only
 * reused for the row it was first bound to.
 */
package com.obbetec.recordplay.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obbetec.recordplay.Activities.BaseActivity;
import com.obbetec.recordplay.Fragments.ChannelFragment;
import com.obbetec.recordplay.Models.ProjectDTO;
import com.obbetec.recordplay.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder> {

    private BaseActivity mActivity;
    /**
     * Filtered copy built once in the constructor, so later changes to the session's project list
     * do not reach this adapter.
     */
    private List<ProjectDTO> mInternalList;

    private ImageLoader mImageLoader = ImageLoader.getInstance();

    public ChannelAdapter(BaseActivity baseActivity) {
        mActivity = baseActivity;

        mInternalList = new ArrayList<ProjectDTO>();
        // mSession.projectList must be non-null when the adapter is constructed, or the loop
        // throws.
        for (ProjectDTO projectDTO : mActivity.mSession.projectList) {
            if (projectDTO.showInCarousel)
                mInternalList.add(projectDTO);
        }
    }

    protected class ChannelViewHolder extends RecyclerView.ViewHolder {

        protected View vwTopMargin;
        protected ImageView ivImage1;
        protected ImageView ivImage2;



        //represents a list item
        public ChannelViewHolder(View itemView) {
            super(itemView);

            vwTopMargin = itemView.findViewById(R.id.vwTopMargin);
            ivImage1 = itemView.findViewById(R.id.ivImage1);
            ivImage2 = itemView.findViewById(R.id.ivImage2);
        }
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

		view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_channel, parent, false);

        return new ChannelViewHolder(view);
    }

    /**
     * Each row covers two entries. For example, with 5 entries there are 3 rows, and row 2 shows
     * entry 4 and hides the second image because 2*2+1 = 5 is not below 5.
     */
    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int position) {
        //no top margin for the first row
        if (position == 0)
            holder.vwTopMargin.setVisibility(View.GONE);

        //set listener
        View.OnClickListener ivChannelClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped project is read from the view tag set below, so one listener instance
                // serves both images.
                ProjectDTO project = (ProjectDTO) v.getTag();
                Integer projectId = project.projectId;


                // A null or non-positive projectId makes the tap do nothing.
                if (projectId != null && projectId > 0) {
                    ChannelFragment channelFragment = ChannelFragment.newInstance(projectId);
                    mActivity.mFragmentManager.LoadFragment(channelFragment);
                }
            }
        };

        //channel1
        ProjectDTO projectDTO1 = mInternalList.get(position*2);
        mImageLoader.displayImage(projectDTO1.backgroundImageMobile, holder.ivImage1);
        holder.ivImage1.setTag(projectDTO1);

        holder.ivImage1.setOnClickListener(ivChannelClickListener);

        //channel2
        if (position*2 + 1 < mInternalList.size()) {
            ProjectDTO projectDTO2 = mInternalList.get(position*2 + 1);
            mImageLoader.displayImage(projectDTO2.backgroundImageMobile, holder.ivImage2);
            holder.ivImage2.setTag(projectDTO2);

            holder.ivImage2.setOnClickListener(ivChannelClickListener);
        }
        else
            holder.ivImage2.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // Rounds up so an odd entry still gets a row. For example, 5 entries give ceil(2.5) = 3
        // rows, and 0 entries give 0.
        return (int) Math.ceil((double) mInternalList.size() / (double) 2);
    }

    /**
     * A distinct type per row means the GONE visibility set in onBindViewHolder never carries over
     * into another row's holder.
     */
    @Override
    public int getItemViewType(int position) {
        //set unique ViewType to keep all intact
        return position;
    }
}
