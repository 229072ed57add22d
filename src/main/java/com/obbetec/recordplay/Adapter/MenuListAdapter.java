/*
 * Builds the navigation drawer list from the session's category list. Position 0 is a profile
 * header, positions 1 and 2 are the channels and categories entries, then one subitem per
 * category, then five fixed entries ending with logout. getCount, getItem and getView share this
 * layout, with categories offset by three positions. getView inflates a new view on every call
 * instead of reusing convertView. The header reads the user's name and picture from the activity's
 * session.
 */
package com.obbetec.recordplay.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbetec.recordplay.Activities.BaseActivity;
import com.obbetec.recordplay.Models.CategoryDTO;
import com.obbetec.recordplay.R;
import com.obbetec.recordplay.Utils.RPAppSession;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

public final class MenuListAdapter extends BaseAdapter
{
    private BaseActivity mActivity;
    LayoutInflater mInflater;
    private ImageLoader mImageLoader = ImageLoader.getInstance();

    public MenuListAdapter(BaseActivity activity, RPAppSession session)
    {
        this.mActivity = activity;
        mInflater = LayoutInflater.from(mActivity);
    }

    @Override
    public int getCount()
    {
        // Three rows before the categories plus five after give size + 8. With 4 categories the
        // count is 12, categories sit at positions 3 to 6 and logout at 11. A missing activity,
        // session or category list gives an empty menu.
        return (mActivity == null || mActivity.mSession == null || mActivity.mSession.categoryList == null ? 0 : mActivity.mSession.categoryList.size() + 8);
    }

    @Override
    public CategoryDTO getItem(int position)
    {
        if (position == 0)
        {
            return null;
        }

        // Category rows begin at position 3, so position 3 maps to list index 0.
        return mActivity.mSession.categoryList.get(position - 3);
    }

    /**
     * Inflates a fresh nav_item row with the given title string and icon resource; callers may
     * then hide its separator.
     */
    private View FillMenuItem(int stringID, int backgroundResourceID)
    {
        View convertView = mInflater.inflate(R.layout.nav_item, null);

        TextView tvTitle = convertView.findViewById(R.id.tvCategoryTitle);

        tvTitle.setText(mActivity.getString(stringID));

        ImageView ivImage = convertView.findViewById(R.id.ivCategoryImage);

        ivImage.setImageResource(backgroundResourceID);

        return convertView;
    } //FillMenuItem

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (position == 0)
        {
            convertView = mInflater.inflate(R.layout.nav_header, null);

            TextView tvUserName = convertView.findViewById(R.id.tvUserName);

            tvUserName.setVisibility(View.VISIBLE);

            // The profile name is shown when set; otherwise the context's name is used.
            if (mActivity.mSession.profileName == null)
            {
                tvUserName.setText(mActivity.mSession.context.name);
            }
            else
            {
                tvUserName.setText(mActivity.mSession.profileName);
            }

            ImageView ivUserProfileImage = convertView.findViewById(R.id.ivUserProfileImage);
            // Remote pictures are cropped to a circle and cached in memory.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .displayer(new CircleBitmapDisplayer()).cacheInMemory(true).build();
            String url;

            // A remote picture is used only for profile index 1 with a non-null imageUrl. When a
            // facebookUserId exists, a 400 by 400 graph picture is loaded instead of imageUrl,
            // though imageUrl must still be set to reach this branch.
            if(mActivity.mSession.profileIndex == 1 && mActivity.mSession.context.imageUrl != null)
            {
                if(mActivity.mSession.context.facebookUserId != null)
                {
                    url = "http://graph.facebook.com/" + mActivity.mSession.context.facebookUserId + "/picture?type=large&redirect=true" + "&width=" + 400 +  "&height=" + 400;
                    mImageLoader.displayImage(url, ivUserProfileImage, options);
                } //if
                else
                {
                    url = mActivity.mSession.context.imageUrl;
                    mImageLoader.displayImage(url, ivUserProfileImage, options);
                } //else
            } //if
            else
            {
                // Other profiles use a drawable looked up by name at run time: profileIndex 3
                // loads avatar_3.
                int avatarID = mActivity.getResources().getIdentifier("avatar_" + mActivity.mSession.profileIndex, "drawable", mActivity.getPackageName());
                ivUserProfileImage.setImageResource(avatarID);
            } //else
        } //if
        else if (position == 1)
        {
            convertView = FillMenuItem(R.string.menu_channels, R.mipmap.ic_menu_canais);
        }
        else if (position == 2)
        {
            convertView = FillMenuItem(R.string.menu_categories, R.mipmap.ic_menu_categorias);
            convertView.findViewById(R.id.vwSeparator).setVisibility(View.INVISIBLE);
        } //else if
        else if (position == mActivity.mSession.categoryList.size() + 3)
        {
            convertView = FillMenuItem(R.string.menu_locale, R.mipmap.ic_menu_plocal);
        }
        else if (position == mActivity.mSession.categoryList.size() + 4)
        {
            convertView = FillMenuItem(R.string.menu_terms_and_licence, R.mipmap.ic_menu_termos);
        }
        else if (position == mActivity.mSession.categoryList.size() + 5)
        {
            convertView = FillMenuItem(R.string.menu_policy, R.mipmap.ic_menu_termos);
        } //else if
        else if (position == mActivity.mSession.categoryList.size() + 6)
        {
            convertView = FillMenuItem(R.string.menu_problems, R.mipmap.ic_menu_problema);
        }
        else if(position == mActivity.mSession.categoryList.size() + 7)
        {
            convertView = FillMenuItem(R.string.menu_logout, R.mipmap.ic_sair_cinza);
            convertView.findViewById(R.id.vwSeparator).setVisibility(View.INVISIBLE);
        }
        else
        {
            // Any remaining position is a category row, and the row's tag holds its CategoryDTO.
            CategoryDTO content = getItem(position);
            convertView = mInflater.inflate(R.layout.nav_subitem, null);
            convertView.setTag(content);
            TextView tvTitle = convertView.findViewById(R.id.tvCategoryTitle);
            tvTitle.setText(content.name);
        } //else

        return convertView;
    } //getView

    @Override
    public long getItemId(int position)
    {
        // Ids equal positions and are reported stable, so an id names the same row only while the
        // category list keeps its size and order.
        return position;
    }

    @Override
    public boolean hasStableIds()
    {
        return true;
    } //hasStableIds()
} //MenuListAdapter
