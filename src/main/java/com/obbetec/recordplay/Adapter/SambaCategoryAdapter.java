/*
 * Shows one video category as a RecyclerView: a header card at position 0, a filter and resume
 * card at position 1, and one card per media item from position 2 on, or a single not-found card
 * when the list is empty. Each position has its own view type, so onCreateViewHolder receives the
 * position and inflates or reuses the view kept for it in mViewList. That list holds one
 * CacheListItem per position and must match getItemCount; addItems grows it alongside
 * mInternalList. A position is bound only once, and its clicks call back into the fragment, the
 * activity or the web API.
 */
package com.obbetec.recordplay.Adapter;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.obbetec.recordplay.Activities.BaseActivity;
import com.obbetec.recordplay.Activities.ChoosePlaylistActivity;
import com.obbetec.recordplay.Fragments.SambaCategoryFragment;
import com.obbetec.recordplay.Fragments.VODFragment;
import com.obbetec.recordplay.Interfaces.OnBooleanResult;
import com.obbetec.recordplay.Interfaces.OnListResult;
import com.obbetec.recordplay.Models.CategoryDTO;
import com.obbetec.recordplay.Models.ListResponseDTO;
import com.obbetec.recordplay.Models.Params.PostVideoListParam;
import com.obbetec.recordplay.Models.ResumeMediaDTO;
import com.obbetec.recordplay.Models.SambaCategoryModel;
import com.obbetec.recordplay.Models.SambaMediaModel;
import com.obbetec.recordplay.R;
import com.obbetec.recordplay.Utils.RPWebApiCalls;
import com.nostra13.universalimageloader.core.ImageLoader;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

public final class SambaCategoryAdapter extends RecyclerView.Adapter<SambaCategoryAdapter.EpisodeViewHolder>
{
    /**
     * Media shown from position 2 on; item i sits at adapter position i + 2.
     */
    private List<SambaMediaModel> mInternalList;
    private BaseActivity mActivity;
    private SambaCategoryFragment mFragment;
    /**
     * Filter tag that picks which radio button starts checked on the filter card.
     */
    private String mTag;
    /**
     * Sort order, "DESC" or anything else, that sets the order label text.
     */
    private String mOrder;
    private SambaCategoryModel mSambaCategory;
    /**
     * One cache slot per adapter position, sized in the constructor to getItemCount and extended
     * by addItems.
     */
    private List<CacheListItem> mViewList;
    private ImageLoader mImageLoader = ImageLoader.getInstance();

    public SambaCategoryAdapter(BaseActivity activity, SambaCategoryFragment fragment, String tag, String order, SambaCategoryModel category, List<SambaMediaModel> list)
    {
        this.mInternalList = list;
        this.mActivity = activity;
        this.mFragment = fragment;
        this.mTag = tag;
        this.mOrder = order;
        this.mSambaCategory = category;
        this.mViewList = new ArrayList<>();
        // Sizes the cache to the count: an empty list gives 3 slots (header, filter, not-found),
        // and 5 items give 7.
        for (int i = 0; i < getItemCount(); i++)
            mViewList.add(new CacheListItem(null));
    }

    @Override
    public int getItemCount()
    {
        // The two fixed cards come first; with no media a third, not-found card still takes
        // position 2.
        if (mInternalList == null || mInternalList.size() == 0)
            return 3;
        else return mInternalList.size() + 2;
    }

