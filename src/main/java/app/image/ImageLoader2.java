/*
 * Loads images by URL for LoadCallback callers, using a saved disk copy when one is recorded and
 * otherwise downloading with OkHttp. loadImage first checks pathCache, which maps a URL to its
 * saved file path: a decodable file sends a LoadTask to TaskExecutor. Otherwise the callback joins
 * pendingCallbacks for that URL, and only a caller that finds no entry enqueues a request. The
 * OkHttp callback runs on a background thread and decodes the bytes with a computed inSampleSize.
 * It then saves either a downsampled, recompressed copy or the raw bytes, and on the raw path
 * decodes again from memory, with Glide as the last resort. deliverBitmap and deliverFailure post
 * to the main thread, notify each waiter and drop the URL's pending entry, so pendingCallbacks is
 * shared by OkHttp threads, the caller's thread and the main thread.
 */
package app.image;

import app.dispatch.base.SingletonBase;
import app.dispatch.TaskExecutor;
import app.util.LogUtils;
import app.util.MainThreadHelper;
import app.util.Md5Util;
import app.util.codec.StringDecryptKt;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.u.boh.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Future;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 功能说明: 统一网络图片加载与缓存管理器，负责通过 OkHttp 下载、解码与缓存
 * 使用示例:
 *   ImageLoader2.getInstance().load(context, imageUrl, callback);
 * 注意事项:
 *   - 支持大图采样与压缩存储，注意内存控制
 *   - 成功回调运行在主线程
 */
public class ImageLoader2 extends SingletonBase {
    private static final String LOG_TAG = StringDecryptKt.decryptString(new byte[]{67, -28, 21, -45, 0, 22, 100, 115, -70, -1, 66, 48, -11, 93}, 245);
    /**
     * One client serves every download; enqueue runs its Callback on OkHttp's dispatcher threads,
     * so onResponse below never runs on the main thread.
     */
    public OkHttpClient httpClient = new OkHttpClient();

    // 文件体积阈值：用于判断是否需要采样与压缩
    private static final int COMPRESS_THRESHOLD = 80 * 1024;
    // 解码像素上限（缩放策略）
    private static final int MAX_SAMPLE_PIXELS = 256 * 256;
    // 下载图片解码像素上限
    private static final int MAX_DOWNLOAD_PIXELS = 512 * 512;
    //缓存策略：分档控制内存占用，便于从下到上加档位
    private float maxMemoryMb = 0f;
    //内存缓存上限：128
    private int smallCacheSize = 128;
    //内存缓存上限：256
    private int mediumCacheSize = 256;
    //内存缓存上限：512
    private int largeCacheSize = 512;
    // 更高档位的内存缓存上限
    private int xLargeCacheSize = 1024;
    // 超大档位内存缓存上限
    private int xxLargeCacheSize = 2048;
    // 图片主路径缓存
    private LruCache<String, String> pathCache = new LruCache<>(500);
    // 正在加载的图片队列
    private ConcurrentHashMap<String, CopyOnWriteArraySet<LoadCallback>> pendingCallbacks = new ConcurrentHashMap<>();
    // 内存缓存（按URL缓存解码后的Bitmap）
    private LruCache<String, Bitmap> bitmapCache = new LruCache<>(500);

    /**
     * Instances made through this constructor do not share pathCache or pendingCallbacks with the
     * instance returned by getInstance.
     */
    @Deprecated
    public ImageLoader2() {
    }

    /**
     * 判断本地是否存在缓存图片文件
     *
     */
    private boolean isCached(String url) {
        boolean cached = false;
        // Decodes the whole file just to test it. A recorded path whose file is missing or
        // undecodable makes decodeFile return null, so the URL counts as not cached and is
        // downloaded.
        if (pathCache.get(url) != null) {
            Bitmap bmp = BitmapFactory.decodeFile(pathCache.get(url));
            cached = bmp != null;
        }
        return cached;
    }

    public static ImageLoader2 getInstance() {
        return (ImageLoader2) SingletonBase.getInstance(ImageLoader2.class);
    }

    /**
     * 加载成功与异常的回调接口
     *
     * 方法说明:
     *   - onLoadSuccess 成功：返回原始 URL 与解码后的 Bitmap
     *   - onLoadFail 失败：返回原始 URL 与错误原因
     */
    public interface LoadCallback {
        /**
         * For downloads this runs on the main thread through deliverBitmap, and each waiter
         * receives its own RGB_565 copy. For disk hits it runs through DeliverRunnable.
         */
        void onLoadSuccess(String url, Bitmap bitmap);

