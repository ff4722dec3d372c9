// Stand-in for the IMA ads SDK's consent settings: the IAB TCF and US-privacy strings the app stored
// ("" where a key is absent).
package ads.request;

import java.util.Objects;

public final class ConsentSettings {
    public final String gdprApplies;
    public final String tcString;
    public final String addtlConsent;
    public final String uspString;

    public ConsentSettings(String gdprApplies, String tcString, String addtlConsent, String uspString) {
        this.gdprApplies = gdprApplies;
        this.tcString = tcString;
        this.addtlConsent = addtlConsent;
        this.uspString = uspString;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ConsentSettings)) {
            return false;
        }
        ConsentSettings other = (ConsentSettings) o;
        return Objects.equals(gdprApplies, other.gdprApplies) && Objects.equals(tcString, other.tcString)
                && Objects.equals(addtlConsent, other.addtlConsent) && Objects.equals(uspString, other.uspString);
    }

    @Override
    public int hashCode() {
        return Objects.hash(gdprApplies, tcString, addtlConsent, uspString);
    }

    @Override
    public String toString() {
        return "ConsentSettings{gdprApplies=" + gdprApplies + ", tcString=" + tcString + ", addtlConsent="
                + addtlConsent + ", uspString=" + uspString + "}";
    }
}
