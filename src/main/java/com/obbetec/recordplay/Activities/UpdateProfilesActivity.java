/*
 * Lists the user's profiles and lets the user add one. onCreate requests the profiles from the web
 * API, and LoadProfiles builds the RecyclerView with a UserUpdateProfileAdapter from the result.
 * The add icon reads that same adapter to enforce the profile limit, opens a name dialog, posts
 * the new profile and appends the server's returned profile to the adapter. Until the first list
 * arrives the RecyclerView has no adapter, so the add icon does nothing.
 */
package com.obbetec.recordplay.Activities;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.obbetec.recordplay.Adapter.UserUpdateProfileAdapter;
import com.obbetec.recordplay.Interfaces.OnListResult;
import com.obbetec.recordplay.Interfaces.OnMessageCallback;
import com.obbetec.recordplay.Interfaces.OnObjectResult;
import com.obbetec.recordplay.Models.ListResponseDTO;
import com.obbetec.recordplay.Models.Params.CreateProfileParam;
import com.obbetec.recordplay.Models.ProfileDTO;
import com.obbetec.recordplay.R;
import com.obbetec.recordplay.Utils.RPWebApiCalls;

import java.util.List;

public class UpdateProfilesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_profiles);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getText(R.string.update_ser_profles_title));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateProfilesActivity.this.finish();
            }
        });

        RPWebApiCalls api = new RPWebApiCalls(this);
        api.GetProfiles(new OnListResult<ProfileDTO>() {
            @Override
            public void OnResponse(ListResponseDTO<ProfileDTO> response) {
                // A null response leaves the list without an adapter.
                if (response != null)
                    LoadProfiles(response.list);
            }
        });

        ImageView iv = findViewById(R.id.ivAddProfile);
        // Tints the icon's drawable with the dark_purple color resource.
        DrawableCompat.setTint(iv.getDrawable(), ContextCompat.getColor(this, R.color.dark_purple));
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecyclerView rv = UpdateProfilesActivity.this.findViewById(R.id.rvProfiles);
                // Checking for the adapter covers the time before LoadProfiles has run.
                if (rv != null && rv.getAdapter() != null) {
                    int profileCount = ((UserUpdateProfileAdapter)rv.getAdapter()).getItemCount();
                    // The limit is five profiles, counted from the adapter's items.
                    if (profileCount >= 5)
                        mUtils.ShowMessage(getString(R.string.profile_limit));
                    else {
                        // Two null arguments are passed. Only OnProfileOkClicked does any work;
                        // the plain OK and cancel callbacks are left empty.
                        mUtils.ShowProfileDialog(null, null, new OnMessageCallback() {
                            @Override
                            public void OnOkClicked() {

                            }

                            @Override
                            public void OnCancelClicked() {

                            }

                            // Only the name is sent; id is not used.
                            @Override
                            public void OnProfileOkClicked(String id, String name) {
                                CreateProfileParam param = new CreateProfileParam(name);
                                RPWebApiCalls api = new RPWebApiCalls(UpdateProfilesActivity.this);
                                api.PostProfile(param, new OnObjectResult<ProfileDTO>() {
                                    @Override
                                    public void OnResponse(ProfileDTO response) {
                                        // The post is asynchronous, so the activity may be
                                        // finishing or destroyed when it returns. In that case, or
                                        // on a null response, the new profile is not added to the
                                        // list.
                                        if (!isFinishing() && !isDestroyed() && response != null) {
                                            // The RecyclerView is looked up again here rather than
                                            // reusing the one from the click handler.
                                            RecyclerView rv = UpdateProfilesActivity.this.findViewById(R.id.rvProfiles);
                                            if (rv != null && rv.getAdapter() != null) {
                                                ((UserUpdateProfileAdapter) rv.getAdapter()).AddProfile(response);
                                            }
                                        }
                                    }
                                });
                            }
                        });
                    }
                }
            }
        });

    }

    private void LoadProfiles(List<ProfileDTO> data) {
        RecyclerView rv = findViewById(R.id.rvProfiles);
        // A fixed size lets RecyclerView skip re-measuring itself when item changes do not alter
        // its size.
        rv.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        // Vertical is LinearLayoutManager's default, set here explicitly.
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(llm);
        // Each call builds a new adapter from the given list, replacing any earlier one.
        UserUpdateProfileAdapter adapter = new UserUpdateProfileAdapter(this, data);
        rv.setAdapter(adapter);
    }
}
