package com.beldevex.timeliver.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Base64Utils {

    /**
     * @return the UTF-8 text that the Base64 string encodes ("" for null)
     */
    public static String decode(String base64) {
        if (base64 == null) {
            return "";
        }
        return new String(Base64.decode(base64, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
