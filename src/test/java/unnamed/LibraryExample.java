/*
 * Runs each piece in turn from main with fixed inputs. These are a publisher built from a
 * one-version container, extractor lookups, a generic array type compared with the JDK's, a load
 * exception, a multimap list append, ALPN set on an unconnected socket and a reversed ordering.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

/** Calls each library piece once and prints what it gives (see the README). */
public class LibraryExample {
    /**
     * Declared only so that reflection can read its List<String>[] generic type.
     */
    public List<String>[] listArray;

    public static void main(String[] args) throws Exception {
        Set versions = Set.of(new LibraryVersion("syvilix", "1.0"));
        // This container returns the same set whatever type is asked for.
        UserAgentPublisher publisher = (UserAgentPublisher) new ExtractorFactory(0).create(type -> versions);
        System.out.println("user agent: " + publisher.getUserAgent());
        System.out.println("MIDI extractor: " + new ExtractorFactory(0).getExtractorConstructor());
        System.out.println("FLAC extractor: " + new ExtractorFactory(24).getExtractorConstructor());

        GenericArrayType jdk = (GenericArrayType) LibraryExample.class.getField("listArray").getGenericType();
        GenericArrayTypeImpl type = new GenericArrayTypeImpl(jdk.getGenericComponentType());
        System.out.println(type + " equals the JDK's: " + type.equals(jdk));

        System.out.println(new LoadException("no such file", new java.io.IOException("gone")));

        MapBasedMultimap multimap = new MapBasedMultimap(new HashMap());
        multimap.map.put("fruit", new ArrayList(List.of("apple")));
        // Set by hand, because putting the list straight into the map leaves the count at zero.
        multimap.totalSize = 1;
        ((List) new MultimapAsMap(multimap, multimap.map).get("fruit")).add("pear");
        System.out.println("multimap: " + multimap.map + ", total " + multimap.totalSize);

        // An unconnected socket is enough to set and read its SSL parameters.
        SSLSocket socket = (SSLSocket) SSLContext.getDefault().getSocketFactory().createSocket();
        new ReflectiveAlpnPlatform(SSLParameters.class.getMethod("setApplicationProtocols", String[].class),
                SSLSocket.class.getMethod("getApplicationProtocol"))
                .configureTlsExtensions(socket, "example.org", List.of("h2", "http/1.1"));
        System.out.println("ALPN: " + List.of(socket.getSSLParameters().getApplicationProtocols()));

        List numbers = new ArrayList(List.of(2, 3, 1));
        // Natural order, reversed, so 2, 3, 1 prints as 3, 2, 1.
        numbers.sort(new BaseOrdering(0) {
            public int compare(Object a, Object b) {
                return ((Comparable) a).compareTo(b);
            }
        }.reverse());
        System.out.println("reversed: " + numbers);
    }
}
