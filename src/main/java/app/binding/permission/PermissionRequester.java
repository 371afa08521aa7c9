/*
 * Requests a permission and reports the Boolean outcome through a Kotlin callback.
 */
package app.binding.permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface PermissionRequester {
    void requestPermission(Permission permission, Function1<? super Boolean, Unit> callback);
}
