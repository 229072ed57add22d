/*
 * Retrofit callback that shows a progress indicator over an activity when it is created and hides
 * it when the call either gets a response or fails.
 */
package com.obbetec.recordplay.Utils;

import com.obbetec.recordplay.Activities.BaseActivity;
import com.obbetec.recordplay.Components.ProgressBarHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RPCallback<T> implements Callback<T> {

    private ProgressBarHandler mProgressBar;
    private BaseActivity mCurrentActivity;

    public RPCallback(BaseActivity activity){
        // A null or finishing activity gets no indicator; mProgressBar then stays null and both
        // callbacks skip the hide.
        if( activity != null && activity.isFinishing() == false ) {
            mProgressBar = new ProgressBarHandler(activity);
            mProgressBar.show();
        }

        mCurrentActivity = activity;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if( mCurrentActivity != null && mProgressBar != null )
            mProgressBar.hide();
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if( mCurrentActivity != null && mProgressBar != null )
            mProgressBar.hide();
    }
}
