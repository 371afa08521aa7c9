/*
 * Process-wide holder of the latest payment result Item, which it passes to registered
 * ConfigCallback listeners. addCallback registers a listener and then replays the stored item, so
 * a listener added after the result still receives it.
 */
package app.order.pay;

import app.dispatch.sdk.core.callback.ConfigCallback;
import app.model3.Item;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 支付回调管理器
 * 支持多个监听器接收结果通知
 */
public class PayCallbackManager {
    
    private static PayCallbackManager instance;
    private Item item;
    
    /**
     * 通知监听器
     */
    private CopyOnWriteArrayList<ConfigCallback> callbacks = new CopyOnWriteArrayList<>();
    
    private PayCallbackManager() {
    }
    
    /**
     * 获取单例实例
     */
    public static PayCallbackManager getInstance() {
        if (instance == null) {
            synchronized (PayCallbackManager.class) {
                if (instance == null) {
                    instance = new PayCallbackManager();
                }
            }
        }
        return instance;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    /**
     * A null item returns early without clearing the stored one. Any count other than 0 or 2, for
     * example 1, calls onFailure with -1 and the item's label.
     */
    public void notifyPayResult(Item item) {
        if (item == null) {
            return;
        }
        this.item = item;
        for( ConfigCallback ocall : callbacks){
            if( ocall != null){
                // 0 和 2 视为成功
                if( item.count == 0 ||  item.count == 2  ){
                    ocall.onSuccess();
                }else {
                    ocall.onFailure(-1, item.label);
                }
            }
        }
    }
    
    /**
     * 添加通知监听器，并立即按当前结果通知
     */
    public void addCallback(ConfigCallback callback) {
        if (callback == null) {
            return;
        }
        else if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
        // The replay goes to every registered listener, not only the new one, so earlier listeners
        // are notified again. If no item is stored, nothing is sent.
        this.notifyPayResult(this.item);
    }
    

}
