/*
 * Checks ExtractorFactory by kind. Kind 3 builds UserAgentPublishers that share one registrar,
 * kind 7 finds an extractor constructor, kind 24 finds none, and kind 5 accepts a target but
 * rejects null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Constructor;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class ExtractorFactoryTest {
    @Test
    public void createPublishesContainerVersionsThenSharedRegistrars() {
        // Resets the shared registrar so the test sees it created.
        LibraryVersionRegistrar.instance = null;
        Set versions = new LinkedHashSet(List.of(new LibraryVersion("fire-core", "20.4"), new LibraryVersion("kotlin", "1.9")));
        // Returns the versions only for the LibraryVersion type, so the publisher's own set comes
        // from this lookup.
        ComponentContainer container = type -> type.equals(QualifiedType.unqualified(LibraryVersion.class)) ? versions : Set.of();
        UserAgentPublisher publisher = (UserAgentPublisher) new ExtractorFactory(3).create(container);
        UserAgentPublisher other = (UserAgentPublisher) new ExtractorFactory(3).create(container);
        assertSame(publisher.registrar, other.registrar);
        // Added after creation, yet it still appears, because the user agent reads the registrar
        // at each call.
        publisher.registrar.versions.add(new LibraryVersion("dart", "3.2"));
        assertEquals("fire-core/20.4 kotlin/1.9 dart/3.2", publisher.getUserAgent());
    }

    @Test
    public void extractorConstructorByKind() throws Exception {
        Constructor midi = new ExtractorFactory(7).getExtractorConstructor();
        assertTrue(midi.newInstance() instanceof MediaExtractor);
        // No native FLAC library here.
        assertNull(new ExtractorFactory(24).getExtractorConstructor());
    }

    @Test
    public void acceptChecksTargetForNull() {
        assertThrows(NullPointerException.class, () -> new ExtractorFactory(5).accept(null));
        new ExtractorFactory(5).accept(new CallbackTarget());
    }
}
