/*
 * Same boolean shape as FlagCallback, yet a distinct, non-interchangeable type.
 */
package O00.oOOo0oo0.oo0OO0o0.oOooOO.sdk.listener;

/**
 * 标记变更监听接口。
 */
public interface FlagListener {
    void onChanged(boolean value);
}
