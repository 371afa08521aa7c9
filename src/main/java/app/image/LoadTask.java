/*
 * Decodes, on a TaskExecutor worker, the file that the loader's pathCache records for url, and on
 * success posts a DeliverRunnable to the main handler. A missing file or a thrown error is
 * reported to callback directly on the worker thread.
 */
package app.image;

import app.dispatch.BaseTask;
import app.util.LogUtils;
import app.util.MainThreadHelper;
import app.util.codec.StringDecryptKt;

import com.u.boh.StringDecoder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

// 异步任务：从本地缓存文件解码图片并回调
public class LoadTask extends BaseTask {
    public final ImageLoader2. LoadCallback callback;
    public final String url;
    public final ImageLoader2 imageLoader;

    public LoadTask(ImageLoader2 loader, String url, ImageLoader2.LoadCallback callback) {
        this.imageLoader = loader;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void execute() {
        // The path is read again here, after the executor runs the task. If the entry was evicted
        // after loadFromPathCache checked it, get returns null and the File constructor throws
        // NullPointerException outside the try below.
        File file = new File((String) ImageLoader2.getPathCache(imageLoader).get( url));

        if(file.exists()) {
            try {
                LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{-28,12,-19,71,93,-6,95,70,-48,99,71,-100,-80,35,-76,36,54}, 244), StringDecoder.decode(new byte[]{99, -97, -3, 74, -102, -37, -68, -56, -87, 127}, 8) +ImageLoader2. getPathCache(imageLoader).get( url));
                Bitmap bitmap = BitmapFactory.decodeFile((String) ImageLoader2. getPathCache(imageLoader).get( url));
                LogUtils.logDebug(StringDecoder.decode(new byte[]{-69, -19, 10, -112, -123, -119}, 6), StringDecoder.decode(new byte[]{ 59, -56, 102, -7, -106, 40, -86, -24, 118, 11, -60, 9, -65, 84, -59, 61, 5, -93, 108 },185) + (bitmap == null));
                // A null decode result throws here, before the null check below, so an undecodable
                // file is reported through the catch's onLoadFail.
                LogUtils.logDebug(StringDecoder.decode(new byte[]{-44, 115, -66, 30, 84, -3}, 108), StringDecoder.decode(new byte[]{ -59, -41, 63, -55, 21, -50, -116, 76, 50, -88, 74, 103, 29, -118, 124, -28, -63, -54, 7, -42, -92, 34 }, 49) + bitmap.getByteCount() + StringDecryptKt.decryptString(new byte[]{-64, 80, -85, 72, -116, 26, -87, -39, 50, -18, -71, 20, -118, -121, -88, -52, 33, 79, -111, -87, -90, -4, 84, -8}, 237) +ImageLoader2. formatSize(bitmap.getByteCount()));
                // Success is posted to the main thread, while failures are reported on this worker
                // thread, so callers can receive onLoadFail on either thread.
                if(bitmap != null) {
                    // 切回主线程回调
                    MainThreadHelper.getHandler().post(new DeliverRunnable(this, bitmap));
                }
            } catch(Throwable t) {
                // Catches Throwable, so an OutOfMemoryError from decoding a large file also ends
                // in onLoadFail.
                callback.onLoadFail( url, StringDecoder.decode(new byte[]{-3, 58, 114, -51, -93, 51, -31, 6, -79}, 250));
                t.printStackTrace();
            }
        }else {//本地文件不存在时回调失败
            callback.onLoadFail( url, StringDecoder.decode(new byte[]{ -80, -94, 9, -36, 22, 58, 44, -92, 58, -42, -12, -107, -31, 35, 4, -47, -73, 40, 100, -83}, 138));
        }
    }
}
