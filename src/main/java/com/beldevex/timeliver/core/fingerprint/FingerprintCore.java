package com.beldevex.timeliver.core.fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

/**
 * Fingerprint check through the system's FingerprintManager (Android 6 and later; earlier devices are not
 * supported). The result goes to the {@link IFingerprintResultListener}.
 */
public class FingerprintCore {

    public interface IFingerprintResultListener {

        void onAuthenticateSuccess();

        /** A finger that did not match; the count of failures so far in this check. */
        void onAuthenticateFail(int failedTimes);

        /** The check ended with a system error (e.g. too many tries); the FingerprintManager error code. */
        void onAuthenticateError(int errorCode);

        /** Whether the check could start. */
        void onStartAuthenticateResult(boolean started);
    }

    private final FingerprintManager manager;
    private IFingerprintResultListener listener;
    private CancellationSignal cancellationSignal;
    private int failedTimes;

    public FingerprintCore(Context context) {
        manager = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE) : null;
    }

    public void setFingerprintResultListener(IFingerprintResultListener listener) {
        this.listener = listener;
    }

    /** Whether the device has a fingerprint reader this app may use. */
    public boolean isSupport() {
        try {
            return manager != null && manager.isHardwareDetected();
        } catch (SecurityException e) {
            return false;
        }
    }

    public boolean hasEnrolledFingerprints() {
        try {
            return manager != null && manager.hasEnrolledFingerprints();
        } catch (SecurityException e) {
            return false;
        }
    }

    public boolean isAuthenticating() {
        return cancellationSignal != null;
    }

    public void startAuthenticate() {
        if (isAuthenticating()) {
            return;
        }
        boolean started = false;
        if (isSupport()) {
            failedTimes = 0;
            cancellationSignal = new CancellationSignal();
            try {
                manager.authenticate(null, cancellationSignal, 0, new Callback(), null);
                started = true;
            } catch (SecurityException e) {
                cancellationSignal = null;
            }
        }
        if (listener != null) {
            listener.onStartAuthenticateResult(started);
        }
    }

    public void cancelAuthenticate() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    private class Callback extends FingerprintManager.AuthenticationCallback {

        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            cancellationSignal = null;
            if (listener != null) {
                listener.onAuthenticateSuccess();
            }
        }

        @Override
        public void onAuthenticationFailed() {
            failedTimes++;
            if (listener != null) {
                listener.onAuthenticateFail(failedTimes);
            }
        }

        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            cancellationSignal = null;
            if (errorCode != FingerprintManager.FINGERPRINT_ERROR_CANCELED && listener != null) {
                listener.onAuthenticateError(errorCode);
            }
        }
    }
}
