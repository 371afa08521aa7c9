/*
 * Declares a binder interface whose abstract stub passes a fixed interface descriptor string to
 * the base binder.
 */
package ads.dynamic;

import android.os.IInterface;

import ads.common.BaseBinder;

public interface ObjectWrapper extends IInterface {
    abstract class Stub extends BaseBinder
            implements ObjectWrapper {
        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }
    }
}
