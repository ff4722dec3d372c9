// Stand-in for the IMA ads SDK's record of one ad session; the router only needs it registered.
package ads.bridge;

public interface SessionRecord {
}
