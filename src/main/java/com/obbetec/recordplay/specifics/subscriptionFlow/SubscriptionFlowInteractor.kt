package com.obbetec.recordplay.specifics.subscriptionFlow

import android.app.Activity
import android.os.Handler
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.fennobex.encriptaCrypto.EncriptaCrypto
import com.fennobex.googlePay.BillingExceptions
import com.fennobex.googlePay.BillingManager
import com.fennobex.googlePay.BillingManager.BillingUpdatesListener
import com.fennobex.ottvs.OTTVS
import com.fennobex.ottvs.call.updateTermsContract.UpdateTermsContractCall
import com.fennobex.ottvs.exceptions.registerCrashlytics
import com.obbetec.recordplay.R

class SubscriptionFlowInteractor: SubscriptionFlowBusinessLogic {

    /**
     * Receives all UI output. While it is null, results and errors are dropped without notice.
     */
    var presenter: SubscriptionFlowPresentationLogic? = null
    /**
     * At most one instance exists at a time. setupBilling creates it lazily and
     * clearBillingManager destroys and nulls it.
     */
    private var billingManager: BillingManager? = null

    companion object {
        /**
         * Product id for the details query, and the fallback plan id when a purchase lists no
         * products.
         */
        private const val PLAN_NAME = "plano_basico"
        private const val MAX_OBFUSCATED_ACCOUNT_ID_LENGTH = 64
    }

    /**
     * Reuses an existing manager, so a listener added by an earlier call stays attached until
     * clearBillingManager runs.
     */
    private fun setupBilling(activity: Activity) {
        Log.d("GooglePay", "SubscriptionGooglePayInteractor | setupBilling | $this")
        if (billingManager == null) {
            billingManager = BillingManager(activity, null)
        }
    }

