// Stand-in for the IMA ads SDK's BaseDisplayContainer interface: where ads are displayed.
package api;

public interface AdsPolicy {
}
