/*
 * Lets the keyboard Done key submit the login sheet: it clicks the login button, then hides the
 * soft keyboard for the sheet's window.
 */
package app.login.sheet

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

class LoginEditorActionListener(
    val owner: GenericLoginBottomSheet,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(
        v: TextView?,
        actionId: Int,
        event: KeyEvent?,
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // callOnClick runs the button's own click listener, so Done follows the same login
            // path as a tap.
            owner.getBinding().loginButton.callOnClick()
            val token = owner.view?.windowToken
            val imm = owner.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(token, 0)
            return true
        }
        // Returning false for any other action leaves it to the editor's default handling, while
        // true above marks Done as consumed.
        return false
    }
}
