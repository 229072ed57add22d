/*
 * Data holders for loading subscriptions: a Request carries the filters in, a Response carries
 * plans or an error, and view-model classes carry ready-to-show data back.
 */
package com.obbetec.recordplay.specifics.subscriptionFlow.subscriptions

import com.fennobex.ottvs.models.SubscriptionGroupPlan

class SubscriptionsModels {

    class LoadSubscriptions {
        class Request(val planTier: Int?, val excludePlanIds: List<Int>?)

        class Response(var subscriptionGroupPlans: List<SubscriptionGroupPlan>?, var error: Throwable?)

        class ViewModel(var subscriptionViewModels: List<SubscriptionViewModel>)
    }

    class LoadingError {
        class ViewModel(val errorMessage: String?)
    }

    /**
     * price is the number SubscriptionsFragment logs as the analytics VALUE.
     */
    class SubscriptionViewModel(val planId: Int, val subPlanId: Int, val name: String, val priceString: String, val price: Double)

    class Value<T> {
        private var error: Throwable? = null
        private var value: T? = null
    }
}