        /**
         * The thread varies: loadFromPathCache and LoadTask call this directly on their own
         * thread, while deliverFailure posts it to the main thread.
         */
        void onLoadFail(String url, String reason);
    }

    /**
     * 加载图片（统一入口）：支持缓存读取、网络下载、本地缓存备份。
     * <p>
     * 当调用方未指定加载模式时，使用默认模式进行加载。
     *
     */
    public void load(Context context, final String url, final LoadCallback callback) {
        // The value 2 is passed on, but the four-argument overload ignores mode.
        load(context, url, 2, callback);
    }

    /**
     * 加载图片（统一入口，可指定模式）。
     * <p>
     * mode 参数当前未使用，统一交由 loadImage 处理。
     *
     */
    public void load(Context context, final String url, int mode, final LoadCallback callback) {
        // context is captured by the download callback for saveToDisk's getDir and the Glide
        // fallback, so it is used after this call returns.
        loadImage(context, url, callback);
    }

    /**
     * 从本地缓存文件异步解码图片并回调
     *
     */
    private void loadFromPathCache(String url, LoadCallback callback) {

        // The entry is checked again because the LRU may have evicted it since isCached. On a
        // miss, the failure is reported synchronously on the caller's thread.
        if (pathCache != null && pathCache.get(url) != null) {
            // 从本地文件异步解码
            TaskExecutor.getInstance().execute(new LoadTask(this, url, callback));
        } else {
            callback.onLoadFail(url, StringDecoder.decode(new byte[]{124, 19, -128, 79, 83, 12, 122, 38, -91, -8, 54, 48, -6}, 88));
        }
    }

    /**
     * 主线程派发：复制 Bitmap 回调所有等待者，随后回收原图
     *
     */
    private void deliverBitmap(final String url, final Bitmap source) {
        // Only posts while a request for url is still registered. The set is read again on the
        // main thread because callbacks may have joined in the meantime.
        if (pendingCallbacks.containsKey(url)) {
            MainThreadHelper.getHandler().post(new Runnable() {

                @Override
                public void run() {
                    CopyOnWriteArraySet<LoadCallback> callbacks = pendingCallbacks.get(url);

                    if (callbacks != null && callbacks.size() > 0) {
                        for (LoadCallback c : callbacks) {

                            try {
                                // Each waiter gets its own mutable RGB_565 copy because source is
                                // recycled after the loop. A null copy or a thrown exception is
                                // reported to that waiter only, and the loop moves on to the next
                                // one.
                                Bitmap result = source.copy(Bitmap.Config.RGB_565, true);

                                if (result != null) {
                                    c.onLoadSuccess(url, result);
                                } else {
                                    c.onLoadFail(url, StringDecryptKt.decryptString(new byte[]{-74, 53, -25, 28, -77, 74}, 30));
                                }

                            } catch (Exception e) {
                                c.onLoadFail(url, StringDecryptKt.decryptString(new byte[]{-12, -128, 104, -72, 24, -28, 4, 85, -38, 0, -53, -74, 62}, 77));
                            }
                        }
                        // Clearing here and removing the entry below means a later load for the
                        // same url starts a fresh request instead of joining this one.
                        callbacks.clear();

                        // Recycling happens only after every waiter has its copy, so no callback
                        // ever receives source itself.
                        if (source != null && !source.isRecycled()) {
                            source.recycle();//执行回收
                        }
                    }
                    // Runs even when the set was already empty, so the url never stays marked as
                    // in flight after a delivery.
                    removePending(url);
                }
            });
        }
    }

    /**
     * 主线程派发：失败回调
     *
     */
    private void deliverFailure(final String url, final String message) {
        // Waiters are notified on the main thread in the order they were added, because
        // CopyOnWriteArraySet iterates in insertion order. The entry is then removed so the next
        // load retries.
        if (pendingCallbacks.containsKey(url)) {
            MainThreadHelper.getHandler().post(new Runnable() {

                @Override
                public void run() {
                    CopyOnWriteArraySet<LoadCallback> callbacks = pendingCallbacks.get(url);
                    if (callbacks != null && callbacks.size() > 0) {
                        for (LoadCallback c : callbacks) {
                            c.onLoadFail(url, message);
                        }
                        callbacks.clear();
                    }
                    removePending(url);
                }
            });
        }
    }

