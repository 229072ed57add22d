// Stand-in for the Facebook SDK (com.facebook): link sharing not rebuilt, nothing is sent
// anywhere; only the members this app calls, plus plain test hooks.
package com.facebook.share.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

/**
 * Share dialog that shows nothing: {@link #show} records the content (see
 * {@link #getLastShownContent}) and posts onSuccess(Sharer.Result) on the main looper to the
 * registered callback.
 */
public class ShareDialog {

    private static ShareLinkContent lastShownContent;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        // The CallbackManager is ignored here; the real dialog gets its outcome through that
        // manager's activity result.
        this.callback = callback;
    }

    /** True when the content has a URL. */
    public boolean canShow(ShareLinkContent content) {
        return content != null && content.getContentUrl() != null;
    }

    public void show(ShareLinkContent content) {
        synchronized (ShareDialog.class) {
            lastShownContent = content;
        }
        // This always reports success, even for null content, while the real dialog reports what
        // the user did.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onSuccess(new Sharer.Result());
            }
        });
    }

    /** Test hook: the content given to the last show(), or null. */
    public static synchronized ShareLinkContent getLastShownContent() {
        return lastShownContent;
    }
}
