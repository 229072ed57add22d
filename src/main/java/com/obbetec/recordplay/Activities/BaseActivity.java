/*
 * Every screen extends this class to get the shared helper, a fragment manager bound to the main
 * content container, and the session rebuilt from the intent that opened it.
 */
package com.obbetec.recordplay.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.obbetec.recordplay.R;
import com.obbetec.recordplay.Utils.RPAppSession;
import com.obbetec.recordplay.Utils.RPFragmentManager;
import com.obbetec.recordplay.Utils.RPUtils;

/**
 * Base of every screen. The session travels between screens serialized under the "session" extra
 * and is read back here; it stays null when the extra is missing.
 */
public class BaseActivity extends AppCompatActivity {

    public RPAppSession mSession;
    public RPUtils mUtils;
    public RPFragmentManager mFragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mUtils is created before the session is read because ReadSession is called on it.
        mUtils = new RPUtils(this);
        mFragmentManager = new RPFragmentManager(this, R.id.ccMainContent);

        String session = getIntent().getStringExtra("session");
        if (session != null)
            mSession = mUtils.ReadSession(session);
    }
}
