/*
 * Confirms the rental or purchase of one media item and sends the order. onActivityCreated copies
 * the fragment arguments into the view model, wires the views, starts the observers and runs the
 * first fetches. The media, card and order results come back through LiveData observers. The
 * payment state lives in the view model: a typed card, a saved card mask and an optional gift
 * code. The card and gift code input screens fill this state through the two delegate callbacks at
 * the end. purchaseItem then picks one of three paths from that state and calls performPurchase.
 */
package com.fennobex.purchaseItem

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.fennobex.creditCard.CreditCardFragment
import com.fennobex.creditCard.CreditCardFragmentDelegate
import com.fennobex.creditCard.CreditCardModels
import com.fennobex.encriptaCoordinators.CoreCoordinator
import com.fennobex.giftCode.GiftCodeFragment
import com.fennobex.giftCode.GiftCodeFragmentDelegate
import com.fennobex.misc.loadUrl
import com.fennobex.ottvs.OTTVS
import com.fennobex.ottvs.exceptions.registerCrashlytics
import com.fennobex.toolbarFragment.ToolbarButton
import com.fennobex.toolbarFragment.ToolbarContainer
import com.fennobex.toolbarFragment.ToolbarFragment
import com.fennobex.toolbarFragment.ToolbarTitle
import java.text.NumberFormat
import java.util.Locale

/**
 * This fragment is passed as the delegate to the card and gift code input screens, so their
 * results come back through the two callbacks at the end.
 */
open class PurchaseItemFragment : Fragment(), ToolbarFragment, CreditCardFragmentDelegate, GiftCodeFragmentDelegate {
    override var toolbarTitle: ToolbarTitle? = ToolbarTitle("Confirmar transação", null)
    override var showsBottomBar: Boolean = false

    override var toolbarContainer: ToolbarContainer? = null
    override var leftButton: ToolbarButton? = null
    override var rightButton: ToolbarButton? = null

    /**
     * The view model is scoped to this fragment, so the card, mask, gift code, media id and
     * transaction type it holds are shared by the observers, click handlers and delegate
     * callbacks.
     */
    val viewModel: PurchaseItemFragmentViewModel by viewModels()

    /**
     * Every view property is nullable and used through safe calls, so a view that is never
     * assigned makes its updates and listeners do nothing.
     */
    open var loadingLayout: ConstraintLayout? = null

    open var titleTxt: TextView? = null
    open var priceTextView: TextView? = null
    open var coverImageView: ImageView? = null
    open var addCreditCardButton: Button? = null
    open var addGiftCodeBtn: Button? = null
    open var confirmTxt: TextView? = null
    open var switchCreditCardTxt: View? = null
    open var creditCardInfo: View? = null
    open var creditCardOnFileTxt: TextView? = null

    open var giftCodeInfo: View? = null
    open var giftCodeTexView: TextView? = null
    open var removeGiftCardImg: ImageView? = null

    companion object {
        /**
         * The enum is stored as the raw ints 1 and 2, which setupArguments maps back to the same
         * values. The gift code is never set here; it only reaches the arguments through
         * giftCodeFragmentDidFinishWithGiftCode.
         */
        fun newInstance(mediaId: Int, transactionType: TransactionType): PurchaseItemFragment {
            val fragment = PurchaseItemFragment()
            val args = Bundle()
            args.putInt("mediaId", mediaId)

            val transactionTypeRaw = when (transactionType) {
                TransactionType.RENTAL -> 1
                TransactionType.PURCHASE -> 2
                else -> 0
            }
            args.putInt("transactionType", transactionTypeRaw)

            fragment.arguments = args
            return fragment
        }

    }

    /**
     * rawValue is the number sent to performPurchase as the transaction type.
     */
    enum class TransactionType(val rawValue: Int) {
        RENTAL(1),
        PURCHASE(2)
    }

