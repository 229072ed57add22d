/*
 * Builds a search results screen with one row per non-empty result group: media, subcategories,
 * categories and projects, always in that order. The constructor records a section code for each
 * non-empty group, and onBindViewHolder turns each code into a title and a horizontal list using
 * the matching adapter. Every row uses the same horizontal list card with its "see more" link
 * hidden.
 */
package com.obbetec.recordplay.Adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obbetec.recordplay.Activities.BaseActivity;
import com.obbetec.recordplay.Models.SearchDTO;
import com.obbetec.recordplay.R;

import java.util.ArrayList;
import java.util.List;

public final class SearchFragmentAdapter extends RecyclerView.Adapter<SearchFragmentAdapter.SearchViewHolder>
{
    private BaseActivity mActivity;
    private SearchDTO mSearchDTO;
    /**
     * Section codes for the rows: 0 media, 1 subcategories, 2 categories, 3 projects. With no
     * media but with subcategories and projects the list is [1, 3], so position 0 shows
     * subcategories.
     */
    private List<Integer> mItems;

    public SearchFragmentAdapter(BaseActivity activity, SearchDTO searchDTO)
    {
        this.mActivity = activity;
        this.mSearchDTO = searchDTO;
        mItems = new ArrayList<>();

        if (mSearchDTO.mediaList.size() > 0)
            mItems.add(0);

        if (mSearchDTO.subcategoryList.size() > 0)
            mItems.add(1);

        if (mSearchDTO.categoryList.size() > 0)
            mItems.add(2);

        if (mSearchDTO.projectList.size() > 0)
            mItems.add(3);
    }

    @Override
    public int getItemCount()
    {
        return mItems.size();
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        View view;
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_horizontal_list, viewGroup, false);
        return new SearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchViewHolder viewHolder, final int position)
    {
        // Looks up the section through mItems instead of using the position directly, because
        // empty groups are skipped.
        int sectionCode = mItems.get(position);

        LinearLayoutManager llm = new LinearLayoutManager(mActivity);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);

        viewHolder.rvHorizontalList.setHasFixedSize(true);
        viewHolder.rvHorizontalList.setLayoutManager(llm);
        List<?> baseList = new ArrayList<>();

        switch (sectionCode)
        {
            case 0:
                viewHolder.tvTitle.setText(mActivity.getString(R.string.search_media_title));
                // The media list goes to HorizontalListAdapter; the three other groups share
                // HorizontalListCategoryAdapter, which takes the one list it should show in its
                // own argument slot and null in the others.
                viewHolder.rvHorizontalList.setAdapter(new HorizontalListAdapter(mActivity, mSearchDTO.mediaList, false));
                break;
            case 1:
                viewHolder.tvTitle.setText(mActivity.getString(R.string.search_subcategory_title));
                viewHolder.rvHorizontalList.setAdapter(new HorizontalListCategoryAdapter(mActivity, mSearchDTO.subcategoryList, null, null));
                break;
            case 2:
                viewHolder.tvTitle.setText(mActivity.getString(R.string.search_category_title));
                viewHolder.rvHorizontalList.setAdapter(new HorizontalListCategoryAdapter(mActivity, null, mSearchDTO.categoryList, null));
                break;
            case 3:
                viewHolder.tvTitle.setText(mActivity.getString(R.string.search_project_title));
                viewHolder.rvHorizontalList.setAdapter(new HorizontalListCategoryAdapter(mActivity, null, null, mSearchDTO.projectList));
                break;
        }

        // Search rows never show the "see more" link.
        viewHolder.tvSeeMore.setVisibility(View.GONE);
    }

    // Avoid Element to Mess with View Reference
    @Override
    public int getItemViewType(int position)
    {
        // One view type per position, so a holder made for one section is never recycled into
        // another.
        return position;
    }

    protected class SearchViewHolder extends RecyclerView.ViewHolder
    {
        protected RecyclerView rvHorizontalList;
        protected TextView tvTitle;
        protected TextView tvSeeMore;

        public SearchViewHolder(View view)
        {
            super(view);
            rvHorizontalList = view.findViewById(R.id.rvHorizontalList);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvSeeMore = view.findViewById(R.id.tvSeeMore);
        }
    }
}
