/*
 * Checks GenericArrayTypeImpl against the JDK's own generic array type. It also checks ALPN
 * through a ReflectiveAlpnPlatform built from reflected methods, and reversing a BaseOrdering.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import org.junit.Test;

public class LibraryPiecesTest {
    public List<String>[] listArray;

    @Test
    public void genericArrayTypeMatchesJdk() throws Exception {
        Type jdk = getClass().getField("listArray").getGenericType();
        GenericArrayTypeImpl mine = new GenericArrayTypeImpl(((GenericArrayType) jdk).getGenericComponentType());
        // Equality must hold both ways and the hash codes must match, so the two types can be
        // mixed in hash-based collections.
        assertEquals(jdk, mine);
        assertEquals(mine, jdk);
        assertEquals(jdk.hashCode(), mine.hashCode());
        assertEquals("java.util.List<java.lang.String>[]", mine.toString());
        // The String[] component is itself canonicalized into a generic array type.
        assertTrue(new GenericArrayTypeImpl(String[].class).getGenericComponentType() instanceof GenericArrayType);
    }

    /** What the reflected getter below does next: a String to return or an exception to throw. */
    static Object selected;

    public static String selectedProtocol() {
        if (selected instanceof RuntimeException) {
            throw (RuntimeException) selected;
        }
        return (String) selected;
    }

    @Test
    public void alpnThroughReflectedMethods() throws Exception {
        SSLSocket socket = (SSLSocket) SSLContext.getDefault().getSocketFactory().createSocket();
        // The getter is this class's static method, so invoking it ignores the socket and yields
        // whatever selected holds.
        ReflectiveAlpnPlatform platform = new ReflectiveAlpnPlatform(
                SSLParameters.class.getMethod("setApplicationProtocols", String[].class),
                getClass().getMethod("selectedProtocol"));
        platform.configureTlsExtensions(socket, "example.org", List.of("h2", "http/1.1"));
        assertArrayEquals(new String[]{"h2", "http/1.1"}, socket.getSSLParameters().getApplicationProtocols());

        selected = "h2";
        assertEquals("h2", platform.getSelectedProtocol(socket));
        // An empty name counts as no protocol and gives null.
        selected = "";
        assertNull(platform.getSelectedProtocol(socket));
        // UnsupportedOperationException also gives null, but IllegalStateException surfaces as an
        // AssertionError.
        selected = new UnsupportedOperationException();
        assertNull(platform.getSelectedProtocol(socket));
        selected = new IllegalStateException();
        assertThrows(AssertionError.class, () -> platform.getSelectedProtocol(socket));
    }

    @Test
    public void reverseOrdering() {
        BaseOrdering natural = new BaseOrdering(1) {
            public int compare(Object a, Object b) {
                return ((Comparable) a).compareTo(b);
            }
        };
        List list = new ArrayList(List.of(2, 3, 1));
        list.sort(natural.reverse());
        assertEquals(List.of(3, 2, 1), list);
        // Reversing twice returns the original object, and two reversals of one ordering are
        // equal.
        assertSame(natural, natural.reverse().reverse());
        assertEquals(natural.reverse(), natural.reverse());
    }
}
