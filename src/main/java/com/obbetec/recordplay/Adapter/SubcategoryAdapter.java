/*
 * Lays out subcategory thumbnails in rows of three, one RecyclerView position per row.
 * getItemCount turns the list size into a row count, and onBindViewHolder maps row r to items 3r,
 * 3r + 1 and 3r + 2, hiding the columns past the end of the list. Views are cached per row
 * position in mViewList, and each position has its own view type. Tapping a thumbnail serializes
 * its model and loads a SambaCategoryFragment for it.
 */
package com.obbetec.recordplay.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obbetec.recordplay.Activities.BaseActivity;
import com.obbetec.recordplay.Fragments.SambaCategoryFragment;
import com.obbetec.recordplay.Models.SambaCategoryModel;
import com.obbetec.recordplay.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class SubcategoryAdapter extends RecyclerView.Adapter<SubcategoryAdapter.SubcategoryViewHolder>
{
    private BaseActivity mActivity;
    private List<SambaCategoryModel> mInternalList;
    /**
     * One cached view per row, filled with nulls in the constructor and set the first time a row
     * is created.
     */
    private List<View> mViewList;
    private ImageLoader mImageLoader = ImageLoader.getInstance();

    public SubcategoryAdapter(BaseActivity activity, List<SambaCategoryModel> list)
    {
        this.mActivity = activity;
        this.mInternalList = list;

        this.mViewList = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++)
            mViewList.add(null);
    }

    @Override
    public SubcategoryViewHolder onCreateViewHolder(final ViewGroup viewGroup, int position)
    {
        View view;
        // The second parameter is the view type, which equals the row position because
        // getItemViewType returns the position.
        if (mViewList.get(position) == null)
        {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_subcategory, viewGroup, false);
            mViewList.set(position, view);
        }
        else view = mViewList.get(position);

        return new SubcategoryViewHolder(view);
    }

    @Override
    public int getItemCount()
    {
        // Rounds up so a partial row still gets a position: 7 subcategories give ceil(7 / 3.0) = 3
        // rows, and a null list gives 0.
        return ((mInternalList == null) ? 0 : (int) Math.ceil(mInternalList.size() / 3.0));
    }

    @Override
    public void onBindViewHolder(SubcategoryViewHolder viewHolder, final int position)
    {
        // The flag lives on the holder; since each position has its own view type, a holder only
        // comes back for its own row and is filled once.
        if (!viewHolder.itemReady)
        {
            // Only the first row hides its top margin.
            if (position == 0)
                viewHolder.vwTopMargin.setVisibility(View.GONE);

            View.OnClickListener clickListener = new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Reads the model from the tapped image's tag, so one listener serves all
                    // three columns.
                    SambaCategoryModel model = (SambaCategoryModel) v.getTag();

                    SambaCategoryFragment fragment = SambaCategoryFragment.newInstance(mActivity.mUtils.CreateObjectString(model));
                    mActivity.mFragmentManager.LoadFragment(fragment);
                }
            };

            // First item of the row; row 2 starts at index 6. The first column always has an item
            // because getItemCount rounds up.
            int positionList = position * 3;
            SambaCategoryModel model = mInternalList.get(positionList);
            viewHolder.ivSubcategoryImage1.setTag(model);
            viewHolder.ivSubcategoryImage1.setOnClickListener(clickListener);
            mImageLoader.displayImage(model.mobileThumb, viewHolder.ivSubcategoryImage1);


            // Load Second Column
            positionList++;
            // With 7 items, row 2 has index 7 past the end, so its second and third columns are
            // hidden.
            if (positionList < mInternalList.size())
            {
                final SambaCategoryModel model2 = mInternalList.get(positionList);
                viewHolder.ivSubcategoryImage2.setTag(model2);
                viewHolder.ivSubcategoryImage2.setOnClickListener(clickListener);
                mImageLoader.displayImage(model2.mobileThumb, viewHolder.ivSubcategoryImage2);
            }
            else viewHolder.ivSubcategoryImage2.setVisibility(View.GONE);


            // Load Third Column
            positionList++;
            if (positionList < mInternalList.size())
            {
                final SambaCategoryModel model3 = mInternalList.get(positionList);
                viewHolder.ivSubcategoryImage3.setTag(model3);
                viewHolder.ivSubcategoryImage3.setOnClickListener(clickListener);
                mImageLoader.displayImage(model3.mobileThumb, viewHolder.ivSubcategoryImage3);
            }
            else viewHolder.ivSubcategoryImage3.setVisibility(View.GONE);

            // Marks the holder so later binds of this row skip the work above.
            viewHolder.itemReady = true;
        }
    }

    // Avoid Element to Mess with View Reference
    @Override
    public int getItemViewType(int position)
    {
        return position;
    }

    protected class SubcategoryViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * Set after the first bind, so this row's images and listeners are set only once.
         */
        protected boolean itemReady = false;

        protected View vwTopMargin;
        protected ImageView ivSubcategoryImage1;
        protected ImageView ivSubcategoryImage2;
        protected ImageView ivSubcategoryImage3;

        public SubcategoryViewHolder(View view)
        {
            super(view);
            vwTopMargin = view.findViewById(R.id.vwTopMargin);
            ivSubcategoryImage1 = view.findViewById(R.id.ivSubcategoryImage1);
            ivSubcategoryImage2 = view.findViewById(R.id.ivSubcategoryImage2);
            ivSubcategoryImage3 = view.findViewById(R.id.ivSubcategoryImage3);
        }
    }
}
