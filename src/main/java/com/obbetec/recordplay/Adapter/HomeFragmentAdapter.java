/*
 * Builds a home screen as a vertical list of sections, one for each entry of HomeDTO.items. Each
 * section picks its layout and nested horizontal adapter from its itemType. The view type equals
 * the position, and views are cached in mViewList so each section is inflated once. itemReady
 * makes each holder bind only once. The live section's pager adapter is kept in a field so
 * UpdateLiveCurrentItems can forward refreshes to it. The resume and suggestions sections fetch
 * their content from the web API at bind time and collapse themselves when the result is empty.
 */
package com.obbetec.recordplay.Adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obbetec.recordplay.Activities.BaseActivity;
import com.obbetec.recordplay.Interfaces.OnListResult;
import com.obbetec.recordplay.Models.HomeDTO;
import com.obbetec.recordplay.Models.HomeItemDTO;
import com.obbetec.recordplay.Models.ListResponseDTO;
import com.obbetec.recordplay.Models.ResumeMediaDTO;
import com.obbetec.recordplay.Models.SambaCategoryModel;
import com.obbetec.recordplay.R;
import com.obbetec.recordplay.Utils.RPWebApiCalls;

import java.util.ArrayList;
import java.util.List;

public final class HomeFragmentAdapter extends RecyclerView.Adapter<HomeFragmentAdapter.HomePage1ViewHolder> {

    private BaseActivity mActivity;
    private HomeDTO mHomeDTO;
    /**
     * Passed to the live pager adapter and to the resume media request.
     */
    private Integer mProjectId;

    //item types
    private final int HomeItemTypeLive = 1;
    /**
     * These values are matched against HomeItemDTO.itemType in both onCreateViewHolder and
     * onBindViewHolder. Being final with constant initializers, they can serve as switch case
     * labels.
     */
    private final int HomeItemTypeMostWatched = 2;
    private final int HomeItemTypeResume = 3;
    private final int HomeItemTypeChannel = 4;
    private final int HomeItemTypeProgram = 5;
    private final int HomeItemTypeSuggestions = 6;
    private final int HomeItemTypeCategoryMedias = 7;
    private final int HomeItemTypeMediaList = 8;

    /**
     * Set when a Live section is bound and null before that. If several Live sections exist, each
     * bind overwrites it, so only the last one bound is kept.
     */
    private HomeHeaderLiveAdapter homeHeaderLiveAdapter;

    private List<View> mViewList;

    /**
     * Does nothing until a Live section has been bound.
     */
    public void UpdateLiveCurrentItems() {
        if(homeHeaderLiveAdapter!=null) {
            homeHeaderLiveAdapter.UpdateLiveCurrentItems();
        }
    }

    public HomeFragmentAdapter(BaseActivity activity, HomeDTO homeDTO, Integer projectId) {
        mActivity = activity;
        mHomeDTO = homeDTO;
        mProjectId = projectId;

        mViewList = new ArrayList<View>();

        // Reads mHomeDTO.items directly, so homeDTO and its items must be non-null here even
        // though getItemCount tolerates null.
        for (int i = 0; i < mHomeDTO.items.size(); i++)
            mViewList.add(null);
    }

    /**
     * A single holder serves all three layouts. Views absent from the inflated layout come back
     * null from findViewById, so each item type must touch only the views its layout contains.
     */
    protected class HomePage1ViewHolder extends RecyclerView.ViewHolder {
        protected ConstraintLayout ccMainLayout;

        protected ViewPager vpLiveList;

        protected RecyclerView rvHorizontalList;

        protected TextView tvTitle;
        protected View vwLine;

        protected View vwBlackPanel;
        protected View pageIndicator;
        protected TextView tvSeeMore;

        protected boolean itemReady = false;

        public HomePage1ViewHolder(View itemView) {
            super(itemView);

            ccMainLayout = itemView.findViewById(R.id.ccMainLayout);
            vpLiveList = itemView.findViewById(R.id.vpLiveList);
            rvHorizontalList = itemView.findViewById(R.id.rvHorizontalList);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            vwLine = itemView.findViewById(R.id.vwLine);
            vwBlackPanel = itemView.findViewById(R.id.vwBlackPanel);
            pageIndicator = itemView.findViewById(R.id.pageIndicator);

            tvSeeMore = itemView.findViewById(R.id.tvSeeMore);
        }
    }

