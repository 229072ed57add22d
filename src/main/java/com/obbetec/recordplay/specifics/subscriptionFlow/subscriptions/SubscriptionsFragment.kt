/*
 * Shows a pull-to-refresh list of subscription plans and passes the chosen plan on to the
 * surrounding subscription flow. When the view is created, it copies the flow's minimum plan tier
 * and a list of plan ids to exclude onto its own view model, then sets up the adapter and the
 * observers. The list starts loading the first time it is read. A null list shows the loading
 * layout, and a non-null list replaces the adapter data. The adapter calls back selectPlanWithId,
 * which logs analytics, stores the choice and moves the activity to confirmation.
 */
package com.obbetec.recordplay.specifics.subscriptionFlow.subscriptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennobex.ottvs.OTTVS
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.obbetec.recordplay.R
import com.obbetec.recordplay.databinding.FragmentSubscriptionsBinding
import com.obbetec.recordplay.specifics.subscriptionFlow.SubscriptionFlowActivity
import com.obbetec.recordplay.specifics.subscriptionFlow.SubscriptionFlowViewModel

class SubscriptionsFragment : Fragment() {

    companion object {
        fun newInstance(): SubscriptionsFragment = SubscriptionsFragment()
    }

    //region ViewModel/Binding/Lists
    private var activityViewModel: SubscriptionFlowViewModel? = null
    private val viewModel: SubscriptionsFragmentViewModel by viewModels()

    /**
     * Created lazily once per fragment instance, so every later call to onCreateView returns this
     * same binding root.
     */
    private val binding by lazy { FragmentSubscriptionsBinding.inflate(layoutInflater) }
    //endregion

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Runs every time the view is created; if the fragment has no activity, nothing happens.
        activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.colorBackground)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //region Init Vars
        activityViewModel = ViewModelProviders.of(requireActivity()).get(SubscriptionFlowViewModel::class.java)

        // Both filters must be set before setupObservers reads subscriptionViewModels, because
        // that first read starts the fetch and builds the request from these values.
        viewModel.planTier = activityViewModel?.minimumPlanTier
        // Plans of active subscriptions of type 3 stay selectable
        viewModel.excludePlanIds = OTTVS.currentActiveSubscriptions?.filter { it.subscriptionType != 3 }?.mapNotNull { it.planId }
        //endregion

        //region Adapters
        setupAdapters()
        //endregion

        //region Flow Listeners
        setupObservers()
        //endregion
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to this screen logs another screen view.
        FirebaseAnalytics.getInstance(requireContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "/app/assinatura/inicio")
        }
    }


    //region Adapters, Interfaces & Observers
    private fun setupAdapters() {
        // A pull sets the list to null, which makes the observer show the loading layout, and then
        // requests the list again.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.subscriptionViewModels.postValue(null)
            viewModel.fetchSubscriptions()
        }
        // The second argument is true only when the flow has set no minimum plan tier.
        binding.recyclerView.adapter = SubscriptionsAdapter(this, activityViewModel?.minimumPlanTier == null)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    }

    private fun setupObservers() {
        viewModel.subscriptionViewModels.observe(viewLifecycleOwner) { subscriptionsViewModels ->
            binding.swipeRefreshLayout.isRefreshing = false
            // Null arrives here from the refresh listener; the next non-null list hides the
            // loader.
            if (subscriptionsViewModels == null) {
                binding.loadingLayout.visibility = View.VISIBLE
            } else {
                binding.loadingLayout.visibility = View.GONE

                (binding.recyclerView?.adapter as SubscriptionsAdapter).apply {
                    // The whole list is replaced and fully redrawn, with no item diffing.
                    subscriptionViewModels = subscriptionsViewModels.toMutableList()
                    notifyDataSetChanged()
                }
            }
        }

        // Each error that is posted shows a short toast; errorMessage may be null.
        viewModel.errorViewModel.observe(viewLifecycleOwner){
            Toast.makeText(requireContext(), it.errorMessage, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A null argument means the free option; it is logged with value 0.0 and the name "gratuito".
     */
    fun selectPlanWithId(subscriptionViewModel: SubscriptionsModels.SubscriptionViewModel?) {

        FirebaseAnalytics.getInstance(requireContext()).logEvent(FirebaseAnalytics.Event.SELECT_ITEM) {
            param(FirebaseAnalytics.Param.CURRENCY, "BRL")
            // VALUE is the plan's price as a number, e.g. 19.9; the free plan (null) gives 0.0.
            param(FirebaseAnalytics.Param.VALUE, subscriptionViewModel?.price ?: 0.0)
            param(FirebaseAnalytics.Param.ITEM_NAME, if (subscriptionViewModel != null) "playplus" else "gratuito")
        }

        // The choice is saved in the activity-scoped view model before navigating. The cast throws
        // if the host activity is not a SubscriptionFlowActivity.
        activityViewModel?.setChosenSubscription(subscriptionViewModel)
        (requireActivity() as SubscriptionFlowActivity).showSubscriptionConfirmation()
    }
    //endregion
}
