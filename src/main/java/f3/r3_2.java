/*
 * Represents a generic type, with its raw type, owner and type arguments, as a serializable
 * ParameterizedType. The constructor checks and canonicalizes each part once and keeps its own
 * copy of the argument array. The getter hands out a further copy, so callers cannot change the
 * stored arguments. Equality is delegated to GsonTypes.typesEqual, and hashCode combines the same
 * three parts.
 */
package f3;

import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

import com.google.gson.internal.$Gson$Preconditions;

import support.GsonTypes;

// Gson's $Gson$Types.ParameterizedTypeImpl (private there) under a shrunk name: a generic type with its
// owner and arguments.
public final class r3_2 implements ParameterizedType, Serializable {
   private final Type ownerType;
   private final Type rawType;
   private final Type[] typeArguments;

   public r3_2(Type ownerType, Type rawType, Type[] typeArguments) {
      Objects.requireNonNull(rawType);
      // The owner check runs only when the raw type is a Class; any other Type is accepted with or
      // without an owner.
      if (rawType instanceof Class<?>) {
         Class<?> rawClass = (Class<?>) rawType;
         // Only a static nested or top-level class may have no owner.
         boolean isStaticOrTopLevelClass = Modifier.isStatic(rawClass.getModifiers()) || rawClass.getEnclosingClass() == null;
         // For example, a non-static inner class given a null owner fails here with
         // IllegalArgumentException.
         $Gson$Preconditions.checkArgument(ownerType != null || isStaticOrTopLevelClass);
      }
      this.ownerType = ownerType == null ? null : GsonTypes.canonicalize(ownerType);
      this.rawType = GsonTypes.canonicalize(rawType);
      // Cloning first means the loop overwrites the copy with canonical forms, not the caller's
      // array; a null array throws NullPointerException here.
      this.typeArguments = typeArguments.clone();
      for (int t = 0; t < this.typeArguments.length; t++) {
         Objects.requireNonNull(this.typeArguments[t]);
         // Each argument must be non-null and pass checkType before its canonical form replaces it
         // in the copy.
         GsonTypes.checkType(this.typeArguments[t]);
         this.typeArguments[t] = GsonTypes.canonicalize(this.typeArguments[t]);
      }
   }

   @Override
   public Type[] getActualTypeArguments() {
      return typeArguments.clone();
   }

   @Override
   public Type getRawType() {
      return rawType;
   }

   @Override
   public Type getOwnerType() {
      return ownerType;
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof ParameterizedType && GsonTypes.typesEqual(this, (ParameterizedType) other);
   }

   @Override
   public int hashCode() {
      // XORs the three hashes and uses 0 for a missing owner; with no arguments, Arrays.hashCode
      // contributes 1.
      return Arrays.hashCode(typeArguments) ^ rawType.hashCode() ^ (ownerType != null ? ownerType.hashCode() : 0);
   }

   @Override
   public String toString() {
      int length = typeArguments.length;
      // With no arguments only the raw type is printed, without angle brackets.
      if (length == 0) {
         return GsonTypes.typeToString(rawType);
      }
      // Capacity allows about 30 characters per name; two arguments plus the raw type give 90.
      StringBuilder sb = new StringBuilder(30 * (length + 1));
      sb.append(GsonTypes.typeToString(rawType)).append("<").append(GsonTypes.typeToString(typeArguments[0]));
      for (int i = 1; i < length; i++) {
         sb.append(", ").append(GsonTypes.typeToString(typeArguments[i]));
      }
      return sb.append(">").toString();
   }
}
