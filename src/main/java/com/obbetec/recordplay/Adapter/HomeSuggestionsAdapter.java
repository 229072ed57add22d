/*
 * Shows suggested Samba categories as a row of image cards that open a category fragment when
 * tapped. Each position is reported as its own view type, and mViewList keeps the one inflated
 * view per type, so every position gets its own card. A holder fills its card only on its first
 * bind. The list size is read when the adapter is created, and the card slots are sized from it.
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

import java.util.ArrayList;
import java.util.List;

public final class HomeSuggestionsAdapter extends RecyclerView.Adapter<HomeSuggestionsAdapter.SuggestionsViewHolder> {

    private BaseActivity mActivity;
    private List<SambaCategoryModel> mInternalList;
    /**
     * One slot per item, filled lazily in onCreateViewHolder and indexed by view type, which
     * equals the position.
     */
    private List<View> mViewList;
    private ImageLoader mImageLoader = ImageLoader.getInstance();

    public HomeSuggestionsAdapter(BaseActivity activity, List<SambaCategoryModel> list) {
        mActivity = activity;
        mInternalList = list;
        // A null list fails here on size(), although getItemCount checks for null.
        mViewList = new ArrayList<>();

        // Slots exist only for positions present at construction; a larger list later has no slot
        // for the extra view types.
        for (int i = 0; i < mInternalList.size(); i++) {
            mViewList.add(null);
        }
    }

    @Override
    public SuggestionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View result;
        // The first request for a view type inflates and stores a card; later requests for the
        // same type reuse that stored view in a new holder.
        if (mViewList.get(viewType) == null) {
            result = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_home_subcategory, parent, false);
            mViewList.set(viewType, result);
        } else {
            result = mViewList.get(viewType);
        }

        return new SuggestionsViewHolder(result);
    }

    /**
     * Returns null instead of throwing for a position outside the list, e.g. -1 or size().
     */
    public SambaCategoryModel getItem(int position) {
        if (position >= 0 && position < mInternalList.size()) {
            return mInternalList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return (mInternalList == null ? 0 : mInternalList.size());
    }

    @Override
    public void onBindViewHolder(SuggestionsViewHolder holder, int position) {
        // Contents are set once per holder and then skipped, so a card keeps what it showed first
        // even if the item at that position changes.
        if (!holder.itemReady) {
            final SambaCategoryModel item = mInternalList.get(position);

            holder.clMainLayout.setTag(item);
            // The category is read from the tag at click time and passed on as a string from
            // CreateObjectString.
            holder.clMainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SambaCategoryModel item = (SambaCategoryModel) v.getTag();

                    SambaCategoryFragment fragment = SambaCategoryFragment.newInstance(mActivity.mUtils.CreateObjectString(item));
                    mActivity.mFragmentManager.LoadFragment(fragment);
                }
            });

            mImageLoader.displayImage(item.mobileThumb, holder.ivSubcategoryImage);

            holder.tvCategory.setVisibility(View.GONE);

            ViewGroup.LayoutParams params = holder.clMainLayout.getLayoutParams();
            // The card takes a third of the screen width and the image 10 dp less, e.g. 360 px and
            // 330 px on a 1080 px screen if dpToPx(10) returns 30.
            params.width = mActivity.mUtils.GetScreenWidth() / 3;
            holder.clMainLayout.setLayoutParams(params);

            ConstraintLayout.LayoutParams imgParams = (ConstraintLayout.LayoutParams) holder.ivSubcategoryImage.getLayoutParams();
            imgParams.width = params.width - mActivity.mUtils.dpToPx(10);
            holder.ivSubcategoryImage.setLayoutParams(imgParams);

            // Set last, so a bind that throws before this line is retried on the next bind.
            holder.itemReady = true;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct type per position keeps the RecyclerView from sharing holders across
        // positions and routes each one to its own slot in mViewList.
        return position;
    }

    protected class SuggestionsViewHolder extends RecyclerView.ViewHolder {

        protected boolean itemReady = false;
        protected ConstraintLayout clMainLayout;
        protected ImageView ivSubcategoryImage;
        protected TextView tvCategory;

        public SuggestionsViewHolder(View itemView) {
            super(itemView);

            clMainLayout = itemView.findViewById(R.id.clMainLayout);
            ivSubcategoryImage = itemView.findViewById(R.id.ivSubcategoryImage);
            tvCategory = itemView.findViewById(R.id.tvCategory);
        }
    }
}
