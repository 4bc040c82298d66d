/*
 * Probes the display and media stack to decide streaming parameters. probe measures the panel size
 * and density and checks HDR10 on televisions. It then walks a ladder of VP9 and AVC formats
 * through findDecoder to set resolutionTier, codecLevel and hdrEnabled, and finally records audio
 * abilities and the encodings that output devices report. The public fields keep their defaults
 * until probe runs, and supportsEncoding reflects only what earlier probe calls collected.
 */
package unnamed;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import java.util.Arrays;
import java.util.HashSet;

public final class DeviceCapabilities {
    private static final String TAG = "DeviceCapabilities";
    private static final String MIME_VP9 = "video/x-vnd.on2.vp9";
    private static final String MIME_AVC = "video/avc";
    /**
     * Name prefixes of the platform software decoders, which findDecoder skips.
     */
    private static final String OMX_GOOGLE_PREFIX = "OMX.google";
    private static final String C2_ANDROID_PREFIX = "c2.android";

    public boolean hdrEnabled = false;
    public int screenWidth = 0;
    public int screenHeight = 0;
    public boolean hdrSupported = false;
    /**
     * Replaced during probe by the display's densityDpi, or by 120 on a television.
     */
    public int screenDpi = 240; // DisplayMetrics output

    /**
     * Both stay 1 unless probe finds a decoder. VP9 sets codecLevel 3 and AVC sets 2;
     * resolutionTier becomes 5, 3 or 2 for 4K, 1080 and 720.
     */
    public int codecLevel = 1;
    public int resolutionTier = 1;

    /**
     * Only probe on a television sets these; on other devices they stay as they were.
     */
    public boolean multiChannelPcm = false;
    public boolean eac3Available = false;

    /**
     * Union of the encodings reported by output devices. probe fills it and nothing clears it, so
     * repeated probes accumulate.
     */
    private final HashSet<Integer> supportedEncodings;

    public DeviceCapabilities() {
        super();
        supportedEncodings = new HashSet<>();
    }

    /**
     * False when no UiModeManager service is available.
     */
    public static boolean isTelevision(Context c) {
        UiModeManager uiModeManager = (UiModeManager) c.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager != null
                && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    // Physical size of the default display, taken from the Sony 4K panel feature or the
    // display-size system property; null when it can't be read this way.
    private Point getRealSize(Context context, Display d) {
        // Only the default display is sized here; for any other display probe falls back to
        // DisplayMetrics.
        if (d.getDisplayId() != Display.DEFAULT_DISPLAY) {
            return null;
        }

        // Sony BRAVIA TVs exposing this system feature have a 4K panel.
        if (isTelevision(context)
                && "Sony".equals(Build.MANUFACTURER)
                && Build.MODEL.startsWith("BRAVIA")
                && context.getPackageManager()
                .hasSystemFeature("com.sony.dtv.hardware.panel.qfhd")
        ) {
            return new Point(3840, 2160);
        }

        String hardwareSize;
        // Before Android P the size comes from one system property; from P on it comes from the
        // vendor-prefixed one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            hardwareSize = LegacyLeanbackHelper.getProperty("sys.display-size");
        } else {
            hardwareSize = LegacyLeanbackHelper.getProperty("vendor.display-size");
        }

        if (!TextUtils.isEmpty(hardwareSize)) {
            try {
                // A limit of -1 keeps trailing empty pieces. "3840x" yields two parts and the
                // empty one fails parseInt, while "3840x2160" yields 3840 and 2160.
                String[] dimensions = hardwareSize.trim().split("x", -1);
                if (dimensions.length == 2) {
                    int x = Integer.parseInt(dimensions[0]);
                    int y = Integer.parseInt(dimensions[1]);
                    // Zero or negative sizes are rejected just like malformed ones.
                    if (x > 0 && y > 0)
                        return new Point(x, y);
                }
                // Any shape other than two positive numbers is routed into the catch below, so
                // every bad value ends at the null return.
                throw new NumberFormatException();
            } catch (NumberFormatException ignored) {
                // Ignore: fall back to other
            }
        }
        return null;
    }

