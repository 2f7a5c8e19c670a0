/*
 * Reads an InputStream to its end and returns the contents as a String. readStream reads byte by
 * byte and decodes with the platform default charset, while readStreamWithCharset reads 4096-char
 * chunks with a named charset. Neither method closes the stream, so the caller remains responsible
 * for closing it.
 */
package com.beldevex.timeliver.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

public class IOUtil {
    public static String readStream(InputStream is) throws Exception {
        int len = -1;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Reads one byte per call, and each non-negative value is written back as a single byte.
        while ((len = is.read()) != -1) {
            bos.write(len);
        }

        return bos.toString();
    }

    public static String readStreamWithCharset(InputStream is, String charsetName)
            throws Exception {
        StringBuffer responseBuffer = new StringBuffer();
        // An unknown charsetName throws UnsupportedEncodingException to the caller.
        InputStreamReader inStream = new InputStreamReader(
                is, charsetName);
        char[] tempbuffer = new char[4096];
        int readLen = 0;
        while ((readLen = inStream.read(tempbuffer)) != -1) {
            // Only the readLen chars filled in this pass are appended, because the rest of the
            // buffer may still hold data from an earlier read.
            responseBuffer.append(new String(tempbuffer, 0, readLen));
        }

        return responseBuffer.toString();
    }

}
