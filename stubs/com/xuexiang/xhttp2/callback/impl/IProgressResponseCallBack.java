// Stand-in for XHttp2's IProgressResponseCallBack: told how much of an upload has been written.
package com.xuexiang.xhttp2.callback.impl;

public interface IProgressResponseCallBack {

    void onResponseProgress(long bytesWritten, long contentLength, boolean done);
}
