package extensions

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the user's email app on a new message to the given recipients, through the chooser. */
fun sendFeedbackEmail(context: Context, emailSubject: String, emailRecipients: Array<String>, emailBody: String) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        .putExtra(Intent.EXTRA_EMAIL, emailRecipients)
        .putExtra(Intent.EXTRA_SUBJECT, emailSubject)
        .putExtra(Intent.EXTRA_TEXT, emailBody)
    context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
