/*
 * Callback reporting a request's outcome as an integer code plus message.
 */
package com.beldevex.timeliver.bean.paylib.interfaces;

public interface OnRequestListener {
    public void onCallback(int code, String msg);
}
