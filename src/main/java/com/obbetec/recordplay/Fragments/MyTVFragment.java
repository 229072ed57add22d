/*
 * Shows the My TV screen. Each onStart sets the header through the host activity's fragment
 * manager, requests the My TV model from the web API and, when the answer arrives, binds it to a
 * vertical RecyclerView through MyTVFragmentAdapter. onStart also makes the bottom navigation's
 * first menu group checkable.
 */
package com.obbetec.recordplay.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obbetec.recordplay.Activities.BaseActivity;
import com.obbetec.recordplay.Adapter.MyTVFragmentAdapter;
import com.obbetec.recordplay.Interfaces.OnObjectResult;
import com.obbetec.recordplay.Models.MyTVDTO;
import com.obbetec.recordplay.R;
import com.obbetec.recordplay.Utils.RPWebApiCalls;

public class MyTVFragment extends Fragment {

    private BaseActivity mActivity;

    public MyTVFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (BaseActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_my_lists, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Read again here because onStart runs every time the screen becomes visible, and the
        // calls below need the current host.
        mActivity = (BaseActivity) getActivity();

        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed() && mActivity.mFragmentManager != null) {
            mActivity.mFragmentManager.SetHeaderColors(R.color.status_bar_grey, null, R.color.white, R.color.dark_purple);
            mActivity.mFragmentManager.SetHeaderCenterElement(false, null);
        }

        RPWebApiCalls api = new RPWebApiCalls(mActivity);

        // The request repeats on every onStart and each answer builds a fresh adapter. A null
        // answer leaves the previous list on screen.
        api.GetMyTVModel(new OnObjectResult<MyTVDTO>() {
            @Override
            public void OnResponse(MyTVDTO result) {
                // The answer arrives asynchronously, so it is drawn only while the activity is
                // alive and this fragment's view is still shown.
                if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed() && getView() != null && getView().isShown()) {
                    if (result != null) {
                        RecyclerView rvData = getView().findViewById(R.id.rvData);

                        rvData.setHasFixedSize(true);

                        LinearLayoutManager llmVideos = new LinearLayoutManager(mActivity);
                        llmVideos.setOrientation(LinearLayoutManager.VERTICAL);

                        rvData.setLayoutManager(llmVideos);


                        MyTVFragmentAdapter adapter = new MyTVFragmentAdapter(mActivity, result);

                        rvData.setAdapter(adapter);
                    }
                }
            }
        });


        BottomNavigationView bottomNavigationView = mActivity.findViewById(R.id.bvBottomBar);
        if(bottomNavigationView != null) {
            // Group 0 is made checkable and exclusive, so at most one of its items shows as
            // checked.
            bottomNavigationView.getMenu().setGroupCheckable(0, true, true);
        }
    }
}
