/*
 * Shows the channel list in a vertical RecyclerView whose ChannelAdapter is built from the
 * activity alone, with no arguments or request here. onCreate caches the activity before
 * onCreateView needs it, and onResume sets the header colors and the channels title.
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
import com.obbetec.recordplay.Adapter.ChannelAdapter;
import com.obbetec.recordplay.R;

public class ChannelListFragment extends Fragment {
    private BaseActivity mActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_channel_list, container, false);
        RecyclerView rvChannels = layout.findViewById(R.id.rvChannels);
        // Tells the RecyclerView that item changes do not change its own size, so it can skip
        // relaying out itself.
        rvChannels.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvChannels.setLayoutManager(layoutManager);
        rvChannels.setAdapter(new ChannelAdapter(mActivity));
        return layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (BaseActivity) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        mActivity = (BaseActivity) getActivity();
        // The header is only touched while the activity is alive and its fragment manager exists.
        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed() && mActivity.mFragmentManager != null) {
            mActivity.mFragmentManager.SetHeaderColors(R.color.status_bar_grey, null, R.color.white, R.color.dark_purple);
            mActivity.mFragmentManager.SetHeaderCenterElement(false, mActivity.getString(R.string.channels_list_title));
        }
    }
}
