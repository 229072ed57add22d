/*
 * Builds the media detail screen on top of MediaDetailFragment. It inflates the screen layout and
 * gives the base adapter a provider that creates this app's view holders for the header, season
 * selector, child and related rows. The other overrides add analytics: screen views, shares,
 * watch-later and favourite toggles and play each log a Firebase event. The two add actions also
 * report a tap through encriptaAnalytics when it is set. Share overrides run the base behaviour
 * before logging, while play logs first and then calls the base.
 */
package com.obbetec.recordplay.modules.mediaDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.fennobex.encriptaComponents.mediaListRecyclerViewItem.MediaListRecyclerViewItemViewHolder
import com.fennobex.encriptaComponents.mediaRecyclerViewItem.MediaRecyclerViewItemDelegate
import com.fennobex.mediaDetail.MediaDetailAdapter
import com.fennobex.mediaDetail.MediaDetailFragment
import com.fennobex.mediaDetail.MediaDetailModels
import com.fennobex.mediaDetail.childRecyclerViewItemView.ChildMediaRecyclerViewItemViewDelegate
import com.fennobex.mediaDetail.childRecyclerViewItemView.ChildMediaRecyclerViewItemViewHolder
import com.fennobex.mediaDetail.childRecyclerViewItemView.SeasonSelectorRecyclerViewItemViewDelegate
import com.fennobex.mediaDetail.childRecyclerViewItemView.SeasonSelectorRecyclerViewItemViewHolder
import com.fennobex.mediaDetail.headerRecyclerViewItemView.MediaDetailHeaderRecyclerViewItemViewDelegate
import com.fennobex.mediaDetail.headerRecyclerViewItemView.MediaDetailHeaderRecyclerViewItemViewHolder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.obbetec.recordplay.R
import com.obbetec.recordplay.modules.encriptaComponents.mediaListRecyclerViewItem.AppMediaListRecyclerViewItemViewHolder
import com.obbetec.recordplay.modules.mediaDetail.childMediaRecyclerViewItemViewHolder.AppChildMediaRecyclerViewItemViewHolder
import com.obbetec.recordplay.modules.mediaDetail.headerRecyclerViewItemView.AppMediaDetailHeaderRecyclerViewItemViewHolder
import com.obbetec.recordplay.modules.mediaDetail.seasonSelectorRecyclerViewItemView.AppSeasonSelectorRecyclerViewItemViewHolder
import com.obbetec.recordplay.utils.slugify

