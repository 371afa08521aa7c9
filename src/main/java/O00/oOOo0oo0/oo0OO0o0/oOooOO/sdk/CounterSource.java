/*
 * Defines a source of long values looked up by an int code, with a process-wide default reached
 * through the static getSource. That default is a single no-op implementation held by Default,
 * which answers 0 for every code.
 */
package O00.oOOo0oo0.oo0OO0o0.oOooOO.sdk;

import kotlin.jvm.JvmStatic;

/**
 * 数据源接口，默认提供空实现。
 */
public interface CounterSource {

    final class Default {
        public static final Default INSTANCE = new Default();
        /**
         * Set once in the static initializer and never reassigned, so every getSource call returns
         * the same NoOpSource.
         */
        private static final CounterSource source;

        static {
            source = new Default.NoOpSource();
        }

        private Default() {}

        public final CounterSource getSource() {
            return source;
        }

        /**
         * Does nothing, since the source is already set when the class loads.
         */
        @JvmStatic
        public static void init() {}

        public static final class NoOpSource implements CounterSource {

            @Override
            public long getValue(int code) {
                return 0L;
            }
        }
    }

    CounterSource.Default defaultInstance = Default.INSTANCE;

    static CounterSource getSource() {
        return defaultInstance.getSource();
    }

    long getValue(int code);
}
