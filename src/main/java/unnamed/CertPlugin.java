/*
 * Exposes one platform-channel method, validateCert, that checks an X.509 chain against trust
 * anchors supplied by the caller and then verifies a SHA1withRSA signature over a message with the
 * key of the validated leaf certificate. onAttachedToEngine registers the channel with this object
 * as its handler, and onDetachedFromEngine clears both, so calls only arrive between those two.
 * onMethodCall reads five named arguments and passes them with the Result to the static
 * validateCert. On success validateCert replies with the encoded public key; on failure it replies
 * with a "cert_invalid" or "sig_invalid" error.
 */
package unnamed;

import android.util.Base64;
import android.util.Log;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidator;
import java.security.cert.CertPathValidatorException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.PKIXCertPathValidatorResult;
import java.security.cert.PKIXParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Handles method calls over the platform channel.
 *
 * <p>This plugin listens for method calls from the Dart code, and handles them appropriately.
 */
public final class CertPlugin implements FlutterPlugin, MethodCallHandler {

  private static final String TAG = "CertPluginService";
  /**
   * Null before attach and after detach; onDetachedFromEngine dereferences it, so a detach must
   * follow an attach.
   */
  private MethodChannel channel;

  @Override
  public void onAttachedToEngine(FlutterPluginBinding binding) {
    channel = new MethodChannel(binding.getBinaryMessenger(), "stadia.google.com/cert");
    channel.setMethodCallHandler(this);
  }

  @Override
  public void onDetachedFromEngine(FlutterPluginBinding binding) {
    channel.setMethodCallHandler(null);
    channel = null;
  }

  @Override
  public void onMethodCall(
      final MethodCall call, final MethodChannel.Result result) {
    String methodName = String.valueOf(call.method);
    if (methodName.length() != 0) {
      // Debug message; the result is not used.
      "onMethodCall ".concat(methodName);
    }

    switch (call.method) {
      case "validateCert":
        // Arguments are read by key and cast unchecked to String or List<String>, and a missing
        // key yields null.
        validateCert(
            call.argument("cert_to_validate"),
            call.argument("intermediate_certs"),
            call.argument("trust_anchors"),
            call.argument("message"),
            call.argument("signature"),
            result);
        return;
      default:
        Log.w(TAG, "Not implemented: " + call.method);
        result.notImplemented();
        return;
    }
  }

  /**
   * Builds a path of the leaf followed by the intermediates in the given order. It validates the
   * path under PKIX against the given anchors at the current time, with revocation checking off,
   * then verifies the signature with the public key the validator returns. Path failures and a
   * false verify are reported through result; parse, provider and key errors are rethrown
   * unchecked, and no reply is sent for them.
   */
  public static void validateCert(
      String certToValidate,
      List<String> intermediateCerts,
      List<String> trustAnchors,
      String message,
      String signature,
      MethodChannel.Result result) {
    PKIXCertPathValidatorResult pkixCertPathValidatorResult;
    try {
      CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");

      // The leaf must come first, since a CertPath puts the target at index 0 and expects each
      // later certificate to issue the one before it; capacity counts the leaf, so 2 intermediates
      // give 3.
      List<Certificate> certPathCerts = new ArrayList<>(intermediateCerts.size() + 1);
      certPathCerts.add(parseCertificate(certToValidate, certificateFactory));
      for (String intermediateCert : intermediateCerts) {
        certPathCerts.add(parseCertificate(intermediateCert, certificateFactory));
      }

      Set<TrustAnchor> deviceTrustAnchors = new HashSet<>();
      for (String trustAnchorCert : trustAnchors) {
        X509Certificate x509Certificate =
            (X509Certificate) parseCertificate(trustAnchorCert, certificateFactory);
        // The null second argument means the anchor carries no name constraints.
        deviceTrustAnchors.add(new TrustAnchor(x509Certificate, null));
      }

      CertPath certPath = certificateFactory.generateCertPath(certPathCerts);

      CertPathValidator certPathValidator = CertPathValidator.getInstance("PKIX");
      // PKIXParameters throws InvalidAlgorithmParameterException for an empty anchor set, so an
      // empty trust_anchors list ends in the RuntimeException rethrow below.
      PKIXParameters pkixParameters = new PKIXParameters(deviceTrustAnchors);
      pkixParameters.setDate(new Date());
      // With revocation off, no CRL or OCSP lookup happens; only signatures, validity at the set
      // date and chain constraints are checked.
      pkixParameters.setRevocationEnabled(false);

      pkixCertPathValidatorResult =
          (PKIXCertPathValidatorResult)
              certPathValidator.validate(certPath, pkixParameters);
    } catch (CertificateException
        | NoSuchAlgorithmException
        | InvalidAlgorithmParameterException
        | UnsupportedEncodingException e) {
      throw new RuntimeException(e);
    } catch (CertPathValidatorException e) {
      // The validator's own message becomes the error message seen by Dart.
      result.error("cert_invalid", e.getMessage(), null);
      return;
    }

    // The signature is sent as base64.
    try {
      Signature sig = Signature.getInstance("SHA1withRSA");
      // The validator result's public key is the subject key of the target certificate, which is
      // the leaf, so the signature must come from the leaf's private key.
      sig.initVerify(pkixCertPathValidatorResult.getPublicKey());
      // The message is signed as its UTF-8 bytes, so the signer must have used the same encoding.
      sig.update(message.getBytes("UTF-8"));
      // Base64.decode throws IllegalArgumentException on malformed input, and that exception is
      // not among those caught here.
      boolean signatureOk = sig.verify(Base64.decode(signature, Base64.DEFAULT));
      if (signatureOk) {
        // The reply is the key's encoded byte form, which the channel hands to Dart as a byte
        // list.
        result.success(pkixCertPathValidatorResult.getPublicKey().getEncoded());
      } else {
        result.error("sig_invalid", "Signature invalid", null);
      }
    } catch (NoSuchAlgorithmException
        | InvalidKeyException
        | UnsupportedEncodingException
        | SignatureException e) {
      throw new RuntimeException(e);
    }
  }

  private static Certificate parseCertificate(
      String certificate, CertificateFactory certificateFactory)
      throws CertificateException, UnsupportedEncodingException {
    // The text is turned into UTF-8 bytes and the factory parses one certificate from them; the
    // factory accepts DER or base64 PEM, and text with no certificate throws CertificateException.
    return certificateFactory.generateCertificate(
        new ByteArrayInputStream(certificate.getBytes("UTF-8")));
  }
}
