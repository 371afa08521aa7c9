package ad.bridge;

/**
 * 生命周期回调接口。
 */
public interface ReportCallback {
    /** 开始回调。 */
    void onStart();
    /** 结束回调。 */
    void onStop();
}
