package unnamed;

/** A component type to look up in a container; two for the same class are equal. */
public final class QualifiedType {
   public final Class type;

   public QualifiedType(Class type) {
      this.type = type;
   }

   public static QualifiedType unqualified(Class type) {
      return new QualifiedType(type);
   }

   @Override
   public boolean equals(Object obj) {
      return obj instanceof QualifiedType && this.type.equals(((QualifiedType) obj).type);
   }

   @Override
   public int hashCode() {
      // Matches equals, so equal types hash alike and work as map keys.
      return this.type.hashCode();
   }
}
