package ads.bridge;

/** Something that is flushed, then released, when it is done with. */
public interface Finishable {
    void flush();

    void release();
}
