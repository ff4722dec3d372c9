package ads.bridge;

/** Something that handles one item at a time. */
public interface ItemHandler {
    void handle(Object item);
}
