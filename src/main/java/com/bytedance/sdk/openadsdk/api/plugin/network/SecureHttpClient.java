/*
 * Sends one HTTPS request, POST or the other method, and returns the response body as text, or
 * null on a non-2xx status or any exception. Each call builds an X509 trust manager from the
 * platform's default trust store and wraps it in a fresh SSL context. It installs that context's
 * socket factory as the process-wide HttpsURLConnection default before opening the connection. A
 * 2xx body is read in full by readStream and decoded with the charset that parseCharset takes from
 * a response header. One instance is shared through a lazily loaded holder class.
 */
package com.bytedance.sdk.openadsdk.api.plugin.network;

import app.util.codec.StringDecryptKt;

import com.u.boh.StringDecoder;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SecureHttpClient {

    /**
     * The holder class loads only on the first call, so the instance is created then. Class
     * initialization ensures it is created once, even across threads.
     */
    public static SecureHttpClient getInstance() {
        return SingletonHolder.getInstance();
    }

    private SecureHttpClient() {

    }

    public String request(boolean isRequestPost, String url, byte[] postBody) {


        HttpsURLConnection connection = null;
        try {
            URL realUrl = new URL(url);
            X509TrustManager trustManager = getTrustManager();
            SSLSocketFactory sslSocketFactory = createSocketFactory(trustManager);
            // This sets the default for every HttpsURLConnection created later in the process, not
            // just this one.
            HttpsURLConnection.setDefaultSSLSocketFactory(sslSocketFactory);

            connection = (HttpsURLConnection) realUrl.openConnection();
            // Only connecting is limited, to 5000 ms; no read timeout is set here.
            connection.setConnectTimeout(5000);

            connection.setHostnameVerifier(SdkHostnameVerifier.INSTANCE);

            // The body is sent only for a POST with a non-empty body. A null or empty body falls
            // through to the other request method.
            if (isRequestPost && postBody != null && postBody.length != 0) {
                connection.setDoOutput(true);
                // Fixed-length streaming sends the body without buffering all of it and fixes
                // Content-Length at postBody.length, so exactly that many bytes must be written.
                connection.setFixedLengthStreamingMode(postBody.length);
                final OutputStream out = new BufferedOutputStream(connection.getOutputStream());
                out.write(postBody);
                out.flush();
                out.close();
                connection.setRequestMethod(StringDecoder.decode(new byte[]{}, 95));

            } else {
                connection.setRequestMethod(StringDecoder.decode(new byte[]{}, 254));

            }
            final int responseCode = connection.getResponseCode();
            // Any status outside 200–299 returns null without reading the error stream.
            if (responseCode >= 200 && responseCode < 300) {
                String charsetName = parseCharset(connection.getHeaderField(StringDecoder.decode(new byte[]{}, 241)), StringDecryptKt.decryptString(new byte[]{}, 129));
                return new String(readStream(connection.getInputStream(), 1024), charsetName);
            }

            return null;

        } catch (Exception ex) {
            // Exceptions, including the IllegalStateException from getTrustManager, are printed
            // and turned into null.
            ex.printStackTrace();
            return null;
        } finally {
            try {
                if (connection != null) {
                    // Disconnect runs on every path, early returns included, and any failure it
                    // throws is swallowed.
                    connection.disconnect();
                }
            } catch (Exception ignored) {

            }
        }
    }

    private static byte[] readStream(InputStream in, int bufferSize) throws IOException {
        if (in == null) {
            return null;
        }

        final byte[] buffer;
        // A non-positive buffer size is clamped to 1 so each read can return data.
        if (bufferSize <= 0) {
            bufferSize = 1;
        }
        buffer = new byte[bufferSize];

        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int count;
        while ((count = in.read(buffer)) != -1) {
            baos.write(buffer, 0, count);
        }
        baos.close();
        // The streams are closed here only when reading succeeds. If read throws, the disconnect
        // in request's finally block still runs.
        in.close();

        return baos.toByteArray();
    }

    private static String parseCharset(String contentType, String defaultCharset) {
        if (contentType != null) {
            String[] params = contentType.split(StringDecoder.decode(new byte[]{}, 193), 0);
            // Index 0 is skipped, so only the pieces after the first separator are checked. Each
            // piece is trimmed and must split into exactly two parts, and the first match's value
            // is returned as it stands.
            for (int i = 1; i < params.length; i++) {
                String[] pair = params[i].trim().split(StringDecoder.decode(new byte[]{}, 179), 0);
                if (pair.length == 2 && pair[0].equals(StringDecryptKt.decryptString(new byte[]{}, 43))) {
                    String charset = pair[1];
                    return charset;
                }
            }
        }
        return defaultCharset;
    }


    private X509TrustManager getTrustManager() throws IOException {
        try {
            final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers =
                    trustManagerFactory.getTrustManagers();
            // Exactly one X509TrustManager is required. Any other result throws
            // IllegalStateException, which is unchecked and reaches the catch in request.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException(new StringBuilder(StringDecryptKt.decryptString(new byte[]{}, 114)).append(Arrays.toString(trustManagers)).toString());
            }
            return (X509TrustManager) trustManagers[0];
        } catch (GeneralSecurityException e) {
            throw new IOException(StringDecryptKt.decryptString(new byte[]{}, 51), e);
        }
    }


    private SSLSocketFactory createSocketFactory(X509TrustManager trustManager)
            throws IOException {
        try {
            final SSLContext sslContext = SSLContext.getInstance(StringDecoder.decode(new byte[]{}, 249));
            final TrustManager[] trustManagers = new TrustManager[]{
                    trustManager
            };
            // Null key managers mean no client certificate is offered, and a null SecureRandom
            // lets the context use its default source.
            sslContext.init(null, trustManagers, null);
            return sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IOException(StringDecoder.decode(new byte[]{}, 195), e);
        }
    }


    private static final class SingletonHolder {
        private static final SecureHttpClient INSTANCE = new SecureHttpClient();

        public static SecureHttpClient getInstance() {
            return INSTANCE;
        }
    }
}
