/*
 * Turns a subscription-plan load response into view models and hands them to the fragment on the
 * main thread. presentSubscriptions checks the error first. Otherwise it maps each
 * SubscriptionGroupPlan through viewModelFromSubscriptionPlan, which formats the price as a
 * currency string, and passes the list to showSubscriptions. The only shared state is the nullable
 * fragment reference, read when the posted work runs, so a null fragment drops the result.
 */
package com.obbetec.recordplay.specifics.subscriptionFlow.subscriptions

import android.os.Handler
import android.os.Looper

import com.fennobex.ottvs.models.SubscriptionGroupPlan

import java.text.NumberFormat
import java.util.Currency

class SubscribePresenter : SubscriptionsPresentationLogic {
    //region Vars
    var fragment: SubscriptionsDisplayLogic? = null
    //endregion

    //region Methods
    override fun presentSubscriptions(response: SubscriptionsModels.LoadSubscriptions.Response) {
        // Posting to the main looper lets the response come from any thread, while the view calls
        // always run later on the UI thread.
        Handler(Looper.getMainLooper()).post {
            // An error wins even if plans are also present; when both error and plans are null,
            // nothing is shown.
            if (response.error != null) {
                val errorViewModel = SubscriptionsModels.LoadingError.ViewModel(
                    response.error.localizedMessage
                )
                this.fragment?.showError(errorViewModel)
            } else if (response.subscriptionGroupPlans != null) {
                val subscriptionModels = arrayListOf<SubscriptionsModels.SubscriptionViewModel>()
                for (subscriptionGroupPlan in response.subscriptionGroupPlans) {
                    val viewModel = viewModelFromSubscriptionPlan(subscriptionGroupPlan)
                    subscriptionModels.add(viewModel)
                }
                val viewModel = SubscriptionsModels.LoadSubscriptions.ViewModel(
                    subscriptionViewModels = subscriptionModels
                )
                this.fragment?.showSubscriptions(viewModel)
            }
        }
    }

    private fun viewModelFromSubscriptionPlan(subscriptionGroupPlan: SubscriptionGroupPlan): SubscriptionsModels.SubscriptionViewModel {
        // Symbol placement and separators follow the device's default locale, but the currency is
        // forced to BRL with at most two decimals.
        val format = NumberFormat.getCurrencyInstance()
        format.setMaximumFractionDigits(2)
        format.currency = Currency.getInstance("BRL")
        return SubscriptionsModels.SubscriptionViewModel(
            subscriptionGroupPlan.planId,
            subPlanId = subscriptionGroupPlan.subPlanId!!,
            name = subscriptionGroupPlan.subPlanName ?: "Unknown",
            priceString = format.format(subscriptionGroupPlan.price),
            price = subscriptionGroupPlan.price
        )
    }
    //endregion

}