    // Given a MediaFormat to demand of the codecs, see if the list has a suitable hardware
    // decoder, and if it does, return the name of the matching codec.
    private static String findDecoder(MediaCodecList list, MediaFormat format) {
        String mime = format.getString(MediaFormat.KEY_MIME);
        // Codecs are tried in list order, and the first one that accepts the whole format wins.
        for (MediaCodecInfo codecInfo : list.getCodecInfos()) {
            if (codecInfo.isEncoder()) {
                continue;
            }
            // isHardwareAccelerated exists only from Android Q; on older releases software codecs
            // without the skipped prefixes can still match.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (!codecInfo.isHardwareAccelerated()) {
                    continue;
                }
            }
            String codecName = codecInfo.getName();
            if (codecName.startsWith(OMX_GOOGLE_PREFIX)
                    || codecName.startsWith(C2_ANDROID_PREFIX)) {
                // Skip the platform's software codecs.
                continue;
            }
            try {
                MediaCodecInfo.CodecCapabilities caps = codecInfo.getCapabilitiesForType(mime);
                if (caps != null && caps.isFormatSupported(format)) {
                    return codecInfo.getName();
                }
            } catch (IllegalArgumentException e) {
                // The codec has no capabilities for this type.
            }
        }
        return null;
    }

    // VP9 format for 4K or 1080p, optionally HDR (profile 2); the height is only set when
    // "tall" is true.
    private static MediaFormat buildVp9Format(boolean fourK, boolean hdr, boolean tall) {
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, MIME_VP9);
        // isFormatSupported also checks requested features, so only decoders with adaptive
        // playback pass.
        format.setFeatureEnabled(MediaCodecInfo.CodecCapabilities.FEATURE_AdaptivePlayback, true);
        // VP9Profile2 is set only from Android N; below that, an HDR request builds the same
        // format as SDR.
        if (hdr && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            format.setInteger(MediaFormat.KEY_PROFILE, MediaCodecInfo.CodecProfileLevel.VP9Profile2);
        }
        // fourK true gives 3840 by 2160, and false gives 1920 by 1080.
        int width = fourK ? 3840 : 1920;
        format.setInteger(MediaFormat.KEY_WIDTH, width);
        if (tall) {
            int height = fourK ? 2160 : 1080;
            format.setInteger(MediaFormat.KEY_HEIGHT, height);
        }
        return format;
    }

    /**
     * Always includes the height; probe builds the heightless form directly only for its 1080
     * retry.
     */
    private static MediaFormat createVp9Format(boolean fourK, boolean hdr) {
        MediaFormat format = buildVp9Format(fourK, hdr, true);
        return format;
    }

    /**
     * Must run before the public fields or supportsEncoding are read. Only hdrSupported is reset
     * here, so resolutionTier, codecLevel and hdrEnabled keep their earlier values when no decoder
     * matches.
     */
    public final void probe(final Context context, Display display) {
        // Grab the screen size in native pixels
        Point dimensions = getRealSize(context, display);
        // getRealMetrics gives the full panel size in pixels, including the areas that system bars
        // take.
        if (dimensions == null) {
            dimensions = new Point();
            DisplayMetrics dm = new DisplayMetrics();
            display.getRealMetrics(dm);
            dimensions.x = dm.widthPixels;
            dimensions.y = dm.heightPixels;
        }
        screenWidth = dimensions.x;
        screenHeight = dimensions.y;

        // Grab the DisplayMetrics DPI
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        screenDpi = metrics.densityDpi;
        // Televisions always report 120, whatever density was measured.
        if (isTelevision(context)) {
            screenDpi = 120;
        }

        // HDR counts as supported only when a TV display reports HDR10.
        hdrSupported = false;
        // getHdrCapabilities needs Android N, so older TVs and all non-TV devices leave
        // hdrSupported false.
        if (isTelevision(context) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Display.HdrCapabilities caps = display.getHdrCapabilities();
            if (caps != null) {
                int[] hdrCaps = caps.getSupportedHdrTypes();
                for (int i : hdrCaps) {
                    if (i == Display.HdrCapabilities.HDR_TYPE_HDR10) {
                        hdrSupported = true;
                        break;
                    }
                }
            }
        }

        // Both sides must reach 4K: 3840 by 2160 qualifies, but a portrait 2160 by 3840 does not.
        boolean hasFourKScreen = screenWidth >= 3840 && screenHeight >= 2160;

        MediaCodecList list = new MediaCodecList(MediaCodecList.REGULAR_CODECS);

        // Pick the best decodable format: 4K VP9, then 1080 VP9, then 1080 AVC, then 720 AVC.
        codecSelection:
        {
            // On a 4K screen, 4K VP9 is tried first, with HDR ahead of SDR when hdrSupported; a
            // match sets resolutionTier 5 and codecLevel 3.
            if (hasFourKScreen) {
                if (hdrSupported) {
                    MediaFormat format4KHDR = createVp9Format(true, true);
                    String codec4KHdr = findDecoder(list, format4KHDR);
                    if (codec4KHdr != null) {
                        resolutionTier = 5;
                        codecLevel = 3;
                        hdrEnabled = true;

                        "Supports 4K HDR with: ".concat(codec4KHdr);
                        break codecSelection;
                    }
                }

                MediaFormat format4KSDR = createVp9Format(true, false);
                String codec4KSdr = findDecoder(list, format4KSDR);
                if (codec4KSdr != null) {
                    resolutionTier = 5;
                    codecLevel = 3;
                    hdrEnabled = false;

                    "Supports 4K SDR with: ".concat(codec4KSdr);
                    break codecSelection;
                }
            }

            // With no 4K match, a 1080 VP9 HDR decoder gives resolutionTier 3, codecLevel 3 and
            // hdrEnabled true.
            if (hdrSupported) {
                MediaFormat format1080HDR = createVp9Format(false, true);
                String codec1080Hdr = findDecoder(list, format1080HDR);
                if (codec1080Hdr != null) {
                    resolutionTier = 3;
                    codecLevel = 3;
                    hdrEnabled = true;

                    "Supports 1080 HDR with: ".concat(codec1080Hdr);
                    break codecSelection;
                }
            }

            MediaFormat format1080SDR = createVp9Format(false, false);
            String codec1080Sdr = findDecoder(list, format1080SDR);
            // If the 1080 VP9 format is refused, the same format without a height is tried; a
            // match is logged and then used like a normal one.
            if (codec1080Sdr == null) {
                MediaFormat formatAltSDR = buildVp9Format(false, false, false);
                String codecAltSdr = findDecoder(list, formatAltSDR);
                if (codecAltSdr != null) {
                    Log.w(TAG, "VP9 1080 codec found but required the null height workaround: "
                            + codecAltSdr);
                }
                codec1080Sdr = codecAltSdr;
            }

            if (codec1080Sdr != null) {
                resolutionTier = 3;
                codecLevel = 3;
                hdrEnabled = false;

                "Supports 1080 SDR with: ".concat(codec1080Sdr);
                break codecSelection;
            }

            // The AVC fallback at 1920 by 1080 gives resolutionTier 3 with the lower codecLevel 2.
            MediaFormat avcFormat1080SDR = new MediaFormat();
            avcFormat1080SDR.setString(MediaFormat.KEY_MIME, MIME_AVC);
            avcFormat1080SDR.setFeatureEnabled(
                    MediaCodecInfo.CodecCapabilities.FEATURE_AdaptivePlayback, true);
            avcFormat1080SDR.setInteger(MediaFormat.KEY_WIDTH, 1920);
            avcFormat1080SDR.setInteger(MediaFormat.KEY_HEIGHT, 1080);

            String codecFallbackSdr = findDecoder(list, avcFormat1080SDR);
            if (codecFallbackSdr != null) {
                resolutionTier = 3;
                codecLevel = 2;
                hdrEnabled = false;

                "Supports 1080 SDR with: ".concat(codecFallbackSdr);
                break codecSelection;
            }

            // 720 MediaFormat check
            avcFormat1080SDR.setInteger(MediaFormat.KEY_WIDTH, 1280);
            avcFormat1080SDR.setInteger(MediaFormat.KEY_HEIGHT, 720);

            // The AVC format object is reused, so the width and height just overwritten turn it
            // into the 720 request, which maps to resolutionTier 2.
            codecFallbackSdr = findDecoder(list, avcFormat1080SDR);
            if (codecFallbackSdr != null) {
                resolutionTier = 2;
                codecLevel = 2;
                hdrEnabled = false;

                "Supports 720 SDR with: ".concat(codecFallbackSdr);
                break codecSelection;
            }

            // Reached only when no format matched; the tier fields keep whatever values they held.
            Log.e(TAG, "Stadia not supported on device");
        }

        // Audio extras are probed only on televisions; on other devices eac3Available and
        // multiChannelPcm are left unchanged.
        if (isTelevision(context)) {
            try {
                // Loading the native library is the EAC3 check: success sets the flag, while an
                // UnsatisfiedLinkError clears it and is logged.
                System.loadLibrary("eac3");
                eac3Available = true;
            } catch (UnsatisfiedLinkError e) {
                eac3Available = false;
                Log.e(TAG, "No EAC3 encoder found: " + e);
            }
            // isDirectPlaybackSupported exists from Android Q. It asks whether 48 kHz, 16-bit,
            // 5.1-channel PCM can play directly with default attributes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                multiChannelPcm = AudioTrack.isDirectPlaybackSupported(
                        new AudioFormat.Builder()
                                .setSampleRate(48000)
                                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                                .setChannelMask(AudioFormat.CHANNEL_OUT_5POINT1)
                                .build(),
                        new AudioAttributes.Builder().build());
            }
        }
        Log.w(TAG, "Supports multi-channel PCM: " + multiChannelPcm);

        // Collect the encodings supported by every output device.
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            String.valueOf(device.getProductName());
            device.getType();
            "Channels: ".concat(Arrays.toString(device.getChannelCounts()));
            "Encoding: ".concat(Arrays.toString(device.getEncodings()));
            "Rates: ".concat(Arrays.toString(device.getSampleRates()));
            "Channel mask: ".concat(Arrays.toString(device.getChannelMasks()));
            // An encoding counts as soon as any single output device lists it, so the set is a
            // union and not an intersection.
            for (int encoding : device.getEncodings()) {
                supportedEncodings.add(encoding);
            }
        }
    }

    /**
     * Before probe has run, this is false for every encoding.
     */
    public final boolean supportsEncoding(int encoding) {
        return supportedEncodings.contains(encoding);
    }
}
