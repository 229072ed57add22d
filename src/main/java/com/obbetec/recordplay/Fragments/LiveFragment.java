/*
 * Lists the current live playlists. Each onStart sets the header and requests the lives with a
 * null argument. When the answer holds at least one playlist, the callback fills rvLive with a new
 * LiveAdapter. onStart also makes the bottom bar's first menu group checkable.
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
import com.obbetec.recordplay.Adapter.LiveAdapter;
import com.obbetec.recordplay.Interfaces.OnListResult;
import com.obbetec.recordplay.Models.ListResponseDTO;
import com.obbetec.recordplay.Models.SambaPlaylistModel;
import com.obbetec.recordplay.R;
import com.obbetec.recordplay.Utils.RPWebApiCalls;

public class LiveFragment extends Fragment {
    private BaseActivity mActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (BaseActivity) getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        mActivity = (BaseActivity) getActivity();
        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed() && mActivity.mFragmentManager != null) {
            mActivity.mFragmentManager.SetHeaderColors(R.color.status_bar_grey, null, R.color.white, R.color.dark_purple);
            mActivity.mFragmentManager.SetHeaderCenterElement(false, null);
        }
        // The call is made on every start, so coming back to this screen reloads the list.
        new RPWebApiCalls(mActivity).GetLives(null, new OnListResult<SambaPlaylistModel>() {
            @Override
            public void OnResponse(ListResponseDTO<SambaPlaylistModel> response) {
                // An empty or missing list leaves the RecyclerView as it was, with no adapter on
                // first load. A response that arrives after the fragment left the screen is
                // ignored.
                if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed() && getView() != null && getView().isShown() && response != null && response.list != null && response.list.size() > 0) {
                    RecyclerView recyclerView = getView().findViewById(R.id.rvLive);
                    recyclerView.setHasFixedSize(true);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(new LiveAdapter(mActivity, response.list));
                }
            }
        });
        // The bottom bar is part of the activity layout, so it is looked up there and skipped when
        // that layout has none.
        BottomNavigationView bvBottomBar = mActivity.findViewById(R.id.bvBottomBar);
        if (bvBottomBar != null)
            bvBottomBar.getMenu().setGroupCheckable(0, true, true);
    }
}
