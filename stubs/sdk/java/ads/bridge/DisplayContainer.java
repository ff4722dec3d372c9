// Stand-in for the IMA ads SDK's ad display container of one session; the router only needs it registered.
package ads.bridge;

public interface DisplayContainer {
}
