/*
 * Runs two polling loops on the main thread for the radio player fragment. One refreshes the
 * interface every 250 ms while a player is attached. The other sends a live-content heartbeat
 * every 5 seconds during playback.
 */
package com.obbetec.recordplay.specifics.radioPlayer

import android.os.Handler
import android.os.Looper
import com.fennobex.encriptaHeartbeater.EncriptaHeartbeater

fun RadioPlayerFragment.addPeriodicTimeObserver() {

    val session = viewModel.session
    val handler = Handler(Looper.getMainLooper())
    handler.postDelayed(object : Runnable {
        override fun run() {
            // Ends once the fragment's view is destroyed; a new view starts its own loop.
            if (view == null) return

            if (binding.playerView?.player != null) {
                updateInterface()
            }

            handler.postDelayed(this, 250)
        }
    }, 250)

}


fun RadioPlayerFragment.addHeartbeatTimeObserverForLiveContent(heartbeatLiveContent: EncriptaHeartbeater.HeartbeatLiveContent) {

    val session = viewModel.session
    val handler = Handler(Looper.getMainLooper())
    handler.postDelayed(object : Runnable {
        override fun run() {

            val player = binding.playerView?.player

            if (player != null && player.isPlaying) {
                // A paused player skips the heartbeat, but the loop keeps ticking.
                EncriptaHeartbeater.default.beatForLiveContent(requireContext(),heartbeatLiveContent, player.currentPosition, 0)
            }

            // The session is captured when the loop starts, so a new view model session stops this
            // loop, and the new session needs a new loop.
            val sessionIsStillActive = (session == viewModel.session)
            if (sessionIsStillActive) {
                handler.postDelayed(this, 5*1000)
            }

        }
    }, 5*1000)

}
