// Stand-in for the Cast framework's feature ids (obfuscated internals of play-services-cast-framework).
package featureusage;

public final class Feature {
    public final int value;

    public Feature(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Feature && ((Feature) o).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
