package app.ui.widget.logo;

/** Supplies the drawable of the ad logo shown on an ad; each mediation module names its own by subclassing. */
public abstract class BaseLogoProvider {
    public abstract int getLogoResource();
}
