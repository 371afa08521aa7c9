/*
 * Carries an integer event type and a varargs array of parameters. getParam reads one parameter by
 * position and casts it to the requested class. It returns null when the class is null, the array
 * is null or too short, the slot is null, or the type does not match; the last two cases log an
 * error. The constructor logs a type below 100 but still builds the event.
 */
package com.qq.e.comm.adevent;

import com.qq.e.comm.util.GDTLogger;
import com.u.boh.StringDecoder;

/**
 * 广告事件，携带事件类型和参数。
 *
 */
public class ADEvent {
    // 事件类型
    public final int type;
    // 事件携带的参数
    public final Object[] params;

    /**
     * 获取第0位置的指定类型的参数内容。
     *
     * @param <T>      根据传入的localClz返回指定类型
     * @param localClz 指定类型，为null时返回null
     * @return 参数位置存在且类型匹配，返回对应类型的值；否则返回null
     */
    public <T> T getParam(Class<T> localClz) {
        return getParam(0, localClz);
    }

    /**
     * 获取指定类型的第index位置的参数内容。
     *
     * @param <T>   根据传入的clz返回指定类型
     * @param index 参数位置
     * @param clz   指定类型，为null时返回null
     * @return 参数位置存在且类型匹配，返回对应类型的值；否则返回null
     */
    public <T> T getParam(int index, Class<T> clz) {
        if (clz == null) {
            return null;
        }
        if (params != null) {
            // The index must be non-negative. An index at or past the length returns null without
            // logging, for example index 2 when two params were given.
            if (params.length > index) {
                Object param = params[index];
                if (param == null) {
                    GDTLogger.e(StringDecoder.decode(new byte[]{}, 71) + type);
                    return null;
                }
                // isInstance also accepts subclasses. An Integer param requested as Number.class
                // is returned, while requesting String.class logs both class names and returns
                // null.
                if (clz.isInstance(param)) {
                    return clz.cast(param);
                } else {
                    logError(StringDecoder.decode(new byte[]{}, 7) + type
                            + StringDecoder.decode(new byte[]{},
                            43) + clz.getName() + StringDecoder.decode(new byte[]{},
                            37) + param.getClass().getName());
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * 获取实例
     *
     * @param type   事件类型，小于100时记录错误日志
     * @param params 参数
     */
    public ADEvent(int type, Object... params) {
        this.type = type;
        this.params = params;
        // A type below 100 is only logged; the event is still created and usable.
        if (type < 100) {
            logError(StringDecoder.decode(new byte[]{}, 184) + type);
        }
    }

    public int getType() {
        return type;
    }

    public final void logError(String msg) {
        GDTLogger.e(msg);
    }

}
