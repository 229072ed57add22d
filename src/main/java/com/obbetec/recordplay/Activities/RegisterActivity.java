/*
 * Builds the sign-up screen. Text watchers re-run the field checks on every keystroke, and each
 * check stores a pass flag and sets or clears that field's error text. The create button reads
 * those flags, so it acts only when name, email, email confirmation, password and password
 * confirmation all pass. It then asks the web API whether the email is free before RPSecurity
 * creates the user. The same RPSecurity instance serves the Facebook and Google buttons, and
 * onActivityResult forwards results to it so those logins can complete.
 */
package com.obbetec.recordplay.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.obbetec.recordplay.Interfaces.OnBooleanResult;
import com.obbetec.recordplay.R;
import com.obbetec.recordplay.Utils.RPSecurity;
import com.obbetec.recordplay.Utils.RPWebApiCalls;

import java.util.regex.Pattern;

public class RegisterActivity extends BaseActivity {

    /**
     * Created in onCreate and shared by the create-user call, both social login buttons and
     * onActivityResult. Social login is initialized right after construction, before any button
     * can be pressed.
     */
    private RPSecurity mSecurity;

    /**
     * Only the On...Change checks write these flags. Each check first resets its flag to false, so
     * a flag is true only while the field's current text passes.
     */
    private boolean mNameValidated;
    private boolean mEmailValidated;
    private boolean mConfirmEmailValidated;
    private boolean mPasswordValidated;
    private boolean mConfirmPasswordValidated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        mSecurity = new RPSecurity(this);
        mSecurity.InitializeSocialLogin();

        findViewById(R.id.ivAction).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterActivity.this.finish();
            }
        });

        findViewById(R.id.tvLabel2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the terms address from the string resources in whatever app handles
                // ACTION_VIEW for it.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.terms_url)));
                startActivity(browserIntent);
            }
        });

        findViewById(R.id.tvCreateUser).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If any flag is false, including for a field never typed in, the click does
                // nothing and shows no message. The error texts set by the watchers are the only
                // feedback.
                if (mNameValidated && mEmailValidated && mConfirmEmailValidated && mPasswordValidated && mConfirmPasswordValidated) {
                    final String name = ((EditText)RegisterActivity.this.findViewById(R.id.etName)).getText().toString();
                    final String email = ((EditText)RegisterActivity.this.findViewById(R.id.etEmail)).getText().toString();
                    final String password = ((EditText)RegisterActivity.this.findViewById(R.id.etPassword)).getText().toString();
                    RPWebApiCalls api = new RPWebApiCalls(RegisterActivity.this);
                     // The email must pass the server check before the user is created. The fields
                     // are read at the click, so the user is created with the validated and checked
                     // values even if the text is edited while the check is pending.
                     api.CheckEmail(email, new OnBooleanResult() {
                         @Override
                         public void OnResponse(Boolean response) {
                             if (response) {
                                 RegisterActivity.this.mSecurity.CreateUser(name, email, password);
                             } else {
                                 // When the server reports the email as taken, only a message is
                                 // shown and no user is created.
                                 RegisterActivity.this.mUtils.ShowMessage(RegisterActivity.this.getResources().getString(R.string.register_email_already_taken));
                             }
                         }
                     });
                }
            }
        });


        final TextInputEditText etName = findViewById(R.id.etName);
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged runs after the text has already changed, so the check sees the new
                // contents.
                OnNameChange(etName, (TextInputLayout) findViewById(R.id.tilName));
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        final TextInputEditText etPassword = findViewById(R.id.etPassword);
        final TextInputEditText etConfirmPassword = findViewById(R.id.etConfirmPassword);
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                OnPasswordChange(etPassword, (TextInputLayout) findViewById(R.id.tilPassword));
                // The confirmation is rechecked here too. Editing the password after the
                // confirmation matched clears mConfirmPasswordValidated until both are equal
                // again.
                OnConfirmPasswordChange(etPassword, etConfirmPassword, (TextInputLayout) findViewById(R.id.tilConfirmPassword));
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        etConfirmPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                OnConfirmPasswordChange(etPassword, etConfirmPassword, (TextInputLayout) findViewById(R.id.tilConfirmPassword));
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        final TextInputEditText etEmail = findViewById(R.id.etEmail);
        final TextInputEditText etConfirmEmail = findViewById(R.id.etConfirmEmail);
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                OnEmailChange(etEmail, (TextInputLayout) findViewById(R.id.tilEmail));
                // For the same reason as with the password, changing the email re-evaluates
                // whether the confirmation still matches.
                OnConfirmEmailChange(etEmail, etConfirmEmail, (TextInputLayout) findViewById(R.id.tilConfirmEmail));
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        etConfirmEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                OnConfirmEmailChange(etEmail, etConfirmEmail, (TextInputLayout) findViewById(R.id.tilConfirmEmail));
            }

            @Override
            public void afterTextChanged(Editable s) {}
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

    /**
     * An empty name hides the error but leaves the flag false, and one or two characters show the
     * error. Three or more pass: "Al" fails and "Ana" passes.
     */
    private void OnNameChange(final TextInputEditText et, final TextInputLayout til) {
        mNameValidated = false;
        if (et.getText().length() == 0) {
            til.setErrorEnabled(false);
        } else if (et.getText().length() >= 3) {
            til.setErrorEnabled(false);
            mNameValidated = true;
        } else {
            til.setError(getString(R.string.register_name_invalid));
        }
    }

    private void OnPasswordChange(final TextInputEditText et, final TextInputLayout til) {
        mPasswordValidated = false;
        if (et.getText().length() == 0) {
            til.setErrorEnabled(false);
        } else if (et.getText().length() >= 8 && et.getText().toString().matches(".*[a-zA-Z]+.*")) {
            til.setErrorEnabled(false);
            mPasswordValidated = true;
        } else {
            til.setError(getString(R.string.register_password_invalid));
        }
    }

    /**
     * et is the original field and etM the confirmation; the error appears on the confirmation's
     * layout.
     */
    private void OnConfirmPasswordChange(final TextInputEditText et, final TextInputEditText etM, final TextInputLayout til) {
        mConfirmPasswordValidated = false;
        if (etM.getText().length() == 0) {
            til.setErrorEnabled(false);
        } else if (etM.getText().toString().matches(Pattern.quote(et.getText().toString()))){
            til.setErrorEnabled(false);
            mConfirmPasswordValidated = true;
        } else {
            til.setError(getString(R.string.register_confirm_password_invalid));
        }
    }

    private void OnEmailChange(final TextInputEditText et, final TextInputLayout til) {
        mEmailValidated = false;
        String email = et.getText().toString();
        // Only empty text matches the empty pattern. It hides the error and leaves the flag false,
        // like the other checks.
        if (email.matches("")) {
            til.setErrorEnabled(false);
        } else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            til.setError(getString(R.string.register_email_invalid));
        } else {
            til.setErrorEnabled(false);
            mEmailValidated = true;
        }
    }

    private void OnConfirmEmailChange(final TextInputEditText et, final TextInputEditText etM, final TextInputLayout til) {
        mConfirmEmailValidated = false;
        if (etM.getText().length() == 0) {
            til.setErrorEnabled(false);
        } else if (etM.getText().toString().matches(Pattern.quote(et.getText().toString()))){
            til.setErrorEnabled(false);
            mConfirmEmailValidated = true;
        } else {
            til.setError(getString(R.string.register_confirm_email_invalid));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to both handlers, whichever login started it.
        mSecurity.onFacebookActivityResult(requestCode, resultCode, data);
        mSecurity.onGoogleActivityResult(requestCode, resultCode, data);
    }
}
