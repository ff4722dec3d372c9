package navigation

import io.reactivex.subjects.PublishSubject

/**
 * Carries navigation events from view models and click handlers to MainViewModel, which passes
 * them to the main activity.
 */
object Navigator {
    @JvmField
    val events: PublishSubject<NavigationEvent> = PublishSubject.create()

    fun navigate(event: NavigationEvent) {
        events.onNext(event)
    }
}
