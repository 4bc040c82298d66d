/*
 * Flutter plugin whose "save" call moves the file at the path argument into the public Downloads
 * directory under a name that is free there. It then asks the media scanner to index the file and
 * replies with the final file name. onAttachedToEngine must run first, because it creates the
 * channel and captures the context that onMethodCall uses. Any IOException while reserving, moving
 * or copying the file is reported as "moveFail".
 */
package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageSaverPlugin implements MethodCallHandler, FlutterPlugin {
  private MethodChannel channel;

  private Context context;

  @Override
  public final void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
    channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "plugins.flutter.io/image_saver");
    channel.setMethodCallHandler(this);
    context = flutterPluginBinding.getApplicationContext();
  }

  @Override
  public final void onDetachedFromEngine(FlutterPluginBinding flutterPluginBinding) {
    channel.setMethodCallHandler(null);
    channel = null;
  }

  @Override
  public final void onMethodCall(MethodCall call, Result result) {
    if ("save".equals(call.method)) {
      String path = call.argument("path");
      if (StringUtils.isEmpty(path)) {
        result.error("invalidPath", "No path given", null);
        return;
      }
      File file = new File(path);
      String name = file.getName();
      // A path such as "/" gives an empty name. The check runs on the source name, before any
      // filename argument replaces it.
      if (name.isEmpty()) {
        result.error("invalidPath", "Given path had no filename", null);
        return;
      }
      if (!StringUtils.isEmpty(call.argument("filename"))) {
        name = call.argument("filename");
      }
      String namePart = name;
      String extension = "";
      // Splits at the last dot, so only the final suffix counts as the extension: "a.tar.gz" gives
      // "a.tar" and ".gz". A name without a dot keeps an empty extension.
      int dotIndex = name.lastIndexOf('.');
      if (dotIndex != -1) {
        namePart = name.substring(0, dotIndex);
        extension = name.substring(dotIndex);
      }
      int i = 0;
      File target;
      try {
        // Find a free name in Downloads, appending " (n)" until the file can be created
        while (true) {
          target = new File(Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS), name);
          // The first pass tries the name as given, and each later pass uses the name built by the
          // pass before. So "photo.jpg" is tried first, then "photo (1).jpg", then "photo
          // (2).jpg".
          i++;
          name = new StringBuilder(14 + String.valueOf(namePart).length() + String.valueOf(extension).length()).append(namePart).append(" (").append(i).append(")").append(extension)
            .toString();
          // createNewFile returns false if the file already exists. The loop therefore ends only
          // after creating an empty file that reserves the name, which the rename or copy below
          // must then replace.
          if (target.createNewFile()) {
            break;
          }
        }
        JavaCompatibility.checkArgument(!file.equals(target),
          "Source %s and destination %s must be different", file, target);
        if (!file.renameTo(target)) {
          // Rename failed: copy the contents over and delete the source
          JavaCompatibility.checkArgument(!file.equals(target),
            "Source %s and destination %s must be different", file, target);
          // The option set is empty, so APPEND is false and the stream truncates the reserved file
          // instead of appending to it.
          EnumSetFactory<FileWriteMode> options = EnumSetFactory.of();
          ResourceCloser closer = ResourceCloser.create();
          try {
            StreamCopier.copy(
              closer.register(FileOpener.open(file)),
              closer.register(new FileOutputStream(target, options.contains(FileWriteMode.APPEND))));
          } catch (Throwable e) {
            throw closer.rethrow(e);
          } finally {
            closer.close();
          }
          // If the source cannot be deleted, the copy is removed so the file does not exist twice.
          // If that also fails, the error names the copy.
          if (!file.delete()) {
            if (!target.delete()) {
              throw new IOException("Unable to delete " + target.toString());
            }
            throw new IOException("Unable to delete " + file.toString());
          }
        }
        MediaScannerConnection.scanFile(context, new String[]{ target.getAbsolutePath() }, null, null);
        result.success(target.getName());
      } catch (IOException io) {
        result.error("moveFail", "Failed to save file", io);
      }
    } else {
      result.notImplemented();
    }
  }
}
