// Stand-in for the IMA ads SDK's class-init marker: reading value makes the class load.
package ads.bridge;

public final class InitMarker {
    public static int value;

    private InitMarker() {
    }
}
