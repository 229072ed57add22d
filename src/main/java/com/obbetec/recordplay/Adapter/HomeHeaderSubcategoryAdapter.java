/*
 * Shows a list of Samba categories as a row of image cards, each a third of the screen wide.
 * Tapping a card opens a category fragment, passing the category as a string built by
 * CreateObjectString. The caller's list is kept by reference, so its changes reach the
 * RecyclerView only through adapter notifications.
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
import com.obbetec.recordplay.Fragments.SambaCategoryFragment;
import com.obbetec.recordplay.Models.SambaCategoryModel;
import com.obbetec.recordplay.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class HomeHeaderSubcategoryAdapter extends RecyclerView.Adapter<HomeHeaderSubcategoryAdapter.HomeHeaderViewHolder> {

    private BaseActivity mActivity;
    private List<SambaCategoryModel> mInternalList;
    private ImageLoader mImageLoader = ImageLoader.getInstance();

    public HomeHeaderSubcategoryAdapter(BaseActivity activity, List<SambaCategoryModel> list) {
        mActivity = activity;
        // Not copied; a null list is shown as empty by getItemCount, while binding reads it
        // directly.
        mInternalList = list;
    }

    @Override
    public HomeHeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View result = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_home_subcategory, parent, false);
        return new HomeHeaderViewHolder(result);
    }

    @Override
    public void onBindViewHolder(HomeHeaderViewHolder holder, int position) {
        final SambaCategoryModel item = mInternalList.get(position);

        // Tag and listener are both reset on every bind, so a recycled holder opens the category
        // it now shows.
        holder.clMainLayout.setTag(item);
        holder.clMainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SambaCategoryModel item = (SambaCategoryModel) v.getTag();

                // The fragment receives a serialized snapshot of the category as it is at click
                // time, not the object itself.
                SambaCategoryFragment fragment = SambaCategoryFragment.newInstance(mActivity.mUtils.CreateObjectString(item));
                mActivity.mFragmentManager.LoadFragment(fragment);
            }
        });

        // Loads the mobile thumbnail asynchronously through the shared ImageLoader instance.
        mImageLoader.displayImage(item.mobileThumb, holder.ivSubcategoryImage);

        holder.tvCategory.setVisibility(View.GONE);

        ViewGroup.LayoutParams params = holder.clMainLayout.getLayoutParams();
        // The card takes a third of the screen width and the image 10 dp less, e.g. a 1080 px
        // screen gives 360 px, and 330 px for the image if dpToPx(10) returns 30.
        params.width = mActivity.mUtils.GetScreenWidth() / 3;
        holder.clMainLayout.setLayoutParams(params);

        // The cast needs the image's parent in card_home_subcategory to be a ConstraintLayout.
        ConstraintLayout.LayoutParams imgParams = (ConstraintLayout.LayoutParams) holder.ivSubcategoryImage.getLayoutParams();
        imgParams.width = params.width - mActivity.mUtils.dpToPx(10);
        holder.ivSubcategoryImage.setLayoutParams(imgParams);
    }

    @Override
    public int getItemCount() {
        return (mInternalList == null ? 0 : mInternalList.size());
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
