/*
 * An int kind picks which of three unrelated jobs this object does. As an ObjectConsumer, it casts
 * the object to CallbackTarget and checks it for null. Its kinds choose a media3 extractor
 * constructor found by reflection. As a ComponentFactory, it builds a UserAgentPublisher from the
 * container's LibraryVersion set and one shared LibraryVersionRegistrar. The consumer and
 * constructor paths read kind, and the factory path ignores it.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashSet;
import java.util.Set;

public final class ExtractorFactory implements ComponentFactory, ObjectConsumer {
   public final int kind;

   public ExtractorFactory(int kind) {
      this.kind = kind;
   }

   @Override // unnamed.ObjectConsumer
   public void accept(Object obj) {
      // A non-CallbackTarget argument fails here with ClassCastException.
      CallbackTarget target = (CallbackTarget) obj;
      // Every branch, default included, only calls getClass. So for any kind, the visible effect
      // is a NullPointerException when obj is null.
      switch (this.kind) {
         case 0:
            target.getClass();
            return;
         case 1:
            target.getClass();
            return;
         case 2:
            target.getClass();
            return;
         case 3:
            target.getClass();
            return;
         case 4:
            target.getClass();
            return;
         case 5:
            target.getClass();
            return;
         case 6:
            target.getClass();
            return;
         case 7:
            target.getClass();
            return;
         case 8:
            target.getClass();
            return;
         case 9:
            target.getClass();
            return;
         case 10:
            target.getClass();
            return;
         case 11:
            target.getClass();
            return;
         case 12:
            target.getClass();
            return;
         case 13:
            target.getClass();
            return;
         case 14:
            target.getClass();
            return;
         case 15:
            target.getClass();
            return;
         case 16:
            target.getClass();
            return;
         case 17:
            target.getClass();
            return;
         case 18:
            target.getClass();
            return;
         case 19:
            target.getClass();
            return;
         case 20:
            target.getClass();
            return;
         case 21:
            target.getClass();
            return;
         case 22:
            target.getClass();
            return;
         default:
            target.getClass();
            return;
      }
   }

   /**
    * The caller must handle the reflection failures. A missing class gives ClassNotFoundException,
    * and asSubclass throws ClassCastException if the class does not extend MediaExtractor.
    */
   public Constructor getExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      switch (this.kind) {
         case 24:
            Class<?> cls = Class.forName("androidx.media3.decoder.flac.FlacLibrary");
            // Boolean.TRUE.equals is false for null or any non-true result, so an unavailable
            // native library falls through to return null.
            if (Boolean.TRUE.equals(cls.getMethod("isAvailable", null).invoke(null, null))) {
               return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(MediaExtractor.class).getConstructor(int.class);
            }
            return null;
        default:
            // Any kind other than 24 takes this branch and gets the no-argument constructor.
            return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(MediaExtractor.class).getConstructor(null);
      }
   }

   @Override // unnamed.ComponentFactory
   public Object create(ComponentContainer container) {
      Set versions = container.setOf(QualifiedType.unqualified(LibraryVersion.class));
      // Double-checked creation of the process-wide registrar. The second read inside the lock
      // stops two threads from each installing their own instance.
      LibraryVersionRegistrar registrar = LibraryVersionRegistrar.instance;
      if (registrar == null) {
         synchronized (LibraryVersionRegistrar.class) {
            registrar = LibraryVersionRegistrar.instance;
            if (registrar == null) {
               registrar = new LibraryVersionRegistrar();
               // The versions set is assigned before the instance is stored in the static field.
               registrar.versions = new HashSet();
               LibraryVersionRegistrar.instance = registrar;
            }
         }
      }
      return new UserAgentPublisher(versions, registrar);
   }
}
