/*
 * Shows the main home feed and keeps its live items current. onStart checks for a session with a
 * context; without one it restarts at SplashActivity. Otherwise it requests the home model, marks
 * the bottom bar and posts the first refresh tick. The response callback installs a
 * HomeFragmentAdapter in rvHome, and each later tick asks that adapter to update its live items
 * and then posts the next tick on mActiveHandler. onStop removes all pending ticks, and onResume
 * sets the header and tints its home and search icons.
 */
package com.obbetec.recordplay.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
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
import com.obbetec.recordplay.Activities.SplashActivity;
import com.obbetec.recordplay.Adapter.HomeFragmentAdapter;
import com.obbetec.recordplay.Interfaces.OnObjectResult;
import com.obbetec.recordplay.Models.HomeDTO;
import com.obbetec.recordplay.R;
import com.obbetec.recordplay.Utils.RPWebApiCalls;

public class HomeFragment extends Fragment {
    private BaseActivity mActivity;

    /**
     * Created in onCreate and bound to that thread's Looper. It carries every refresh tick, so
     * clearing it in onStop stops the loop.
     */
    private Handler mActiveHandler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (BaseActivity) getActivity();
        mActiveHandler = new Handler();
    }

    @Override
    public void onResume() {
        super.onResume();
        mActivity = (BaseActivity) getActivity();
        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed() && mActivity.mFragmentManager != null) {
            mActivity.mFragmentManager.SetHeaderColors(R.color.status_bar_grey, null, R.color.white, R.color.dark_purple);
            mActivity.mFragmentManager.SetHeaderCenterElement(false, null);
        }

        // The header icons belong to the activity layout, not this fragment's view, so they are
        // looked up on the activity and skipped when absent.
        ImageView ivHome = mActivity.findViewById(R.id.ivHeaderHome);
        if (ivHome != null)
            DrawableCompat.setTint(ivHome.getDrawable(), ContextCompat.getColor(mActivity, R.color.dark_purple));

        ImageView ivSearch = mActivity.findViewById(R.id.ivHeaderSearch);
        if (ivSearch != null)
            DrawableCompat.setTint(ivSearch.getDrawable(), ContextCompat.getColor(mActivity, R.color.dark_purple));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    // Refreshes the live items every 5 seconds once the adapter is present
    private void EventHandler() {
        if (getView() != null) {
            RecyclerView rvHome = getView().findViewById(R.id.rvHome);
            if (rvHome != null) {
                // The cast relies on rvHome only holding a HomeFragmentAdapter, which is the only
                // adapter the onStart callback sets.
                HomeFragmentAdapter homeFragmentAdapterCurr = (HomeFragmentAdapter) rvHome.getAdapter();
                if (homeFragmentAdapterCurr != null)
                    homeFragmentAdapterCurr.UpdateLiveCurrentItems();
                // The next tick is posted even before the adapter is set, as when the home
                // request takes longer than a tick; the chain stops once the view or the list is
                // missing.
                mActiveHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventHandler();
                    }
                }, 5000);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mActivity = (BaseActivity) getActivity();
        if (mActivity.mSession != null && mActivity.mSession.context != null) {
            new RPWebApiCalls(mActivity).GetHomeSimpleModel(null, new OnObjectResult<HomeDTO>() {
                @Override
                public void OnResponse(HomeDTO response) {
                    // Unlike ChannelFragment, the request and the adapter get a null project id. A
                    // response that arrives after the fragment is hidden or the activity is
                    // closing is ignored.
                    if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed() && getView() != null && getView().isShown() && response != null) {
                        RecyclerView recyclerView = getView().findViewById(R.id.rvHome);
                        recyclerView.setHasFixedSize(true);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(new HomeFragmentAdapter(mActivity, response, null));
                    }
                }
            });
            BottomNavigationView bvBottomBar = mActivity.findViewById(R.id.bvBottomBar);
            // Makes menu group 0 checkable and exclusive, so its items can show a checked state
            // one at a time.
            if (bvBottomBar != null)
                bvBottomBar.getMenu().setGroupCheckable(0, true, true);
            // The first tick comes 5000 ms after start. If the response has not set the adapter by
            // then, EventHandler finds none and only posts the next tick.
            mActiveHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventHandler();
                }
            }, 5000);
        } else {
            // NEW_TASK with CLEAR_TASK clears the current task before SplashActivity starts, so
            // back does not return here. finish then closes this activity as well.
            Intent mainIntent = new Intent(mActivity.getApplicationContext(), SplashActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mActivity.startActivity(mainIntent);
            mActivity.finish();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops every pending tick, which ends the refresh loop once the fragment is no longer
        // visible; onStart starts it again.
        mActiveHandler.removeCallbacksAndMessages(null);
    }
}
