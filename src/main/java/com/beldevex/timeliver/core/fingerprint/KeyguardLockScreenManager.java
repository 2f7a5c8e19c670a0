/*
 * Keeps the system KeyguardManager, fetched once in the constructor from the given Context's
 * KEYGUARD_SERVICE, in a final field.
 */
package com.beldevex.timeliver.core.fingerprint;

import android.app.KeyguardManager;
import android.content.Context;

/**
 * The device's lock screen, through the KeyguardManager.
 */
public class KeyguardLockScreenManager {

    private final KeyguardManager keyguardManager;

    public KeyguardLockScreenManager(Context context) {
        keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
    }
}
