package app.pririmex;

/** Outcome of a driver-info read: whether a reply arrived, and the driver's record when it held one. */
public final class DriverInfoResult {
    public final boolean success;
    public final PririmexDriverInfo driverInfo;

    public DriverInfoResult(boolean success, PririmexDriverInfo driverInfo) {
        this.success = success;
        this.driverInfo = driverInfo;
    }
}
