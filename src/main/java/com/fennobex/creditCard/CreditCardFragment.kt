/*
 * Drives a credit card editing screen with four text input layouts and a card preview. It masks
 * the number and expiry fields, copies typed text onto the preview text views and restyles the
 * preview from issuer and brand data looked up from the card number's first six digits. On confirm
 * it validates the fields, builds a card model, pops itself off the back stack and passes the
 * model to the delegate. The views come in through open properties, which must be assigned before
 * onActivityCreated wires the listeners.
 */
package com.fennobex.creditCard

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import com.fennobex.misc.MaskEditUtil
import com.fennobex.toolbarFragment.ToolbarButton
import com.fennobex.toolbarFragment.ToolbarContainer
import com.fennobex.toolbarFragment.ToolbarFragment
import com.fennobex.toolbarFragment.ToolbarTitle
import com.google.android.material.textfield.TextInputLayout

open class CreditCardFragment : Fragment(), ToolbarFragment {

    override var toolbarContainer: ToolbarContainer? = null
    override var showsBottomBar: Boolean = false
    override var toolbarTitle: ToolbarTitle = ToolbarTitle("Editar método de pagamento", null)
    override var leftButton: ToolbarButton? = null
    override var rightButton: ToolbarButton? = null

    /**
     * Receives the finished card model after a successful confirm. If it is null, the screen still
     * closes but the data goes nowhere.
     */
    var delegate: CreditCardFragmentDelegate? = null
    /**
     * A layout that is still null when onActivityCreated runs is skipped by the setup methods.
     * However, isCreditCardValid forces all four input layouts with !!, so they must be set before
     * confirm is tapped.
     */
    open var cardNumberTextInputLayout: TextInputLayout? = null
    open var cardHolderTextInputLayout: TextInputLayout? = null
    open var cardExpirationDateTextInputLayout: TextInputLayout? = null
    open var cardSecurityCodeTextInputLayout: TextInputLayout? = null
    open var confirmBtn: Button? = null
    open var cardNumberTextView: TextView? = null
    open var cardHolderNameTextView: TextView? = null
    open var cardExpirationDateTextView: TextView? = null
    open var cardBankLogoImageView: ImageView? = null
    open var cardTemplateImageView: ImageView? = null
    open var cardBrandImageView: ImageView? = null

    companion object {
        fun newInstance() = CreditCardFragment()
    }

