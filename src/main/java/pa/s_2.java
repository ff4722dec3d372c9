package pa;

/**
 * A protobuf-lite style message (GeneratedMessageLite) and its builder: the builder changes its
 * instance in place until o() hands it out; q() copies it first if it was handed out already.
 */
public abstract class s_2 {
  public abstract s_2 copy();

  public static class a_2 {
    public s_2 k;
    public boolean built;

    public a_2(s_2 instance) {
      this.k = instance;
    }

    public final void q() {
      if (built) {
        k = k.copy();
        built = false;
      }
    }

    public final s_2 o() {
      built = true;
      return k;
    }
  }
}
