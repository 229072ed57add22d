/*
 * Receives the notification's button and delete broadcasts, system media-button broadcasts and the
 * audio-becoming-noisy broadcast. It forwards each one to AudioControl's media session or
 * notification.
 */
package com.obbetec.recordplay.Services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;

class AudioControlReceiver extends BroadcastReceiver
{
    private final Context context;
    private final AudioControl module;
    private final String packageName;

    public AudioControlReceiver(AudioControl mModule, Context mContext)
    {
        module = mModule;
        packageName = mContext.getPackageName();
        context = mContext;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Every broadcast is dropped until AudioControl has both a session and a notification.
        if( module.session == null || module.notification == null )
            return;

        String action = intent.getAction();
        if (AudioControlNotification.REMOVE_NOTIFICATION.equals(action)) {
            if( !checkApp(intent) ) {
                return;
            }

            module.notification.hide();
            module.session.setActive(false);
        }
        else if (AudioControlNotification.MEDIA_BUTTON.equals(action) || Intent.ACTION_MEDIA_BUTTON.equals(action)) {
            if (!intent.hasExtra(Intent.EXTRA_KEY_EVENT)) {
                return;
            } else if (!checkApp(intent)) {
                return;
            }

            KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            // Dispatching through the session's controller delivers the key as though a hardware
            // media button had been pressed.
            module.session.getController().dispatchMediaButtonEvent(event);
        }
        else if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
            // This broadcast fires when audio is about to move to the speaker, such as on
            // headphone unplug, so playback pauses.
            module.session.getController().getTransportControls().pause();
        }
    }

    /**
     * An intent without the package extra passes; one that carries it passes only if the name
     * equals this app's package.
     */
    private boolean checkApp(Intent intent)
    {
        if( intent.hasExtra(AudioControlNotification.PACKAGE_NAME) ) {
            String reqPackageName = intent.getStringExtra(AudioControlNotification.PACKAGE_NAME);
            if( packageName.equals(reqPackageName) == false ) {
                return false;
            }
        }

        return true;
    }
}
