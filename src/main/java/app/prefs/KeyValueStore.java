package app.prefs;

import android.os.Parcelable;

import app.util.codec.StringDecryptKt;

import com.u.boh.StringDecoder;

import java.io.Serializable;

/**
 * KeyValue 存储接口
 * <p>
 * 提供统一的键值存储抽象。
 */
public interface KeyValueStore {
    
    // ==================== 字符串操作 ====================
    
    /**
     * 读取字符串值
     * @param key    键名
     * @param defValue 默认值
     * @return 存储的字符串
     */
    String getString(String key, String defValue);
    
    /**
     * 写入字符串值
     * @param key   键名
     * @param value 字符串值
     */
    void putString2(String key, String value);
    
    // ==================== 基本类型操作 ====================
    
    /**
     * 读取整型值
     */
    int getInt(String key, int defValue);
    
    /**
     * 写入整型值
     */
    void putInt2(String key, int value);
    
    /**
     * 读取长整型值
     */
    long getLong(String key, long defValue);
    
    /**
     * 写入长整型值
     */
    void putLong2(String key, long value);
    
    /**
     * 读取浮点型值
     */
    float getFloat(String key, float defValue);
    
    /**
     * 写入浮点型值
     */
    void putFloat2(String key, float value);
    
    /**
     * 读取双精度值
     */
    double getDouble(String key, double defValue);
    
    /**
     * 写入双精度值
     */
    void putDouble(String key, double value);
    
    /**
     * 读取布尔值
     */
    boolean getBoolean(String key, boolean defValue);
    
    /**
     * 写入布尔值
     */
    void putBoolean2(String key, boolean value);
    
    // ==================== 二进制操作 ====================
    
    /**
     * 读取二进制数据
     * @param key 键名
     * @return 二进制数据
     */
    byte[] getBytes(String key);
    
    /**
     * 写入二进制数据
     * @param key   键名
     * @param bytes 二进制数据
     */
    void putBytes(String key, byte[] bytes);
    
    // ==================== 序列化操作 ====================
    
    /**
     * 读取序列化对象（反序列化）
     * @param key 键名
     * @param cls 目标类 class
     * @param <T> 泛型类型
     * @return 对象实例
     */
    <T extends Serializable> T getSerializable(String key, Class<T> cls);
    
    /**
     * 写入序列化对象
     * @param key   键名
     * @param value 可序列化对象
     */
    void putSerializable(String key, Serializable value);
    
    /**
     * 读取 Parcelable 对象
     * @param key 键名
     * @param cls 目标类 class
     * @param <T> 泛型类型
     * @return 对象实例
     */
    <T extends Parcelable> T getParcelable(String key, Class<T> cls);
    
    /**
     * 写入 Parcelable 对象
     * @param key   键名
     * @param value Parcelable 对象
     */
    void putParcelable(String key, Parcelable value);

    void remove(String key);
    
    // ==================== 清空操作 ====================
    
    /**
     * 清空所有存储数据
     */
    void clear2();
    
    // Default 方法实现
    
    final class Defaults {

        public static int getIntDefault(KeyValueStore ks, String key, int defValue, int flags, Object o) {
            if (o != null) {
                throw new UnsupportedOperationException(StringDecryptKt.decryptString(new byte[]{}, 249));
            } else {
                return ks.getInt(key, (flags & 2) != 0 ? 0 : defValue);
            }
        }

        public static double getDoubleDefault(KeyValueStore ks, String key, double defValue, int flags, Object o) {
            if (o != null) {
                throw new UnsupportedOperationException(StringDecryptKt.decryptString(new byte[]{}, 230));
            } else {
                return ks.getDouble(key, (flags & 2) != 0 ? 0.0D : defValue);
            }
        }

        public static boolean getBooleanDefault(KeyValueStore ks, String key, boolean defValue, int flags, Object o) {
            if (o != null) {
                throw new UnsupportedOperationException(StringDecryptKt.decryptString(new byte[]{}, 43));
            } else {
                return ks.getBoolean(key, (flags & 2) != 0 ? false : defValue);
            }
        }

        public static String getStringDefault(KeyValueStore ks, String key, String defValue, int flags, Object o) {
            if (o != null) {
                throw new UnsupportedOperationException(StringDecryptKt.decryptString(new byte[]{}, 242));
            } else {
                return ks.getString(key, (flags & 2) != 0 ? "" : defValue);
            }
        }

        public static float getFloatDefault(KeyValueStore ks, String key, float defValue, int flags, Object o) {
            if (o != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, 52));
            } else {
                return ks.getFloat(key, (flags & 2) != 0 ? 0.0F : defValue);
            }
        }

        public static long getLongDefault(KeyValueStore ks, String key, long defValue, int flags, Object o) {
            if (o != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, 133));
            } else {
                return ks.getLong(key, (flags & 2) != 0 ? 0L : defValue);
            }
        }
    }
}
