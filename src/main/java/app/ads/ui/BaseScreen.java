package app.ads.ui;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel base of the ad pages' screen models ({@link HomeActivity}).
 */
public abstract class BaseScreen extends ViewModel {
}
