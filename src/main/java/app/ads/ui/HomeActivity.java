/*
 * Final screen class that adds nothing to BaseScreen.
 */
package app.ads.ui;

public final class HomeActivity extends BaseScreen {
}
