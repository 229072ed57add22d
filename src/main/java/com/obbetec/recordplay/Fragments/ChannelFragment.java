/*
 * Shows the home-style feed for one project id. newInstance stores the id as an argument and
 * onCreate reads it back. Each onStart sets the header and requests the home model for that id.
 * The response callback then fills the rvHome list of the fragment_home layout with a new
 * HomeFragmentAdapter, which also gets the id.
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
import com.obbetec.recordplay.Adapter.HomeFragmentAdapter;
import com.obbetec.recordplay.Interfaces.OnObjectResult;
import com.obbetec.recordplay.Models.HomeDTO;
import com.obbetec.recordplay.R;
import com.obbetec.recordplay.Utils.RPWebApiCalls;

public class ChannelFragment extends Fragment {
    private BaseActivity mActivity;

    private static final String ARG_PROJECT_ID = "param1";

    /**
     * Stays null only when the fragment has no arguments. With arguments but no such key,
     * Bundle.getInt gives 0.
     */
    private Integer mProjectId = null;

    public static ChannelFragment newInstance(int projectId) {
        ChannelFragment fragment = new ChannelFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PROJECT_ID, projectId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (BaseActivity) getActivity();
        if (getArguments() != null) {
            mProjectId = getArguments().getInt(ARG_PROJECT_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        mActivity = (BaseActivity) getActivity();
        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed() && mActivity.mFragmentManager != null) {
            mActivity.mFragmentManager.SetHeaderColors(R.color.status_bar_grey, null, R.color.white, R.color.dark_purple);
            mActivity.mFragmentManager.SetHeaderCenterElement(false, null);
        }
        // The request runs on every start, so returning to the fragment reloads the feed and
        // replaces the adapter.
        new RPWebApiCalls(mActivity).GetHomeSimpleModel(mProjectId, new OnObjectResult<HomeDTO>() {
            @Override
            public void OnResponse(HomeDTO response) {
                // The response can arrive after the fragment left the screen or the activity
                // closed. The list is only built when the activity is alive, the view exists and
                // is shown, and a response came back; otherwise the response is dropped.
                if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed() && getView() != null && getView().isShown() && response != null) {
                    RecyclerView recyclerView = getView().findViewById(R.id.rvHome);
                    recyclerView.setHasFixedSize(true);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(new HomeFragmentAdapter(mActivity, response, mProjectId));
                }
            }
        });
    }
}
