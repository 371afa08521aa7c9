/*
 * Static bitmap helpers that scale a bitmap to an exact size, shrink a bitmap until its PNG
 * encoding fits MAX_SIZE_BYTES, decode from a file path or raw resource, encode to PNG bytes, and
 * download a URL either to a file or to a bitmap. Both downloads run on a new single-thread
 * executor while the calling thread blocks on a CountDownLatch that the worker counts down on both
 * the success and the exception path. downloadBitmap hands its decoded image back through the
 * static cachedBitmap field via cacheBitmap and reads that field once the latch opens, so every
 * call shares that one slot.
 */
package app.util;

import app.util.codec.StringDecryptKt;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.TypedValue;

import com.u.boh.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BitmapHelper {
    /**
     * Upper bound in bytes for the PNG that compressBelowLimit returns; its initial scale estimate
     * uses the same value as a literal.
     */
    private static final int MAX_SIZE_BYTES = 32768;
    private static final int PNG_QUALITY = 100;
    /**
     * Linear decrement applied to the scale factor while the factor is above this value; below it
     * the factor is halved instead.
     */
    private static final float SCALE_STEP = 0.1f;
    /**
     * Connect and read timeout in milliseconds, applied to both download methods.
     */
    private static final int TIMEOUT_MS = 10000;
    /**
     * Shared result slot: downloadBitmap's worker writes it through cacheBitmap, and the waiting
     * caller reads it after the latch opens.
     */
    private static Bitmap cachedBitmap;

    private BitmapHelper() {
    }

    /**
     * Uses independent x and y factors, so the aspect ratio is not kept; for example, 200x100
     * scaled to 100x100 uses the factors 0.5 and 1.0, with filtering enabled.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int i, int i2) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) i / width, (float) i2 / height);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        createBitmap.getWidth();
        createBitmap.getHeight();
        return createBitmap;
    }

    public static Bitmap compressBelowLimit(Bitmap bitmap) {
        String decryptString;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, 230), StringDecoder.decode(new byte[]{}, 198));
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        byteArrayOutputStream.reset();
        bitmap.compress(Bitmap.CompressFormat.PNG, PNG_QUALITY, byteArrayOutputStream);
        // The first guess treats PNG size as proportional to pixel area, so it takes the square
        // root of limit/size to scale each side; a 131072-byte PNG gives sqrt(0.25) = 0.5. An
        // input already under the limit yields a factor above 1, but the loop never runs.
        float sqrt = (float) Math.sqrt(32768.0 / byteArrayOutputStream.toByteArray().length);
        // Starts as the input, so a bitmap that already fits is returned as is.
        Bitmap bitmap2 = bitmap;
        // Shrink the source image step by step until its PNG encoding fits the size limit
        while (byteArrayOutputStream.toByteArray().length > MAX_SIZE_BYTES && sqrt > 0.0f) {
            Matrix matrix = new Matrix();
            matrix.postScale(sqrt, sqrt);
            // Each attempt rescales the original bitmap rather than the previous result, so the
            // detail lost with each step does not add up over the iterations.
            bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecryptKt.decryptString(new byte[]{}, 185));
            sb.append(sqrt);
            sb.append(StringDecoder.decode(new byte[]{}, 253));
            sb.append(width);
            sb.append(StringDecryptKt.decryptString(new byte[]{}, 205));
            sb.append(height);
            sb.append(StringDecoder.decode(new byte[]{}, 31));
            sb.append(byteArrayOutputStream.toByteArray().length);
            LogUtils.logDebug(StringDecryptKt.decryptString(new byte[]{}, 151), sb.toString());
            byteArrayOutputStream.reset();
            bitmap2.compress(Bitmap.CompressFormat.PNG, PNG_QUALITY, byteArrayOutputStream);
            // Starting from 0.5, the factor goes roughly 0.4, 0.3, 0.2, then halves once it is no
            // longer above 0.1, which keeps it positive while the steps get smaller; the loop ends
            // when the encoding fits or the factor reaches zero.
            if (sqrt > SCALE_STEP) {
                sqrt -= SCALE_STEP;
            } else {
                sqrt *= 0.5f;
            }
        }
        decryptString = StringDecryptKt.decryptString(new byte[]{}, 164);
        LogUtils.logDebug(decryptString, StringDecryptKt.decryptString(new byte[]{}, 225));
        return bitmap2;
    }

    /**
     * Stores the bitmap in the shared static slot and returns the same reference unchanged.
     */
    public static Bitmap cacheBitmap(Bitmap bitmap) {
        cachedBitmap = bitmap;
        return bitmap;
    }

    /**
     * A null path or a missing file yields null, and a file that BitmapFactory cannot decode also
     * gives null; the stream is closed in every case, and a failure to close it is ignored.
     */
    public static Bitmap decodeFile(String str) {
        if (str == null) {
            return null;
        }
        Bitmap bitmap = null;
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(str);
            bitmap = BitmapFactory.decodeStream(fileInputStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException unused) {
                }
            }
        }
        return bitmap;
    }

    /**
     * When z is true, the bitmap is recycled right after encoding, so the caller must not draw or
     * reuse it afterwards; the byte array is taken before the stream is closed.
     */
    public static byte[] toPngBytes(Bitmap bitmap, boolean z) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, PNG_QUALITY, byteArrayOutputStream);
        if (z) {
            bitmap.recycle();
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        try {
            byteArrayOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return byteArray;
    }

    /**
     * str is the source URL and str2 the destination path; the absolute path is returned whether
     * or not the download succeeded, so callers have to inspect the file to know the outcome.
     */
    public static String downloadToFile(final String str, String str2) {
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        final File file = new File(str2);
        newSingleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                InputStream inputStream = null;
                HttpURLConnection connection = null;
                FileOutputStream fileOutputStream;
                try {
                    // Opening the output stream before any request creates or truncates the
                    // destination file, even if the request later fails.
                    fileOutputStream = new FileOutputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    fileOutputStream = null;
                }
                try {
                    connection = (HttpURLConnection) new URL(str).openConnection();
                    connection.setReadTimeout(TIMEOUT_MS);
                    connection.setConnectTimeout(TIMEOUT_MS);
                    connection.setRequestMethod(StringDecryptKt.decryptString(new byte[]{}, 187));
                    // Only a 200 response body is copied; any other status leaves the file empty
                    // but still counts down the latch.
                    if (connection.getResponseCode() == 200) {
                        inputStream = connection.getInputStream();
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int read = inputStream.read(buffer);
                            // read returns -1 at end of stream, and any non-positive count ends
                            // the copy.
                            if (read <= 0) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, read);
                        }
                    }
                    // The latch opens here, before the finally block disconnects and closes the
                    // streams, so the caller may resume while those closes are still in progress.
                    countDownLatch.countDown();
                } catch (Exception e) {
                    e.printStackTrace();
                    countDownLatch.countDown();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        // Block the caller until the background download has finished
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    /**
     * The TypedValue argument receives the resource's value metadata, which is discarded here.
     */
    public static Bitmap decodeRawResource(Resources resources, int i) {
        InputStream inputStream = null;
        Bitmap bitmap = null;
        try {
            inputStream = resources.openRawResource(i, new TypedValue());
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (Exception unused) {
            // a resource that cannot be read yields null
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException unused2) {
                }
            }
        }
        return bitmap;
    }

    /**
     * Non-200 responses and exceptions never call cacheBitmap, so in those cases the method
     * returns whatever cachedBitmap held before, possibly an image from an earlier call.
     */
    public static Bitmap downloadBitmap(final String str) {
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                InputStream inputStream = null;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(str).openConnection();
                    connection.setReadTimeout(TIMEOUT_MS);
                    connection.setConnectTimeout(TIMEOUT_MS);
                    connection.setRequestMethod(StringDecoder.decode(new byte[]{}, 97));
                    if (connection.getResponseCode() == 200) {
                        inputStream = connection.getInputStream();
                        // Storing before countDown matters: the latch's happens-before ordering is
                        // what makes this write visible to the thread returning cachedBitmap.
                        BitmapHelper.cacheBitmap(BitmapFactory.decodeStream(inputStream));
                    }
                    countDownLatch.countDown();
                } catch (Exception e) {
                    e.printStackTrace();
                    countDownLatch.countDown();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        // Block the caller until the background download has finished
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return cachedBitmap;
    }
}
