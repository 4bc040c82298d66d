/*
 * Exposes the system clipboard to Dart over a method channel that exists only between engine
 * attach and detach. onAttachedToEngine keeps the application context and registers this object as
 * handler; onMethodCall fetches the clipboard service anew on each call; onDetachedFromEngine
 * unregisters and drops both references, so calls must arrive between the two.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

/**
 * The system clipboard for Dart: "setText" puts the "text" argument on it, "getText" answers the
 * text of its first item, or null when it holds none.
 */
public final class ClipboardPlugin implements FlutterPlugin, MethodCallHandler {
    private Context context;
    private MethodChannel channel;

    @Override
    public final void onAttachedToEngine(FlutterPluginBinding binding) {
        context = binding.getApplicationContext();
        // The channel name must match the one the Dart side opens, or calls never arrive.
        channel = new MethodChannel(binding.getBinaryMessenger(), "cloudcast.google.com/clipboard");
        channel.setMethodCallHandler(this);
    }

    @Override
    public final void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Unregistering first stops further calls from reaching this handler once context is
        // cleared.
        channel.setMethodCallHandler(null);
        channel = null;
        context = null;
    }

    @Override
    public final void onMethodCall(MethodCall call, Result result) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        switch (call.method) {
            case "setText": {
                String text = call.argument("text");
                // The clip label and the item are both plain text; the previous clip is replaced.
                clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
                result.success(null);
                break;
            }
            case "getText": {
                ClipData clip = clipboard.getPrimaryClip();
                CharSequence text = null;
                if (clip != null && clip.getItemCount() > 0) {
                    // coerceToText gives the item's text or, for an item holding a URI or intent,
                    // a text form of it.
                    text = clip.getItemAt(0).coerceToText(context);
                }
                // Dart receives a String, or null when there is no clip or it has no items.
                result.success(text == null ? null : text.toString());
                break;
            }
            default:
                // Any other method name answers notImplemented, which Dart sees as a missing
                // plugin.
                result.notImplemented();
        }
    }
}
