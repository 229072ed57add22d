/*
 * Feeds a horizontal RecyclerView of image cards from whichever of three lists is non-null,
 * checked in the order subcategories, categories, projects. getItemCount and onBindViewHolder use
 * the same order, so both read the same list. Each bound card stores its model in the image's tag.
 * A tap reads the model back from the clicked view, builds the matching subcategory, category or
 * channel fragment and loads it through the activity's fragment manager. Only subcategory and
 * project cards load a remote image; category cards show a fixed drawable with the name text.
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
import com.obbetec.recordplay.Fragments.CategoryFragment;
import com.obbetec.recordplay.Fragments.ChannelFragment;
import com.obbetec.recordplay.Fragments.SambaCategoryFragment;
import com.obbetec.recordplay.Models.CategoryDTO;
import com.obbetec.recordplay.Models.ProjectDTO;
import com.obbetec.recordplay.Models.SambaCategoryModel;
import com.obbetec.recordplay.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class HorizontalListCategoryAdapter extends RecyclerView.Adapter<HorizontalListCategoryAdapter.ListViewHolder>
{

    private BaseActivity mActivity;
    private ImageLoader mImageLoader = ImageLoader.getInstance();
    /**
     * The three lists are public and kept as passed in. The mode is chosen again on every call by
     * the first non-null list, so reassigning these fields changes what the adapter shows.
     */
    public List<SambaCategoryModel> mSubcategoryList;
    public List<CategoryDTO> mCategoryList;
    public List<ProjectDTO> mProjectList;

    public HorizontalListCategoryAdapter(BaseActivity activity, List<SambaCategoryModel> subcategories, List<CategoryDTO> categories, List<ProjectDTO> projects)
    {
        this.mActivity = activity;
        mSubcategoryList = subcategories;
        mCategoryList = categories;
        mProjectList = projects;
    } //HorizontalListCategoryAdapter()

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_horizontal_list_category, parent, false);
        return new ListViewHolder(view);
    }

    protected class ListViewHolder extends RecyclerView.ViewHolder
    {
        protected ConstraintLayout  ccMainLayout;
        protected ImageView         ivImage;
        protected TextView          tvCategoryName;

        public ListViewHolder(View view)
        {
            super(view);
            this.ccMainLayout = view.findViewById(R.id.ccMainLayout);
            this.ivImage = view.findViewById(R.id.ivImage);
            this.tvCategoryName = view.findViewById(R.id.tvCategoryName);
        }
    } // ListViewHolder

    @Override
    public int getItemCount()
    {
        // Uses the same priority as onBindViewHolder: with 5 subcategories and 9 categories the
        // count is 5, and the category list is never read.
        return mSubcategoryList != null ? mSubcategoryList.size() : (mCategoryList != null ? mCategoryList.size() : mProjectList.size());
    }

    @Override
    public void onBindViewHolder(final ListViewHolder holder, int position)
    {
        if (mSubcategoryList != null)
        {
            final SambaCategoryModel content = mSubcategoryList.get(position);
            mImageLoader.displayImage(content.mobileBackgroundThumb, holder.ivImage);
            holder.tvCategoryName.setVisibility(View.GONE);
            // The model goes in the tag rather than being captured. The listener reads getTag at
            // click time, so it sees the model of whatever position the recycled holder was last
            // bound to.
            holder.ivImage.setTag(content);

            holder.ivImage.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    SambaCategoryModel imageData = (SambaCategoryModel)view.getTag();

                    // The subcategory reaches the fragment as the string built by
                    // CreateObjectString, not as the object itself.
                    SambaCategoryFragment fragment = SambaCategoryFragment.newInstance(mActivity.mUtils.CreateObjectString(imageData));

                    mActivity.mFragmentManager.LoadFragment(fragment);
                }
            }); //setOnClickListener()
        } //if
        else if (mCategoryList != null)
        {
            CategoryDTO content = mCategoryList.get(position);
            // Categories have no image, so a fixed gradient is drawn and the name is shown over
            // it. The other modes hide tvCategoryName, as a holder may be rebound in another mode.
            holder.ivImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.purple_gradient));
            holder.tvCategoryName.setVisibility(View.VISIBLE);
            holder.tvCategoryName.setText(content.name);
            holder.ivImage.setTag(content);
            holder.ivImage.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    CategoryDTO data = (CategoryDTO)view.getTag();

                    // A category opens with only its _id and name.
                    CategoryFragment fragment = CategoryFragment.newInstance(data._id, data.name);

                    mActivity.mFragmentManager.LoadFragment(fragment);
                }
            }); //setOnClickListener()
        }//else
        else
        {
            ProjectDTO content = mProjectList.get(position);
            // Projects show their mobile background image, and a tap opens a channel by projectId.
            mImageLoader.displayImage(content.backgroundImageMobile, holder.ivImage);
            holder.tvCategoryName.setVisibility(View.GONE);
            holder.ivImage.setTag(content);
            holder.ivImage.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    ProjectDTO data = (ProjectDTO)view.getTag();

                    ChannelFragment fragment = ChannelFragment.newInstance(data.projectId);

                    mActivity.mFragmentManager.LoadFragment(fragment);
                }
            }); //setOnClickListener()
        } //else
    } //onBindViewHolder
} //HorizontalListCategoryAdapter
