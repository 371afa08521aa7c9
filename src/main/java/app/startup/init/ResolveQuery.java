package app.startup.init;

/** The registry under the name AppStartup uses: app.inject.binding.ResolveQuery. */
public class ResolveQuery extends app.inject.binding.ResolveQuery {
}