    override fun performSubscribe(activity: Activity, offerToken: String) {
        // Both guards exit before any loading indicator is shown or any billing client is built,
        // so a failure here only needs the error shown.
        val billingUserId = resolveBillingUserId() ?: run {
            showBillingSetupError("billing_user_id_null", null)
            return
        }

        val obfuscatedAccountId = createObfuscatedAccountId(billingUserId) ?: run {
            showBillingSetupError("billing_obfuscated_account_id_invalid", billingUserId)
            return
        }

        // Every listener callback later turns this indicator off. The one exception is an updated
        // purchase with a response code other than OK or ITEM_ALREADY_OWNED.
        presenter?.showPaymentProgressLoading(true)

        setupBilling(activity)
        billingManager?.addBillingListener(object: BillingUpdatesListener{
            override fun onPurchaseError(responseCode: Int, errorException: BillingExceptions?) {
                // SERVICE_UNAVAILABLE and BILLING_UNAVAILABLE share one message, and any code not
                // listed falls back to the generic billing error.
                val errorBilling = when (responseCode) {
                    BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> R.string.error_billing_not_supported
                    BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> R.string.error_billing_item_unavailable
                    BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> R.string.error_billing_service_unavailable
                    BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> R.string.error_billing_service_unavailable
                    BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> R.string.error_billing_item_owned
                    else -> R.string.error_billing
                }

                // A crash report is sent only when the listener passes an exception. A bare
                // response code only produces the user message.
                if (errorException != null) {
                    errorException.registerCrashlytics(
                        errorException.message,
                        OTTVS.currentUserId
                    )
                }

                this@SubscriptionFlowInteractor.presenter?.showError(
                    SubscriptionFlowModels.LoadingError.ViewModel(null, errorBilling)
                )

                this@SubscriptionFlowInteractor.presenter?.showPaymentProgressLoading(false)
                this@SubscriptionFlowInteractor.presenter?.showPaymentTextLoading(false)
                // Releases the client after the error so that a retry through setupBilling starts
                // from a new manager.
                clearBillingManager()
            }

            override fun onPurchaseCanceled() {
                Log.d("GooglePay", "SubscriptionGooglePayInteractor | onPurchaseCanceled | $this")
                this@SubscriptionFlowInteractor.presenter?.showPaymentProgressLoading(false)
                this@SubscriptionFlowInteractor.presenter?.showPaymentTextLoading(false)
                clearBillingManager()
            }

            override fun onPurchasesUpdated(responseCode: Int, purchases: List<Purchase>?) {
                // Switches the indicator to its text state while the result is checked and
                // possibly sent to the backend.
                this@SubscriptionFlowInteractor.presenter?.showPaymentTextLoading(true)

                when (responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        // Only the first purchase in the list is checked. If it is null, or
                        // pending rather than purchased, the else branch shows the empty-return
                        // error.
                        val purchase = purchases?.firstOrNull()

                        if (purchase != null && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            // For example, a purchase whose products list is empty is registered
                            // under PLAN_NAME.
                            val planId = purchase.products.firstOrNull() ?: PLAN_NAME
                            // On a backend error, onError hides both indicators and shows the
                            // exception text. On success, the indicators are left to whatever
                            // presentSubscribe does.
                            sendPurchaseToBackend(
                                purchase = purchase,
                                billingUserId = billingUserId,
                                inAppSubscriptionPlanId = planId,
                                onError = { e ->
                                    this@SubscriptionFlowInteractor.presenter?.showPaymentProgressLoading(
                                        false
                                    )
                                    this@SubscriptionFlowInteractor.presenter?.showPaymentTextLoading(
                                        false
                                    )
                                    this@SubscriptionFlowInteractor.presenter?.showError(
                                        SubscriptionFlowModels.LoadingError.ViewModel(
                                            e.localizedMessage,
                                            null
                                        )
                                    )
                                }
                            )
                        } else {
                            this@SubscriptionFlowInteractor.presenter?.showPaymentProgressLoading(false)
                            this@SubscriptionFlowInteractor.presenter?.showPaymentTextLoading(false)
                            this@SubscriptionFlowInteractor.presenter?.showError(
                                SubscriptionFlowModels.LoadingError.ViewModel(
                                    null,
                                    R.string.error_billing_empty_return
                                )
                            )
                        }
                    }

                    BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                        this@SubscriptionFlowInteractor.presenter?.showError(
                            SubscriptionFlowModels.LoadingError.ViewModel(
                                null,
                                R.string.error_billing_item_owned
                            )
                        )

                        this@SubscriptionFlowInteractor.presenter?.showPaymentProgressLoading(false)
                        this@SubscriptionFlowInteractor.presenter?.showPaymentTextLoading(false)
                    }
                }

                // Runs for every response code as soon as any backend call has been started. The
                // backend callback does not use billingManager, so destroying it here does not cut
                // that call short.
                clearBillingManager()
            }

            override fun onConsumeFinished(purchaseToken: String, responseCode: Int) {
                this@SubscriptionFlowInteractor.presenter?.showPaymentProgressLoading(false)
                this@SubscriptionFlowInteractor.presenter?.showPaymentTextLoading(false)
                clearBillingManager()
            }
        })

        // An already purchased subscription unknown to the backend is registered instead of buying again
        billingManager?.queryPurchases { billingResult, sourcePurchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && sourcePurchases.isNotEmpty()) {
                // The first purchased entry is chosen. Pending entries are skipped, so
                // existingPurchase can be null even when the list is not empty.
                val existingPurchase = sourcePurchases.firstOrNull {
                    it.purchaseState == Purchase.PurchaseState.PURCHASED
                }

                // True when OTTVS knows no active subscription, meaning the Play purchase has not
                // yet been registered with the backend.
                val shouldConsumeByActiveSubscriptions = OTTVS.currentActiveSubscriptions.isNullOrEmpty()
                if (existingPurchase != null && shouldConsumeByActiveSubscriptions) {
                    // This path registers the owned purchase without opening a new purchase and
                    // releases the billing client once the backend answers.
                    sendPurchaseToBackend(
                        purchase = existingPurchase,
                        billingUserId = billingUserId,
                        inAppSubscriptionPlanId = existingPurchase.products.firstOrNull() ?: PLAN_NAME,
                        completion = { _, _ ->
                            clearBillingManager()
                        }
                    )
                } else {
                    // Reached when nothing is purchased, or when an active subscription is already
                    // known. The token of any purchased entry is passed as oldToken, and it is
                    // null when none exists.
                    billingManager?.queryProductDetailsAsync(
                        productType = BillingClient.ProductType.SUBS,
                        products = PLAN_NAME,
                        oldToken = existingPurchase?.purchaseToken,
                        offerToken = offerToken,
                        obfuscatedAccountId = obfuscatedAccountId
                    )
                }
            } else {
                // A failed query or an empty purchase list starts a plain purchase with no token
                // to replace.
                billingManager?.queryProductDetailsAsync(
                    productType = BillingClient.ProductType.SUBS,
                    products = PLAN_NAME,
                    oldToken = null,
                    offerToken = offerToken,
                    obfuscatedAccountId = obfuscatedAccountId
                )
            }
        }
    }

    override fun updateContractAgreement(request: SubscriptionFlowModels.UpdateContractAgreement.Request) {
        // The response error is passed through unchanged, so the presenter decides between success
        // and failure.
        UpdateTermsContractCall(userId = request.userId).execute { response ->
            val subResponse = SubscriptionFlowModels.UpdateContractAgreement.Response(
                error = response.getError()
            )
            presenter?.presentUpdateContractAgreement(subResponse)
        }
    }

    override fun loadFullUser(request: SubscriptionFlowModels.LoadFullUser.Request) {
        // A new worker is made for each call, so no state carries over between loads.
        val worker = SubscriptionFlowWorker()
        worker.fetchUser(
            username = request.username,
            password = request.password,
            completion = { fullUser, error ->
                val response = SubscriptionFlowModels.LoadFullUser.Response(fullUser, error)
                presenter?.presentUser(response)
            })
    }

    override fun checkPurchase(activity: Activity) {
        Log.d("GooglePay", "SubscriptionGooglePayInteractor | checkPurchase")
        val billingUserId = resolveBillingUserId() ?: run {
            showBillingSetupError("billing_user_id_null", null)
            return
        }

        setupBilling(activity)
        // The query callback posts its snackbar updates through this handler so they run on the
        // activity's main looper.
        val uiHandler = Handler(activity.mainLooper)

        billingManager?.queryPurchases{ _, purchases ->
            Log.d("GooglePay", "SubscriptionGooglePayInteractor | queryPurchases")
            // An empty list, or a failed query, which is not checked here, just releases the
            // client.
            if (purchases.isNotEmpty())
            {
                Log.d("GooglePay", "SubscriptionGooglePayInteractor | queryPurchases | purchase is not empty")
                for (purchase in purchases)
                {
                    try {
                        // Pending purchases, or any purchase while OTTVS already reports an active
                        // subscription, are skipped.
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                            && OTTVS.currentActiveSubscriptions.isNullOrEmpty()
                        )
                        {
                            uiHandler.post {
                                presenter?.showStartCheckPurchaseSnackBar(true)
                            }
                            Log.d("GooglePay", "SubscriptionGooglePayInteractor | queryPurchases | purchased token found")

                            val planId = purchase.products.firstOrNull()
                            // A purchase with no product id cannot be registered. Its snackbar is
                            // hidden and the loop moves on to the next purchase.
                            if (planId.isNullOrBlank()) {
                                uiHandler.post {
                                    presenter?.showStartCheckPurchaseSnackBar(false)
                                }
                                clearBillingManager()
                                continue
                            }

                            // The snackbar shown above stays visible until the backend answers,
                            // and the completion then hides it.
                            sendPurchaseToBackend(
                                purchase = purchase,
                                billingUserId = billingUserId,
                                inAppSubscriptionPlanId = planId,
                                completion = { _, _ ->
                                    Log.d("GooglePay", "SubscriptionGooglePayInteractor | queryPurchases | worker performSubscribe")
                                    uiHandler.post {
                                        presenter?.showStartCheckPurchaseSnackBar(false)
                                    }
                                    clearBillingManager()
                                })
                        } else {
                            clearBillingManager()
                        }
                    } catch (e: Exception) {
                        // The catch sits inside the loop, so an exception from one purchase is
                        // reported and shown, and the remaining purchases are still processed.
                        val errorViewModel = SubscriptionFlowModels.LoadingError.ViewModel(
                            message = e.message,
                            messageRes = null
                        )
                        e.registerCrashlytics(e.message, OTTVS.currentUserId)
                        presenter?.showStartCheckPurchaseSnackBar(false)
                        presenter?.showError(errorViewModel)
                        clearBillingManager()
                    }
                }
            } else {
                clearBillingManager()
            }
        }
    }

    private fun clearBillingManager() {
        // Calling it when no manager exists is harmless, because both steps tolerate a null field.
        billingManager?.destroy()
        billingManager = null
    }

    private fun resolveBillingUserId(): Int? {
        // The current user id is preferred, and the user id from the login result is the fallback.
        // The result is null only when both are missing.
        return OTTVS.currentUserId ?: OTTVS.loginResult?.user?.id
    }

    // Hex of the encrypted user id, rejected when blank or longer than the billing limit
    private fun createObfuscatedAccountId(billingUserId: Int): String? {
        // Ids of 0 or below are rejected before any encryption is tried.
        if (billingUserId <= 0) return null

        val encriptaCrypto = EncriptaCrypto(billingUserId = billingUserId)
        val encryptedBytes = encriptaCrypto.encrypt(billingUserId.toString())
        val obfuscatedAccountId = encriptaCrypto.byteArrayToHex(encryptedBytes)

        // For example, a 70-character result is rejected and a 64-character one is returned
        // unchanged. Null, empty and blank results also become null.
        return obfuscatedAccountId
            ?.takeIf { it.isNotBlank() && it.length <= MAX_OBFUSCATED_ACCOUNT_ID_LENGTH }
    }

    /**
     * onError runs before the presenter is told, and completion runs after. All three receive the
     * same error, and presentSubscribe is called on success and failure alike.
     */
    private fun sendPurchaseToBackend(
        purchase: Purchase,
        billingUserId: Int,
        inAppSubscriptionPlanId: String,
        onError: ((Throwable) -> Unit)? = null,
        completion: ((String?, Throwable?) -> Unit)? = null
    ) {
        val worker = SubscriptionFlowWorker()
        worker.performSubscribe(
            userId = billingUserId,
            purchaseToken = purchase.purchaseToken,
            inAppSubscriptionPlanId = inAppSubscriptionPlanId,
            completion = { subscriptionId, error ->
                if (error != null) {
                    onError?.invoke(error)
                }
                val subResponse = SubscriptionFlowModels.PerformSubscribe.Response(
                    subscriptionId = subscriptionId,
                    error = error
                )
                this@SubscriptionFlowInteractor.presenter?.presentSubscribe(subResponse)
                completion?.invoke(subscriptionId, error)
            }
        )
    }

    private fun showBillingSetupError(reason: String, billingUserId: Int?) {
        // The reason text is the exception message and also a custom crash key, so each failed
        // guard can be told apart in reports.
        IllegalStateException(reason).registerCrashlytics(
            reason,
            billingUserId,
            mapOf("reason" to reason)
        )
        // The user always sees the service-unavailable message, whatever the reason passed in.
        presenter?.showError(
            SubscriptionFlowModels.LoadingError.ViewModel(
                message = null,
                messageRes = R.string.error_billing_service_unavailable
            )
        )
        presenter?.showPaymentProgressLoading(false)
        presenter?.showPaymentTextLoading(false)
        // Clearing here also releases any manager left over from an earlier call.
        clearBillingManager()
    }
}