    @Override
    public HomePage1ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // Cached by position, so each section's view is inflated once and handed to later holders
        // as is.
        if (mViewList.get(viewType) == null) {
            //select different layouts according to ViewType
            HomeItemDTO homeItemDTO = mHomeDTO.items.get(viewType);

            // Program and Channel share the program-list layout and Live gets the pager layout.
            // Every other type, including unknown ones, gets the horizontal list layout.
            switch (homeItemDTO.itemType) {
                case HomeItemTypeProgram:
                case HomeItemTypeChannel: {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_home_program_list, parent, false);

                    break;
                }

                case HomeItemTypeLive: {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_home_list_live, parent, false);

                    break;
                }

                default: {
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_horizontal_list, parent, false);

                    break;
                }
            }

            mViewList.set(viewType, view);
        }
        else
            view = mViewList.get(viewType);

        return new HomePage1ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Null-safe here, unlike the constructor, which already dereferences items.
        if (mHomeDTO == null || mHomeDTO.items == null)
            return 0;

        return mHomeDTO.items.size();
    }

    @Override
    public void onBindViewHolder(final HomePage1ViewHolder holder, int position) {

        // Each position has its own view type and cached view, so the content bound the first time
        // remains, and async requests are not repeated.
        if (holder.itemReady)
            return;

        final HomeItemDTO homeItemDTO = mHomeDTO.items.get(position);

        // A new manager per bind, since a LayoutManager can be attached to only one RecyclerView.
        // It is captured by the async callbacks below.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        final RPWebApiCalls mApiCalls = new RPWebApiCalls(mActivity);

        switch (homeItemDTO.itemType) {
            // Keeps up to 10 pages on each side of the current one alive in the pager. The adapter
            // is stored in the field so UpdateLiveCurrentItems can reach it.
            case HomeItemTypeLive: {
                //live pager
                holder.vpLiveList.setOffscreenPageLimit(10);

                homeHeaderLiveAdapter = new HomeHeaderLiveAdapter(mActivity, homeItemDTO.liveList, mProjectId);
                holder.vpLiveList.setAdapter(homeHeaderLiveAdapter);

                // The adapter is attached even for a null or empty list; only the black panel and
                // page indicator are hidden.
                if((homeItemDTO.liveList == null) || (homeItemDTO.liveList.size() == 0)){
                    holder.vwBlackPanel.setVisibility(View.GONE);
                    holder.pageIndicator.setVisibility(View.GONE);
                }else{
                    holder.vwBlackPanel.setVisibility(View.VISIBLE);
                    holder.pageIndicator.setVisibility(View.VISIBLE);
                }

                break;
            }

            // The title is always set. The nested list is attached only when entries exist;
            // otherwise it is left empty.
            case HomeItemTypeMostWatched: {
                //program title
                holder.tvTitle.setText(homeItemDTO.title);

                //most watched list
                if (homeItemDTO.mostWatchedList != null && homeItemDTO.mostWatchedList.size() > 0) {
                    holder.rvHorizontalList.setHasFixedSize(true);

                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    holder.rvHorizontalList.setLayoutManager(layoutManager);

                    holder.rvHorizontalList.setAdapter(new MostWatchedAdapter(mActivity, homeItemDTO.mostWatchedList));
                }

                break;
            }

            case HomeItemTypeResume: {
                //resume media list

                mApiCalls.GetResumeMedias(mProjectId, null, new OnListResult<ResumeMediaDTO>() {
                    @Override
                    public void OnResponse(ListResponseDTO<ResumeMediaDTO> responseDTO) {
                        // The callback can arrive after the activity has gone away, so it touches
                        // no views then.
                        if(mActivity==null
                                || mActivity.isFinishing()
                                || mActivity.isDestroyed()) {
                            return;
                        }

                        // Assumes a non-null response carries a non-null list.
                        if (responseDTO != null && responseDTO.list.size() > 0) {
                            //program title
                            holder.tvTitle.setText(homeItemDTO.title);

                            holder.rvHorizontalList.setHasFixedSize(true);

                            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            holder.rvHorizontalList.setLayoutManager(layoutManager);

                            holder.rvHorizontalList.setAdapter(new ResumeMediaAdapter(mActivity, responseDTO.list));
                        }else{
                            // Hiding and zeroing the height together make the empty section take
                            // no space in the vertical list.
                            holder.ccMainLayout.setVisibility(View.GONE);
                            holder.ccMainLayout.getLayoutParams().height = 0;
                        }
                    }
                });

                break;
            }

            // An empty or null title hides both the title and its divider line. matches("") is
            // true only for the empty string.
            case HomeItemTypeChannel: {
                //program title
                if (homeItemDTO.title == null || homeItemDTO.title.matches(""))
                {
                    holder.tvTitle.setVisibility(View.GONE);
                    holder.vwLine.setVisibility(View.GONE);
                }
                else
                    holder.tvTitle.setText(homeItemDTO.title);

                //home list
                if (homeItemDTO.projectList != null && homeItemDTO.projectList.size() > 0) {
                    holder.rvHorizontalList.setHasFixedSize(true);

                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    holder.rvHorizontalList.setLayoutManager(layoutManager);

                    holder.rvHorizontalList.setAdapter(new HomeHeaderProjectAdapter(mActivity, homeItemDTO.projectList));
                }

                break;
            }

            // Same title handling as Channel, but the list is filled with
            // HomeHeaderSubcategoryAdapter from programList.
            case HomeItemTypeProgram: {
                //program title
                if (homeItemDTO.title == null || homeItemDTO.title.matches(""))
                {
                    holder.tvTitle.setVisibility(View.GONE);
                    holder.vwLine.setVisibility(View.GONE);
                }
                else
                    holder.tvTitle.setText(homeItemDTO.title);

                //home list
                if (homeItemDTO.programList != null && homeItemDTO.programList.size()>0) {
                    holder.rvHorizontalList.setHasFixedSize(true);

                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    holder.rvHorizontalList.setLayoutManager(layoutManager);

                    holder.rvHorizontalList.setAdapter(new HomeHeaderSubcategoryAdapter(mActivity, homeItemDTO.programList));
                }

                break;
            }

            case HomeItemTypeSuggestions: {
                // Follows the same pattern as the resume section: an async fetch, a guard for a
                // finished activity, and a collapse when the result is empty.
                mApiCalls.GetSuggestions( new OnListResult<SambaCategoryModel>() {
                    @Override
                    public void OnResponse(ListResponseDTO<SambaCategoryModel> responseDTO) {
                        if(mActivity==null
                                || mActivity.isFinishing()
                                || mActivity.isDestroyed()) {
                            return;
                        }

                        if (responseDTO != null && responseDTO.list.size() > 0) {
                            //program title
                            holder.tvTitle.setText(homeItemDTO.title);

                            holder.rvHorizontalList.setHasFixedSize(true);

                            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            holder.rvHorizontalList.setLayoutManager(layoutManager);

                            holder.rvHorizontalList.setAdapter(new HomeSuggestionsAdapter(mActivity, responseDTO.list));
                        }else{
                            holder.ccMainLayout.setVisibility(View.GONE);
                            holder.ccMainLayout.getLayoutParams().height = 0;
                        }
                    }
                });
             break;
            }

            // CategoryMedias and MediaList bind identically, both using HorizontalListAdapter with
            // false.
            case HomeItemTypeCategoryMedias: {
                //program title
                holder.tvTitle.setText(homeItemDTO.title);

                //item list
                if (homeItemDTO.mediasList != null && homeItemDTO.mediasList.size() > 0) {
                    holder.rvHorizontalList.setHasFixedSize(true);

                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    holder.rvHorizontalList.setLayoutManager(layoutManager);

                    holder.rvHorizontalList.setAdapter(new HorizontalListAdapter(mActivity, homeItemDTO.mediasList, false));
                }

                break;
            }

            case HomeItemTypeMediaList: {
                //program title
                holder.tvTitle.setText(homeItemDTO.title);

                //home list
                if (homeItemDTO.mediasList != null && homeItemDTO.mediasList.size() > 0) {
                    holder.rvHorizontalList.setHasFixedSize(true);

                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    holder.rvHorizontalList.setLayoutManager(layoutManager);

                    holder.rvHorizontalList.setAdapter(new HorizontalListAdapter(mActivity, homeItemDTO.mediasList, false));
                }

                break;
            }

            // An unknown itemType keeps its empty horizontal list layout and is still marked
            // ready.
            default: {
                //do nothing
                break;
            }
        }

        // Set synchronously, before any async callback returns, so a later bind of this holder
        // issues no second request.
        holder.itemReady = true;
    }

    /**
     * One view type per section, matching the mViewList index and the cached view it selects.
     */
    @Override
    public int getItemViewType(int position) {
        //set unique ViewType to keep all intact
        return position;
    }
}
