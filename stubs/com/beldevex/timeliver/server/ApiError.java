// Stand-in for the Timeliver server: an error answer, sent as {"Code":code,"Msg":message,"Data":null}.
package com.beldevex.timeliver.server;

public class ApiError extends RuntimeException {

    /** Codes used: 301 value refused (wrong code or password, name taken), 202 phone has an account,
     *  400 missing or bad parameter, 401 not logged in, 404 no such record. */
    public final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }
}
