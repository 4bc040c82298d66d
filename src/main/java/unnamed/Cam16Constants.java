package unnamed;

/** Color science constants for the CAM16 viewing conditions. */
final class Cam16Constants {
    /** Converts CIE XYZ to CAM16 RGB. */
    static final float[][] XYZ_TO_CAM16RGB = {
        {0.401288f, 0.650173f, -0.051461f},
        {-0.250268f, 1.204414f, 0.045854f},
        {-0.002079f, 0.048952f, 0.953127f},
    };

    /** The D65 white point in CIE XYZ. */
    static final float[] WHITE_POINT_D65 = {95.047f, 100.0f, 108.883f};

    private Cam16Constants() {}

    /** The relative luminance Y (0 to 100) of a mid-grey background, L* 50. */
    static float midGreyLuminance() {
        double fy = (50.0 + 16.0) / 116.0;
        return (float) (fy * fy * fy * 100.0);
    }
}
