package unnamed;

/**
 * How one motion axis is read: its value at rest or fully released (lowerBound) and the flat range
 * around zero that counts as rest (deadZone).
 */
public final class AxisCalibration {
    public final float lowerBound;
    public final float deadZone;

    public AxisCalibration(float lowerBound, float deadZone) {
        this.lowerBound = lowerBound;
        this.deadZone = deadZone;
    }
}
