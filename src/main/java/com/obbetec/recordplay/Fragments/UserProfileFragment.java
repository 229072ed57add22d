package com.obbetec.recordplay.Fragments;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obbetec.recordplay.Activities.BaseActivity;
import com.obbetec.recordplay.Activities.UpdateProfilesActivity;
import com.obbetec.recordplay.Adapter.UserProfilesAdapter;
import com.obbetec.recordplay.Interfaces.OnListResult;
import com.obbetec.recordplay.Interfaces.OnObjectResult;
import com.obbetec.recordplay.Models.ListResponseDTO;
import com.obbetec.recordplay.Models.ProfileDTO;
import com.obbetec.recordplay.Models.UserDTO;
import com.obbetec.recordplay.R;
import com.obbetec.recordplay.Utils.RPWebApiCalls;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import java.util.List;

/**
 * Shows the user name, the subscription type, the addon description and profile name.
 * Some of the info presented is got from the UserDTO object.<br>
 * The UpdateProfilesActivity screen can be called to create/update/delete a user profile
 * or the user can be redirected to the Accounts or Trial landing page
 * to manage his plans and addons.
 */
public class UserProfileFragment extends Fragment {
	// the fragment initialization parameters
	private static final String ARG_USER_JSON = "param1";

	// Tool for loading images asynchronously
	private ImageLoader mImageLoader = ImageLoader.getInstance();
	// The parent activity
	private BaseActivity mActivity;
	// the user subscription received from the backend
	private UserDTO mUserDTO;

