/*
 * ImmutableMapBuilder over Object keys and values, started from MapTable.EMPTY; INSTANCE is a
 * ready-made shared instance.
 */
package ads.bridge;

public final class ObjectSerializer extends ImmutableMapBuilder<Object, Object> {

   public static final ObjectSerializer INSTANCE = new ObjectSerializer();

   public ObjectSerializer() {
      super(MapTable.EMPTY);
   }
}
