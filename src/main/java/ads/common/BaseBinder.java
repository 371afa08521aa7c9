package ads.common;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Base of the local binder stubs: registers itself under its interface descriptor. */
public class BaseBinder extends Binder implements IInterface {
    public BaseBinder(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
