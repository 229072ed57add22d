/*
 * Groups three string key constants in one object so every caller uses identical key spellings.
 */
package com.obbetec.recordplay.utils.remoteflagmanager

object PlayPlusFeatureFlagManager {
    const val IS_NEW_SUBSCRIPTION_FLOW_FLAG = "isNewSubscription_android"
    const val SHOW_FIRETV_QRCODE_BUTTON = "show_firetv_qrcode_button"
    const val JSON_NEW_SUBSCRIPTION = "jsonNewSubscription_android"
}
