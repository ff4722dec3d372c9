package perf.logging

import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import app.databinding.GroupPairBinding
import app.stream.session.LiveStreamRepositoryImpl
import app.stream.session.SessionRepositoryImpl
import com.cysanix.bridge.core.domain.models.Sponsor
import imageloader.ConsentSettings
import imageloader.ImageLoaderOptions
import imageloader.ImageRequest
import imageloader.loadImage as loadInto
import kotlinx.serialization.json.JsonElement

/**
 * Process-wide holder: the stream module's settings (set by the App at start), the shared logger
 * instance PerfLogger reuses, and the sponsor-row and image helpers of the content blocks.
 */
class SponsorBinder {

    companion object {
        @JvmField
        var instance: SponsorBinder? = null

        /** Gives the signed-in user's token, or null; read by requestAuthToken. */
        lateinit var authTokenHandler: suspend () -> String?

        lateinit var sessionDataSource: SessionRepositoryImpl

        lateinit var liveStreamDataSource: LiveStreamRepositoryImpl

        @JvmStatic
        fun bind(binding: GroupPairBinding, sponsors: List<Sponsor>) = binding.bindAsLogo(sponsors)

        @JvmStatic
        fun bindSponsors(binding: GroupPairBinding, sponsors: List<Sponsor>) = binding.bindAsLogo(sponsors)

        /** Loads the request through the app's one image loader. */
        @JvmStatic
        fun loadImage(view: ImageView, request: ImageRequest) = view.loadInto(request)

        /** The error kotlinx.serialization gives when a JSON element is not of the expected kind. */
        @JvmStatic
        fun unexpectedType(element: JsonElement, expected: String): Nothing =
            throw IllegalArgumentException("Element ${element::class} is not a $expected")
    }
}

/**
 * Fills the sponsor row with one logo per sponsor (its text where it has no image); a sponsor with
 * a link opens it on tap.
 */
fun GroupPairBinding.bindAsLogo(sponsors: List<Sponsor>) {
    val container = secondGroup
    val context = container.context
    container.removeAllViews()
    val height = (24 * context.resources.displayMetrics.density).toInt()
    for (sponsor in sponsors) {
        val view = if (!sponsor.imageUrl.isNullOrEmpty()) {
            ImageView(context).apply {
                adjustViewBounds = true
                minimumHeight = height
                maxHeight = height
                loadInto(ImageRequest(ConsentSettings.PathSource(sponsor.imageUrl), ImageLoaderOptions.Builder(this)))
            }
        } else if (!sponsor.text.isNullOrEmpty()) {
            TextView(context).apply { text = sponsor.text }
        } else {
            continue
        }
        val link = sponsor.link
        if (!link.isNullOrEmpty()) {
            view.setOnClickListener {
                it.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
        container.addView(view)
    }
}
