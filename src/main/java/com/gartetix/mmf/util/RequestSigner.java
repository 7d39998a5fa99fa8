/*
 * Adds signature body parameters to an xUtils RequestParams. Each call takes a fresh millisecond
 * timestamp and builds a 16-character nonce from a shared SecureRandom, then hashes both with
 * CommonUtils.md5.
 */
package com.gartetix.mmf.util;

import com.lidroid.xutils.http.RequestParams;

import java.security.SecureRandom;

/**
 * 请求签名: timestamp + nonce + sign, sign = md5(timestamp + nonce + "mmf")
 */
public final class RequestSigner {

    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static void addSignature(RequestParams params) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        StringBuilder nonce = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            // Each character is drawn uniformly from the 62 letters and digits.
            nonce.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        params.addBodyParameter("timestamp", timestamp);
        params.addBodyParameter("nonce", nonce.toString());
        // The hashed string joins exactly the timestamp and nonce strings that were sent, in that
        // order, so the receiver can recompute it from the body.
        params.addBodyParameter("sign", CommonUtils.md5(timestamp + nonce + "mmf"));
    }
}
