/*
 * Shows the user's favorites as a horizontal row of thumbnail cards. The constructor turns the
 * favorites into SambaCategoryModel items once, through the activity's utilities. Binding loads
 * each item's mobileThumb and stores the item in the image tag. A tap reads that tag, serializes
 * it with CreateObjectString and loads a SambaCategoryFragment.
 */
package com.obbetec.recordplay.Adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obbetec.recordplay.Activities.BaseActivity;
import com.obbetec.recordplay.Fragments.SambaCategoryFragment;
import com.obbetec.recordplay.Models.FavoriteDTO;
import com.obbetec.recordplay.Models.SambaCategoryModel;
import com.obbetec.recordplay.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class HorizontalListFavoriteAdapter extends RecyclerView.Adapter<HorizontalListFavoriteAdapter.HorizontalListViewHolder>
{

    private ImageLoader mImageLoader = ImageLoader.getInstance();

    private List<SambaCategoryModel> mInternalList;
    private BaseActivity mActivity;

    public HorizontalListFavoriteAdapter(BaseActivity activity, List<FavoriteDTO> list)
    {
        this.mActivity = activity;
        // The adapter keeps only this converted list, not the FavoriteDTO list passed in, and
        // positions index into it.
        mInternalList = this.mActivity.mUtils.CreateListOfFavorites(list);
    } //HorizontalListFavoriteAdapter()

    @Override
    public HorizontalListViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_horizontal_list_favorite, parent, false);
        return new HorizontalListViewHolder(view);
    }

    protected class HorizontalListViewHolder extends RecyclerView.ViewHolder
    {
        protected ConstraintLayout    ccMainLayout;
        protected ImageView           ivImage;

        public HorizontalListViewHolder(View view)
        {
            super(view);
            this.ccMainLayout = view.findViewById(R.id.ccMainLayout);
            this.ivImage = view.findViewById(R.id.ivImage);
        }
    } // HorizontalListViewHolder

    @Override
    public void onBindViewHolder(HorizontalListViewHolder holder, int position)
    {
        final SambaCategoryModel content = mInternalList.get(position);
        mImageLoader.displayImage(content.mobileThumb, holder.ivImage);
        // The click reads the model from the tag at click time, so a recycled holder opens the
        // item it was last bound to.
        holder.ivImage.setTag(content);
        holder.ivImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                SambaCategoryModel imageData = (SambaCategoryModel)view.getTag();

                SambaCategoryFragment fragment = SambaCategoryFragment.newInstance(mActivity.mUtils.CreateObjectString(imageData));

                mActivity.mFragmentManager.LoadFragment(fragment);
            }
        }); //setOnClickListener()
    } //onBindViewHolder

    @Override
    public int getItemCount()
    {
        // A null converted list shows as an empty row instead of failing.
        return mInternalList == null ? 0 : mInternalList.size();
    } //getItemCount()
} //HorizontalListFavoriteAdapter
