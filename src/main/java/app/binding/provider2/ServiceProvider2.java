/*
 * Registers, through the DRouter @Service annotation, an implementation of Named. Its id and name
 * are each produced by decoding a fixed byte array with the shared decoder on every call.
 */
package app.binding.provider2;

import app.binding.model.Named;
import app.util.codec.StringDecryptKt;

import com.didi.drouter.annotation.Service;

@Service(function = {Named.class})
public final class ServiceProvider2 implements Named {
    static {
        // The decoded value is discarded
        StringDecryptKt.decryptString(new byte[]{}, 216);
    }

    public static final class ProviderStub {
    }

    @Override
    public Object getId() {
        return StringDecryptKt.decryptString(new byte[]{}, 40);
    }

    @Override
    public String getName() {
        return StringDecryptKt.decryptString(new byte[]{}, 50);
    }
}