class AppMediaDetailFragment : MediaDetailFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false, so the fragment system attaches the returned view itself. The
        // layout must contain a view with id recyclerView for the next call to receive it.
        val view = inflater.inflate(R.layout.fragment_media_detail, container, false)

        setRecyclerView(view.findViewById(R.id.recyclerView))
        // Both media adapters are passed as null and this fragment acts as the adapter's delegate.
        // The provider object decides which concrete holder class and layout each row type gets.
        mediaDetailAdapter = MediaDetailAdapter(
            videoAdapter = null,
            audioAdapter = null,
            delegate = this,
            viewHolderProvider = object : MediaDetailAdapter.ViewHolderProvider {
                // Each factory inflates its row layout against parent without attaching it, so the
                // RecyclerView can add the view later. The inflated root must be a
                // ConstraintLayout; otherwise the safe cast yields null and !! throws a
                // NullPointerException. The holder receives this fragment as its third argument,
                // and the delegate parameter goes unused.
                override fun headerViewHolder(
                    parent: ViewGroup,
                    delegate: MediaDetailHeaderRecyclerViewItemViewDelegate
                ): MediaDetailHeaderRecyclerViewItemViewHolder {
                    return AppMediaDetailHeaderRecyclerViewItemViewHolder(
                        (LayoutInflater.from(parent.context).inflate(
                            R.layout.item_media_detail_header_recycler_view,
                            parent,
                            false
                        ) as? ConstraintLayout)!!,
                        parent.context,
                        this@AppMediaDetailFragment
                    )
                }

                // Same pattern as the header factory, using the season selector layout.
                override fun seasonSelectorViewHolder(
                    parent: ViewGroup,
                    delegate: SeasonSelectorRecyclerViewItemViewDelegate
                ): SeasonSelectorRecyclerViewItemViewHolder {
                    return AppSeasonSelectorRecyclerViewItemViewHolder(
                        (LayoutInflater.from(parent.context).inflate(
                            R.layout.item_media_detail_season_selector_recycler_view,
                            parent,
                            false
                        ) as? ConstraintLayout)!!,
                        parent.context,
                        this@AppMediaDetailFragment
                    )
                }

                // Same pattern again, using the child row layout.
                override fun childViewHolder(
                    parent: ViewGroup,
                    delegate: ChildMediaRecyclerViewItemViewDelegate
                ): ChildMediaRecyclerViewItemViewHolder {
                    return AppChildMediaRecyclerViewItemViewHolder(
                        (LayoutInflater.from(parent.context).inflate(
                            R.layout.item_media_detail_child_recycler_view,
                            parent,
                            false
                        ) as? ConstraintLayout)!!,
                        parent.context,
                        this@AppMediaDetailFragment
                    )
                }

                // This factory uses a plain cast, so a root other than ConstraintLayout fails with
                // ClassCastException rather than NullPointerException.
                override fun relatedViewHolder(
                    parent: ViewGroup,
                    delegate: MediaRecyclerViewItemDelegate
                ): MediaListRecyclerViewItemViewHolder {
                    return AppMediaListRecyclerViewItemViewHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_media_list, parent, false) as ConstraintLayout,
                        parent.context,
                        this@AppMediaDetailFragment
                    )
                }

            }
        )

        return view
    }

    /**
     * Logs a SCREEN_VIEW event with a fixed screen class plus the media's id, slugified title and
     * slugified genre. A null title or genre is sent as an empty string, so every parameter is
     * always present. For example, id 42 is sent as the string "42".
     */
    override fun screenView(media: MediaDetailModels.MediaDetailViewModel) {
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // and every logging override must run while it has a context.
        with (FirebaseAnalytics.getInstance(requireContext())) {
            logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
                param(
                    FirebaseAnalytics.Param.SCREEN_CLASS,
                    "/app/programas/detalhes"
                )
                param(
                    "id_programa",
                    media.id.toString()
                )
                param(
                    "programa",
                    media.title?.slugify() ?: ""
                )
                param(
                    "categoria",
                    media.genre?.slugify() ?: ""
                )
            }
        }
    }

    /**
     * Each share override lets the base class perform the share first and only then logs a SHARE
     * event. The event's method parameter names the target, and mediaId is not included in it.
     */
    override fun shareOnAny(mediaId: String) {
        super.shareOnAny(mediaId)
        with (FirebaseAnalytics.getInstance(requireContext())) {
            logEvent(FirebaseAnalytics.Event.SHARE) {
                param(
                    "method",
                    "compartilhar"
                )
            }
        }
    }

    /**
     * Same as shareOnAny with its own method label.
     */
    override fun shareOnFacebook(mediaId: String) {
        super.shareOnFacebook(mediaId)
        with (FirebaseAnalytics.getInstance(requireContext())) {
            logEvent(FirebaseAnalytics.Event.SHARE) {
                param(
                    "method",
                    "facebook"
                )
            }
        }
    }

    /**
     * Same as shareOnAny with its own method label.
     */
    override fun shareOnTwitter(mediaId: String) {
        super.shareOnTwitter(mediaId)
        with (FirebaseAnalytics.getInstance(requireContext())) {
            logEvent(FirebaseAnalytics.Event.SHARE) {
                param(
                    "method",
                    "twitter"
                )
            }
        }
    }

    /**
     * Same as shareOnAny with its own method label.
     */
    override fun shareOnWhatsApp(mediaId: String) {
        super.shareOnWhatsApp(mediaId)
        with (FirebaseAnalytics.getInstance(requireContext())) {
            logEvent(FirebaseAnalytics.Event.SHARE) {
                param(
                    "method",
                    "whatsapp"
                )
            }
        }
    }

    /**
     * Reports the tap with the media's title and id, then logs a SELECT_CONTENT event with the
     * marking label. When encriptaAnalytics is null, the safe call skips the tap report and only
     * the Firebase event is sent.
     */
    override fun addToWatchLater(media: MediaDetailModels.MediaDetailViewModel) {
        encriptaAnalytics?.viewTapped(
            "assistir_mais_tarde", "programa", Bundle().apply {
                putString("programa", media.title)
                putInt("id_programa", media.id)
            }, requireContext()
        )

        with (FirebaseAnalytics.getInstance(requireContext())) {
            logEvent(FirebaseAnalytics.Event.SELECT_CONTENT) {
                param(
                    "content_type",
                    "assistir-mais-tarde:marcar"
                )
            }
        }
    }

    /**
     * Unmarking logs only the Firebase event. It receives no media, so no title or id is recorded.
     */
    override fun removeFromWatchLater() {
        with (FirebaseAnalytics.getInstance(requireContext())) {
            logEvent(FirebaseAnalytics.Event.SELECT_CONTENT) {
                param(
                    "content_type",
                    "assistir-mais-tarde:desmarcar"
                )
            }
        }
    }

    /**
     * Mirrors addToWatchLater with the favourite labels: the tap report first, then the
     * SELECT_CONTENT event.
     */
    override fun addToFavourites(media: MediaDetailModels.MediaDetailViewModel) {
        encriptaAnalytics?.viewTapped(
            "favoritar", "programa", Bundle().apply {
                putString("programa", media.title)
                putInt("id_programa", media.id)
            }, requireContext()
        )

        with (FirebaseAnalytics.getInstance(requireContext())) {
            logEvent(FirebaseAnalytics.Event.SELECT_CONTENT) {
                param(
                    "content_type",
                    "favoritar:marcar"
                )
            }
        }
    }

    /**
     * Like removeFromWatchLater, this logs only the Firebase event with the favourite unmark
     * label.
     */
    override fun removeFromFavourites() {
        with (FirebaseAnalytics.getInstance(requireContext())) {
            logEvent(FirebaseAnalytics.Event.SELECT_CONTENT) {
                param(
                    "content_type",
                    "favoritar:desmarcar"
                )
            }
        }
    }

    /**
     * The click is logged before delegating, so the event is recorded even if super.play throws.
     */
    override fun play(media: MediaDetailModels.MediaDetailViewModel) {
        with (FirebaseAnalytics.getInstance(requireContext())) {
            logEvent(FirebaseAnalytics.Event.SELECT_CONTENT) {
                param(
                    "content_type",
                    "click-conteudo"
                )
            }
        }
        super.play(media)
    }

    companion object {
        /**
         * Creates the fragment with its arguments Bundle filled under keys equal to the parameter
         * names. The same four names and types are the parameters of toAppMediaDetailFragment in
         * AppMediaDetailFragmentDirections.
         */
        fun newInstance(
            uniqueNameOrId: String,
            includeDisabled: Boolean,
            mediaId: Int,
            mediaName: String
        ) = AppMediaDetailFragment().apply {
            arguments = Bundle().apply {
                putString("uniqueNameOrId", uniqueNameOrId)
                putBoolean("includeDisabled", includeDisabled)
                putInt("mediaId", mediaId)
                putString("mediaName", mediaName)
            }
        }
    }
}
