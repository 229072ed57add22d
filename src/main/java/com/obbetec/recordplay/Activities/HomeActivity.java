/*
 * Hosts the main screen: a toolbar, a side drawer menu, header buttons and a bottom navigation
 * bar, each of which swaps fragments through the inherited mFragmentManager. onCreate wires these
 * controls and loads HomeFragment as the first main fragment. The back key first closes the
 * drawer, then takes a video fragment's player out of fullscreen, and only after that falls back
 * to normal back handling. A Facebook CallbackManager and the global SambaCast instance are kept
 * here and reached through this activity.
 */
package com.obbetec.recordplay.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.facebook.CallbackManager;
import com.obbetec.recordplay.Adapter.MenuListAdapter;
import com.obbetec.recordplay.Fragments.CategoryFragment;
import com.obbetec.recordplay.Fragments.ChannelListFragment;
import com.obbetec.recordplay.Fragments.HomeFragment;
import com.obbetec.recordplay.Fragments.LiveFragment;
import com.obbetec.recordplay.Fragments.LiveVideoFragment;
import com.obbetec.recordplay.Fragments.LocaleFragment;
import com.obbetec.recordplay.Fragments.MyTVFragment;
import com.obbetec.recordplay.Fragments.PlaylistFragment;
import com.obbetec.recordplay.Fragments.SearchFragment;
import com.obbetec.recordplay.Fragments.UserProfileFragment;
import com.obbetec.recordplay.Fragments.VODFragment;
import com.obbetec.recordplay.Interfaces.OnMessageCallback;
import com.obbetec.recordplay.Interfaces.OnObjectResult;
import com.obbetec.recordplay.Models.CategoryDTO;
import com.obbetec.recordplay.Models.UserDTO;
import com.obbetec.recordplay.R;
import com.obbetec.recordplay.Utils.RPSecurity;
import com.obbetec.recordplay.Utils.RPWebApiCalls;
import com.sambatech.player.SambaPlayer;
import com.sambatech.player.cast.SambaCast;

public class HomeActivity extends BaseActivity {

    /**
     * Obtained once in onCreate from SambaCast.getGlobalInstance and returned by getSambaCast.
     */
    private SambaCast mSambaCast;
    /**
     * Public and created in onCreate. onActivityResult forwards results with one specific request
     * code to it.
     */
    public CallbackManager mCallbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle gets no description strings and its indicator is turned off, so the toolbar
        // shows no drawer icon. The drawer opens from the ivHeaderHome button instead.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, 0, 0);
        toggle.setDrawerIndicatorEnabled(false);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        mSambaCast = SambaCast.getGlobalInstance(this);

        final ListView lvMenu = findViewById(R.id.lvMenu);
        lvMenu.setAdapter(new MenuListAdapter(this, mSession));
        // Menu rows map by position: 0 loads the user profile, 1 the channel list, 2 is ignored,
        // and the last five rows are fixed entries counted from the end. Any other row is a
        // category whose CategoryDTO sits in the row view's tag. With 10 rows, rows 3 and 4 are
        // categories, 5 is locale, 6 terms, 7 policy, 8 help and 9 the logout prompt.
        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Returning here also skips closing the drawer, so tapping this row leaves the
                // menu open.
                if(position == 2)
                    return;