    override fun onResume() {
        super.onResume()
        // The toolbar is redrawn on each resume because setToolbarTitle replaces toolbarTitle once
        // the transaction type is known.
        this.toolbarContainer?.updateToolbarTitle(this)
        this.toolbarContainer?.updateToolbarButtons(this)
        this.toolbarContainer?.updateBottomBar(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The arguments must be read first so that setupView sees the restored gift code and the
        // fetches below run on a filled view model.
        this.setupArguments()
        this.setToolbarTitle()
        this.setupView()
        this.setupObservers()

        //Initial fetch
        this.viewModel.fetchMedia()
        this.viewModel.fetchCreditCardOnFile()
    }

    //data comes from the fragment arguments
    private fun setupArguments() {
        arguments?.let {
            // getInt returns 0 for a missing key, so only a positive id is copied. With no
            // arguments, the view model keeps its current mediaId.
            val mediaId = it.getInt("mediaId")
            if (mediaId > 0) {
                this.viewModel.mediaId = mediaId
            }
        }

        arguments?.let {
            val transactionTypeRaw = it.getInt("transactionType")
            // A raw value of 0 or anything besides 1 and 2 matches no branch and leaves
            // transactionType as it was.
            if (transactionTypeRaw > 0) {
                when (transactionTypeRaw) {
                    1 -> {
                        this.viewModel.transactionType = TransactionType.RENTAL
                    }
                    2 -> {
                        this.viewModel.transactionType = TransactionType.PURCHASE
                    }
                }
            }
        }

        arguments?.let {
            // Arguments are kept when the fragment is recreated, so a gift code saved there by the
            // gift code callback is restored here.
            val giftCode = it.getString("giftCode")
            if (giftCode != null) {
                this.viewModel.giftCode = giftCode
            }
        }
    }

    private fun setupView() {
        // This only changes the views if a card is already in the view model. Otherwise the layout
        // stays as it is until the creditCardItem observer fires.
        this.showCreditCardInfo()
        //also prefill gift code if there is one
        this.viewModel.giftCode?.let { showGiftCodeInfo(it) }
        this.addGiftCodeBtn?.setOnClickListener {
            (activity as? CoreCoordinator)?.showGiftCodeInput(this)
        }
        this.addCreditCardButton?.setOnClickListener {
            (activity as? CoreCoordinator)?.showCreditCardInput(this)
        }
        this.switchCreditCardTxt?.setOnClickListener {
            (activity as? CoreCoordinator)?.showCreditCardInput(this)
        }
        this.confirmTxt?.setOnClickListener {
            this.purchaseItem()
        }

        // The code is cleared from both the view model and the arguments, so a later
        // setupArguments cannot bring it back.
        this.removeGiftCardImg?.setOnClickListener {
            showNoGiftCode()
            this.viewModel.giftCode = null
            arguments?.remove("giftCode")
        }
    }

    // region View Management

    private fun showGiftCodeInfo(giftCode: String) {
        this.giftCodeTexView?.text = "Gift Code: $giftCode"
        giftCodeInfo?.visibility = View.VISIBLE
        // INVISIBLE keeps the button's space in the layout, while the card section uses GONE in
        // showNoCreditCardInfo.
        addGiftCodeBtn?.visibility = View.INVISIBLE
    }

    private fun showNoGiftCode() {
        giftCodeInfo?.visibility = View.INVISIBLE
        addGiftCodeBtn?.visibility = View.VISIBLE
    }

    private fun showCreditCardInfo() {
        // A freshly typed card or a saved mask from the server both count as having a card.
        if (this.viewModel.creditCardModel != null || this.viewModel.creditCardMaskViewModel != null) {
            val lastCardNumber = getCreditCardLastNumber()
            this.creditCardOnFileTxt?.text = "Cartão $lastCardNumber"

            this.creditCardInfo?.visibility = View.VISIBLE
            this.addCreditCardButton?.visibility = View.INVISIBLE
        }
    }

    private fun showNoCreditCardInfo() {
        this.creditCardInfo?.visibility = View.GONE
        this.addCreditCardButton?.visibility = View.VISIBLE
    }

    private fun setupObservers() {
        this.viewModel.mediaItem.observe(viewLifecycleOwner, {
            this.showPurchaseItem(it)
        })

        this.viewModel.creditCardItem.observe(viewLifecycleOwner, {
            // The "no card" view is shown only when there is neither a typed card nor a mask.
            // Otherwise the mask is stored even when a typed card exists, and the typed card's
            // digits still win in getCreditCardLastNumber.
            if (this.viewModel.creditCardModel == null && it.creditCardMask == null) {
                this.showNoCreditCardInfo()
            } else {
                this.viewModel.creditCardMaskViewModel = it
                this.showCreditCardInfo()
            }
        })

        // Each emitted order id means the purchase finished. The dialog cannot be cancelled, so
        // only OK closes it, and that also pops this fragment off the back stack.
        this.viewModel.orderId.observe(viewLifecycleOwner, {
            hideLoadingIndicator()
            activity?.let { ac ->
                AlertDialog.Builder(ac)
                    .setCancelable(false)
                    .setPositiveButton("OK") { _, _ ->
                        fragmentManager?.popBackStackImmediate()
                    }
                    .setTitle("Transação concluída")
                    .setMessage("Identificador da transação #$it")
                    .show()
            }
        })

        this.viewModel.error.observe(viewLifecycleOwner, {
            // A null error emission is ignored.
            if (it == null) {
               return@observe
            }

            it.registerCrashlytics(it.message, OTTVS.currentUserId)
            this.showError(it)
        })
    }

    private fun showPurchaseItem(media: PurchaseItemModels.PurchaseItemViewModel) {
        setToolbarTitle()
        this.titleTxt?.text = media.title
        // Prices use Brazilian currency formatting, so for example 19.9 is shown as R$ 19,90.
        val format = NumberFormat.getCurrencyInstance(Locale("pt", "BR"));

        val purchasePrice = media.purchasePrice
        val rentalPrice = media.rentalPrice

        // If the price for the chosen type is null, or the type is unset, the price text keeps
        // whatever it showed before.
        if (this.viewModel.transactionType == TransactionType.PURCHASE && purchasePrice != null) {
            this.priceTextView?.text = format.format(purchasePrice)
        }
        else if(this.viewModel.transactionType == TransactionType.RENTAL && rentalPrice != null){
            this.priceTextView?.text = format.format(rentalPrice)
        }

        this.coverImageView?.loadUrl(this, media.imageURL)
    }

    private fun setToolbarTitle() {
        this.toolbarTitle = if (TransactionType.RENTAL == this.viewModel.transactionType) {
            ToolbarTitle("Aluguel", null)
        } else {
            ToolbarTitle("Compra", null)
        }
    }

    private fun getCreditCardLastNumber(): String? {
        return if (this.viewModel.creditCardModel != null) {
            // The typed card is checked first, so its number wins over the mask. For example, the
            // number 4111111111111111 gives "1111".
            this.viewModel.creditCardModel?.number.toString().takeLast(4)
        } else if(this.viewModel.creditCardMaskViewModel != null) {
            this.viewModel.creditCardMaskViewModel?.creditCardMask?.takeLast(4)
        } else {
            ""
        }
    }

    // endregion

    // region Networking
    private fun purchaseItem() {
        // mediaId, transactionType and the current user id must all be set before confirming; the
        // !! operator throws if any of them is null.
        val mediaId = this.viewModel.mediaId!!
        val transactionType = this.viewModel.transactionType!!.rawValue
        val userId = OTTVS.currentUserId!!

        // There are three paths. With no card and no gift code, a toast is shown. With only a
        // saved mask, the user is asked for the CVV. Otherwise the request is sent at once with
        // the typed card and/or the gift code.
        if (this.viewModel.creditCardModel == null && this.viewModel.creditCardMaskViewModel == null && this.viewModel.giftCode == null) {
            Toast.makeText(activity, "Você precisa inserir um cartão de crédito.", Toast.LENGTH_SHORT).show()
            return
        }


        if (this.viewModel.creditCardModel == null && this.viewModel.giftCode == null) {
            activity?.let {
                val cvc = EditText(it)
                cvc.hint = "CVV"
                AlertDialog.Builder(it)
                        .setTitle("Informe o CVV do cartão ${this.viewModel.creditCardMaskViewModel?.creditCardMask}")
                        .setView(cvc)
                        .setNegativeButton("Cancelar") { _, _ ->
                        }
                        .setPositiveButton("Confirmar") { _, _ ->
                            val cvv = cvc.text.toString()
                            // An empty or non-numeric CVV is refused like a missing card, and
                            // nothing is sent.
                            val securityCode = cvv.takeIf { it.all(Char::isDigit) }?.toIntOrNull()
                            if (securityCode == null) {
                                Toast.makeText(activity, "Informe o CVV do cartão.", Toast.LENGTH_SHORT).show()
                                return@setPositiveButton
                            }
                            val cardInfo = CreditCardModels.CreditCardModel(securityCode = securityCode)
                            // The saved-card path passes true and a model holding only the
                            // security code. The other path passes false with the full typed card.
                            this.viewModel.performPurchase(userId, mediaId, transactionType, true, null, cardInfo)
                            this.showLoadingIndicator()
                        }
                        .show()
            }

        } else {
            // The typed card's fields are copied into a new model. With only a gift code, every
            // field is null.
            val model = CreditCardModels.CreditCardModel(
                number = this.viewModel.creditCardModel?.number,
                holderName = this.viewModel.creditCardModel?.holderName,
                expirationMonth = this.viewModel.creditCardModel?.expirationMonth,
                expirationYear = this.viewModel.creditCardModel?.expirationYear,
                securityCode = this.viewModel.creditCardModel?.securityCode
            )
            // The loading overlay is shown right after the request starts and is hidden by the
            // orderId or error observer.
            this.viewModel.performPurchase(userId, mediaId, transactionType, false, this.viewModel.giftCode, model)
            this.showLoadingIndicator()
        }
    }
    // endregion

    // region UX

    private fun showLoadingIndicator() {
        // An empty listener makes the overlay consume taps, so the views under it cannot be
        // pressed while a request is running.
        this.loadingLayout?.setOnClickListener {
            //Intercept clicks
        }
        this.loadingLayout?.visibility = View.VISIBLE
    }

    private fun hideLoadingIndicator() {
        // The listener is removed so the hidden overlay no longer holds the click handler.
        this.loadingLayout?.setOnClickListener(null)
        this.loadingLayout?.visibility = View.GONE
    }

    private fun showError(error: Throwable?) {
        this.hideLoadingIndicator()

        // The toast shows the throwable's message, which can be null.
        Toast.makeText(activity, error?.message, Toast.LENGTH_SHORT).show()
    }

    // endregion

    // region CreditCardFragmentDelegate
    override fun creditCardFragmentDidFinishWithCreditCard(fragment: CreditCardFragment, model: CreditCardModels.CreditCardModel) {
        // A newly typed card replaces the saved mask, so purchaseItem sends it directly and does
        // not ask for a CVV.
        this.viewModel.creditCardModel = model
        this.viewModel.creditCardMaskViewModel = null
        this.showCreditCardInfo()
    }
    // endregion

    override fun giftCodeFragmentDidFinishWithGiftCode(fragment: GiftCodeFragment, giftCode: String) {
        // The gift code is also written to the arguments so that setupArguments restores it if the
        // fragment is recreated.
        arguments?.putString("giftCode", giftCode)
        this.viewModel.giftCode = giftCode
        this.showGiftCodeInfo(giftCode)
    }
}
