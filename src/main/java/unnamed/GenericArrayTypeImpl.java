/*
 * Represents an array type whose element may be generic. The element type is stored canonicalized,
 * so TypeUtils can compare it with other GenericArrayType implementations and hashing stays
 * consistent.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

public final class GenericArrayTypeImpl implements GenericArrayType, Serializable {
   public final Type componentType;

   public GenericArrayTypeImpl(Type componentType) {
      // A null component type is rejected here with NullPointerException.
      Objects.requireNonNull(componentType);
      this.componentType = TypeUtils.canonicalize(componentType);
   }

   @Override
   public Type getGenericComponentType() {
      return this.componentType;
   }

   @Override
   public String toString() {
      return TypeUtils.typeToString(this.componentType) + "[]";
   }

   @Override
   public boolean equals(Object obj) {
      return obj instanceof GenericArrayType && TypeUtils.typeEquals(this, (GenericArrayType) obj);
   }

   @Override
   public int hashCode() {
      return this.componentType.hashCode();
   }
}
