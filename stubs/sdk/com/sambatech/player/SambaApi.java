// Stand-in for the video player SDK (com.sambatech.player): media lookup. Nothing is fetched from
// any server; the answer is built from the request. Only the members this app calls, plus
// plain test hooks.
package com.sambatech.player;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.sambatech.player.event.SambaApiCallback;
import com.sambatech.player.model.SambaMedia;
import com.sambatech.player.model.SambaMediaRequest;

import java.util.HashSet;
import java.util.Set;

/**
 * Answers {@link #requestMedia} on the main looper: a SambaMedia carrying the request's media id,
 * or onMediaResponseError when the hash or the id is null or empty.
 */
public class SambaApi {

    private static final Set<String> audioOnlyIds = new HashSet<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SambaApi(Activity activity, String accessToken) {
    }

    public void requestMedia(final SambaMediaRequest request, final SambaApiCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (request == null || isEmpty(request.projectHash) || isEmpty(request.mediaId)) {
                    callback.onMediaResponseError(
                            new IllegalArgumentException("Media request needs a project hash and a media id"), request);
                    return;
                }
                SambaMedia media = new SambaMedia(request);
                synchronized (audioOnlyIds) {
                    media.isAudioOnly = audioOnlyIds.contains(request.mediaId);
                }
                callback.onMediaResponse(media);
            }
        });
    }

    /** Test hook: medias answered for this id come back with isAudioOnly = true. */
    public static void markAudioOnly(String mediaId) {
        synchronized (audioOnlyIds) {
            audioOnlyIds.add(mediaId);
        }
    }

    /** Test hook: forgets every id given to {@link #markAudioOnly}. */
    public static void reset() {
        synchronized (audioOnlyIds) {
            audioOnlyIds.clear();
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
