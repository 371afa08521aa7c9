package app.provider;

/**
 * {@link Provider} 的空实现。
 */
public final class DefaultProvider implements Provider {
}
