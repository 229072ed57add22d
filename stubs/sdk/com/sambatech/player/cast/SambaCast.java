// Stand-in for the video player SDK (com.sambatech.player): cast session holder. The cast device
// is not rebuilt here; only the members this app calls, as no-ops.
package com.sambatech.player.cast;

import android.content.Context;

/** Never casts: isCasting() is always false and the activity notifications do nothing. */
public class SambaCast {

    private static SambaCast globalInstance;

    public static synchronized SambaCast getGlobalInstance(Context context) {
        if (globalInstance == null) globalInstance = new SambaCast();
        return globalInstance;
    }

    public void notifyActivityResume() {
    }

    public void notifyActivityPause() {
    }

    public boolean isCasting() {
        return false;
    }
}
