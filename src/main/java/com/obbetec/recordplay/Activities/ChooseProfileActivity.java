/*
 * Shows the account's profiles as a centered horizontal carousel of ProfileFragment pages, each
 * built from one ProfileDTO serialized into its "profile" argument. onCreate sizes the pager so
 * neighbouring pages peek in from both sides, then requests the profiles. LoadProfiles builds
 * mFragmentList and the adapter that reads from it. The add button creates a profile on the server
 * and appends its fragment to the same list, so mFragmentList is state shared by the load
 * callback, the adapter and the add flow.
 */
package com.obbetec.recordplay.Activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;

import com.obbetec.recordplay.Components.CustomPagerTransformer;
import com.obbetec.recordplay.Fragments.ProfileFragment;
import com.obbetec.recordplay.Interfaces.OnListResult;
import com.obbetec.recordplay.Interfaces.OnMessageCallback;
import com.obbetec.recordplay.Interfaces.OnObjectResult;
import com.obbetec.recordplay.Models.ListResponseDTO;
import com.obbetec.recordplay.Models.Params.CreateProfileParam;
import com.obbetec.recordplay.Models.ProfileDTO;
import com.obbetec.recordplay.R;
import com.obbetec.recordplay.Utils.RPWebApiCalls;

import java.util.ArrayList;
import java.util.List;

public class ChooseProfileActivity extends BaseActivity {
    /**
     * Created in LoadProfiles; the add flow calls notifyDataSetChanged on it after appending a
     * fragment.
     */
    private FragmentStatePagerAdapter mAdapter;
    /**
     * Stays null until the profile request succeeds, which keeps the add button inert until then.
     * The pager adapter reads its pages and count directly from this list.
     */
    private List<ProfileFragment> mFragmentList;

    /**
     * Rebuilds the fragment list from scratch on each call, one fragment per profile in the given
     * order. It installs a new adapter only when the pager view exists.
     */
    private void LoadProfiles(List<ProfileDTO> profileList) {
        //Create Fragment list
        mFragmentList = new ArrayList<>();
        for(int i=0; i<profileList.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("profile", mUtils.CreateObjectString(profileList.get(i)));

            ProfileFragment fragment = new ProfileFragment();
            fragment.setArguments(bundle);

            mFragmentList.add(fragment);
        }

        final ViewPager viewPager = findViewById(R.id.vpProfiles);
        if(viewPager != null) {
            //Page adapter backed by the profile fragments
            mAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    // Returns the fragments created in advance rather than new ones, so position
                    // must stay below mFragmentList.size().
                    return mFragmentList.get(position);
                }

                @Override
                public int getCount() {
                    return mFragmentList.size();
                }
            };

            viewPager.setAdapter(mAdapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_profiles);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // A quarter of the screen width as padding on each side leaves the middle half for the
        // current page. On a 1080 px wide screen: offset 270, page width 540, pager height 540
        // plus 27 dp converted to pixels.
        int offset = (int)(displayMetrics.widthPixels * 0.25);

        ViewPager vpProfiles = findViewById(R.id.vpProfiles);
        vpProfiles.getLayoutParams().width = displayMetrics.widthPixels;
        vpProfiles.getLayoutParams().height = (int) (displayMetrics.widthPixels * 0.5) + mUtils.dpToPx(27);
        vpProfiles.setPadding(offset, 0, offset, 0);
        // With clipping turned off, the neighbouring pages are drawn inside the padding and sit 50
        // px away from the current page.
        vpProfiles.setPageMargin(50);
        vpProfiles.setClipToPadding(false);

        vpProfiles.setPageTransformer(false, new CustomPagerTransformer(this));

        RPWebApiCalls webApiCalls = new RPWebApiCalls(this);
        webApiCalls.GetProfiles(new OnListResult<ProfileDTO>(){
            @Override
            public void OnResponse(ListResponseDTO<ProfileDTO> profileList) {
                // A null response means the request failed. The message is shown only while the
                // activity is still alive, since it may have closed before the callback arrived.
                if(profileList == null) {
                    if(!isDestroyed() && !isFinishing())
                        mUtils.ShowMessage(getString(R.string.profile_error));
                }
                else
                    LoadProfiles(profileList.list);
            }
        });

        findViewById(R.id.ivAddProfile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mFragmentList != null) {
                    // Creating a profile is refused once five already exist.
                    if (mFragmentList.size() >= 5)
                        mUtils.ShowMessage(getString(R.string.profile_limit));
                    else {
                        mUtils.ShowProfileDialog(null, null, new OnMessageCallback() {
                            @Override
                            public void OnOkClicked() {
                            }

                            @Override
                            public void OnCancelClicked() {
                            }

                            @Override
                            public void OnProfileOkClicked(String id, String name) {
                                CreateProfileParam param = new CreateProfileParam(name);

                                RPWebApiCalls webApiCalls = new RPWebApiCalls(ChooseProfileActivity.this);
                                webApiCalls.PostProfile(param, new OnObjectResult<ProfileDTO>() {
                                    @Override
                                    public void OnResponse(ProfileDTO profile) {
                                        // The callback can arrive after the screen has closed or
                                        // with no profile. In either case nothing is added.
                                        if (isFinishing() || isDestroyed() || profile == null)
                                            return;

                                        Bundle bundle = new Bundle();
                                        bundle.putString("profile", mUtils.CreateObjectString(profile));

                                        ProfileFragment fragment = new ProfileFragment();
                                        fragment.setArguments(bundle);

                                        mFragmentList.add(fragment);
                                        mAdapter.notifyDataSetChanged();

                                        ViewPager vpProfile = findViewById(R.id.vpProfiles);
                                        // Scrolls to the new profile, which was appended last.
                                        vpProfile.setCurrentItem(mFragmentList.size()-1);
                                    }
                                });
                            }
                        });
                    }
                }
            }
        });
    }
}
