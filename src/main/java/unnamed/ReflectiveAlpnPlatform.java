/*
 * Drives ALPN on an SSLSocket through two caller-supplied Method objects invoked by reflection.
 * One writes the protocol list into SSLParameters, and the other reads the protocol the handshake
 * selected.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class ReflectiveAlpnPlatform extends TlsPlatform {
   public final Method getAlpnProtocol;
   public final Method setAlpnProtocols;

   public ReflectiveAlpnPlatform(Method setAlpnProtocols, Method getAlpnProtocol) {
      this.setAlpnProtocols = setAlpnProtocols;
      this.getAlpnProtocol = getAlpnProtocol;
   }

   @Override
   public final void configureTlsExtensions(SSLSocket sslSocket, String hostname, List list) {
      try {
         SSLParameters sslParameters = sslSocket.getSSLParameters();
         ArrayList protocols = TlsPlatform.alpnProtocolNames(list);
         // The String array is wrapped in an Object[] so invoke passes it as one argument instead
         // of spreading it as varargs.
         this.setAlpnProtocols.invoke(sslParameters, new Object[]{protocols.toArray(new String[protocols.size()])});
         // The changed parameters apply only once they are written back to the socket.
         sslSocket.setSSLParameters(sslParameters);
      } catch (IllegalAccessException | InvocationTargetException e) {
         throw ErrorUtil.assertionError("unable to set ssl parameters", e);
      }
   }

   @Override
   public final String getSelectedProtocol(SSLSocket sslSocket) {
      try {
         String protocol = (String) this.getAlpnProtocol.invoke(sslSocket, (Object[]) null);
         // A null or empty result means no protocol was agreed, so both become null.
         if (protocol == null || protocol.equals("")) {
            return null;
         }
         return protocol;
      } catch (InvocationTargetException invocationTargetException) {
         // An UnsupportedOperationException thrown by the invoked method also means no protocol
         // and returns null. Any other failure is rethrown as an AssertionError built by
         // ErrorUtil.
         if (invocationTargetException.getCause() instanceof UnsupportedOperationException) {
            return null;
         }
         throw ErrorUtil.assertionError("failed to get ALPN selected protocol", invocationTargetException);
      } catch (IllegalAccessException illegalAccessException) {
         throw ErrorUtil.assertionError("failed to get ALPN selected protocol", illegalAccessException);
      }
   }
}
