/*
 * Exposes one shared stateless FragmentHelperBase value; the private constructor prevents more.
 */
package app.ui.base.fragment;

public final class Loading extends FragmentHelperBase {
	public static final Loading INSTANCE = new Loading();
	private Loading() {
	}
}
