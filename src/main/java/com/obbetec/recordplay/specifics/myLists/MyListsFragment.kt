/*
 * Shows the user's two personal lists as a vertical RecyclerView driven by MyListsAdapter, and
 * handles the media touches that its rows report back. Each resume logs a screen view to Firebase
 * Analytics. A media touch first logs a select-content event that records which list it came from,
 * then asks the hosting activity, if it is a CoreCoordinator, to open that media's detail.
 * Destroying the view tells the adapter to mark all its holders destroyed.
 */
package com.obbetec.recordplay.specifics.myLists

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.fennobex.encriptaComponents.mediaListRecyclerViewItem.MediaListRecyclerViewItemModels
import com.fennobex.encriptaComponents.mediaListRecyclerViewItem.MediaListRecyclerViewItemViewHolder
import com.fennobex.encriptaComponents.mediaListRecyclerViewItem.MediaListRecyclerViewItemViewHolderSource
import com.fennobex.encriptaComponents.mediaRecyclerViewItem.MediaRecyclerViewItemDelegate
import com.fennobex.encriptaComponents.mediaRecyclerViewItem.MediaRecyclerViewItemViewHolder
import com.fennobex.encriptaCoordinators.CoreCoordinator
import com.fennobex.toolbarFragment.ToolbarButton
import com.fennobex.toolbarFragment.ToolbarContainer
import com.fennobex.toolbarFragment.ToolbarFragment
import com.fennobex.toolbarFragment.ToolbarTitle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.obbetec.recordplay.databinding.FragmentMyListsBinding
import com.obbetec.recordplay.utils.slugify

class MyListsFragment : Fragment(), ToolbarFragment, MediaRecyclerViewItemDelegate{

    override var leftButton: ToolbarButton? = null
    override var rightButton: ToolbarButton? = null
    override var toolbarContainer: ToolbarContainer? = null
    override var toolbarTitle: ToolbarTitle? = null
    override var showsBottomBar: Boolean = false

    companion object {
        fun newInstance(): MyListsFragment {
            return MyListsFragment()
        }
    }

    /**
     * Inflated lazily on first access and then held for the fragment's whole lifetime, so a later
     * onCreateView returns the same root view.
     */
    private val binding: FragmentMyListsBinding by lazy {
        FragmentMyListsBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Rows stack top to bottom, in normal rather than reversed order.
        binding.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = MyListsAdapter(this)
        binding.recyclerView.adapter?.notifyDataSetChanged()
        // Focus is requested on the root view once the list is set up.
        view.requestFocus()
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so returning to the screen logs another screen view.
        FirebaseAnalytics.getInstance(requireContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "/app/minha-lista")
        }
    }

    /**
     * The adapter is read through the binding, which outlives the view, so its holders can still
     * be reached here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (binding.recyclerView.adapter as? MyListsAdapter)?.markLifecycleDestroyed()
    }

    /**
     * The list a touch came from is shown by category. A value that matches neither source class
     * string becomes "meus_videos".
     */
    override fun cellDidTouchOnMedia(cell: MediaRecyclerViewItemViewHolder, media: MediaListRecyclerViewItemModels.MediaViewModel, category: String, categoryId: Int) {
        // Each source's javaClass.toString() has the form "class " followed by the fully qualified
        // name. A category equal to the WatchLater class string therefore maps to "mais-tarde",
        // and one equal to the Favorites class string maps to "favoritos".
        val wayToGet = when {
            category == MediaListRecyclerViewItemViewHolderSource.WatchLater().javaClass.toString() ->  "mais-tarde"
            category == MediaListRecyclerViewItemViewHolderSource.Favorites().javaClass.toString() ->  "favoritos"
            else -> "meus_videos"
        }

        // The event is logged before navigation. Name and genre pass through toString first, so
        // null values are slugified as the text "null".
        FirebaseAnalytics.getInstance(requireContext()).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT) {
            param("content_type", "click-programa")
            param("mais_tarde_ou_favoritos", wayToGet)
            param("id_programa_click", media.id.toString())
            param("programa_click", media.name.toString().slugify())
            param("categoria_click", media.genre.toString().slugify())
        }

        (activity as? CoreCoordinator)?.showMediaDetail(media.id, media.name!!)
    }

    /**
     * Section touches are ignored on this screen.
     */
    override fun cellDidTouchOnSectionWithId(cell: MediaListRecyclerViewItemViewHolder, sectionId: Int) {}
}
