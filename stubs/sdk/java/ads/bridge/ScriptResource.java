// Stand-in for the IMA ads SDK's OM-SDK VerificationScriptResource: a verification script and its parameters.
package ads.bridge;

public final class ScriptResource {
    public final String vendorKey;
    public final String resourceUrl;
    public final String verificationParameters;

    public ScriptResource(String vendorKey, String resourceUrl, String verificationParameters) {
        this.vendorKey = vendorKey;
        this.resourceUrl = resourceUrl;
        this.verificationParameters = verificationParameters;
    }
}
