package app.fragment.router

/**
 * The provider FragmentRouter computes on first use. The content SDK's own provider is not in the app,
 * so the calls go to [StubFragmentProvider], which logs each one and reports no content.
 */
class FragmentRouterFactory : FragmentProvider by StubFragmentProvider()
