/*
 * Runs the launch screen: a splash video plays while the web API's Initialize call loads projects
 * and categories, and the app moves on only when both are done. The Initialize result becomes an
 * RPAppSession, and RPSecurity then picks the next screen. That is Landing on first access, Login
 * when no context comes back, Home when a profile id and index are known, and ChooseProfile
 * otherwise. Whichever of video completion or the security result arrives last calls
 * GoToNextActivity, which passes the session on as a string. An offline or failed start shows a
 * modal message and does not navigate.
 */
package com.obbetec.recordplay.Activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import com.obbetec.recordplay.Interfaces.OnInitializationResult;
import com.obbetec.recordplay.Interfaces.OnObjectResult;
import com.obbetec.recordplay.Models.CategoryDTO;
import com.obbetec.recordplay.Models.ContextDTO;
import com.obbetec.recordplay.Models.InitializeDTO;
import com.obbetec.recordplay.Models.ProjectDTO;
import com.obbetec.recordplay.Models.SambaCategoryModel;
import com.obbetec.recordplay.R;
import com.obbetec.recordplay.Utils.RPAppSession;
import com.obbetec.recordplay.Utils.RPSecurity;
import com.obbetec.recordplay.Utils.RPWebApiCalls;

public class SplashActivity extends BaseActivity {

    private RPAppSession mSession = null;
    /**
     * These two flags gate GoToNextActivity, and both must be true. Video completion or a failed
     * video start sets the first, and the end of InitializeSecurity sets the second.
     */
    private boolean mVideoFinished = false;
    private boolean mInitializeFinished = false;
    /**
     * InitializeSecurity assigns this before it sets mInitializeFinished, so GoToNextActivity
     * never reads it unset.
     */
    private Class mNextActivity;
    /**
     * Tracks whether this activity started playback, so onResume starts the video only once and
     * onPause pauses only a playing video.
     */
    private boolean mIsPlaying = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        VideoView vv = findViewById(R.id.vvSplash);
        vv.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mVideoFinished = true;
                GoToNextActivity();
            }
        });
        vv.setZOrderOnTop(true);

        if (mUtils.isAppOnline()) {
            RPWebApiCalls api = new RPWebApiCalls(this);
            api.Initialize(new OnObjectResult<InitializeDTO>() {
                @Override
                public void OnResponse(InitializeDTO response) {
                    if (response == null) {
                        // The activity may already be gone when the response arrives, in which
                        // case no dialog is shown.
                        if (!isFinishing() && !isDestroyed())
                            SplashActivity.this.mUtils.ShowModalMessage("Falha na conex\u00e3o com o servi\u00e7o", true);
                    } else {
                        InitializeSecurity(response);
                    }
                }
            });
        } else
            SplashActivity.this.mUtils.ShowModalMessage("Falha na conex\u00e3o com o servi\u00e7o", true);
    }

    private void InitializeSecurity(InitializeDTO dto) {
        RPSecurity mSecurity = new RPSecurity(this);
        // Copies each category's name and the matching project's title into every
        // SambaCategoryModel, so later readers need no lookup. If several projects share an id,
        // the last one in the list wins.
        for(CategoryDTO category: dto.categories) {
            for(SambaCategoryModel scm: category.sambaCategories) {
                scm.categoryName = category.name;
                for(ProjectDTO project: dto.projects) {
                    if (project.projectId == scm.projectId)
                        scm.projectName = project.title;
                }
            }
        }

        mSession = new RPAppSession(dto.projects,dto.categories);
        final RPSecurity sec = mSecurity;
        // A null id means first access, so no user initialization runs.
        String uId = sec.FirstAccess();

        if (uId==null) {
            mInitializeFinished = true;
            mNextActivity = LandingActivity.class;
            GoToNextActivity();
        } else {
            sec.Initialize(new OnInitializationResult() {
                @Override
                public void OnFinishInitialization(ContextDTO context, String userProfileId, String userProfileName, String userIndexProfile) {
                    if (context == null)
                        mNextActivity = LoginActivity.class;
                    else {
                        mSession.context = context;

                        mSession.profileId = userProfileId;
                        mSession.profileName = userProfileName;

                        // The index arrives as text and is parsed to a number. A null leaves the
                        // session's index unchanged.
                        if (userIndexProfile != null)
                            mSession.profileIndex = Integer.parseInt(userIndexProfile);

                        if (mSession.profileId != null && mSession.profileIndex != null)
                            mNextActivity = HomeActivity.class;
                        else
                            mNextActivity = ChooseProfileActivity.class;
                    }

                    mInitializeFinished = true;
                    GoToNextActivity();
                }
            });
        }
    }

    private void GoToNextActivity() {
        // Both flags must be set. The isFinishing check prevents a second start if this method is
        // reached twice.
        if (!isFinishing() && mVideoFinished && mInitializeFinished) {
            Intent i = new Intent(getApplicationContext(), mNextActivity);
            i.putExtra("session", mUtils.CreateSessionString(mSession));
            startActivity(i);
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Once both parts are done the video is not paused, because the activity is about to
        // leave.
        if (!mInitializeFinished || !mVideoFinished) {
            VideoView vv = findViewById(R.id.vvSplash);
            if (vv != null && mIsPlaying) {
                vv.pause();
                mIsPlaying = false;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        VideoView vv = findViewById(R.id.vvSplash);
        if (vv != null) {
            try {
                if (!mIsPlaying && !mVideoFinished) {
                    // Plays the raw resource named splash from this package.
                    vv.setVideoURI(Uri.parse("android.resource://" + this.getPackageName() + "/raw/splash"));
                    vv.start();
                    mIsPlaying = true;
                }
            } catch (Exception e) {
                // If starting the video throws, it counts as finished, so navigation waits only on
                // initialization.
                mVideoFinished = true;
            }
        }
    }
}
