/*
 * Gives static access to the shared TrackerFacade instance.
 */
package app.push.api;

public final class ScenarioRegistry {

    /**
     * 返回共享的事件上报实例
     */
    public static final TrackerFacade getInstance() {
        return TrackerFacade.instance;
    }

}
