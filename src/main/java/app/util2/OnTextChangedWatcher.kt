package app.util2

import android.text.Editable
import android.text.TextWatcher

/**
 * Hands the new text to onChanged on every change; before/after callbacks do nothing.
 */
class OnTextChangedWatcher(private val onChanged: (String) -> Unit) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onChanged(s.toString())
    }

    override fun afterTextChanged(s: Editable?) {}
}
