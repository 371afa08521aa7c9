package app.edition

/** The app's editions; the settings screen names the one whose code is the app's version code. */
enum class AppEdition(val code: Int) {
    ALPHA(1),
    BETA(2),
    GAMMA(3),
    DELTA(4),
    EPSILON(5),
    ZETA(6),
    ETA(7),
    THETA(8),
    IOTA(9),
    KAPPA(10)
}
