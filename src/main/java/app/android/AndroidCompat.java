/*
 * Groups static one-line wrappers over Android and java.nio calls, so callers reach a
 * NotificationChannel, flagged receiver registration, Configuration.colorMode, Canvas.clipOutRect
 * and Files.deleteIfExists through plain methods. The class is abstract, holds no state, and each
 * method forwards its arguments directly.
 */
package app.android;

import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Rect;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import java.util.function.Supplier;

public abstract class AndroidCompat {
   public static void setThreadLocalInitializer(Supplier initializer) {
      ThreadLocal.withInitial(initializer);
   }

   public static NotificationChannel createDefaultChannel() {
      return new NotificationChannel("Default", "Primary channel", 3);
   }

   public static void noOp() {
   }

   /**
    * Uses the registerReceiver overload that takes a flags int; registerInternalReceiver makes the
    * same call for a DownloadReceiver.
    */
   public static void registerPrivateReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
      // 4 is Context.RECEIVER_NOT_EXPORTED
      context.registerReceiver(receiver, filter, 4);
   }

   public static void registerInternalReceiver(Context context, DownloadReceiver receiver, IntentFilter filter) {
      // 4 is Context.RECEIVER_NOT_EXPORTED
      context.registerReceiver(receiver, filter, 4);
   }

   public static void setColorMode(Configuration configuration, int colorMode) {
      configuration.colorMode = colorMode;
   }

   public static void clipOutRect(Canvas canvas, Rect rect) {
      canvas.clipOutRect(rect);
   }

   /**
    * Returns nothing, so callers cannot tell whether a file was removed; an IOException thrown by
    * Files, such as for a non-empty directory, propagates to the caller.
    */
   public static void deleteFileIfExists(Path path) throws IOException {
      Files.deleteIfExists(path);
   }
}