    /**
     * The order of these calls matters because TextWatchers run in the order they were added. On
     * the card number field, the mask watcher runs first, then the BIN watcher, then the mirror
     * watcher.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupChangedListener()
        setupOnClickListener()
        setupFocusChangeListener()
        setupBIN()
        setupMirror()
    }

    private fun setupChangedListener() {
        // The mask argument is evaluated only when the safe-call chain reaches a non-null
        // editText, so the !! here cannot fail for a missing layout.
        cardNumberTextInputLayout?.editText?.addTextChangedListener(MaskEditUtil.mask(cardNumberTextInputLayout!!.editText!!, "#### #### #### ####"))
        cardExpirationDateTextInputLayout?.editText?.addTextChangedListener(MaskEditUtil.mask(cardExpirationDateTextInputLayout!!.editText!!, "##/####"))
    }

    private fun setupMirror() {
        cardNumberTextInputLayout?.editText?.addTextChangedListener(
            MirrorEditText(cardNumberTextInputLayout?.editText, cardNumberTextView)
        )
        cardHolderTextInputLayout?.editText?.addTextChangedListener(
            MirrorEditText(cardHolderTextInputLayout?.editText, cardHolderNameTextView)
        )
        cardExpirationDateTextInputLayout?.editText?.addTextChangedListener(
            MirrorEditText(cardExpirationDateTextInputLayout?.editText, cardExpirationDateTextView)
        )
    }

    private fun setupBIN() {
        // Shows the generic logo, brand and grey template before anything is typed, so the preview
        // never starts without styling.
        showDefaultBINData()
        cardNumberTextInputLayout?.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Issuer and brand are looked up from the first six digits of the card number
                val bin = s.toString().replace(" ", "").take(6)

                when (val binData = CreditCardBIN.fetchDataForBIN(resources, bin)) {
                    null -> {
                        showDefaultBINData()
                    }
                    else -> {
                        showBINData(binData)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

    }

    private fun setupFocusChangeListener() {
        cardHolderTextInputLayout?.editText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                cardHolderTextInputLayout?.error = null
            }
        }

        cardNumberTextInputLayout?.editText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                cardNumberTextInputLayout?.error = null
            }
        }

        cardSecurityCodeTextInputLayout?.editText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                cardSecurityCodeTextInputLayout?.error = null
            }
        }

        // The hint is captured once at setup so the original text can be restored when the field
        // loses focus.
        val hint = cardExpirationDateTextInputLayout?.hint
        cardExpirationDateTextInputLayout?.editText?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                cardExpirationDateTextInputLayout?.error = null
                // While the field is focused, the hint shows the expected format instead of the
                // label.
                cardExpirationDateTextInputLayout?.hint = "MM/AAAA"

            } else {
                cardExpirationDateTextInputLayout?.hint = hint
            }
        }
    }

    private fun setupOnClickListener() {
        confirmBtn?.setOnClickListener {
            if (isCreditCardValid()) {
                val expiry =
                    cardExpirationDateTextInputLayout?.editText?.text.toString().split("/")
                // This relies on validation having ensured a "/", seven characters and a month of
                // 1 to 12. The month and year parts come from the "##/####" mask.
                val expiryMonth = expiry[0].toInt()
                val expiryYear = expiry[1].toInt()

                // The card number is passed as it reads in the field, including any separators the
                // mask inserted. Converting the security code with toInt drops leading zeros, so
                // "012" becomes 12.
                val creditCard = CreditCardModels.CreditCardModel(
                    cardNumberTextInputLayout!!.editText!!.text.toString(),
                    cardHolderTextInputLayout!!.editText!!.text.toString(),
                    expiryMonth,
                    expiryYear,
                    cardSecurityCodeTextInputLayout!!.editText!!.text.toString().toInt()
                )

                // The fragment pops itself before notifying the delegate. The delegate still
                // receives this instance and the card model.
                activity?.supportFragmentManager?.popBackStackImmediate()
                delegate?.creditCardFragmentDidFinishWithCreditCard(this, creditCard)

            }
        }
    }

    private fun showBINData(binData: CreditCardBIN.BINData) {
        binData.issuer?.let {
            // An issuer that is found replaces the template tint, the bank logo and the text
            // color. A missing issuer falls back to the defaults, and brand data is handled on its
            // own.
            val binColor = resources.getColor(it.color)
            val defaultColor = Color.parseColor("#202020")
            cardBankLogoImageView?.setImageResource(it.logo)
            cardTemplateImageView?.imageTintList = ColorStateList.valueOf(binColor)

            // Switch to white text when the issuer color differs enough from the dark default
            val textColor = if (ColorUtils.calculateContrast(defaultColor, binColor) > 1.5) Color.parseColor("#FFFFFF") else Color.parseColor("#202020")
            cardExpirationDateTextView?.setTextColor(textColor)
            cardNumberTextView?.setTextColor(textColor)
            cardHolderNameTextView?.setTextColor(textColor)
        } ?: run {
            showDefaultIssuerData()
        }

        binData.brand?.let {
            cardBrandImageView?.setImageResource(it.logo)
        } ?: run {
            showDefaultBrandData()
        }
    }

    private fun showDefaultBINData() {
        showDefaultIssuerData()
        showDefaultBrandData()
    }

    private fun showDefaultIssuerData() {
        val defaultColor = Color.parseColor("#202020")
        cardExpirationDateTextView?.setTextColor(defaultColor)
        cardNumberTextView?.setTextColor(defaultColor)
        cardHolderNameTextView?.setTextColor(defaultColor)
        cardBankLogoImageView?.setImageResource(R.drawable.logo_generic)
        cardTemplateImageView?.imageTintList = ColorStateList.valueOf(Color.parseColor("#C5C5C5"))
    }

    private fun showDefaultBrandData() {
        cardBrandImageView?.setImageResource(R.drawable.logo_brand_generic)
    }

    /**
     * The checks run in field order and stop at the first failure, so only one field shows an
     * error per tap. The focus listeners clear that error when the user returns to the field.
     */
    private fun isCreditCardValid(): Boolean {

        if (cardNumberTextInputLayout!!.editText!!.text.isEmpty()) {
            cardNumberTextInputLayout!!.error = "Preencha o número do cartão"
            return false
        }

        if (cardHolderTextInputLayout!!.editText!!.text.isEmpty()) {
            cardHolderTextInputLayout!!.error = "Preencha o nome do titular"
            return false
        }

        // This rejects "13/2030" because the month is out of range and "3/2030" because it is
        // shorter than seven characters. A month that is not a number gives null, which is not in
        // 1..12 and also fails.
        if (cardExpirationDateTextInputLayout!!.editText!!.text.isEmpty() || !cardExpirationDateTextInputLayout!!.editText!!.text.contains("/") || cardExpirationDateTextInputLayout!!.editText!!.text.length < 7 || cardExpirationDateTextInputLayout!!.editText!!.text.split("/")[0].toIntOrNull() !in 1..12) {
            cardExpirationDateTextInputLayout!!.error = "Preencha a validade"
            return false
        }

        // The all-digits check rejects signs and spaces. The toIntOrNull check rejects digit
        // strings too large for an Int, which toInt on confirm would otherwise throw on.
        if (cardSecurityCodeTextInputLayout!!.editText!!.text.isEmpty() || !cardSecurityCodeTextInputLayout!!.editText!!.text.all(Char::isDigit) || cardSecurityCodeTextInputLayout!!.editText!!.text.toString().toIntOrNull() == null) {
            cardSecurityCodeTextInputLayout!!.error = "Preencha o CVV"
            return false
        }

        return true
    }

}
