package app.travel;

/**
 * TravelFragment casts its component to this type to have its tracker injected.
 */
public interface TravelFragmentInjector {
    void injectTravelFragment(TravelFragment fragment);
}
