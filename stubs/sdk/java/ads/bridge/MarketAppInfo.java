// Stand-in for the IMA ads SDK's market-app info: package name and version code of the app that opens market links.
package ads.bridge;

import java.util.Objects;

public final class MarketAppInfo {
    public final int versionCode;
    public final String packageName;

    public MarketAppInfo(int versionCode, String packageName) {
        this.versionCode = versionCode;
        this.packageName = packageName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MarketAppInfo && versionCode == ((MarketAppInfo) o).versionCode
                && Objects.equals(packageName, ((MarketAppInfo) o).packageName);
    }

    @Override
    public int hashCode() {
        return 31 * versionCode + Objects.hashCode(packageName);
    }

    @Override
    public String toString() {
        return "MarketAppInfo{versionCode=" + versionCode + ", packageName=" + packageName + "}";
    }
}
