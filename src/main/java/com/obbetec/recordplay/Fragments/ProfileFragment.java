/*
 * Displays one selectable profile (name and avatar) and, when it is tapped, signs into the app as
 * that profile. The profile JSON comes from the "profile" argument. Index 1 is the account owner
 * and takes its name and picture from the activity's session. Every other index uses a bundled
 * avatar drawable. Tapping stores the chosen profile and reads the first-access flag to pick the
 * next activity. It then starts that activity with the session attached and finishes the current
 * one.
 */
package com.obbetec.recordplay.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbetec.recordplay.Activities.BaseActivity;
import com.obbetec.recordplay.Activities.ChooseFavoritesActivity;
import com.obbetec.recordplay.Activities.HomeActivity;
import com.obbetec.recordplay.Models.ProfileDTO;
import com.obbetec.recordplay.R;
import com.obbetec.recordplay.Utils.RPSecurity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

public class ProfileFragment extends Fragment {
    /**
     * Shared Universal Image Loader instance, used to load remote avatars into a circular
     * displayer.
     */
    private ImageLoader mImageLoader;
    /**
     * Profile parsed in onCreateView; the click handler reuses it later.
     */
    private ProfileDTO mProfile;

    public ProfileFragment(){
        mImageLoader = ImageLoader.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final BaseActivity activity = (BaseActivity) getActivity();

        Bundle arguments = getArguments();
        // The fragment requires arguments, since getArguments is dereferenced directly.
        String profileJson = arguments.getString("profile", null);

        mProfile = activity.mUtils.ReadObject(ProfileDTO.class, profileJson);

        View view = inflater.inflate(R.layout.fragment_profile, null);

        TextView tvName = view.findViewById(R.id.tvName);
        ImageView ivImage = view.findViewById(R.id.ivImage);

        DisplayImageOptions options = new DisplayImageOptions.Builder().displayer(new CircleBitmapDisplayer()).build();
        // A remote image is used only for index 1 with a session image URL. A Facebook user id
        // takes priority and is turned into a 400x400 Graph picture URL.
        if (mProfile.index == 1 && activity.mSession.context.imageUrl != null) {
            if (activity.mSession.context.facebookUserId != null) {
                String strUrl = "http://graph.facebook.com/" + activity.mSession.context.facebookUserId + "/picture?type=large&redirect=true&width=400&height=400";
                mImageLoader.displayImage(strUrl, ivImage, options);
            } else {
                mImageLoader.displayImage(activity.mSession.context.imageUrl, ivImage, options);
            }
        } else {
            // Other profiles map to a drawable named after their index, so index 3 resolves to
            // avatar_3.
            int imageId = getResources().getIdentifier("avatar_" + mProfile.index, "drawable", activity.getPackageName());
            ivImage.setImageResource(imageId);
        }

        // Index 1 shows the session account name and not the name stored in the profile.
        if (mProfile.index == 1)
            tvName.setText(activity.mSession.context.name);
        else
            tvName.setText(mProfile.name);

        // The whole inflated view acts as the tap target for choosing this profile.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseActivity activity = (BaseActivity) getActivity();

                //Store Profile
                RPSecurity rpSecurity = new RPSecurity(activity);
                rpSecurity.StoreProfile(mProfile);

                Intent intent;

                //Check whether is first access or not, in order to go to one activity or another
                String firstAccess = rpSecurity.FirstAccess();
                // A null flag or the first-state value means this is the first access, so the user
                // is sent to choose favorites first.
                if (firstAccess == null || firstAccess.matches(getString(R.string.storage_first_access_state_1))) {
                    intent = new Intent(activity.getApplicationContext(), ChooseFavoritesActivity.class);

                    //Change first access flag, so that the next time the home activity is opened
                    rpSecurity.ChangeFirstAccess(getString(R.string.storage_first_access_state_2));
                } else {
                    intent = new Intent(activity.getApplicationContext(), HomeActivity.class);
                }

                // The session travels to the next activity as a serialized string extra.
                intent.putExtra("session", activity.mUtils.CreateSessionString(activity.mSession));
                startActivity(intent);

                activity.mUtils.Adjust_Login(activity.mSession.context, mProfile);

                // The selection screen is finished, so Back does not return to it.
                activity.finish();
            }
        });
        return view;
    }
}
