/*
 * Socket factory for Apache HttpClient that opens TLS sockets and checks the server host name
 * after each handshake. One SSLContext is built on first use and then reused. connectSocket binds,
 * connects and applies the timeouts from HttpParams, while the layered createSocket wraps an
 * existing plain socket. Both paths end in verifyHost, so no socket is returned before its host
 * name is checked.
 */
package com.sohu.yundian.share.tencent;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class TlsSocketFactory implements LayeredSocketFactory, SocketFactory {
    private SSLContext sslContext = null;

    private SSLContext createSslContext() throws IOException {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null arguments make the context use the platform's default key managers, trust
            // managers and SecureRandom.
            context.init(null, null, null);
            return context;
        } catch (Exception e) {
            // Only the message is kept; wrapping it in IOException fits the factory methods'
            // signatures.
            throw new IOException(e.getMessage());
        }
    }

    private SSLContext getSslContext() throws IOException {
        if (this.sslContext == null) {
            this.sslContext = createSslContext();
        }
        return this.sslContext;
    }

    private static Socket verifyHost(SSLSocket socket, String host) throws IOException {
        // The handshake must finish first so that the session carries the peer certificate the
        // verifier checks.
        socket.startHandshake();
        if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(host, socket.getSession())) {
            // The socket is closed before throwing, so a mismatch leaves no connection open.
            socket.close();
            throw new SSLPeerUnverifiedException("Host name mismatch: " + host);
        }
        return socket;
    }

    @Override
    public Socket connectSocket(Socket sock, String host, int port, InetAddress localAddress, int localPort, HttpParams params) throws
    // @formatter:off
            IOException {                                                                                                                 // @formatter:on

        int connTimeout = HttpConnectionParams.getConnectionTimeout(params);
        int soTimeout = HttpConnectionParams.getSoTimeout(params);
        InetSocketAddress remoteAddr = new InetSocketAddress(host, port);
        // A socket passed in is expected to be an SSLSocket, such as one from createSocket(); any
        // other type fails the cast.
        SSLSocket sslsock = (SSLSocket)((sock != null) ? sock : createSocket());
        if ((localAddress != null) || (localPort > 0)) {

            // Reached when a local address is given without a port; a negative port becomes 0 so
            // the system picks one.
            if (localPort < 0) {
                localPort = 0; // indicates "any"
            }
            InetSocketAddress isa = new InetSocketAddress(localAddress, localPort);
            sslsock.bind(isa);
        }
        sslsock.connect(remoteAddr, connTimeout);
        // The read timeout is set after connecting, because connTimeout limits only the connect
        // call.
        sslsock.setSoTimeout(soTimeout);
        return verifyHost(sslsock, host);
    }

    @Override
    public Socket createSocket() throws IOException {
        return getSslContext().getSocketFactory().createSocket();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        return verifyHost((SSLSocket)getSslContext().getSocketFactory().createSocket(socket, host, port, autoClose), host);
    }

    @Override
    public boolean isSecure(Socket sock) {
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        // Every instance compares equal, which matches hashCode, so HttpClient scheme lookups
        // treat any two of these factories alike.
        return (obj != null) && obj.getClass().equals(TlsSocketFactory.class);
    }

    @Override
    public int hashCode() {
        return TlsSocketFactory.class.hashCode();
    }
}
