/*
 * Typed callback shapes taking zero to five arguments or a variable list, plus the single
 * variable-argument call that InstanceLocator's proxies implement. A CallN found for the Callbacks
 * type is wrapped so that call(args) reaches it when the argument count equals N.
 */
package app.inject.locator;

import androidx.annotation.NonNull;

public interface Callbacks {
    public interface Call0<Result> {
        Result call();
    }

    public interface Call1<Param1, Result> {
        Result call(Param1 p1);
    }

    public interface Call2<Param1, Param2, Result> {
        Result call(Param1 p1, Param2 p2);
    }

    public interface Call3<Param1, Param2, Param3, Result> {
        Result call(Param1 p1, Param2 p2, Param3 p3);
    }

    public interface Call4<Param1, Param2, Param3, Param4, Result> {
        Result call(Param1 p1, Param2 p2, Param3 p3, Param4 p4);
    }

    public interface Call5<Param1, Param2, Param3, Param4, Param5, Result> {
        Result call(Param1 p1, Param2 p2, Param3 p3, Param4 p4, Param5 p5);
    }

    public interface VarargsCall<Result> {
        Result call(@NonNull Object... args);
    }

    <T> T call(Object... args);
}
