/*
 * Registers an implementation of Named through the DRouter @Service annotation. getName and getId
 * each return the result of StringDecoder.decryptString, called with fixed arguments. Companion is
 * an empty nested class.
 */
package app.binding.router;

import app.binding.model.Named;

import com.didi.drouter.annotation.Service;
import com.u.boh.StringDecoder;

@Service(function = Named.class)
public final class ServiceImpl2 implements Named {

    static {
        // the decoded value is not used
        StringDecoder.decryptString(new byte[]{}, 32);
    }

    public ServiceImpl2() {
    }

    @Override
    public String getName() {
        return StringDecoder.decryptString(
                new byte[]{
                }, 123);
    }

    @Override
    public Object getId() {
        return StringDecoder.decryptString(
                new byte[]{
                }, 38);
    }

    public static final class Companion {}
}
