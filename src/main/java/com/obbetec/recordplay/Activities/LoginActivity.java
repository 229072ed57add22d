/*
 * Login screen that hands each button to RPSecurity, which runs the password and social sign-ins
 * and opens the next screen itself. RPSecurity is created and its social login is set up in
 * onCreate, before any click can reach it. Sign-in results that come back to this activity are
 * passed to it in onActivityResult. The register and reset-password screens are opened with the
 * current session passed along.
 */
package com.obbetec.recordplay.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.obbetec.recordplay.R;
import com.obbetec.recordplay.Utils.RPSecurity;

/**
 * Login with e-mail and password, with links to create an account and to reset the password, and
 * the Facebook and Google sign-in buttons.
 */
public class LoginActivity extends BaseActivity {

    private RPSecurity mSecurity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        mSecurity = new RPSecurity(this);
        mSecurity.InitializeSocialLogin();

        // The close action only finishes this screen, which returns to the screen below it in the
        // stack.
        findViewById(R.id.ivAction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.this.finish();
            }
        });

        findViewById(R.id.tvLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The e-mail is trimmed, but the password is sent exactly as typed, so leading or
                // trailing spaces count.
                String email = ((EditText) findViewById(R.id.etEmail)).getText().toString().trim();
                String password = ((EditText) findViewById(R.id.etPassword)).getText().toString();
                mSecurity.LoginUser(email, password);
            }
        });

        findViewById(R.id.tvRegister).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenScreen(RegisterActivity.class);
            }
        });

        findViewById(R.id.tvResetPassword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenScreen(ResetPasswordActivity.class);
            }
        });

        findViewById(R.id.ivFacebook).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSecurity.LoginFacebook();
            }
        });

        findViewById(R.id.ivGoogle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSecurity.LoginGoogle();
            }
        });
    }

    private void OpenScreen(Class screen) {
        Intent intent = new Intent(getApplicationContext(), screen);
        // mSession is whatever BaseActivity read, possibly null, and it is serialized again so the
        // opened screen can rebuild it from the extra.
        intent.putExtra("session", mUtils.CreateSessionString(mSession));
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both handlers get every result. The Facebook one acts only after social login was
        // initialized, and the Google one filters on its own request code.
        mSecurity.onFacebookActivityResult(requestCode, resultCode, data);
        mSecurity.onGoogleActivityResult(requestCode, resultCode, data);
    }
}
