/*
 * Gates an action on a live event behind the user's subscription plan. A grid whose plan tier is
 * not covered by the current subscriptions shows the coordinator's wrong-plan alert instead of
 * running the task.
 */
package com.obbetec.recordplay.specifics.onAir

import com.fennobex.encriptaCoordinators.CoreCoordinator
import com.fennobex.ottvs.OTTVS

fun OnAirFragment.executeIfAllowed(liveEventGrid: OnAirModels.LiveEventGridViewModel,
                                   task: () -> Unit) {

    var miniReason:Int? = null
    var miniError:String? = null

    // A null tier skips the check, so the task runs.
    if (liveEventGrid.planTier != null && !isLiveEventAllowedByPlan(liveEventGrid)) {
        miniReason = liveEventGrid.planTier
        miniError = "WRONG_PLAN"
    }

    val rootViewController = requireActivity() as? CoreCoordinator

    // If the plan is wrong and the activity is not a CoreCoordinator, neither the alert nor the
    // task runs.
    when (miniError) {
        "WRONG_PLAN" -> rootViewController?.showWrongPlanAlert(miniReason!!)
        else -> task()
    }
}

fun OnAirFragment.isLiveEventAllowedByPlan(liveEventGrid: OnAirModels.LiveEventGridViewModel): Boolean {
    var isAllow = false
    val planTier: Int? = liveEventGrid.planTier
    if (planTier == null) {
        isAllow = false
    } else {
        if (planTier <= 0) {
            isAllow = true
        } else {
            // Allowed when any bit is shared: subscriptions 5 (0101) with tier 6 (0110) give 4, so
            // the event is allowed; with tier 2 the result is 0, so it is denied.
            isAllow = (OTTVS.currentSubscriptionsBitwise and planTier) > 0
        }
    }

    return isAllow
}
