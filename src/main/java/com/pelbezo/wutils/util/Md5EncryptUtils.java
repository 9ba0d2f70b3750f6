/*
 * Hashes the UTF-8 bytes of a string with MD5 and returns the digest as 32 hex digits.
 */
package com.pelbezo.wutils.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要（32位小写十六进制）
 */
public class Md5EncryptUtils {

    public static String md5Encrypt(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x formats each byte as unsigned and pads it to two digits, so 0x0f gives "0f"
                // and -1 gives "ff".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this checked exception is only rewrapped as
            // an unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
