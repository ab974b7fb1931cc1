/* Stand-in for Tiny's FileBatchCallback (com.zxy.tiny): the compressed files' paths, in source order. */
package com.zxy.tiny.callback;

public interface FileBatchCallback {
    void callback(boolean isSuccess, String[] outfile);
}
