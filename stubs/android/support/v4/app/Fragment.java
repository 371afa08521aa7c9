// Stand-in for the support library's Fragment, which ARouter 1.5.2 (built against the support library) tests a
// routed fragment against before it hands it its arguments. Without the class that test fails with
// NoClassDefFoundError; the app's androidx fragments are no instances of it, so ARouter hands them no arguments.
package android.support.v4.app;

public class Fragment extends androidx.fragment.app.Fragment {
}
