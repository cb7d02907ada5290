package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocket;

/** TLS extensions (ALPN) as one platform offers them. */
public abstract class TlsPlatform {
   public abstract void configureTlsExtensions(SSLSocket sslSocket, String hostname, List protocols);

   /**
    * Gives the negotiated protocol, or null when none was chosen or it is not supported.
    */
   public abstract String getSelectedProtocol(SSLSocket sslSocket);

   /** Each protocol's name, in order. */
   public static ArrayList alpnProtocolNames(List protocols) {
      // Sized up front; each name is the protocol's toString.
      ArrayList names = new ArrayList(protocols.size());
      for (Object protocol : protocols) {
         names.add(protocol.toString());
      }
      return names;
   }
}