    @Override
    public EpisodeViewHolder onCreateViewHolder(final ViewGroup viewGroup, int position)
    {
        View view;
        // A position that already has a view reuses it, so the same View object comes back for
        // that position.
        if (mViewList.get(position).view == null)
        {
            if (position == 0)
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_sambacategory_logo, viewGroup, false);
            else if (position == 1)
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_samba_category_resume_medias, viewGroup, false);
            else
            {
                // Position 2 with an empty list is the not-found card; otherwise positions from 2
                // on use the episode card.
                if (mInternalList.size() == 0)
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_midia_not_found, viewGroup, false);
                else
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_episode, viewGroup, false);
            }
            // Stores the new view in the slot so later calls for this position take the else
            // branch.
            mViewList.set(position, new CacheListItem(view));
        }
        else view = mViewList.get(position).view;

        return new EpisodeViewHolder(view);
    }

    /**
     * Each appended media item gets a matching empty cache slot, which keeps the two lists in
     * step; the first item into an empty list takes slot 2 from the not-found card. Nothing here
     * notifies the RecyclerView of the new rows.
     */
    public void addItems(List<SambaMediaModel> list)
    {
        for (int i = 0; i < list.size(); i++)
        {
            if (mInternalList.size() == 0)
                mViewList.set(2, new CacheListItem(null));
            else
                mViewList.add(new CacheListItem(null));
            mInternalList.add(list.get(i));
        }
    }

    @Override
    public void onBindViewHolder(EpisodeViewHolder viewHolder, final int position)
    {
        // The flag lives in the position's cache slot, so a view that was already filled is not
        // filled again when it is shown again.
        if (!mViewList.get(position).itemReady)
        {
            if (position == 0)
            {
                mImageLoader.displayImage(mSambaCategory.mobileBackgroundThumb, viewHolder.ivImage);

                // With no project name on the category, the name is looked up in the session's
                // category lists by matching both project and category ids.
                if (mSambaCategory.projectName == null)
                {
                    // Check in Session to find Category Name
                    for (CategoryDTO category : mActivity.mSession.categoryList)
                    {
                        for (SambaCategoryModel model : category.sambaCategories)
                        {
                            if (model.projectId == mSambaCategory.projectId && model.categoryId == mSambaCategory.categoryId)
                            {
                                viewHolder.tvChannel.setText(model.projectName);
                                viewHolder.tvCategory.setText(model.categoryName);
                                // This leaves only the inner loop; the outer loop keeps scanning
                                // the remaining categories.
                                break;
                            }
                        }
                    }
                }
                else
                {
                    viewHolder.tvChannel.setText(mSambaCategory.projectName);
                    viewHolder.tvCategory.setText(mSambaCategory.categoryName);
                }

                // matches("") is a whole-string regex match, so it is true only for an empty
                // description; an empty or null description hides the view.
                if (mSambaCategory.description != null && !mSambaCategory.description.matches(""))
                    viewHolder.tvDescription.setText(mSambaCategory.description);
                else
                    viewHolder.tvDescription.setVisibility(View.GONE);
            }
            else if (position == 1)
            {
                viewHolder.sgFilter.setTintColor(mActivity.getResources().getColor(R.color.light_purple));
                // Only a tag that is exactly "integra1" checks the first button; any other tag
                // checks the second.
                if (mTag.matches("integra1"))
                {
                    viewHolder.rbFilter1.setChecked(true);
                    viewHolder.rbFilter2.setChecked(false);
                }
                else
                {
                    viewHolder.rbFilter1.setChecked(false);
                    viewHolder.rbFilter2.setChecked(true);
                }

                // Only an exact "DESC" shows the descending label; any other value shows
                // ascending.
                if (mOrder.matches("DESC"))
                    viewHolder.tvOrder.setText(mActivity.getString(R.string.order_title_desc));
                else
                    viewHolder.tvOrder.setText(mActivity.getString(R.string.order_title_asc));

                viewHolder.rbFilter1.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Passes the first filter tag with null for the order.
                        mFragment.ReloadVideos(mActivity.getString(R.string.sambacategory_filter_tag_1), null);
                    }
                });
                viewHolder.rbFilter2.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Passes the second filter tag with null for the order.
                        mFragment.ReloadVideos(mActivity.getString(R.string.sambacategory_filter_tag_2), null);
                    }
                });
                viewHolder.tvOrder.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        TextView tv =  (TextView)view;

                        PopupMenu orderFilterPopup = new PopupMenu(mActivity, tv);
                        MenuInflater inflater = orderFilterPopup.getMenuInflater();
                        inflater.inflate(R.menu.context_sambacategory_order_menu, orderFilterPopup.getMenu());

                        orderFilterPopup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
                        {
                            @Override
                            public boolean onMenuItemClick(MenuItem item)
                            {
                                // The first menu entry reloads in descending order and any other
                                // entry in ascending order; the label is updated here because this
                                // card is not bound again.
                                if (item.getItemId() == R.id.popup_category_one)
                                {
                                    mFragment.ReloadVideos(null,"DESC");
                                    viewHolder.tvOrder.setText(mActivity.getString(R.string.order_title_desc));
                                }
                                else
                                {
                                    mFragment.ReloadVideos(null,"ASC");
                                    viewHolder.tvOrder.setText(mActivity.getString(R.string.order_title_asc));
                                }

                                return true;
                            }
                        });

                        orderFilterPopup.show();
                    }
                });

                // Runs once, when this card is first bound. If the response is null or empty, the
                // resume section is left as the layout defines it.
                new RPWebApiCalls(mActivity).GetResumeMedias(mSambaCategory.projectId, mSambaCategory.categoryId, new OnListResult<ResumeMediaDTO>()
                {
                    @Override
                    public void OnResponse(ListResponseDTO<ResumeMediaDTO> dto)
                    {
                        if (dto != null && dto.list.size() > 0)
                        {
                            viewHolder.tvTitle.setText(mActivity.getString(R.string.resume_playing_title));
                            viewHolder.tvTitle.setVisibility(View.VISIBLE);
                            viewHolder.vwLine.setVisibility(View.VISIBLE);
                            viewHolder.rvHorizontalList.setVisibility(View.VISIBLE);
                            // The horizontal list gets its own layout manager and a
                            // ResumeMediaAdapter over the returned items.
                            viewHolder.rvHorizontalList.setHasFixedSize(true);
                            LinearLayoutManager llm = new LinearLayoutManager(mActivity);
                            llm.setOrientation(LinearLayoutManager.HORIZONTAL);

                            viewHolder.rvHorizontalList.setLayoutManager(llm);

                            viewHolder.rvHorizontalList.setAdapter(new ResumeMediaAdapter(mActivity, dto.list));
                        }
                    }
                });
            }
            else
            {
                // When the list is empty, the not-found card at position 2 needs no binding.
                if (mInternalList.size() > 0)
                {
                    // Maps the adapter position back to the list index: position 2 is item 0.
                    final SambaMediaModel model = mInternalList.get(position - 2);
                    // The model is stored as the view's tag, and the click listener reads it back
                    // from the clicked view.
                    viewHolder.ccMainLayout.setTag(model);

                    viewHolder.ccMainLayout.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            SambaMediaModel model = (SambaMediaModel) v.getTag();

                            // Media the user can access opens in a VODFragment; other media only
                            // shows the locked dialog.
                            if (model.hasAccess)
                            {
                                VODFragment fragment = VODFragment.newInstance(model.projectId, model.id, model.categoryId);
                                mActivity.mFragmentManager.LoadFragment(fragment);
                            }
                            else
                            {
                                mActivity.mUtils.LockedMediaDialog();
                            }
                        }
                    });

                    // Uses the thumbnail at index 1, so fewer than two thumbs, for example just
                    // one, falls back to the placeholder image.
                    if (model.thumbs == null || model.thumbs.size() < 2)
                        viewHolder.ivImage.setImageResource(R.mipmap.sem_imagem_banner);
                    else
                        mImageLoader.displayImage(model.thumbs.get(1).url, viewHolder.ivImage);

                    viewHolder.tvEpisodeTitle.setText(model.title);
                    viewHolder.tvEpisodeShortDescription.setText(model.shortDescription);

                    // Only accessible media hides the locked label and gets the context menu; for
                    // other media both stay as the layout defines them.
                    if (model.hasAccess)
                    {
                        viewHolder.tvLocked.setVisibility(View.GONE);

                        final ImageView ivContext = viewHolder.ivContext;
                        viewHolder.ivContext.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View view)
                            {
                                PopupMenu popup = new PopupMenu(mActivity, ivContext);
                                MenuInflater inflater = popup.getMenuInflater();
                                inflater.inflate(R.menu.context_popup_menu_video, popup.getMenu());

                                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
                                {
                                    @Override
                                    public boolean onMenuItemClick(MenuItem item)
                                    {
                                        // The first entry adds the media to the user's video list
                                        // and shows a toast only when the call reports true; any
                                        // other entry opens playlist selection.
                                        if (item.getItemId() == R.id.popup_video_context_one)
                                        {
                                            PostVideoListParam param = mActivity.mUtils.FillVideoListParam(model);
                                            RPWebApiCalls webApiCalls = new RPWebApiCalls(mActivity);
                                            webApiCalls.PostUserVideoList(param, new OnBooleanResult()
                                            {
                                                @Override
                                                public void OnResponse(Boolean result)
                                                {
                                                    if (result)
                                                        Toast.makeText(mActivity, mActivity.getString(R.string.add_see_later_success), Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                        }
                                        else
                                        {
                                            Intent intent = new Intent(mActivity, ChoosePlaylistActivity.class);
                                            // The active project and media ids are set on the
                                            // session before it is serialized into the intent, so
                                            // the new activity receives them.
                                            mActivity.mSession.activeProjectId = model.projectId;
                                            mActivity.mSession.activeMediaId = model.id;
                                            intent.putExtra("session", mActivity.mUtils.CreateSessionString(mActivity.mSession));
                                            mActivity.startActivity(intent);
                                        }

                                        return true;
                                    }
                                });

                                popup.show();
                            }
                        });
                    }
                }
            }
            // Marks the slot so the next bind of this position skips all of the work above.
            mViewList.get(position).itemReady = true;
        }
    }

    // Avoid Element to Mess with View Reference
    @Override
    public int getItemViewType(int position) { return position; }

    /**
     * Cache entry for one adapter position: its inflated view and whether that view has been
     * filled.
     */
    protected class CacheListItem
    {
        public boolean itemReady = false;
        public View view;

        public CacheListItem(View view)
        {
            this.view = view;
        }
    }

    /**
     * Looks up every id used by the three card layouts; ids a given layout lacks come back null,
     * and only the branch for that position uses its fields.
     */
    protected class EpisodeViewHolder extends RecyclerView.ViewHolder
    {
        protected ImageView ivImage;
        protected TextView tvCategory;
        protected TextView tvChannel;
        protected TextView tvDescription;
        protected TextView tvEpisodeTitle;
        protected TextView tvEpisodeShortDescription;
        protected ConstraintLayout ccMainLayout;
        protected TextView tvLocked;
        protected ImageView ivContext;

        protected RecyclerView rvHorizontalList;
        protected TextView tvTitle;

        protected SegmentedGroup sgFilter;
        protected RadioButton rbFilter1;
        protected RadioButton rbFilter2;

        protected TextView tvOrder;
        protected View vwLine;

        public EpisodeViewHolder(View view)
        {
            super(view);

            ccMainLayout = view.findViewById(R.id.ccMainLayout);
            ivImage = view.findViewById(R.id.ivImage);
            tvCategory = view.findViewById(R.id.tvCategory);
            tvChannel = view.findViewById(R.id.tvChannel);
            tvDescription = view.findViewById(R.id.tvDescription);
            tvEpisodeTitle = view.findViewById(R.id.tvEpisodeTitle);
            tvEpisodeShortDescription = view.findViewById(R.id.tvEpisodeShortDescription);
            tvLocked = view.findViewById(R.id.tvLocked);
            ivContext = view.findViewById(R.id.ivContext);

            rvHorizontalList = view.findViewById(R.id.rvHorizontalList);
            tvTitle = view.findViewById(R.id.tvTitle);

            sgFilter = view.findViewById(R.id.sgFilter);
            rbFilter1 = view.findViewById(R.id.rbFilter1);
            rbFilter2 = view.findViewById(R.id.rbFilter2);

            tvOrder = view.findViewById(R.id.tvOrder);
            vwLine = view.findViewById(R.id.vwLine);
        }
    }
}
