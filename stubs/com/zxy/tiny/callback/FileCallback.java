/* Stand-in for Tiny's FileCallback (com.zxy.tiny): the compressed file's path, null on failure. */
package com.zxy.tiny.callback;

public interface FileCallback {
    void callback(boolean isSuccess, String outfile);
}
