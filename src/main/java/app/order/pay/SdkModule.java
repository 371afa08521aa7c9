/*
 * Abstract base for startup modules. Subclasses supply a priority and the attach and init hooks,
 * and share an initialized flag that markInitialized sets and nothing here clears.
 */
package app.order.pay;

import android.app.Application;
import android.content.Context;

public abstract class SdkModule {
    
    public boolean initialized = false;
    
    public abstract int getPriority();
    
    public abstract void init(Application application);
    
    public abstract void attach(Application application, Context base);
    
    /**
     * 检查是否已初始化
     * @return 是否已初始化
     */
    public final boolean isInitialized() {
        return initialized;
    }
    
    /**
     * 标记为已初始化
     */
    public final void markInitialized() {
        this.initialized = true;
    }
}
