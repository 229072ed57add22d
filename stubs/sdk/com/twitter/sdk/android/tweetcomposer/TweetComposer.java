// Stand-in for the Twitter tweet composer SDK (com.twitter.sdk.android.tweetcomposer): a small
// replacement that hands the URL to any app that takes Intent.ACTION_SEND; only the
// members this app calls.
package com.twitter.sdk.android.tweetcomposer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.net.URL;

/** Holder of {@link Builder}. */
public final class TweetComposer {

    private TweetComposer() {
    }

    /** Starts an ACTION_SEND intent (type text/plain) whose EXTRA_TEXT is the URL. No chooser is wrapped around it. */
    public static class Builder {
        private final Context context;
        private URL url;

        public Builder(Context context) {
            if (context == null) throw new IllegalArgumentException("Context must not be null.");
            this.context = context;
        }

        public Builder url(URL url) {
            this.url = url;
            return this;
        }

        /**
         * Unlike Twitter Kit's builder, whose show() targets the Twitter app or else a tweet web
         * page, this sends plain text to any app that takes it.
         */
        public void show() {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, url == null ? "" : url.toString());
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
