/*
 * Shows radio stations from the view model in a two-column grid and plays the tapped station's HLS
 * stream through one ExoPlayer held only by the layout's PlayerView. The view model's live data
 * fills the adapter and hides the loading overlay, or shows a toast on error. A tap takes the
 * station's first future grid, starts a new session, registers a heartbeat, loads the stream and
 * logs an analytics event. The player is created lazily on the first tap, reused afterwards and
 * released in onDestroy. The play/pause button flips playWhenReady, then refreshes the button and
 * station name through updateInterface.
 */
package com.obbetec.recordplay.specifics.radioPlayer

import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fennobex.encriptaAnalytics.EncriptaAnalytics
import com.fennobex.encriptaAnalytics.EncriptaAnalyticsView
import com.fennobex.encriptaHeartbeater.EncriptaHeartbeater
import com.fennobex.ottvs.OTTVS
import com.fennobex.player.moviePlayer.controls.customComponents.AnimatedPlayButton
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.obbetec.recordplay.R

import java.util.UUID

import unnamed.PlayPlusAnalytics

class RadioPlayerActivity : AppCompatActivity(),
    RadioPlayerStationViewHolderDelegate,
    EncriptaAnalyticsView {
    /**
     * The viewModels delegate keeps the view model across configuration changes, so session,
     * station list and current station survive a rotation.
     */
    val viewModel by viewModels<RadioPlayerActivityViewModel>()
    /**
     * Every analytics call below goes through ?. so a null instance simply skips logging.
     */
    override var encriptaAnalytics: EncriptaAnalytics? = PlayPlusAnalytics.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_radio_player)
        setSupportActionBar(findViewById(R.id.toolbar))
        this.supportActionBar?.title = "Rádios"
        addPeriodicTimeObserver(this)
        // Observers can be registered before setupViews because LiveData only delivers values once
        // the activity is started, and by then the adapter already exists.
        setupObservers()
        setupViews()
        encriptaAnalytics?.screenView(
            screenName = "radios",
            context = this@RadioPlayerActivity
        )
    }

    /**
     * If no station was ever tapped, the view has no player and these calls do nothing; otherwise
     * the player is stopped, released, then detached so the view no longer holds it.
     */
    override fun onDestroy() {
        super.onDestroy()
        findViewById<PlayerView>(R.id.playerView)?.player?.stop()
        findViewById<PlayerView>(R.id.playerView)?.player?.release()
        findViewById<PlayerView>(R.id.playerView)?.player = null
    }

    private fun setupObservers() {
        showLoadingIndicator()
        // Each emission replaces the adapter's whole list and redraws every cell; if the adapter
        // isn't a RadioPlayerAdapter the data isn't set, but the redraw still runs.
        viewModel.liveEventGridViewModels.observe(this@RadioPlayerActivity) { gridViewModels ->
            (findViewById<RecyclerView>(R.id.recyclerView)?.adapter as? RadioPlayerAdapter)?.apply {
                setLiveEventGridViewModels(gridViewModels)
            }
            findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.notifyDataSetChanged()
            hideLoadingIndicator()
        }
        // An error only toasts and hides the overlay; the grid keeps whatever it last showed.
        viewModel.errorViewModel.observe(this@RadioPlayerActivity) { errorViewModel ->
            Toast.makeText(
                this@RadioPlayerActivity,
                errorViewModel.errorMessage,
                Toast.LENGTH_SHORT
            )
                .show()
            hideLoadingIndicator()
        }
    }

    private fun setupViews() {
        findViewById<RecyclerView>(R.id.recyclerView).run {
            // Two columns, which the item decoration's even/odd spacing depends on.
            layoutManager = GridLayoutManager(this@RadioPlayerActivity, 2)
            adapter = RadioPlayerAdapter(cellDelegate = this@RadioPlayerActivity)
        }
        addRecyclerViewItemDecoration()
        // Before any station is tapped the player is null, so nothing toggles and updateInterface
        // just shows the paused state with no station name.
        findViewById<AnimatedPlayButton>(R.id.buttonPlayPause).setOnClickListener {
            val isPlaying = findViewById<PlayerView>(R.id.playerView).player?.isPlaying ?: false
            findViewById<PlayerView>(R.id.playerView).player?.playWhenReady = !isPlaying
            this@RadioPlayerActivity.updateInterface()
        }
    }

    /**
     * Uses the layout position's parity as the column, which holds only with two columns and items
     * one span wide.
     */
    private fun addRecyclerViewItemDecoration() {
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val itemPosition = parent.getChildLayoutPosition(view)
                    val itemSpacing = 8.0f
                    // For example, at density 2.0 the 8dp becomes 16px: a left-column item gets 16
                    // left and 8 right, a right-column item 8 left and 16 right, so columns are
                    // 16px apart, the same as the outer edges.
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        itemSpacing,
                        this@RadioPlayerActivity.resources.displayMetrics
                    ).also { spacing ->
                        if (itemPosition % 2 == 0) {
                            outRect.left = spacing.toInt()
                            outRect.right = (spacing / 2).toInt()
                        } else {
                            outRect.left = (spacing / 2).toInt()
                            outRect.right = spacing.toInt()
                        }
                        // Every item gets top spacing and none at the bottom, so one spacing
                        // separates rows.
                        outRect.top = spacing.toInt()
                    }
                }
            }
        )
    }

    private fun showLoadingIndicator() {
        findViewById<ConstraintLayout>(R.id.loadingLayout).visibility = View.VISIBLE
    }

    private fun hideLoadingIndicator() {
        findViewById<ConstraintLayout>(R.id.loadingLayout).visibility = View.GONE
    }

    /**
     * Builds the player only on the first tap; later taps reuse it and just swap its media source.
     */
    private fun initializeRadioPlayer() {
        if (findViewById<PlayerView>(R.id.playerView).player == null) {
            findViewById<PlayerView>(R.id.playerView).player =
                SimpleExoPlayer.Builder(this@RadioPlayerActivity).build()
        }
    }

    /**
     * Syncs the button to the player's current isPlaying (false with no player) and the title to
     * the selected station's name.
     */
    fun updateInterface() = findViewById<AnimatedPlayButton>(R.id.buttonPlayPause).run {
        findViewById<AnimatedPlayButton>(R.id.buttonPlayPause).setIsPlaying(
            this@RadioPlayerActivity.findViewById<PlayerView>(
                R.id.playerView
            ).player?.isPlaying ?: false
        )
        this@RadioPlayerActivity.findViewById<TextView>(R.id.stationNameTxt).text =
            viewModel.currentLiveEventGridViewModel?.name
    }

    override fun cellDidTouchOnLiveEventGridWithId(
        cell: RadioPlayerStationViewHolder,
        liveEventGrid: RadioPlayerModels.LiveEventGridViewModel
    ) {
        // A station with null or empty futureGrids is ignored: no session, playback change or
        // analytics.
        liveEventGrid.futureGrids?.run {
            firstOrNull()?.also { futureGrid ->
                viewModel.session = UUID.randomUUID()
                viewModel.currentLiveEventGridViewModel = liveEventGrid
                // Must run before the media source is set below, because the casts there skip
                // silently while the view has no player.
                initializeRadioPlayer()
                // futureGrid.id fills both the first argument and liveEventGridId; currentUserId
                // must be set, since !! throws before any stream is loaded.
                addHeartbeatTimeObserverForLiveContent(
                    baseActivity = this@RadioPlayerActivity,
                    heartbeatLiveContent = EncriptaHeartbeater.HeartbeatLiveContent(
                        futureGrid.id,
                        liveEventId = futureGrid.liveEventId,
                        liveDateTimeId = futureGrid.liveDateTimeId,
                        liveEventGridId = futureGrid.id,
                        liveEventProgramId = futureGrid.liveGridProgramId,
                        userId = OTTVS.currentUserId!!,
                        profileId = OTTVS.currentProfileId,
                        retailerId = OTTVS.authenticationTicket.retailerId
                    )
                )
                // The user agent combines the given name with app version details, built through
                // ExoPlayer's Util.
                val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(this@RadioPlayerActivity, Util.getUserAgent(this@RadioPlayerActivity, "Nouveau"))
                // streamURL must be non-null or !! throws, and the stream is always treated as HLS
                // whatever the URL looks like.
                val videoSource: MediaSource = HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(liveEventGrid.streamURL!!)))
                (findViewById<PlayerView>(R.id.playerView).player as? SimpleExoPlayer)?.setMediaSource(videoSource)
                (findViewById<PlayerView>(R.id.playerView).player as? SimpleExoPlayer)?.prepare()
                // setMediaSource replaced the previous station and prepare starts buffering, so
                // this plays as soon as data is ready; the button isn't refreshed here.
                findViewById<PlayerView>(R.id.playerView).player?.playWhenReady = true

                // The event reports the future grid's liveEventId and name, not the station's own
                // fields.
                encriptaAnalytics?.run {
                    viewTapped(
                        name = "click_programa",
                        category = "radios",
                        params = Bundle().apply {
                            putInt("id_programa", futureGrid.liveEventId)
                            putString("programa", futureGrid.name)
                            putString("categoria", "radios")
                        },
                        context = this@RadioPlayerActivity
                    )
                }
            }
        }
    }
}
