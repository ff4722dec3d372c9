// Stand-in for the IMA ads SDK's SDK settings; a request carries them as they are.
package ads.bridge;

public final class AdsSettings {
}
