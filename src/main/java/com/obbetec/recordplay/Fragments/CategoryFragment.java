/*
 * Shows the subcategories of one category in a vertical list. newInstance stores the category id
 * and name as arguments. onCreate reads them back and filters the session's category list into
 * mList before onCreateView hands that list to the adapter, so the list is built once per fragment
 * instance. onResume sets the header colors and puts the category name in the header center.
 */
package com.obbetec.recordplay.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obbetec.recordplay.Activities.BaseActivity;
import com.obbetec.recordplay.Adapter.SubcategoryAdapter;
import com.obbetec.recordplay.Models.CategoryDTO;
import com.obbetec.recordplay.Models.SambaCategoryModel;
import com.obbetec.recordplay.R;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends Fragment {
    private BaseActivity mActivity;

    private static final String ARG_CATEGORY_ID = "param1";
    private static final String ARG_CATEGORY_NAME = "param2";

    private String mCategoryId;
    private String mCategoryName;
    /**
     * Filled by GetSambaCategories in onCreate. It is never null after that, because it starts as
     * a new empty list.
     */
    private List<SambaCategoryModel> mList;

    /**
     * categoryId is read back as mCategoryId and categoryName as the header title.
     */
    public static CategoryFragment newInstance(String categoryId, String categoryName) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CATEGORY_ID, categoryId);
        args.putString(ARG_CATEGORY_NAME, categoryName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the subcategories of every category whose id matches mCategoryId into a fresh list.
     * With no id, no session list or no match, mList stays empty. If two categories match, their
     * subcategories are appended in session order.
     */
    private void GetSambaCategories() {
        mList = new ArrayList<>();
        if (mCategoryId != null && mActivity.mSession.categoryList != null) {
            for (CategoryDTO item : mActivity.mSession.categoryList) {
                // String.matches reads mCategoryId as a regular expression that must cover the
                // whole id, so an id of "a1" matches only "a1", while regex symbols in the id act
                // as a pattern.
                if (item._id.matches(mCategoryId)) {
                    for (SambaCategoryModel subitem : item.sambaCategories) {
                        mList.add(subitem);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (BaseActivity) getActivity();
        if (getArguments() != null) {
            mCategoryId = getArguments().getString(ARG_CATEGORY_ID);
            mCategoryName = getArguments().getString(ARG_CATEGORY_NAME);
        }
        GetSambaCategories();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_category, container, false);
        RecyclerView rvSambaCategories = layout.findViewById(R.id.rvSambaCategories);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSambaCategories.setLayoutManager(layoutManager);
        rvSambaCategories.setAdapter(new SubcategoryAdapter(mActivity, mList));
        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        mActivity = (BaseActivity) getActivity();
        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed() && mActivity.mFragmentManager != null) {
            mActivity.mFragmentManager.SetHeaderColors(R.color.status_bar_grey, null, R.color.white, R.color.dark_purple);
            mActivity.mFragmentManager.SetHeaderCenterElement(false, mCategoryName);
        }
    }
}
