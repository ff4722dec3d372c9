/*
 * Represents an array of a generic type as a serializable GenericArrayType. The constructor
 * canonicalizes the component type once, and equality, hashing and toString all read that stored
 * form.
 */
package f3;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

import support.GsonTypes;

// Gson's $Gson$Types.GenericArrayTypeImpl (private there) under a shrunk name: an array of a generic type.
public final class q3_2 implements GenericArrayType, Serializable {
   private final Type componentType;

   public q3_2(Type componentType) {
      Objects.requireNonNull(componentType);
      this.componentType = GsonTypes.canonicalize(componentType);
   }

   @Override
   public Type getGenericComponentType() {
      return componentType;
   }

   @Override
   public boolean equals(Object o) {
      // Comparison goes through GsonTypes.typesEqual, so any GenericArrayType implementation, not
      // only this class, can be equal to it.
      return o instanceof GenericArrayType && GsonTypes.typesEqual(this, (GenericArrayType) o);
   }

   @Override
   public int hashCode() {
      return componentType.hashCode();
   }

   @Override
   public String toString() {
      return GsonTypes.typeToString(componentType) + "[]";
   }
}
