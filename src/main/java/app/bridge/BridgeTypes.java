package app.bridge;

/**
 * The callback types AppBridge's methods take. AppBridge only names them in its signatures and no
 * implementation of AppBridge is in the tree, so no member of them is called.
 */
public final class BridgeTypes {

    private BridgeTypes() {
    }

    public interface StateCallback {
    }

    public interface ResultCallback {
    }

    public interface EventCallback {
    }
}
