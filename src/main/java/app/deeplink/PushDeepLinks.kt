package app.deeplink

import com.cysanix.notification.helper.onesignal.OneSignalHelper
import navigation.MatchCentreRequest
import navigation.Navigator
import navigation.NewArticleRequest
import navigation.PlayVideoRequest
import navigation.WebUrlRequest

/**
 * The screens a push notification leads into: its deep link "<scheme>://<key>/<id>" names one by key,
 * and a notification with only a URL opens that page.
 */
internal fun OneSignalHelper.registerAppDeepLinks() {
    registerDeepLink("article") { link -> link.id()?.let { Navigator.navigate(NewArticleRequest(it)) } }
    registerDeepLink("match") { link -> link.id()?.let { Navigator.navigate(MatchCentreRequest(it)) } }
    registerDeepLink("video") { link -> link.id()?.let { Navigator.navigate(PlayVideoRequest(it)) } }
    registerWebLink { url -> url?.let { Navigator.navigate(WebUrlRequest(it, "push", null)) } }
}

private fun DeepLink.id(): String? = (this as? DeepLink.AppDeepLink)?.value
