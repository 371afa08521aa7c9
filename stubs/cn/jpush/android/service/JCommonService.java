// Stand-in for the JPush SDK's JCommonService: the service the app subclasses so the push SDK can run in
// it. No push SDK runs here, so it does nothing and binds to nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
