/*
 * Builds random alphanumeric strings from a SecureRandom and lowercase hex MD5 digests of UTF-8
 * text.
 */
package com.lormedex.ydn.helper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * 随机串与摘要
 */
public class GeneratorUtil {

    /**
     * 62 characters: ten digits plus lower- and uppercase letters. nextInt picks each output
     * character uniformly from them.
     */
    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * 由数字和大小写字母组成的随机串
     */
    public static String randomSequence(int length) {
        // A length of 0 returns an empty string. A negative length makes the StringBuilder
        // constructor throw.
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return builder.toString();
    }

    /**
     * 32 位小写十六进制 MD5
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder(32);
            for (byte b : digest) {
                // Masking with 0xff turns the signed byte into 0..255, so %02x always gives two
                // digits, e.g. byte -1 becomes "ff". The 16 digest bytes make 32 characters.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is an algorithm every Java platform must provide, so reaching this is not
            // expected.
            throw new IllegalStateException(e);
        }
    }
}
