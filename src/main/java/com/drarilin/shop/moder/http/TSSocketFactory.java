/*
 * Builds an SSLSocketFactory for mutual TLS from two BKS key stores bundled in the app assets.
 * client.bks supplies the client key and certificate, and truststore.bks supplies the certificates
 * trusted for the server. The single static method loads both stores, initialises the key and
 * trust managers, and returns the socket factory of a new SSLContext.
 */
package com.drarilin.shop.moder.http;

import android.content.Context;

import com.drarilin.shop.util.LogUtils;

import java.io.InputStream;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class TSSocketFactory {

    private static final String KEYSTORE_TYPE ="BKS";
    private static final String PROTOCOL_TYPE ="SSL";


    //客户端私钥库文件密码
    private static final String CLIENT_TRUST_PASSWORD = "KEYSTORE_PASSWORD_PLACEHOLDER";

    //信任库文件密码
    private static final String TRUSTSTORE_BKS_PASSWORD = "KEYSTORE_PASSWORD_PLACEHOLDER";


    /**
     * Needs a Context to open the assets. Any failure, such as a missing asset or a wrong
     * password, is logged and rethrown as IllegalStateException, so a returned factory is never
     * null.
     */
    public static SSLSocketFactory getSSLSocketFactory(Context context) {
        KeyManagerFactory kmf = null;
        TrustManagerFactory tmf = null;
        SSLContext context1 = null;
        try {
            KeyStore clientKS = null;
            KeyStore trustKS = null;
            clientKS = KeyStore.getInstance(KEYSTORE_TYPE);
            trustKS = KeyStore.getInstance(KEYSTORE_TYPE);
            //客户端私钥证书文件名
            InputStream clientKSStream = context.getAssets().open("client.bks");
            //信任证书文件名
            InputStream trustKSStream = context.getAssets().open("truststore.bks");
            try {
                clientKS.load(clientKSStream, CLIENT_TRUST_PASSWORD.toCharArray());
                trustKS.load(trustKSStream, TRUSTSTORE_BKS_PASSWORD.toCharArray());
            } finally {
                clientKSStream.close();
                trustKSStream.close();
            }
            tmf = TrustManagerFactory.getInstance("X509");
            tmf.init(trustKS);
            kmf = KeyManagerFactory.getInstance("X509");
            // The client store password unlocks both the store and its private key entries.
            kmf.init(clientKS, CLIENT_TRUST_PASSWORD.toCharArray());
            context1 = SSLContext.getInstance(PROTOCOL_TYPE);
            // A null SecureRandom makes the context use its default source of randomness.
            context1.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d("SslContextFactory" + e.getMessage());
            throw new IllegalStateException("Failed to build SSL socket factory", e);
        }
        return context1.getSocketFactory();
    }
}
