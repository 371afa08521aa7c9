/*
 * ARouter provider contract: tryRoute reports in its boolean whether it handled an intent, and
 * navigateTo opens a route string.
 */
package app.provider.contract;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface RouteProvider extends IProvider {

    boolean tryRoute(Context context, Intent intent);

    void navigateTo(Context context, String route);

}
