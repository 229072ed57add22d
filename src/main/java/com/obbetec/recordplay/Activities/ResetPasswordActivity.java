/*
 * Lets the user request a password reset by email. The toolbar's up navigation closes the screen,
 * and the reset button validates the typed address locally before sending it to the web API. The
 * API's boolean answer chooses between a modal success message and a short failure message.
 */
package com.obbetec.recordplay.Activities;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import com.obbetec.recordplay.Interfaces.OnBooleanResult;
import com.obbetec.recordplay.R;
import com.obbetec.recordplay.Utils.RPWebApiCalls;

public class ResetPasswordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getText(R.string.reset_password_title));
        // Makes each toolbar child's background transparent so the toolbar's own background shows
        // through.
        for(int i = 0; i < toolbar.getChildCount(); i++)
            toolbar.getChildAt(i).setBackgroundColor(getResources().getColor(R.color.transparent));

        setSupportActionBar(toolbar);
        // Shows only the title. The up arrow is enabled on the next line, and its click is handled
        // by the navigation listener rather than the options menu.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResetPasswordActivity.this.finish();
            }
        });

        findViewById(R.id.tvResetPassword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = ((TextView)ResetPasswordActivity.this.findViewById(R.id.etEmail)).getText().toString();
                // An empty field makes the click do nothing, with no message.
                if (email.length() > 0) {
                    // A non-empty but malformed address is rejected here with the registration
                    // screen's invalid-email text, and no request is sent.
                    if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        RPWebApiCalls api = new RPWebApiCalls(ResetPasswordActivity.this);
                        api.ResetPassword(email, new OnBooleanResult() {
                            @Override
                            public void OnResponse(Boolean response) {
                                if (response) {
                                    ResetPasswordActivity.this.mUtils.ShowModalMessage(getString(R.string.reset_password_success_message), true);
                                } else {
                                    ResetPasswordActivity.this.mUtils.ShowMessage(getString(R.string.reset_password_failure_message));
                                }
                            }
                        });
                    } else {
                        ResetPasswordActivity.this.mUtils.ShowMessage(getString(R.string.register_email_invalid));
                    }
                }
            }
        });
    }
}
