/*
 * Shows the media of one Samba category as an endlessly scrolling, paged list, with tag and
 * sort-order filters and a favorite star in the activity header. onCreate parses the category and
 * sets the default tag. onCreateView attaches the scroll listener, and onStart resets paging and
 * loads page 1. Each later scroll trigger calls LoadData for the next page. ReloadVideos restarts
 * from page 1 whenever the filters change. mCurrentPage, mTag, mOrder and the listener's
 * loadingCompleted flag are shared by all these paths and by the asynchronous web callbacks.
 */
package com.obbetec.recordplay.Fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obbetec.recordplay.Activities.BaseActivity;
import com.obbetec.recordplay.Adapter.SambaCategoryAdapter;
import com.obbetec.recordplay.Components.EndlessRecyclerViewScrollListener;
import com.obbetec.recordplay.Interfaces.OnBooleanResult;
import com.obbetec.recordplay.Interfaces.OnListResult;
import com.obbetec.recordplay.Models.FavoriteDTO;
import com.obbetec.recordplay.Models.ListResponseDTO;
import com.obbetec.recordplay.Models.Params.FavoriteParam;
import com.obbetec.recordplay.Models.SambaCategoryModel;
import com.obbetec.recordplay.Models.SambaMediaModel;
import com.obbetec.recordplay.R;
import com.obbetec.recordplay.Utils.RPWebApiCalls;

import java.util.ArrayList;
import java.util.List;

