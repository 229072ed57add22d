/*
 * Copies the whole text of editText into textView whenever the watched text changes. The watcher
 * must be added to a field with addTextChangedListener before it does anything.
 */
package com.fennobex.creditCard

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

class MirrorEditText (val editText: EditText?, val textView: TextView?): TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        if (textView != null) {
            // Reads editText itself rather than the passed Editable, and replaces all of
            // textView's text each time.
            textView.text = editText?.text.toString()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
