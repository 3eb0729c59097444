/*
 * Builds TLS socket factories from certificates and client keys read from streams. loadKeyManagers
 * opens a BKS keystore and yields key managers for client authentication.
 * createSocketFactoryWithKeys trusts only the certificates it is given and combines them with
 * optional key managers in a TLS SSLContext. Both return null when loading fails, so callers must
 * check for null.
 */
package com.ralvovo.ileyunlibrary.util;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class SslUtil {

    public static KeyManager[] loadKeyManagers(InputStream bksin, String pwd) {
        try {
            KeyStore clientKeyStore = KeyStore.getInstance("BKS");
            // The same password unlocks the store and its private keys. A wrong password surfaces
            // as IOException or UnrecoverableKeyException, and both end in null.
            clientKeyStore.load(bksin, pwd.toCharArray());

            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagerFactory.init(clientKeyStore, pwd.toCharArray());
            return keyManagerFactory.getKeyManagers();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (UnrecoverableKeyException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static SSLSocketFactory createSocketFactory(InputStream... inputStreams) {
        return createSocketFactoryWithKeys(null, inputStreams);
    }

    public static SSLSocketFactory createSocketFactoryWithKeys(
            KeyManager[] km, InputStream... inputStreams) {
        try {
            CertificateFactory certficateFactory = CertificateFactory.getInstance("X.509");
            KeyStore mKeyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty keystore; a KeyStore must be loaded before
            // entries can be added.
            mKeyStore.load(null);
            int index = 0;
            for (InputStream inputStream : inputStreams) {
                // Aliases are the stream positions "0", "1" and so on, so three streams yield
                // three trusted certificates.
                mKeyStore.setCertificateEntry(Integer.toString(index++), certficateFactory.generateCertificate(inputStream));
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            SSLContext mSslContext = SSLContext.getInstance("TLS");

            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(mKeyStore);

            // A null km means no client certificate is presented, and the SecureRandom seeds the
            // handshake.
            mSslContext.init(km, tmf.getTrustManagers(), new SecureRandom());

            return mSslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStreams != null) {
                IoUtils.closeQuietly(inputStreams);
            }
        }
        return null;
    }

}
