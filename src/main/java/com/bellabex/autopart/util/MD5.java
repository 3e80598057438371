/*
 * Computes MD5 digests of strings, byte arrays and files and returns them as lowercase or
 * library-formatted hex text. getStringMD5 encodes its input as UTF-8 and hands it to getMD5,
 * which hashes in one call and formats through HexDump.toHex. The two file methods instead stream
 * the file through a MessageDigest in fixed-size chunks. Failures are handled differently: the
 * string and byte paths rethrow as RuntimeException, while both file paths print the stack trace
 * and return null.
 */
package com.bellabex.autopart.util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;

public class MD5 {

    public static String getStringMD5(final String src) {
        // Null, empty or whitespace-only input returns null instead of a digest; trimming only
        // guards the check, so " a" and "a" still hash differently.
        if (src == null || src.trim().length() < 1)
            return null;
        try {
            return getMD5(src.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public static String getMD5(final byte[] bs) {
        try {
            MessageDigest messagedigest = MessageDigest.getInstance("MD5");
            byte[] re = messagedigest.digest(bs);
            return HexDump.toHex(re);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public static String getStreamMD5(String path) {
        MessageDigest messageDigest = null;
        BufferedInputStream bufferedInputStream = null;
        String md5 = null;
        byte[] buffer = new byte[4096];
        int len;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            bufferedInputStream = new BufferedInputStream(
                    new FileInputStream(path));
            // Reads up to 4096 bytes at a time and feeds only the bytes actually read, so a short
            // last chunk adds no stale buffer data.
            while ((len = bufferedInputStream.read(buffer)) > 0) {
                messageDigest.update(buffer, 0, len);
            }
            bufferedInputStream.close();
            md5 = HexDump.toHex(messageDigest.digest());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        return md5;
    }

    public static String getFileMD5(File updateFile) {
        // A missing path or a directory returns null before any stream is opened.
        if (!updateFile.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in = null;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(updateFile);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // BigInteger drops leading zeros, so the hex is zero-padded to 32 characters.
        BigInteger bigInt = new BigInteger(1, digest.digest());
        return String.format("%032x", bigInt);
    }

}
