package app.navigation;

/**
 * 导航请求结果监听
 * <p>
 * 作为 {@link RequestCallback.Result2} 的实现，
 * 持有 LinkResolver 与当前 FragmentRequest。
 */
public final class NavigationRequestListener implements RequestCallback.Result2 {

    /**
     * LinkResolver 实例
     */
    public final LinkResolver owner;
    /**
     * 当前导航请求所关联的 FragmentRequest 引用。
     */
    public final FragmentRequest request;

    /**
     * 构造方法
     *
     * @param owner       LinkResolver 实例
     * @param request FragmentRequest 实例
     */
    public NavigationRequestListener(LinkResolver owner, FragmentRequest request) {
        this.owner = owner;
        this.request = request;
    }

}
