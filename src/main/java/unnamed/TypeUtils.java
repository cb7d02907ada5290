package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

public final class TypeUtils {
   /** Array classes and generic array types become GenericArrayTypeImpl; any other type stays. */
   public static Type canonicalize(Type type) {
      if (type instanceof Class && ((Class) type).isArray()) {
         // The constructor canonicalizes the component in turn.
         return new GenericArrayTypeImpl(((Class) type).getComponentType());
      }
      if (type instanceof GenericArrayType) {
         // Rewrapped, so JDK and own generic array types both come out as GenericArrayTypeImpl.
         return new GenericArrayTypeImpl(((GenericArrayType) type).getGenericComponentType());
      }
      return type;
   }

   public static String typeToString(Type type) {
      // Classes use getName, so an array of String reads as [Ljava.lang.String;.
      return type instanceof Class ? ((Class) type).getName() : type.toString();
   }

   /** Generic array types are equal when their components are; other types by equals. */
   public static boolean typeEquals(Type a, Type b) {
      // Compared by component, because two implementations of the same array type need not be
      // equal by equals.
      if (a instanceof GenericArrayType && b instanceof GenericArrayType) {
         return typeEquals(((GenericArrayType) a).getGenericComponentType(), ((GenericArrayType) b).getGenericComponentType());
      }
      return Objects.equals(a, b);
   }
}
