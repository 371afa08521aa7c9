package app.analytics.client

/**
 * The listener ParamsBuilder holds (setListener/getListener): a source of extra request headers. Nothing
 * in the tree sets one or reads from it, so it declares no member.
 */
interface ExtraHeadersSource
