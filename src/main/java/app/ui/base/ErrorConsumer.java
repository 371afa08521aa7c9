/*
 * Logs any Throwable it receives as an RxJava Consumer, choosing one of three messages by
 * exception type and logging the wrapped cause in place of RxJava's two wrapper exceptions.
 */
package app.ui.base;

import app.logging.Log2;
import app.util.codec.StringDecryptKt;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Logs errors, unwrapping RxJava's wrapper exceptions where possible.
 */
public class ErrorConsumer implements Consumer<Throwable> {

    @Override
    public void accept(Throwable e) {
        if (e instanceof UndeliverableException) {
            Log2.error(((UndeliverableException) e).getCause(), StringDecryptKt.decrypt(new byte[]{}, 252));
        } else if (e instanceof OnErrorNotImplementedException) {
            Throwable cause = ((OnErrorNotImplementedException) e).getCause();
            // With no cause, the wrapper itself is logged rather than null.
            Log2.error(cause!=null?cause:e, StringDecryptKt.decrypt(new byte[]{}, 238));
        } else {
            Log2.error(e, StringDecryptKt.decrypt(new byte[]{}, 233));
        }
    }
}
