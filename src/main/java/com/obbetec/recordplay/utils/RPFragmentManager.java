/*
 * Drives one activity's fragment container, whose id is given at construction, and its header.
 * LoadMainFragment makes the new fragment the root of an emptied back stack, while LoadFragment
 * pushes it so back returns to the prior page. The header methods look views up by fixed ids. The
 * transparent and normal modes move the content's top constraint and expect the drawer and
 * constraint layouts to exist, while the center and color methods skip absent views.
 */
package com.obbetec.recordplay.Utils;

import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbetec.recordplay.Activities.BaseActivity;
import com.obbetec.recordplay.R;

public final class RPFragmentManager {

    private FragmentManager mFragmentManager;
    private BaseActivity mActivity;
    private int mMainLayout;

    public RPFragmentManager(BaseActivity activity, int mainLayout){
        mActivity = activity;
        mFragmentManager = mActivity.getSupportFragmentManager();
        mMainLayout = mainLayout;
    }

    public void SetHeaderTransparent() {
        // These flags let the content draw behind the status bar, and the transparent color makes
        // that bar see-through.
        mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        mActivity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        // With fitsSystemWindows off, the drawer no longer pads its content for the status bar.
        mActivity.findViewById(R.id.drawer_layout).setFitsSystemWindows(false);
        ConstraintLayout layout = mActivity.findViewById(R.id.ccMainLayout);
        ConstraintSet set = new ConstraintSet();
        // clone copies the current constraints, so only the content's top edge changes, tied here
        // to the layout top with a 24dp margin converted to pixels.
        set.clone(layout);
        set.connect(R.id.ccMainContent, ConstraintSet.TOP, R.id.ccMainLayout, ConstraintSet.TOP, mActivity.mUtils.dpToPx(24));
        set.applyTo(layout);
    }

    public void SetHeaderNormal(){
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        mActivity.findViewById(R.id.drawer_layout).setFitsSystemWindows(true);

        ConstraintLayout layout = mActivity.findViewById(R.id.ccMainLayout);
        ConstraintSet set = new ConstraintSet();
        set.clone(layout);
        // Pins the content back to the toolbar's bottom with no margin, while the drawer again
        // pads for system windows.
        set.connect(R.id.ccMainContent, ConstraintSet.TOP, R.id.toolbar, ConstraintSet.BOTTOM, 0);
        set.applyTo(layout);
    }

    public void SetHeaderCenterElement(boolean whiteLogo, String name){
        ImageView logo = mActivity.findViewById(R.id.ivHeaderLogo);
        TextView title = mActivity.findViewById(R.id.tvHeaderTitle);
        if( logo == null || title == null )
            return;

        if( name != null ) {
            logo.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            title.setText(name);
        } else {
            logo.setVisibility(View.VISIBLE);
            title.setVisibility(View.GONE);

            if (whiteLogo)
                logo.setImageResource(R.mipmap.logo_nav_branca);
            else
                logo.setImageResource(R.mipmap.logo_nav_cor);
        }
    }

    /**
     * statusBarColor, bgColorColor and iconsTint are color resource ids and bgColorDrawable is a
     * drawable id. The drawable wins when non-null; otherwise bgColorColor is unboxed and must be
     * non-null.
     */
    public void SetHeaderColors(int statusBarColor, Integer bgColorDrawable, Integer bgColorColor, int iconsTint) {
        mActivity.getWindow().setStatusBarColor(ContextCompat.getColor(mActivity, statusBarColor));

        Toolbar toolbar = mActivity.findViewById(R.id.toolbar);
        if( toolbar != null ) {
            if( bgColorDrawable != null ) {
                toolbar.setBackground(ContextCompat.getDrawable(mActivity, bgColorDrawable));
            } else {
                toolbar.setBackgroundColor(ContextCompat.getColor(mActivity, bgColorColor));
            }
        }

        ImageView rightIcon1 = mActivity.findViewById(R.id.ivHeaderHome);
        if( rightIcon1 != null )
            DrawableCompat.setTint(rightIcon1.getDrawable(), ContextCompat.getColor(mActivity, iconsTint));

        ImageView rightIcon2 = mActivity.findViewById(R.id.ivHeaderSearch);
        if( rightIcon2 != null )
            DrawableCompat.setTint(rightIcon2.getDrawable(), ContextCompat.getColor(mActivity, iconsTint));

        TextView title = mActivity.findViewById(R.id.tvHeaderTitle);
        if( title != null )
            title.setTextColor(ContextCompat.getColor(mActivity, iconsTint));
    }

    public void LoadMainFragment(Fragment fragment) {
        if( mActivity.isFinishing() || mActivity.isDestroyed() )
            return;

        //remove previously set favorite icon
        ImageView rightIcon1 = mActivity.findViewById(R.id.ivHeaderFavorite);
        if( rightIcon1 != null )
            rightIcon1.setVisibility(View.GONE);

        //erase the back stack
        try {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry; an exception here is
            // swallowed and the replace still runs.
            mFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (Exception e) { }

        //set fragment
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        // Not added to the back stack, so back does not return to the fragment being replaced.
        ft.replace(mMainLayout, fragment);
        ft.commit();
    }

    //adds fragment to the activity
    public void LoadFragment(Fragment fragment) {
        if( mActivity.isFinishing() || mActivity.isDestroyed() )
            return;

        //remove previously set favorite icon
        ImageView rightIcon1 = mActivity.findViewById(R.id.ivHeaderFavorite);
        if( rightIcon1 != null )
            rightIcon1.setVisibility(View.GONE);

        //set fragment
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        ft.replace(mMainLayout, fragment);
        ft.addToBackStack(null);
        ft.commit();

        //erase the selected bottom bar item to reflect the new page
        try {
            BottomNavigationView mNavigationView = mActivity.findViewById(R.id.bvBottomBar);
            if (mNavigationView != null) {
                // Making group 0 uncheckable leaves no bottom-bar item shown as selected.
                mNavigationView.getMenu().setGroupCheckable(0, false, true);
            }
        } catch (Exception e){ }
    }

    //get the current fragment
    public Fragment GetCurrentFragment() {
        // Returns null while nothing has been placed in the container.
        return mFragmentManager.findFragmentById(mMainLayout);
    }
}
