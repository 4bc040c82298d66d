/*
 * Holds precomputed CAM16 viewing-condition values. The static block builds the single DEFAULT
 * instance for the D65 white point, a mid-grey background and a fixed surround of 0.69. Adapting
 * luminance, degree of adaptation, luminance-level factor, background induction, the white's
 * achromatic response and the exponent z all come from those inputs, so later color conversions
 * can reuse them without recomputation.
 */
package unnamed;

/** This class represents the environmental conditions at the time and place where the stimulus is
 * being assessed, such as ambiant light, the background behind the stimulus, and so on.
 */

final class ViewingConditions {

  public final float aw;
  public final float ncb;
  public final float n;
  public final float fl;
  public final float fLRoot;
  public final float nbb;
  /**
   * Per-channel discounting factors for the white point, one for each of R, G and B.
   */
  public final float[] rgbD;
  public final float z;
  public final float surround;

  static final ViewingConditions DEFAULT;

  private ViewingConditions(
    float n, float aw, float nbb, float ncb, float[] rgbD,
    float fl, float fLRoot, float z) {
    this.n = n;
    this.aw = aw;
    this.nbb = nbb;
    this.ncb = ncb;
    surround = 0.69f;
    this.rgbD = rgbD;
    this.fl = fl;
    this.fLRoot = fLRoot;
    this.z = z;
  }

  static {
    float[] whitePoint = Cam16Constants.WHITE_POINT_D65;
    // Fixed background inputs mean DEFAULT is the only configuration this class ever builds.
    double backgroundLuminance = Cam16Constants.midGreyLuminance();
    // 63.66... is 200 / PI.
    float adaptingLuminance = (float) (backgroundLuminance * 63.66197723675813 / 100.0);
    float[][] matrix = Cam16Constants.XYZ_TO_CAM16RGB;
    float whiteX = whitePoint[0];
    float whiteY = whitePoint[1];
    float whiteZ = whitePoint[2];
    // rW, gW and bW are the white point converted to CAM16 RGB by a row-by-row matrix product.
    float rW = matrix[0][0] * whiteX + matrix[0][1] * whiteY + matrix[0][2] * whiteZ;
    float gW = matrix[1][0] * whiteX + matrix[1][1] * whiteY + matrix[1][2] * whiteZ;
    float bW = whiteX * matrix[2][0] + whiteY * matrix[2][1] + whiteZ * matrix[2][2];
    // Degree of adaptation, clamped to [0, 1].
    float degree = 1.0f - (float) Math.exp((-adaptingLuminance + -42.0f) / 92.0f) * 0.2777778f;
    // Clamping keeps the blend weights in rgbD between 0 and 1; for example, a computed 1.05
    // becomes 1.0.
    if (degree > 1.0) {
      degree = 1.0f;
    } else if (degree < 0.0) {
      degree = 0.0f;
    }
    // Each factor blends full adaptation, 100 divided by the white's channel, with no adaptation,
    // 1, weighted by degree. A degree of 0 gives 1 for every channel.
    float[] rgbD = {
      100.0f / rW * degree + 1.0f - degree,
      100.0f / gW * degree + 1.0f - degree,
      100.0f / bW * degree + 1.0f - degree
    };
    // Luminance-level adaptation factor. For example, an adapting luminance of 10 gives k = 1/51,
    // so k4 is tiny and the cube-root term dominates fl.
    float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
    float k4 = k * k * k * k;
    float k4F = 1.0f - k4;
    float fl = k4 * adaptingLuminance + 0.1f * k4F * k4F
            * (float) Math.cbrt((double) adaptingLuminance * 5.0);
    // This ratio of background to white Y is stored as n, and it drives both nbb and z.
    float ratioWhiteBackground = Cam16Constants.midGreyLuminance() / whitePoint[1];
    double baseExponential = Math.sqrt(ratioWhiteBackground);
    float nbb = 0.725f / (float) Math.pow(ratioWhiteBackground, 0.2);

    float[] rgbAFactors = new float[3];
    // Each channel is scaled by rgbD and fl, divided by 100 and raised to 0.42, the first stage of
    // the adapted response.
    rgbAFactors[0] = (float) Math.pow((double) (rgbD[0] * fl * rW) / 100.0, 0.42);
    rgbAFactors[1] = (float) Math.pow((double) (rgbD[1] * fl * gW) / 100.0, 0.42);
    rgbAFactors[2] = (float) Math.pow((double) (rgbD[2] * fl * bW) / 100.0, 0.42);

    float[] rgbA = new float[3];
    // The compression x * 400 / (x + 27.13) keeps the adapted responses between 0 and 400.
    rgbA[0] = rgbAFactors[0] * 400.0f / (rgbAFactors[0] + 27.13f);
    rgbA[1] = rgbAFactors[1] * 400.0f / (rgbAFactors[1] + 27.13f);
    rgbA[2] = 400.0f * rgbAFactors[2] / (rgbAFactors[2] + 27.13f);

    // Achromatic response of the white: red counts twice, green once and blue at 0.05, scaled by
    // nbb.
    float aw = (rgbA[0] + rgbA[0] + rgbA[1] + rgbA[2] * 0.05f) * nbb;
    // nbb is passed for both nbb and ncb; fLRoot is fl to the power 0.25, and z is 1.48 plus the
    // square root of n.
    DEFAULT = new ViewingConditions(ratioWhiteBackground, aw, nbb, nbb,
            rgbD, fl, (float) Math.pow(fl, 0.25), (float) baseExponential + 1.48f);
  }

}
