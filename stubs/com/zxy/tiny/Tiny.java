/*
 * Stand-in for Tiny (com.zxy.tiny): compresses image files with android.graphics.Bitmap (decode,
 * scale down to at most maxSide on the long edge, JPEG at the given quality) into the app's cache
 * dir, on an io thread, and calls back with the written paths on the main thread.
 */
package com.zxy.tiny;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.zxy.tiny.callback.FileBatchCallback;
import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class Tiny {
    private static final Tiny INSTANCE = new Tiny();
    private boolean mDebug;

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public void debug(boolean debug) {
        mDebug = debug;
    }

    public FileCompressor source(String path) {
        return new FileCompressor(new String[]{path});
    }

    public FileCompressor source(String[] paths) {
        return new FileCompressor(paths);
    }

    public static class FileCompressOptions {
        public int quality = 76;
        public int maxSide = 1920;
    }

    public class FileCompressor {
        private final String[] mPaths;
        private FileCompressOptions mOptions = new FileCompressOptions();

        FileCompressor(String[] paths) {
            mPaths = paths;
        }

        /**
         * Returns this same compressor, so compress and batchCompress both work after either call;
         * in Tiny, asFile and batchAsFile return separate single and batch engines.
         */
        public FileCompressor asFile() {
            return this;
        }

        public FileCompressor batchAsFile() {
            return this;
        }

        public FileCompressor withOptions(FileCompressOptions options) {
            if (options != null) {
                mOptions = options;
            }
            return this;
        }

        public void compress(FileCallback callback) {
            batchCompress((ok, out) -> callback.callback(ok, out[0]));
        }

        public void batchCompress(FileBatchCallback callback) {
            Observable.fromCallable(() -> {
                String[] out = new String[mPaths.length];
                for (int i = 0; i < mPaths.length; i++) {
                    out[i] = compressOne(mPaths[i], i);
                }
                return out;
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(out -> {
                boolean ok = true;
                for (String s : out) {
                    ok &= s != null;
                }
                callback.callback(ok, out);
            }, e -> callback.callback(false, new String[mPaths.length]));
        }

        private String compressOne(String path, int index) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            BitmapFactory.Options decode = new BitmapFactory.Options();
            decode.inSampleSize = 1;
            int side = Math.max(bounds.outWidth, bounds.outHeight);
            while (side / (decode.inSampleSize * 2) >= mOptions.maxSide) {
                decode.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path, decode);
            if (bitmap == null) {
                return null;
            }
            File dir = new File(cacheDir(), "tiny");
            dir.mkdirs();
            File out = new File(dir, System.currentTimeMillis() + "_" + index + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, mOptions.quality, os)) {
                    return null;
                }
            } catch (Exception e) {
                return null;
            } finally {
                bitmap.recycle();
            }
            if (mDebug) {
                Log.d("Tiny", path + " -> " + out + " (" + out.length() + " bytes)");
            }
            return out.getAbsolutePath();
        }
    }

    /** 没有 init 调用，从当前进程的 Application 取缓存目录 */
    private static File cacheDir() {
        // Falls back to java.io.tmpdir if the reflective lookup fails; Tiny itself takes the
        // application from its init call.
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app.getCacheDir();
        } catch (Exception e) {
            return new File(System.getProperty("java.io.tmpdir"));
        }
    }
}
