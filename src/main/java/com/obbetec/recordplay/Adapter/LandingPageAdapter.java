/*
 * Supplies the three fixed pages of a first-run ViewPager. instantiateItem inflates one page per
 * position and fills its title, description and image from resources chosen by position. It then
 * adds the page to the container and returns the view itself as the page key. destroyItem removes
 * that same view, and isViewFromObject matches pages by identity. Only the last page wires the
 * login text, which ends the walkthrough.
 */
package com.obbetec.recordplay.Adapter;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbetec.recordplay.Activities.BaseActivity;
import com.obbetec.recordplay.Activities.LoginActivity;
import com.obbetec.recordplay.R;
import com.obbetec.recordplay.Utils.RPSecurity;
import com.obbetec.recordplay.Utils.RPUtils;

public final class LandingPageAdapter extends PagerAdapter
{
    private BaseActivity mActivity;
    private RPUtils      mUtils;

    public LandingPageAdapter(BaseActivity activity)
    {
        this.mActivity = activity;
        // Built from the activity here and used later to serialize the session for the login
        // screen.
        mUtils = new RPUtils(this.mActivity);
    } //LandingPageAdapter()

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        LayoutInflater inflater = LayoutInflater.from(mActivity);

        ViewGroup viewLayout = (ViewGroup)inflater.inflate(R.layout.item_landing_page, container, false);

        TextView tvTitle = viewLayout.findViewById(R.id.tvTitle);
        TextView tvDescription = viewLayout.findViewById(R.id.tvDescription);
        TextView tvLogin = viewLayout.findViewById(R.id.tvLogin);
        ImageView ivMainImage = viewLayout.findViewById(R.id.ivMainImage);

        // A position outside 0 to 2 would keep the layout's default text and image; getCount keeps
        // the pager from asking for one.
        switch(position)
        {
            case 0:
            {
                tvTitle.setText(mActivity.getString(R.string.landing_page_1_title));
                tvDescription.setText(mActivity.getString(R.string.landing_page_1_description));
                tvLogin.setVisibility(View.GONE);
                ivMainImage.setImageResource(R.mipmap.tutorial_img_1);
            }
            break;
            case 1:
            {
                tvTitle.setText(mActivity.getString(R.string.landing_page_2_title));
                tvDescription.setText(mActivity.getString(R.string.landing_page_2_description));
                tvLogin.setVisibility(View.GONE);
                ivMainImage.setImageResource(R.mipmap.tutorial_img_2);
            }
            break;
            case 2:
            {
                tvTitle.setText(mActivity.getString(R.string.landing_page_3_title));
                tvDescription.setText(mActivity.getString(R.string.landing_page_3_description));
                // tvLogin is hidden on the first two pages, so only this page shows it, with the
                // visibility the layout gives it.
                tvLogin.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // The first-access state is changed before leaving. LoginActivity then
                        // starts with the session passed as a string under the key session, and
                        // this activity is finished so it is removed from the back stack.
                        new RPSecurity(mActivity).ChangeFirstAccess(mActivity.getString(R.string.storage_first_access_state_1));
                        Intent loginScreen = new Intent(mActivity.getApplicationContext(), LoginActivity.class);
                        loginScreen.putExtra("session", mUtils.CreateSessionString(mActivity.mSession));
                        mActivity.startActivity(loginScreen);
                        mActivity.finish();
                    } //onClick()
                }); //setOnClickListener()

                ivMainImage.setImageResource(R.mipmap.tutorial_img_3);
            }
            break;
        } //switch

        // The pager expects the page attached to the container here, and returning the same view
        // lets isViewFromObject match it by identity.
        container.addView(viewLayout);

        return viewLayout;
    } //instantiateItem()

    @Override
    public void destroyItem(ViewGroup container, int position, Object view)
    {
        container.removeView((View)view);
    }

    @Override
    public int getCount()
    {
        return 3;
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }
} //LandingPageAdapter
