package feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FeedbackDialogBinding
import app.poll.view.ClickListener
import app.ui.listeners.ItemActionClickListener
import com.belralin.icutils.utils.ui.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.reflect.KProperty
import uk.co.tallevel.fli.birmingham.R

/**
 * The feedback sheet: feedback about the app or about a stream, each sent as an email.
 */
class FeedbackFragment : BottomSheetDialogFragment() {

    private val binding by viewBinding(FeedbackDialogBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.feedback_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.feedbackOptionApp.setOnClickListener(ItemActionClickListener(this, 4))
        binding.feedbackOptionStream.setOnClickListener(ClickListener(this, ClickListener.SEND_FEEDBACK))
    }

    /** Closes the sheet once the email has been handed over. */
    fun close() = dismiss()

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = arrayOf(FeedbackFragment::binding)
    }
}
