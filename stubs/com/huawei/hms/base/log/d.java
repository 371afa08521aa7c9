// Stand-in for the HMS base SDK's log-node interface: one link of the log chain, which can pass records to the next node.
package com.huawei.hms.base.log;

import android.content.Context;

public interface d {

    void a(Context context, String logFilePath);

    void a(d next);

    void a(String record, int level, String tag, String msg);
}
