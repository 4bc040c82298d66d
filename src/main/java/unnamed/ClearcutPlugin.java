/*
 * Flutter plugin that takes log requests over a method channel and passes them to a
 * ClearcutLogger. Attaching opens the channel and keeps the application context. Each "log" call
 * builds an event from the message bytes, account id, log source name and the optional visual
 * elements and event code, logs it and replies success. Detaching clears the channel, context and
 * logger, so a later attach starts fresh.
 */
package unnamed;

import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;

public final class ClearcutPlugin
    implements FlutterPlugin, MethodCallHandler {

  protected MethodChannel methodChannel;

  protected Context context;

  /**
   * Created by the first log call and kept until detach.
   */
  protected ClearcutLogger clearcutLogger;
  private static final FluentLogger LOGGER = FluentLogger.forClassName("com/google/android/flutter/plugins/clearcut/ClearcutListener");

  @Override
  public final void onAttachedToEngine(FlutterPluginBinding binding) {
    methodChannel = new MethodChannel(binding.getBinaryMessenger(), "plugins.flutter.io/clearcut");
    context = binding.getApplicationContext();
    methodChannel.setMethodCallHandler(this);
  }

  @Override
  public final void onDetachedFromEngine(FlutterPluginBinding binding) {
    // Unregistering before the fields are cleared stops later calls from reaching this handler
    // once the context is gone.
    methodChannel.setMethodCallHandler(null);
    methodChannel = null;
    context = null;
    clearcutLogger = null;
  }

  @Override
  public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
    switch (call.method) {
      case "log":
        if (clearcutLogger == null) {
          // Uses the context saved on attach, so log calls must arrive after onAttachedToEngine.
          clearcutLogger = new ClearcutLogger(context, "UNKNOWN", null);
        }
        byte[] data = call.argument("logMessage");
        String accountId = call.argument("accountId");
        String logSourceEnum = call.argument("logSourceEnum");
        LogEventBuilder builder = clearcutLogger.newEvent(data);
        builder.logSourceName = logSourceEnum;
        builder.setAccountId(accountId);

        // A parse failure is only logged; the event is still sent, without visual elements.
        if (call.hasArgument("clientVisualElements")) {
          try {
            // Lets the catch below name the checked parse exception.
            if (false) {
              throw (InvalidProtocolBufferException) null;
            }
            byte[] bytes = call.argument("clientVisualElements");
            ExtensionRegistry extRegistry = ExtensionRegistry.newInstance();
            builder.clientVisualElements =
                    ProtoLiteBase.parseFrom(ClientVisualElements.instance, bytes, extRegistry);
          } catch (InvalidProtocolBufferException ex) {
            // Records the error with the parse exception as its cause, under a fixed log site that
            // names the listener class and method.
            LOGGER.atError().withCause(ex).withInjectedLogSite(
                    "com/google/android/flutter/plugins/clearcut/ClearcutListener",
                    "onMethodCall",
                    70,
                    "ClearcutListener.java")
                    .log("unable to parse client visual elements proto");
          }
        }

        if (call.hasArgument("eventCode")) {
          Integer code = call.argument("eventCode");
          builder.setEventCode(code);
        }

        builder.log();
        // Replies with no value once the event has been handed to the logger.
        result.success(null);
        break;
      default:
        result.notImplemented();
    }
  }
}
