/*
 * Feeds a RecyclerView with plan cards, optionally preceded by a free-plan card. When showFree is
 * set, view positions are one ahead of indexes into subscriptionViewModels. Each holder renders
 * through its subscriptionViewModel setter, where null means the free card. Clicks report the
 * chosen model, or null for the free card, to the fragment's selectPlanWithId.
 */
package com.obbetec.recordplay.specifics.subscriptionFlow.subscriptions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.fennobex.misc.loadUrl
import com.fennobex.misc.set110ZoomAnimatedOnFocusChangeListener
import com.obbetec.recordplay.R
import com.obbetec.recordplay.databinding.ItemSubscriptionGroupRecyclerViewBinding

class SubscriptionsAdapter(
    val fragment: SubscriptionsFragment,
    val showFree: Boolean = true
) :
    RecyclerView.Adapter<SubscriptionsAdapter.SubscriptionViewHolder>() {

    //region Vars
    var subscriptionViewModels: MutableList<SubscriptionsModels.SubscriptionViewModel>? = null
    //endregion

    //region Lifecycle

    class SubscriptionViewHolder(val binding: ItemSubscriptionGroupRecyclerViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // A null model shows the free plan card
        var subscriptionViewModel: SubscriptionsModels.SubscriptionViewModel? = null
            set(newModel) {
                // The setter does all the binding, so reassigning a recycled holder re-renders its
                // text, image, ratio and focus behaviour.
                field = newModel
                if (newModel == null) {
                    binding.planNameTxt.text = "Pacote Play"
                    binding.priceTxt.text = "Gratuito"
                    val layoutParams = binding.backgroundImg.layoutParams
                    layoutParams as ConstraintLayout.LayoutParams
                    // The free card uses a flatter image ratio than the plan cards set below.
                    layoutParams.dimensionRatio = "1092:306"
                    binding.backgroundImg.loadUrl(
                        binding.root.context!!,
                        "https://images.example/res/landingpage/plan_free.png",
                        R.drawable.placeholder_horizontal
                    )
                    binding.root.set110ZoomAnimatedOnFocusChangeListener()
                } else {
                    binding.planNameTxt.text = field?.name
                    binding.priceTxt.text = field?.priceString
                    val layoutParams = binding.backgroundImg.layoutParams
                    layoutParams as ConstraintLayout.LayoutParams

                    // newModel is non-null in this branch, so this always runs, and every plan
                    // loads the same image.
                    newModel?.let {
                        val url = "https://images.example/res/landingpage/thumbnail_plans.jpg"
                        binding.backgroundImg.loadUrl(
                            binding.root.context!!,
                            url,
                            R.drawable.placeholder_horizontal
                        )
                    }
                    // The ratio must be reset here because a recycled holder may still carry the
                    // free card's ratio.
                    layoutParams.dimensionRatio = "1092:500"
                    binding.root.set110ZoomAnimatedOnFocusChangeListener()
                }
            }
    }
    //endregion

    //region Overrides

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionViewHolder {
        val binding = ItemSubscriptionGroupRecyclerViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SubscriptionViewHolder(binding)
    }

    override fun getItemCount(): Int {
        val itemCount = subscriptionViewModels?.size ?: 0
        val freeItemOffset = if (showFree) 1 else 0
        // Example: three plans with showFree gives 4 items; no plans gives 0, so the free card
        // only appears alongside at least one plan.
        return if (itemCount > 0) itemCount + freeItemOffset else itemCount
    }

    override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) {
        var viewModel: SubscriptionsModels.SubscriptionViewModel? = null
        if (position == 0 && showFree) {
            holder.subscriptionViewModel = null
            // Listeners are replaced on every bind so a recycled view never keeps an earlier
            // item's click target.
            holder.itemView.setOnClickListener {
                this.fragment.selectPlanWithId(null)
            }
        } else {
            val freeItemOffset = if (showFree) 1 else 0
            // Example with showFree: position 2 reads list index 1; without it, position 2 reads
            // index 2.
            viewModel = subscriptionViewModels?.get(position - freeItemOffset)
            viewModel?.let {
                holder.subscriptionViewModel = it
                holder.itemView.setOnClickListener {
                    this.fragment.selectPlanWithId(viewModel)
                }
            }
        }
    }
    //endregion

}
