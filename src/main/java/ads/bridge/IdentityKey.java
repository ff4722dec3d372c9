package ads.bridge;

/**
 * Wraps an object so that sets compare it by identity, not by its own equals and hashCode.
 */
public final class IdentityKey {
    public final Object value;
    public final int id;

    public IdentityKey(Object value) {
        this.value = value;
        this.id = System.identityHashCode(value);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IdentityKey)) {
            return false;
        }
        IdentityKey key = (IdentityKey) other;
        return id == key.id && value == key.value;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
