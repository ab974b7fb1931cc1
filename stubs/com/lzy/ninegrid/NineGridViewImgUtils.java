/* Stand-in for ninegrid's NineGridViewImgUtils (com.lzy.ninegrid): file name from an image URL. */
package com.lzy.ninegrid;

public class NineGridViewImgUtils {
    /** "http://h/a/b.png?x=1" 得到 "b.png" */
    public static String getFileName(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