    /**
     * 加载图片：优先读取本地缓存，否则下载
     *
     */
    public void loadImage(final Context context, final String url, final LoadCallback callback) {
        // 在线网络图片加载
        if (isCached(url)) {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{34, 39, -51, 7, -118, 46, 74, 111, -58, -99, 102, 54, -53, 93, 66, 121, -34}, 18), StringDecryptKt.decryptString(new byte[]{-90, -109, -55, 99, 111, -62, 106, 6, 40, 61, -110, -93, 94, 93, 62, 97, -18, -57, -33, -47, -9, 42, 81, 53, -9, 13, 69, -121}, 25) + url);
            // Disk hit: LoadTask decodes the file again on a TaskExecutor worker, not on this
            // thread.
            loadFromPathCache(url, callback);
        } else {
            // An entry means a request is already enqueued for this exact url string, so the
            // callback waits for that result and no second request is sent.
            if (pendingCallbacks.containsKey(url)) {
                // 相同图片正在下载：不重复请求，将回调加入队列等待
                LogUtils.logDebug(StringDecoder.decode(new byte[]{-52, 101, -23, -49, -117, -3, 126, -103, 32, 110, 38, -127, -73, 118, 80, 49, -27, -109, 17, -60, 5, -91, 55, 44, 110, 33, -2, -25, -107, 27, 26, -95, -17}, 182), StringDecryptKt.decryptString(new byte[]{4, 0, -27, 25, 60, -67, -44, 33, -16, 103, -98, 86, -45, -94, 107, 73, 9, 48, -61, -68, 48, -5, -75, 52, 89, 61, 98, -81, -123, 59, 77, 75, -47, -26, 3, -64, -67, -52, -69, 55, 50, 52, 46, -27, -109, 17, -60, 5, -91, 55, 44, 110, 33, -2, -25, -107, 27, 26, -95, -17}, 133) + url);
                // 放入回调
                CopyOnWriteArraySet<LoadCallback> callbacks = pendingCallbacks.get(url);
                if (callbacks == null) {
                    callbacks = new CopyOnWriteArraySet<>();
                }
                // Sets ignore duplicates, so the same callback object registered twice for one url
                // is notified once.
                callbacks.add(callback);
            } else {
                try {
                    String tempUrl = url;
                    // Points just past the last separator. When the separator is absent,
                    // lastIndexOf gives -1, lastIndex becomes 0 and tempUrl stays equal to url.
                    int lastIndex = url.lastIndexOf(StringDecryptKt.decryptString(new byte[]{-83, 118}, 12)) + 1;
                    if (lastIndex > 0) {
                        String remote = url.substring(lastIndex);
                        // Only the trailing segment is encoded, and only when isUrl's pattern
                        // matches it. pathCache keys and the disk file name still use the
                        // unencoded url.
                        if (isUrl(remote)) {
                            remote = URLEncoder.encode(remote, StringDecoder.decode(new byte[]{-4, 1, 119, -90, 8}, 145));
                        }
                        tempUrl = url.substring(0, lastIndex) + remote;
                    }


                    // Building can throw for a malformed tempUrl; any throw in this block goes to
                    // deliverFailure through the outer catch.
                    Request request = new Request.Builder().get().url(tempUrl).build();
                    LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{-75, 88, 60, -113, -102, -75, 85, -3, 77, 99}, 129), StringDecoder.decode(new byte[]{-35, -77, -88, 30, 20, 87, 3, 110, -46, 61, 39, -116, 100, 97, 5, 75, 9, 7, -85, 84, 49, 85, 47, 62, -96, 118, -19, 10, 77, 51, -91, -64, 82, -40, 81, -34, -68, 0, -116, 44, 36, 66, 27, -10, 68, 51, -16, 59, -101, 22, 125, 104, -65, -69, 1, -125, -38, 43, 49, -65, -64, 6, -71, 112, -52, -25, 18, 101, -109, 14, -52, -55, -83, -16, -113, 53, 3, -74, 55, -33, -20, 27, 6, 31, -64, 38, 114, 15, 87, 115, -23, 58, 24, 17, -66, 24, 1, -29, -52, -76, -95, 62, -110, -37, 18, -100}, 135) + url);
                    LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{51, 90, -71, -35, 100, 31, 3, -25, 107, -82, 63, -43, 126, 64, 44, -114, 72, 108, -97, -52, -34, 16, -2, 58, -22, 82, 59, 38, -47, 30, -88, -106, 58, 112, 88, -43, 116, 18, 31, -75, 34, 98, 13, -16}, 246), StringDecryptKt.decryptString(new byte[]{-25, 5, -14, 117, 58, 114, 121, 26, -112, -32, 41, -84, 54, 108, -27}, 180) + tempUrl);

                    // The set is registered before enqueue so that loads for the same url arriving
                    // while the request is in flight join it instead of starting another.
                    CopyOnWriteArraySet<LoadCallback> callbacks = new CopyOnWriteArraySet<>();
                    //加入回调函数
                    callbacks.add(callback);
                    //放入网络图片下载队列
                    pendingCallbacks.put(url, callbacks);

                    //异步加载，使用OKHTTP访问网络
                    httpClient.newCall(request).enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // 网络请求失败：通知所有等待者
                            notifyFailure(ImageLoader2.this, url, StringDecryptKt.decryptString(new byte[]{-1, -14, 74, 39, 103, 78, -58, -32, -89, 31, -6, 9, -56, -85, 25, 61, -18, -63, -52, -25, -53, -50, -81}, 176) + e.getMessage());
                        }

                        @Override
                        public void onResponse(Call call, Response response) {

                            Bitmap bitmap = null;
                            // The whole body is read into memory first. Any exception, such as a
                            // null body or a decode error, lands in the final catch and fails
                            // every waiter.
                            try {
                                // 读取响应体字节数据
                                byte[] byteData = response.body().bytes();
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                // 先解 bounds，用于计算采样比例（避免一次性加载过大图片导致内存压力）
                                options.inJustDecodeBounds = true;
                                InputStream in = new ByteArrayInputStream(byteData);
                                // With inJustDecodeBounds set, only outWidth and outHeight are
                                // filled, and no pixels are allocated.
                                BitmapFactory.decodeStream(in, null, options);
                                in.close();
                                // 经验压缩比：原始大小 / COMPRESS_THRESHOLD（粗略估算目标解码像素上限）
                                int compressRatio = byteData.length / COMPRESS_THRESHOLD - 1;
                                // 计算采样率：以像素上限为基准
                                int sampleSize = calculateSampleSize(options, -1, MAX_DOWNLOAD_PIXELS);
                                // 设置采样参数
                                options.inSampleSize = sampleSize;
                                // 如果采样后仍过大，则结合采样比二次校准
                                if (sampleSize > 1) {
                                    // Integer division runs left to right. For example, 409,600
                                    // bytes at sampleSize 2 gives 409,600 / 4 = 102,400, then /
                                    // 81,920 = 1, minus 1 = 0. Before sampling the same file gave
                                    // 5 − 1 = 4.
                                    compressRatio = byteData.length / (sampleSize * sampleSize) / COMPRESS_THRESHOLD - 1;
                                }
                                LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 220), StringDecryptKt.decryptString(new byte[]{}, 42) + formatSize(byteData.length));

                                // Only logs. The value that matters later is whether compressRatio
                                // is at least 0.
                                if (compressRatio > 1) {
                                    // 原图过大提示与实际写入的采样倍数日志便于排查
                                    LogUtils.logDebug(StringDecoder.decode(new byte[]{-82, -84, 67, 80, -81, -17, 79, -117, -3}, 17), StringDecoder.decode(new byte[]{-95, 114, 8, -99, -65, 88, 77, -76, -53, 29, 104, -51}, 115) + options.inSampleSize);
                                }

                                //下载图片时大于阈值则缩放
                                options.inJustDecodeBounds = false;
                                // Resample-and-recompress when the image needs shrinking or the
                                // file is at least 80 KB. For example, a 60 KB file at 400×400
                                // gives sample 1 and ratio 61,440 / 81,920 − 1 = −1, so it takes
                                // the raw-bytes branch.
                                if (sampleSize >= 2 || compressRatio >= 0) {//原始图片大于阈值的，重新解码
                                    //根据获得的缩放属性处理图片,设置缩放
                                    in = new ByteArrayInputStream(byteData);
                                    //重新等比缩放生成缩略图
                                    bitmap = BitmapFactory.decodeStream(in, null, options);
                                    in.close();

                                    // The downscaled bitmap is re-encoded and written to disk
                                    // before waiters get it. The return value of compressAndStore
                                    // is not used, so waiters receive this bitmap even if a PNG
                                    // was re-sampled for storage.
                                    if (bitmap != null) {
                                        LogUtils.logDebug(StringDecoder.decode(new byte[]{83, -52, -71, -59, -44, -26, 15, -112, 85, -26, -8, 117, -57}, 160), StringDecoder.decode(new byte[]{-45, 89, -39, -26, -55, -98, -1, 77, -57, -59}, 104));
                                        compressAndStore(ImageLoader2.this, context, 90, url, bitmap);
                                    }

                                    // notifyBitmap only posts the delivery; the main thread
                                    // recycles this bitmap later, so nothing on this thread uses
                                    // it after the call.
                                    if (bitmap != null) {
                                        // 解码成功：主线程回调
                                        notifyBitmap(ImageLoader2.this, url, bitmap);
                                        return;
                                    }
                                } else {
                                    // Here sampleSize is exactly 1 and the file is under 80 KB, so
                                    // the raw bytes are stored unchanged, keeping their original
                                    // format and quality.
                                    LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{92, 11, -42, 82, 52, 71, 80, 52, 68}, 35), StringDecryptKt.decryptString(new byte[]{94, -7, -112, -30, -74, -18, -81, -42, -102, 81, 99, -62, -126, -72}, 165));
                                    // 小图：直接把原始字节落地
                                    writeToDisk(ImageLoader2.this, context, url, byteData);
                                    LogUtils.logDebug(StringDecoder.decode(new byte[]{-18, 79, -125, 62, -101, 26, -46, -76, 1, -13, 13, -36}, 151), StringDecryptKt.decryptString(new byte[]{-92, 68, -127, 120, 99, -63, -104, 75, -24, 45, 37, -65, 37, 109, -13}, 35) + pathCache.get(url));
                                    // pathCache.get(url) is null if saveToDisk failed; new
                                    // File(null) then throws NullPointerException, and the outer
                                    // catch reports the failure to every waiter.
                                    File file = new File(pathCache.get(url));
                                    LogUtils.logDebug(StringDecoder.decode(new byte[]{-77, -48, -92, 86, -75}, 53), file.exists() + StringDecoder.decode(new byte[]{-48, 93, 1, -26, -121}, 107) + pathCache.get(url) + StringDecoder.decode(new byte[]{77, -85, -112, 53, -34, 102, 72, 84, 123}, 233) + file.getTotalSpace());

                                    // This check decodes the saved file. The bitmap actually
                                    // delivered comes from decoding the in-memory bytes just
                                    // below.
                                    if (BitmapFactory.decodeFile(pathCache.get(url)) == null) {//本地缓存文件无法解码时
                                        LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{113, -93, -16, -1, 74, 106, 55, 119, -93, 36, 45, -80}, 177), StringDecryptKt.decryptString(new byte[]{76, 75, -35, 58, -70, 100, -3, 37, -33, 86, 44, -30, -10, -2, 73, 92, 64, 76, -18, 26, 1, -101, 82, 49, 53, -46, -6, 103, 70, -80, -44, -73, -4}, 180));
                                        // 从原始字节再次解码
                                        bitmap = decodeBytes(byteData);
                                    }

                                    in = new ByteArrayInputStream(byteData);
                                    // Uses default options, so the image is decoded at full size;
                                    // decodeStream returns null for bytes that are not a decodable
                                    // image.
                                    bitmap = BitmapFactory.decodeStream(in);//重新解码原始字节得到Bitmap对象
                                    in.close();
                                    if (bitmap != null) {
                                        notifyBitmap(ImageLoader2.this, url, bitmap);
                                        return;
                                    }
                                    // 兜底：通过图片库重新加载该 URL
                                    Future futureResult = Glide.with(context).asBitmap().load(url).submit();
                                    Bitmap futureBitmap = null;
                                    try {
                                        // A failure or interruption while waiting is printed and
                                        // leaves futureBitmap null.
                                        futureBitmap = (Bitmap) futureResult.get();
                                    } catch (Throwable t) {
                                        t.printStackTrace();
                                    }

                                    if (futureBitmap != null) {
                                        // 兜底加载成功
                                        notifyBitmap(ImageLoader2.this, url, futureBitmap);
                                        return;
                                    }
                                }
                                // Reached when the resample decode returned null, or when every
                                // decode on the raw-bytes branch produced nothing.
                                notifyFailure(ImageLoader2.this, url, StringDecryptKt.decryptString(new byte[]{82, -55, -21, -66, 93, -19, -11}, 20));
                            } catch (Throwable e) {
                                e.printStackTrace();
                                // Catches Throwable, so an OutOfMemoryError during decoding also
                                // becomes a failure for all waiters.
                                notifyFailure(ImageLoader2.this, url, StringDecoder.decode(new byte[]{-45, 76, 123, -120, -43}, 17) + e.getMessage());
                            }
                        }
                    });
                } catch (Throwable t) {
                    // Failures while preparing the request, before enqueue, go through the same
                    // main-thread failure path.
                    deliverFailure(url, StringDecoder.decode(new byte[]{-98, 51, 26, -86, 0, 40, 61, 68, 35, 11, -24}, 223) + t.getMessage());
                }
            }

        }
    }

    /**
     * 通用失败回调（外部类通过外部类的公开方法触发）
     *
     */
    public static void notifyFailure(ImageLoader2 l, String url, String error) {
        // Public static entry point that forwards to the private main-thread failure dispatch.
        l.deliverFailure(url, error);
    }

    /**
     * 写入本地文件（异步完成后调用）
     *
     */
    public static void writeToDisk(ImageLoader2 l, Context context, String url, byte[] byteData) {
        // Forwards to saveToDisk, which records the path in pathCache only after the write
        // succeeds.
        l.saveToDisk(context, url, byteData);
    }

    /**
     * 访问 pathCache 缓存
     *
     */
    public static LruCache getPathCache(ImageLoader2 l) {
        // Returns the live LRU itself; LoadTask reads paths from it on a worker thread.
        return l.pathCache;
    }

    /**
     * 主线程派发成功回调
     *
     */
    public static void notifyBitmap(ImageLoader2 l, String url, Bitmap bmp) {
        // Forwards to deliverBitmap, which takes over the bitmap and recycles it after copying it
        // for each waiter.
        l.deliverBitmap(url, bmp);
    }

    /**
     * 暴露压缩方法,处理为压缩文件和缓存文件
     *
     */
    public static Bitmap compressAndStore(ImageLoader2 l, Context context, int quality, String url, Bitmap bmp) {
        // Forwards to compressAndSave and returns its result: the bitmap that was encoded, which
        // can be a downsampled replacement.
        return l.compressAndSave(context, quality, url, bmp);
    }

    /**
     * 暴露 pendingCallbacks 队列
     *
     */
    public static ConcurrentHashMap getPendingCallbacks(ImageLoader2 l) {
        // Exposes the live pending map as a raw type.
        return l.pendingCallbacks;
    }

    /**
     * 移除正在加载的队列
     *
     */
    public static void clearPending(ImageLoader2 l, String url) {
        // Public static wrapper around removePending.
        l.removePending(url);
    }

    private void removePending(String url) {
        // Once the key is gone, the next loadImage for this url sends a new request.
        pendingCallbacks.remove(url);
    }

    private int getCacheSize() {
        // For example, a 384 MB heap is above 128 and 256 but not above 512, so the result is 512;
        // any heap above 1024 MB gets 2048.
        if (maxMemoryMb == 0f) {
            maxMemoryMb = (float) (Runtime.getRuntime().maxMemory() * 1.0 / (1024 * 1024));
        }

        if (maxMemoryMb <= smallCacheSize) {
            return smallCacheSize;
        } else if (maxMemoryMb <= mediumCacheSize) {
            return mediumCacheSize;
        } else if (maxMemoryMb <= largeCacheSize) {
            return largeCacheSize;
        } else if (maxMemoryMb <= xLargeCacheSize) {
            return xLargeCacheSize;
        } else {
            return xxLargeCacheSize;
        }
    }

    /**
     * 计算采样率
     *
     */
    public static int calculateSampleSize(BitmapFactory.Options options, int minSideLength,
                                          int maxNumOfPixels) {
        // Rounds up to a power of two when the factor is up to 8 (3 → 4, 5 → 8), and above that to
        // a multiple of 8 (9 → 16, 17 → 24). roundedSize starts at 1, so the result is never below
        // 1.
        int initialSize = computeSampleSize(options, minSideLength, maxNumOfPixels);
        int roundedSize;
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }
        return roundedSize;
    }

    private static int computeSampleSize(BitmapFactory.Options options, int minSideLength,
                                         int maxNumOfPixels) {
        // lowerBound is the smallest factor that brings w×h under maxNumOfPixels. For example,
        // 3000×2000 with 262,144 gives ceil(sqrt(22.9)) = 5, which rounds to 8, giving 375×250.
        // upperBound is 128 when minSideLength is −1.
        double w = options.outWidth;
        double h = options.outHeight;
        int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math
                .sqrt(w * h / maxNumOfPixels));
        int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math
                        .floor(w / minSideLength), Math.floor(h / minSideLength)
        );
        // If the side limit allows less shrinking than the pixel cap needs, the pixel cap wins.
        if (upperBound < lowerBound) {
            return lowerBound;
        }
        // Both loader callers pass minSideLength −1, so they always get lowerBound.
        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            return 1;
        } else if (minSideLength == -1) {
            return lowerBound;
        } else {
            return upperBound;
        }
    }

    /**
     * 压缩图片并保存到硬盘
     *
     */
    private Bitmap compressAndSave(Context context, int quality, String url, Bitmap bmp) {
        // Re-encodes bmp and saves the bytes under url: as PNG when it has alpha, which keeps
        // transparency, and as JPEG otherwise. For PNG, Android ignores the quality value.
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            if (bmp.hasAlpha()) { // 带透明度通道
                LogUtils.logDebug(StringDecoder.decode(new byte[]{112, 68, 77, -119, -74, 82}, 85), StringDecoder.decode(new byte[]{}, 167));
                bmp.compress(Bitmap.CompressFormat.PNG, quality, baos);
                // A single re-sample capped at 65,536 pixels, for example 1024×1024 becoming
                // 256×256 at sample 4, followed by one more PNG encode. The result is saved even
                // if it is still above the threshold.
                if (baos.toByteArray().length > COMPRESS_THRESHOLD) {// PNG 仍超过阈值时按像素采样后重新压缩
                    LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{-71, 73, -120, -8, -1}, 20), StringDecoder.decode(new byte[]{-101, 82, 18, -24, -12}, 205) + formatSize(baos.toByteArray().length));
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // 计算采样率
                    options.inJustDecodeBounds = true;
                    // 获取需要压缩的的图片基本参数 这个方法不会加载图片，只是获取图片基本参数
                    InputStream in = new ByteArrayInputStream(baos.toByteArray());
                    BitmapFactory.decodeStream(in, null, options);

                    options.inSampleSize = calculateSampleSize(options, -1, 256 * 256);
                    options.inJustDecodeBounds = false;
                    options.inPreferredConfig = Bitmap.Config.RGB_565;//ARGB_8888 RGB_565 ARGB_4444 ALPHA_8
                    in = new ByteArrayInputStream(baos.toByteArray());
                    // bmp now points to the downsampled bitmap, and that is what this method
                    // returns; the caller's bitmap stays untouched.
                    bmp = BitmapFactory.decodeStream(in, null, options);
                    baos.reset();
                    bmp.compress(Bitmap.CompressFormat.PNG, quality, baos);//设置PNG的话，透明区域不会变成黑色
                }

            } else {
                LogUtils.logDebug(StringDecoder.decode(new byte[]{-115, -119, -55, 74, -97, -29, -55, 125, 10, 90, 79, -116}, 234), StringDecryptKt.decryptString(new byte[]{-30, 94, -50, -52, 55, -80, 114, -13, -126, -66, 76, -100, -28, 72, -88, -18, -31, 94, -21, 90, 52, -32, -37, 95, -59, -63, 81, -119, -10, 20, -51, -52}, 3));
                Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                // Expects quality to start at 90. Because && binds tighter than ||, the first pass
                // runs only because quality == 90. Later passes use 85, 80, and so on while the
                // output is above 81,920 bytes, down to a last pass at quality 10.
                while (baos.toByteArray().length > COMPRESS_THRESHOLD && quality > 5 || quality == 90) {//图片质量压缩
                    baos.reset();//重置baos，即清空baos
                    bmp.compress(format, quality, baos);//这里压缩质量中的options%，表示压缩的质量比例，0代表压缩100%，这里存放到baos中
                    quality -= 5;
                }
            }

            // saveToDisk handles its own IOException, so a failed write is only logged and
            // pathCache is not updated for url.
            saveToDisk(context, url, baos.toByteArray());
            baos.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmp;

    }

    /**
     * 写入本地文件
     * 操作说明:
     *   - 创建目录后写入字节流；记录路径缓存
     */
    private void saveToDisk(Context context, String url, byte[] byteData) {
        File fileFolder = null;
        File outputImage = null;
        try {
            // Context.getDir returns an app-private directory and creates it when missing.
            fileFolder = context.getDir(StringDecoder.decode(new byte[]{3, 106, -127, 64, 19}, 0), Context.MODE_PRIVATE);//应用私有目录
            prepareDir(fileFolder);
            // The file name comes from the original url, the same key used in pathCache, so saving
            // one url again overwrites its file.
            String id_name = Md5Util.md5(url);
            outputImage = new File(fileFolder.getAbsolutePath(), id_name);
            LogUtils.logDebug(StringDecoder.decode(new byte[]{-26, 22, 80, -109, -76, -88, -50, 16, 88, -26, -26}, 146), StringDecoder.decode(new byte[]{-35, 97, 85, 122, 65, -19, -62, -68, -104, 79, 28, -25, -126, -71, 83, 20, 117, -7, -90, -44, 69, -20, 35, -55, -120, -61, -114, 100, -33, -54, -25, 52, -81}, 205) + outputImage.getAbsolutePath());
            // pathCache is updated only after write, flush and close succeed, so a url never
            // points to a file whose write threw.
            FileOutputStream fout = new FileOutputStream(outputImage);//写入缓存目录
            fout.write(byteData);//写入缓存图片数据
            LogUtils.logDebug(StringDecoder.decode(new byte[]{-24, 9, 77, 39, -42, 116, -57, -45, 42, -97, 77, 101}, 40), StringDecoder.decode(new byte[]{-103, -46, -91, 41, 50, 2, -27, -113, 12, -2, 49, 19, -17, 42, 91, -54, 81, 105, 72, 99, -74, -81, 77, -10, 127, 17}, 127) + formatSize(outputImage.length()));
            fout.flush();
            fout.close();
            pathCache.put(url, outputImage.getAbsolutePath());//图片缓存
        } catch (IOException ex) {
            String error = StringDecryptKt.decryptString(new byte[]{-20, 41, -94, 94, -52, -29, -14, -63, -59, 111, -32, -2, -66, -42, 45, 33, 103, -60, -126, -48, 71, -49, -93, -59, 23, 22, 69, -54, 81, -37, 89, 40, -57}, 205) + ex.getMessage();
            LogUtils.logDebug(StringDecoder.decode(new byte[]{126, -53, 121, 44, 110, -80, 58, -10, 55, -2, 119, -70}, 184), error);
        }
    }

    /**
     * 准备缓存目录：不存在则创建；路径缓存为空时清空目录中的旧文件
     *
     */
    private void prepareDir(File fileFolder) {
        if (!fileFolder.exists()) {//首次使用，创建文件夹
            fileFolder.mkdirs();
        } else {
            // An empty pathCache means no file in the folder is recorded, so every file there is
            // deleted before writing. Since LruCache holds up to 500 entries, it is empty only
            // before the first put on this instance.
            if (pathCache.size() == 0) {//路径缓存为空时清空旧文件
                File[] listFile = fileFolder.listFiles();
                if (listFile != null && listFile.length > 0) {
                    for (File file : listFile) {//删除缓存文件
                        file.delete();
                    }
                }
            }
        }
    }

    /**
     * 字节数转化为kb/mb/gb
     *
     */
    public static String formatSize(long size) {
        return formatSizeText(size);
    }

    private static String formatSizeText(long size) {
        java.text.DecimalFormat df = new java.text.DecimalFormat(StringDecryptKt.decryptString(new byte[]{93, 71, -34}, 133));
        String fileSize;
        // Size 0 returns a fixed string. Negative sizes fall through to the last branch, which
        // covers sizes below 1024.
        if (size == 0) {//字节
            return StringDecryptKt.decryptString(new byte[]{64, 99, 32, 74}, 216);
        } else if (size >= 1024) {
            // Limits are powers of 1024; for example, 1,536 bytes is 1536 / 1024 = 1.5, formatted
            // with df and followed by this range's suffix.
            if (size < (1024 * 1024)) {//KB
                fileSize = df.format((double) size / 1024) + StringDecoder.decode(new byte[]{42, 6, -74, -108}, 91);
            } else if (size < (1024 * 1024 * 1024)) {//MB
                fileSize = df.format((double) size / (1024 * 1024)) + StringDecoder.decode(new byte[]{}, 77);
            } else {//GB
                fileSize = df.format((double) size / (1024 * 1024 * 1024)) + StringDecryptKt.decryptString(new byte[]{-57, 85, 70}, 211);
            }
        } else {
            fileSize = df.format((double) size) + StringDecryptKt.decryptString(new byte[]{64, 21, -27, -51}, 185);//B
        }
        return fileSize;
    }

    /**
     * 从字节解码 Bitmap（经软引用取回）
     *
     */
    public static Bitmap decodeBytes(byte[] byteData) {
        // Decodes at full size and returns null when the bytes are not a decodable image. Closing
        // a ByteArrayInputStream has no effect, so the catch below is not reached in practice.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;//默认不采样
        InputStream in;
        in = new ByteArrayInputStream(byteData);
        SoftReference softRef = new SoftReference(BitmapFactory.decodeStream(in, null, options));
        Bitmap bmp = (Bitmap) softRef.get();
        try {

            in.close();
            in = null;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmp;
    }

    /**
     * 判断字符串是否匹配内置正则（匹配时需要 URL 编码）
     *
     */
    public boolean isUrl(String str) {
        // Compiles the pattern on every call, and find() succeeds if the pattern matches anywhere
        // in str, not only the whole string.
        Pattern p = Pattern.compile(StringDecryptKt.decryptString(new byte[]{7, -128, -54, -2, 53, 119, 1, 70}, 153));
        return p.matcher(str).find();
    }

}
