/*
 * Shows a list of projects as a row of image cards, each a third of the screen wide, and opens a
 * project's channel fragment when its card is tapped. The list is kept by reference in a public
 * field and is not copied. Changes made to it through that field reach the RecyclerView only when
 * the adapter is notified.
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
import com.obbetec.recordplay.Fragments.ChannelFragment;
import com.obbetec.recordplay.Models.ProjectDTO;
import com.obbetec.recordplay.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class HomeHeaderProjectAdapter extends RecyclerView.Adapter<HomeHeaderProjectAdapter.HomeHeaderViewHolder> {

    private BaseActivity mActivity;
    /**
     * Public and shared with the caller; getItemCount treats null as empty.
     */
    public List<ProjectDTO> mProjectList;
    private ImageLoader mImageLoader = ImageLoader.getInstance();

    public HomeHeaderProjectAdapter(BaseActivity activity, List<ProjectDTO> list) {
        mActivity = activity;
        mProjectList = list;
    }

    @Override
    public HomeHeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View result = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_home_subcategory, parent, false);
        return new HomeHeaderViewHolder(result);
    }

    @Override
    public void onBindViewHolder(HomeHeaderViewHolder holder, int position) {
        final ProjectDTO item = mProjectList.get(position);

        // Each bind replaces both the tag and the listener, so a recycled holder opens the project
        // it currently shows, read from the tag at click time.
        holder.clMainLayout.setTag(item);
        holder.clMainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProjectDTO item = (ProjectDTO) v.getTag();

                ChannelFragment fragment = ChannelFragment.newInstance(item.projectId);
                mActivity.mFragmentManager.LoadFragment(fragment);
            }
        });

        mImageLoader.displayImage(item.homeCardImage, holder.ivSubcategoryImage);

        // This layout is shared with other cards; the category label is hidden for projects.
        holder.tvCategory.setVisibility(View.GONE);

        ViewGroup.LayoutParams params = holder.clMainLayout.getLayoutParams();
        // The card takes a third of the screen width and the image 10 dp less, e.g. a 1080 px
        // screen gives a 360 px card, and the image is 330 px if dpToPx(10) returns 30.
        params.width = mActivity.mUtils.GetScreenWidth() / 3;
        holder.clMainLayout.setLayoutParams(params);

        // The cast needs the image's parent in card_home_subcategory to be a ConstraintLayout.
        ConstraintLayout.LayoutParams imgParams = (ConstraintLayout.LayoutParams) holder.ivSubcategoryImage.getLayoutParams();
        imgParams.width = params.width - mActivity.mUtils.dpToPx(10);
        holder.ivSubcategoryImage.setLayoutParams(imgParams);
    }

    @Override
    public int getItemCount() {
        return (mProjectList == null ? 0 : mProjectList.size());
    }

    protected class HomeHeaderViewHolder extends RecyclerView.ViewHolder {

        protected ConstraintLayout clMainLayout;
        protected ImageView ivSubcategoryImage;
        protected TextView tvCategory;

        public HomeHeaderViewHolder(View itemView) {
            super(itemView);

            clMainLayout = itemView.findViewById(R.id.clMainLayout);
            ivSubcategoryImage = itemView.findViewById(R.id.ivSubcategoryImage);
            tvCategory = itemView.findViewById(R.id.tvCategory);
        }
    }
}
