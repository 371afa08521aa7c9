package app.provider;

/**
 * 标记接口。
 */
public interface Provider {
}
