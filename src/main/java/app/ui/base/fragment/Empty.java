/*
 * Provides one shared, stateless FragmentHelperBase value through INSTANCE.
 */
package app.ui.base.fragment;

public final class Empty extends FragmentHelperBase{
	public static final Empty INSTANCE = new Empty();
	private Empty() {
	}
}
