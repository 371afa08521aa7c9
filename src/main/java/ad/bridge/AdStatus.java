package ad.bridge;

/** Status of an ad record as reported to AdManager2's param callback. */
public enum AdStatus {
    LOADING,
    READY,
    SHOWING,
    CLOSED,
    ERROR
}