	/**
	 * userJson is a UserDTO serialized to JSON with Gson. onCreate parses it back.
	 */
	public static UserProfileFragment newInstance(String userJson) {
		UserProfileFragment fragment = new UserProfileFragment();
		Bundle args = new Bundle();
		args.putString(ARG_USER_JSON, userJson);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mActivity = (BaseActivity) getActivity();

		// Handle incoming data
		if (getArguments() != null) {
			String userDTOString = getArguments().getString(ARG_USER_JSON);
			// If the argument is missing or null, mUserDTO stays null and onCreateView shows the
			// fallback labels.
			mUserDTO = new Gson().fromJson(userDTOString, UserDTO.class);
		}

		// Sets header
		if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed() && mActivity.mFragmentManager != null) {
			// The header is set once at creation, not on each resume.
			mActivity.mFragmentManager.SetHeaderColors(R.color.dark_purple, R.drawable.purple_gradient, null, R.color.white);
			mActivity.mFragmentManager.SetHeaderCenterElement(true, null);
		}
	}

	/**
	 * The layout manager and adapter are rebuilt on every call, and each resume makes a call. A
	 * missing view or RecyclerView is ignored.
	 */
	private void LoadProfiles(List<ProfileDTO> list)
	{
		if (getView() != null) {
			RecyclerView recyclerView = getView().findViewById(R.id.rvProfiles);
			if (recyclerView != null)
			{
				recyclerView.setHasFixedSize(true);
				LinearLayoutManager llm = new LinearLayoutManager(mActivity);
				llm.setOrientation(LinearLayoutManager.HORIZONTAL);
				recyclerView.setLayoutManager(llm);
				recyclerView.setAdapter(new UserProfilesAdapter(mActivity, list));
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Profiles are fetched on every resume, so changes made in UpdateProfilesActivity show
		// when the user returns.
		mActivity = (BaseActivity)getActivity();

		// query the user profiles

		RPWebApiCalls wapi = new RPWebApiCalls(mActivity);
		wapi.GetProfiles(new OnListResult<ProfileDTO>() {
			@Override
			public void OnResponse(ListResponseDTO<ProfileDTO> result) {
				// A null result leaves whatever list is already displayed.
				if ( result != null )
					LoadProfiles(result.list);
			}
		});
	}

	/**
	 * Receives the profile type as specified in strings.xml.
	 * The choice to map this string to an UI friendly one resides here.
	 *
	 * @param profileType the profile type as received by the backend
	 * @return the UI friendly user type
	 */
	private String getUserType(String profileType) {
		// matches() treats the resource string as a regex and needs a whole-string match. Any type
		// not matched falls through to the paid label. profileType must not be null.
		String result;

		if (profileType.matches(getString(R.string.user_type_admin))) result = getString(R.string.user_type_admin_value);
		else if (profileType.matches(getString(R.string.user_type_free))) result = getString(R.string.user_type_free_value);
		else if (profileType.matches(getString(R.string.user_type_trial))) result = getString(R.string.user_type_trial_value);
		else result = getString(R.string.user_type_paid_value);

		return result;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(
			R.layout.fragment_user_profile,
			container,
			false);

		// Profile image
		ImageView imageView = view.findViewById(R.id.ivUserProfileImage);
		// round the bitmap
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.displayer(new CircleBitmapDisplayer())
				.cacheInMemory(true)
				.build();

		// The picture loads only when imageUrl is set. When a facebookUserId exists, its 400x400
		// Graph picture is used instead of imageUrl.
		if ( mActivity.mSession.context.imageUrl != null)
		{
			// add profile image
			if ( mActivity.mSession.context.facebookUserId != null )
			{
				String url = "http://graph.facebook.com/" +
						mActivity.mSession.context.facebookUserId +
						"/picture?type=large&redirect=true&width=400&height=400";
				mImageLoader.displayImage(url, imageView, options);
			}
			else
			{
				mImageLoader.displayImage(mActivity.mSession.context.imageUrl, imageView, options);
			}
		}

		// name
		TextView tv;
		tv = view.findViewById(R.id.tvName);
		// The calls below need mActivity and mSession.context to be set. mActivity is assigned in
		// onCreate, which runs before onCreateView.
		tv.setText(mActivity.mSession.context.name);

		// email at my subscription
		tv = view.findViewById(R.id.tvEmail);
		tv.setText(mActivity.mSession.context.email);

		// the user type of the session
		tv = view.findViewById(R.id.tvUserType);
		tv.setText(getUserType(mActivity.mSession.context.type));

		// the subscription product
		tv = view.findViewById(R.id.tvAccountType);
		if ( mUserDTO != null && mUserDTO.subscriptionProduct != null)
			tv.setText(mUserDTO.subscriptionProduct); // User has a subscription product
		else
			tv.setText("Pendente"); // no subscription product yet

		tv = view.findViewById(R.id.tvAddon);
		// Only the first addon is shown, even if the list holds more.
		if ( mUserDTO != null && mUserDTO.addonsList != null && mUserDTO.addonsList.size() != 0)
		{
			// first selected addon
			tv.setText("- " + mUserDTO.addonsList.get(0).name);
		}
		else
			tv.setText(mActivity.getString(R.string.fragment_userprofile_noaddon));


		// Update account option label
		TextView tvUpdateAccount = view.findViewById(R.id.tvUpdateAccount);
		tvUpdateAccount.setOnClickListener(new View.OnClickListener() {
			/**
			 * Issue a request for a temporary authentication token.
			 * After this token is received, this method opens the Trial or Accounts landing page with it.
			 * @param view the clicked view
			 */
			@Override
			public void onClick(View view)
			{
				RPWebApiCalls restApi = new RPWebApiCalls(mActivity);
				restApi.RequestTemporaryWebToken(new OnObjectResult<String>() {

					@Override
					public void OnResponse(String result) {
						// A null token opens nothing. The token is appended to the end of the
						// landing URL.
						if (result != null) {
							String baseUrl = mActivity.getString(R.string.landing_url);
							Intent intent;
							// "Free" has no regex metacharacters, so this is an exact,
							// case-sensitive comparison. Any other type gets the account page.
							if (mActivity.mSession.context.type.matches("Free")) {
								// Free user: open the trial page.
								intent = new Intent(Intent.ACTION_VIEW, Uri.parse(baseUrl + mActivity.getString(R.string.trial_url) + result));
							} else {
								// Other users: open the account page.
								intent = new Intent(Intent.ACTION_VIEW, Uri.parse(baseUrl + mActivity.getString(R.string.account_url) + result));
							}
							mActivity.startActivity(intent);
						}
					}
				});

			}
		});

		// Update profiles option label
		TextView tvUpdateProfiles = view.findViewById(R.id.tvUpdateProfiles);
		tvUpdateProfiles.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mActivity, UpdateProfilesActivity.class);
				// The session is passed as a string extra named "session".
				String sessionString = mActivity.mUtils.CreateSessionString(mActivity.mSession);
				intent.putExtra("session", sessionString);
				startActivity(intent);
			}
		});

		// App version
		try {
			PackageManager manager = mActivity.getPackageManager();
			PackageInfo info = manager.getPackageInfo(mActivity.getPackageName(), 0);
			TextView tvAppVersion = view.findViewById(R.id.tvVersionName);
			// If the package lookup fails, the version label keeps the text from the layout.
			tvAppVersion.setText(info.versionName);
		} catch (PackageManager.NameNotFoundException e) {
		}

		return view;
	}
}