public class SambaCategoryFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_CATEGORY_JSON = "param1";

    private BaseActivity mActivity;

    /**
     * Parsed category whose project and category ids scope every request; LoadData and
     * FillFavorite dereference it.
     */
    private SambaCategoryModel mCategory;
    /**
     * Local favorite state, which the header star mirrors and the click handler toggles.
     */
    private boolean mIsFavorite = false;

    /**
     * The filters are sent to the web API and to every new adapter. The order starts as DESC, and
     * the tag gets its default in onCreate.
     */
    public String mTag, mOrder = "DESC";
    /**
     * mCurrentPage is the 1-based page to request next and advances only after a response is
     * applied. Pages hold mRecsPerPage items each.
     */
    private int mCurrentPage = 1, mRecsPerPage = 10;

    private EndlessRecyclerViewScrollListener mScrollListener;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param categoryJson
     *          the category as JSON
     */
    public static SambaCategoryFragment newInstance(String categoryJson) {
        SambaCategoryFragment fragment = new SambaCategoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CATEGORY_JSON, categoryJson);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requests page mCurrentPage. The first response after a reset creates the adapter and loads
     * the favorite state, and later responses append to the existing adapter.
     */
    public void LoadData() {
        RPWebApiCalls rpWebApiCalls = new RPWebApiCalls(mActivity);
        rpWebApiCalls.GetMedias(mCategory.projectId, mCurrentPage, mRecsPerPage,
                mCategory.categoryId, null, null, mTag, mOrder, new OnListResult<SambaMediaModel>() {
                    @Override
                    public void OnResponse(ListResponseDTO<SambaMediaModel> response) {
                        // A missing response is replaced by an empty ListResponseDTO before it is
                        // used below.
                        if (response == null || response.list == null)
                            response = new ListResponseDTO<>();

                        // A late response is dropped when the activity is ending or the view is
                        // hidden. The page counter is then left as it was, so the same page is
                        // requested again.
                        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed() && getView() != null && getView().isShown()) {
                            RecyclerView rvSambaCategory = getView().findViewById(R.id.rvSambaCategory);
                            // A null adapter means this is the first page after onStart cleared
                            // the list.
                            if (rvSambaCategory.getAdapter() == null) {
                                SambaCategoryAdapter adapter = new SambaCategoryAdapter(mActivity,
                                        SambaCategoryFragment.this, mTag, mOrder, mCategory, response.list);
                                rvSambaCategory.setAdapter(adapter);

                                // The favorite lookup runs once per fresh list, and not on each
                                // appended page.
                                FillFavorite();
                            } else {
                                SambaCategoryAdapter adapter = (SambaCategoryAdapter) rvSambaCategory.getAdapter();
                                adapter.addItems(response.list);

                                // The insert position is the count of items already loaded plus
                                // two. For example, page 2 with 10 per page gives position 12.
                                int positionStart = ((mCurrentPage - 1) * mRecsPerPage) + 2;
                                adapter.notifyItemRangeInserted(positionStart, response.list.size());
                            }

                            // The last page sets the flag, so scrolling stops triggering further
                            // loads.
                            if (response.lastPage)
                                mScrollListener.loadingCompleted = true;

                            mCurrentPage++;
                        }
                    }
                });
    }

    /**
     * A null argument keeps the current filter. The list is rebuilt only when the tag or the order
     * actually changes.
     */
    public void ReloadVideos(String paramTag, String paramOrder) {
        boolean changed = false;

        // The tag is compared with String.matches, so the current tag acts as a pattern, while the
        // order uses plain equals.
        if (paramTag != null && !paramTag.matches(mTag)) {
            mTag = paramTag;
            changed = true;
        }

        if (paramOrder != null && !paramOrder.equals(mOrder)) {
            mOrder = paramOrder;
            changed = true;
        }

        if (changed) {
            // A filter change restarts paging, and the response replaces the adapter instead of
            // appending to it.
            mCurrentPage = 1;

            //Load medias from web service
            RPWebApiCalls rpWebApiCalls = new RPWebApiCalls(mActivity);
            rpWebApiCalls.GetMedias(mCategory.projectId, mCurrentPage, mRecsPerPage,
                    mCategory.categoryId, null, null, mTag, mOrder, new OnListResult<SambaMediaModel>() {
                        @Override
                        public void OnResponse(ListResponseDTO<SambaMediaModel> response) {
                            List<SambaMediaModel> medias = new ArrayList<>();
                            // An empty or failed response produces an empty list, so the adapter
                            // is still replaced.
                            if (response != null && response.list != null && response.list.size() > 0)
                                medias = response.list;

                            if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed() && getView() != null && getView().isShown()) {
                                RecyclerView rvSambaCategory = getView().findViewById(R.id.rvSambaCategory);

                                SambaCategoryAdapter adapter = new SambaCategoryAdapter(mActivity,
                                        SambaCategoryFragment.this, mTag, mOrder, mCategory, medias);
                                rvSambaCategory.setAdapter(adapter);

                                // A null response counts as the last page. Otherwise loading is
                                // re-enabled, because the previous filter may have reached its
                                // end.
                                if (response == null || response.lastPage)
                                    mScrollListener.loadingCompleted = true;
                                else
                                    mScrollListener.loadingCompleted = false;

                                mCurrentPage++;
                            }
                        }
                    });
        }
    }

    /**
     * Sets mIsFavorite when any stored favorite matches both the project id and the category id of
     * this category. It then shows a tinted star in the header and wires it to toggle the
     * favorite.
     */
    private void FillFavorite() {
        new RPWebApiCalls(mActivity).GetFavorites(new OnListResult<FavoriteDTO>() {
            @Override
            public void OnResponse(ListResponseDTO<FavoriteDTO> dto) {
                if (dto != null && dto.list != null) {
                    for (FavoriteDTO favorite :
                            dto.list) {
                        if (favorite.projectId == mCategory.projectId && favorite.categoryId == mCategory.categoryId) {
                            mIsFavorite = true;

                            break;
                        }
                    }
                }

                // The star belongs to the activity's header layout and not to this fragment's
                // view.
                final ImageView ivHeaderFavorite = mActivity.findViewById(R.id.ivHeaderFavorite);

                if (mIsFavorite)
                    ivHeaderFavorite.setImageResource(R.mipmap.ic_estrela_fechado);
                else
                    ivHeaderFavorite.setImageResource(R.mipmap.ic_estrela);

                final Drawable drawable = ivHeaderFavorite.getDrawable();
                DrawableCompat.setTint(drawable, ContextCompat.getColor(mActivity, R.color.dark_purple));

                ivHeaderFavorite.setVisibility(View.VISIBLE);
                ivHeaderFavorite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The request asks for the opposite of the current state. The local state
                        // and the icon flip only when the server answers true.
                        FavoriteParam param = new FavoriteParam();
                        param.profileId = mActivity.mSession.profileId;
                        param.categoryId = mCategory.categoryId;
                        param.checkedFavorite = !mIsFavorite;
                        param.projectId = mCategory.projectId;

                        new RPWebApiCalls(mActivity).PostFavorite(param, new OnBooleanResult() {
                            @Override
                            public void OnResponse(Boolean flag) {
                                if (flag) {
                                    mIsFavorite = !mIsFavorite;

                                    // The header view is looked up again with a null check,
                                    // because the answer can arrive after the layout has changed.
                                    ImageView ivHeaderFavorite = mActivity.findViewById(R.id.ivHeaderFavorite);
                                    if (ivHeaderFavorite != null) {
                                        if (mIsFavorite)
                                            ivHeaderFavorite.setImageResource(R.mipmap.ic_estrela_fechado);
                                        else
                                            ivHeaderFavorite.setImageResource(R.mipmap.ic_estrela);

                                        final Drawable drawable = ivHeaderFavorite.getDrawable();
                                        DrawableCompat.setTint(drawable, ContextCompat.getColor(mActivity, R.color.dark_purple));
                                    }
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = (BaseActivity)getActivity();

        // The category is parsed only when the arguments, the activity and its utilities all
        // exist.
        if (getArguments() != null && mActivity != null && mActivity.mUtils != null) {
            String categoryJson = getArguments().getString(ARG_CATEGORY_JSON);
            mCategory = mActivity.mUtils.ReadObject(SambaCategoryModel.class, categoryJson);
        }

        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed() && mActivity.mFragmentManager != null) {
            mActivity.mFragmentManager.SetHeaderCenterElement(false, null);

            // The default tag comes from a string resource and is set only while the activity is
            // alive.
            mTag = mActivity.getString(R.string.sambacategory_filter_tag_1);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // onStart runs after onCreateView, so the scroll listener already exists. Each start
        // resets paging to page 1 and re-enables loading.
        mCurrentPage = 1;
        mScrollListener.loadingCompleted = false;

        RecyclerView recyclerView = getView().findViewById(R.id.rvSambaCategory);
        if (recyclerView != null) {
            // Clearing the adapter forces LoadData to take its first-page path, which rebuilds the
            // list and refreshes the favorite star.
            recyclerView.setAdapter(null);

            LoadData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_samba_category, container, false);

        RecyclerView recyclerView = view.findViewById(R.id.rvSambaCategory);
        // The same layout manager is set on the list and passed to the scroll listener.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Kept as a field so the loading state can be reset on fresh loads
        mScrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The page argument is ignored, and the page to fetch comes from mCurrentPage.
                LoadData();
            }
        };

        // Adds the scroll listener to RecyclerView
        recyclerView.addOnScrollListener(mScrollListener);

        return view;
    }
}