                // The profile fragment is loaded from the GetUser callback, with the user
                // serialized to a string, rather than directly from this click.
                if(position == 0){
                    RPWebApiCalls webApiCalls = new RPWebApiCalls(HomeActivity.this);
                    webApiCalls.GetUser(new OnObjectResult<UserDTO>() {
                                @Override
                                public void OnResponse(UserDTO result) {

                                    UserProfileFragment userProfileFragment = UserProfileFragment.newInstance(mUtils.CreateObjectString(result));
                                    mFragmentManager.LoadFragment(userProfileFragment);
                                }
                            });
                }
                else if(position == 1){
                    ChannelListFragment channelListFragment = new ChannelListFragment();
                    mFragmentManager.LoadFragment(channelListFragment);
                }
                else if(position == lvMenu.getAdapter().getCount() - 5){
                    LocaleFragment localeFragment = new LocaleFragment();
                    mFragmentManager.LoadFragment(localeFragment);
                }
                else if(position == lvMenu.getAdapter().getCount() - 4){
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.terms_url)));
                    startActivity(intent);
                }
                else if(position == lvMenu.getAdapter().getCount() - 3){
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.policy_url)));
                    startActivity(intent);
                }
                else if(position == lvMenu.getAdapter().getCount() - 2){
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.help_url)));
                    startActivity(intent);
                }
                else if(position == lvMenu.getAdapter().getCount() - 1) {
                    mUtils.ShowOptionsMessage(getString(R.string.user_account_confirm_message), new OnMessageCallback() {
                        @Override
                        public void OnOkClicked() {
                            RPSecurity rpSecurity = new RPSecurity(HomeActivity.this);
                            rpSecurity.LogoutUser(mSession.context.token);
                        }

                        @Override
                        public void OnCancelClicked() {
                        }

                        @Override
                        public void OnProfileOkClicked(String id, String name) {
                        }
                    });
                }
                else{
                    // Category rows rely on their view's tag holding a CategoryDTO, whose id and
                    // name build the CategoryFragment.
                    CategoryDTO category = (CategoryDTO)view.getTag();

                    CategoryFragment categoryFragment = CategoryFragment.newInstance(category._id, category.name);
                    mFragmentManager.LoadFragment(categoryFragment);
                }

                drawer.closeDrawer(GravityCompat.START);
            }
        });

        findViewById(R.id.ivHeaderHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden first so it does not stay up over the opened drawer.
                mUtils.HideKeyboard();
                drawer.openDrawer(GravityCompat.START);
            }
        });

        findViewById(R.id.ivHeaderSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchFragment searchFragment = new SearchFragment();
                mFragmentManager.LoadFragment(searchFragment);
            }
        });

        BottomNavigationView bottomBar = findViewById(R.id.bvBottomBar);
        bottomBar.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                // Group 0 is made checkable with exclusive checking before the switch, so the
                // tapped item shows as selected. Returning true accepts the selection for every
                // item, including ids the switch does not match.
                BottomNavigationView bvBottomBar = findViewById(R.id.bvBottomBar);
                if(bvBottomBar != null)
                    bvBottomBar.getMenu().setGroupCheckable(0, true, true);

                int tabId = item.getItemId();
                switch (tabId) {
                    case R.id.action_home:
                        HomeFragment homeFragment = new HomeFragment();
                        mFragmentManager.LoadMainFragment(homeFragment);
                        break;
                    case R.id.action_live:
                        LiveFragment liveFragment = new LiveFragment();
                        mFragmentManager.LoadMainFragment(liveFragment);
                        break;
                    case R.id.action_mylists:
                        MyTVFragment myTVFragment = new MyTVFragment();
                        mFragmentManager.LoadMainFragment(myTVFragment);
                        break;
                }

                return true;
            }
        });

        // The home fragment is loaded directly at start-up, without going through the bottom bar
        // listener.
        HomeFragment fragment = new HomeFragment();
        mFragmentManager.LoadMainFragment(fragment);

        mCallbackManager = CallbackManager.Factory.create();

        getSupportActionBar().addOnMenuVisibilityListener(new ActionBar.OnMenuVisibilityListener() {
            @Override
            public void onMenuVisibilityChanged(boolean isVisible) {

            }
        });
    }

    @Override
    public void onBackPressed(){
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START))
            drawer.closeDrawer(GravityCompat.START);
        else {
            // The favorite header icon is hidden on every back press that gets past the drawer
            // check.
            if(findViewById(R.id.ivHeaderFavorite) != null)
                findViewById(R.id.ivHeaderFavorite).setVisibility(View.GONE);

            Fragment fragment = mFragmentManager.GetCurrentFragment();

            // Only these three fragment types are checked for a player with id spVideo. Leaving
            // fullscreen uses up the back press instead of navigating.
            boolean isVideoFragment = fragment != null && (fragment instanceof VODFragment || fragment instanceof LiveVideoFragment || fragment instanceof PlaylistFragment);
            if(isVideoFragment) {
                View view = fragment.getView();

                SambaPlayer mSambaPlayer = view.findViewById(R.id.spVideo);
                if(mSambaPlayer != null && mSambaPlayer.isFullscreen())
                    mSambaPlayer.setFullscreen(false);
                else
                    super.onBackPressed();
            }
            else
                super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results with this request code go to the Facebook callback manager; every result
        // still reaches super first.
        if (requestCode == 64207)
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public SambaCast getSambaCast() {
        return mSambaCast;
    }
}
