package app.poll.view

import android.app.AlertDialog
import android.view.View
import app.article.ArticleEvents
import device.DeviceDetails
import app.util2.EmailBuilder
import app.events.AppEvent
import extensions.sendFeedbackEmail
import feedback.FeedbackFragment
import app.bridge.block.FormBlockFactory
import app.main.handlers.StreamOptionClickListener
import media.MediaItem
import media.MediaType
import more.MoreAdapter
import app.ui.listeners.PollAdapter
import uk.co.tallevel.fli.birmingham.R
import uk.co.tallevel.fli.birmingham.features.main.MainActivity

// Shared click handler: clickId selects what to do with the target held in type.
class ClickListener(val type: Any, val clickId: Int): View.OnClickListener {

    /**
     * Values passed as clickId; any other value falls to the final branch.
     */
    companion object {
        const val WEB_LINK = 0
        const val BRIDGE_FORM = 1
        const val SEND_FEEDBACK = 2
        const val LIVE_COVERAGE = 3
    }

    /**
     * Which object type holds depends on clickId, so a mismatched pair throws ClassCastException
     * when the view is clicked.
     */
    override fun onClick(v: View?) {
        when (clickId) {
            WEB_LINK -> {
                val button = type as PollAdapter.PollItem.SuccessItem
                ArticleEvents.INSTANCE.dispatch(AppEvent.WebLinkEvent(button.linkText))
            }
            BRIDGE_FORM -> {
                val button = type as FormBlockFactory
                ArticleEvents.INSTANCE.dispatch(AppEvent.OpenFormEvent(button.block))
            }
            SEND_FEEDBACK -> {
                val feedback = type as FeedbackFragment
                // Feedback goes to two addresses, both read from string resources.
                val emailRecipients = listOf(
                    feedback.requireContext().resources.getString(R.string.feedback_email_address_stream),
                    feedback.requireContext().resources.getString(R.string.feedback_email_address_app)
                ).toTypedArray()
                val emailSubject =
                    feedback.requireContext().resources.getString(R.string.feedback_email_subject)
                // The body is built from the current device's details.
                val emailBody = EmailBuilder.buildBody(DeviceDetails.current())

                sendFeedbackEmail(
                    context = feedback.requireContext(),
                    emailSubject = emailSubject,
                    emailRecipients = emailRecipients,
                    emailBody = emailBody
                )
                // The fragment is closed right after the email is handed off.
                feedback.close()
            }
            LIVE_COVERAGE -> {
                val main = type as MainActivity
                // A null live stream goes to the run block below and shows the unavailable dialog.
                val stream =  main.viewModel.liveStream.value
                stream?.let {
                    // Only the first video and the first audio item count; each is null if there
                    // is no match or mediaData is null.
                    val video = it.mediaData?.firstOrNull {  mediaItem -> mediaItem?.mediaType == MediaType.VIDEO }
                    val audio = it.mediaData?.firstOrNull {  mediaItem -> mediaItem?.mediaType == MediaType.AUDIO }
                    val options = mutableListOf<Pair<String, MediaItem>>()

                    video?.let {
                        options.add(Pair(main.getString(R.string.live_coverage_dialog_video), video))
                    }
                    audio?.let {
                        options.add(Pair(main.getString(R.string.live_coverage_dialog_audio), audio))
                    }

                    // With both video and audio, the user picks from a dialog; with one, say audio
                    // only, that item is tracked directly; with none, the unavailable dialog is
                    // shown.
                    if (options.size > 1) {
                        AlertDialog
                            .Builder(main)
                            .setTitle(R.string.live_coverage_dialog_title)
                            .setItems(options.map { option -> option.first }.toTypedArray(), StreamOptionClickListener(options, main, it, audio))
                            .setCancelable(true)
                            .show()
                    }
                    else if (options.size == 1) {
                        // The audio item is passed even when video is the single option.
                        MainActivity.trackEntry(main, it, audio, options.first().second )
                    }
                    else {
                        main.liveCoverageUnavailableDialog.show()
                    }

                } ?: run {
                    main.liveCoverageUnavailableDialog.show()
                }
            }
            else -> {
                // Any clickId other than the four constants is treated as a cell item whose own
                // callback runs.
                val button = type as MoreAdapter.MoreItem.CellItem
                button.onClick.invoke()
            }
        }
    }
}
