package ads.bridge;

/**
 * One link of a {@link ChainedValues} chain: the value it holds and the next link, or null at the end.
 */
public final class ChainLink {
    public Object value;
    public Object next;

    public ChainLink(Object value) {
        this.value = value;
    }
}
