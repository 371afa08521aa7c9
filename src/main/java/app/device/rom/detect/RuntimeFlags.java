package app.device.rom.detect;

/**
 * Which vendor ROM the device runs, for SystemProperties2's choice of build property. The four vendors
 * are named only by SystemProperties2's order and their names and markers are hidden strings, so no
 * device is recognised as any of them.
 */
public final class RuntimeFlags {

    private RuntimeFlags() {
    }

    public static boolean isFirstVendorRom() {
        return false;
    }

    public static boolean isSecondVendorRom() {
        return false;
    }

    public static boolean isThirdVendorRom() {
        return false;
    }

    public static boolean isFourthVendorRom() {
        return false;
    }
}
