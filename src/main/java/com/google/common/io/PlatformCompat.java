/*
 * Thin static wrappers that each forward to a single platform call: a temp directory in a given
 * parent, owner-only POSIX permission sets, a notification channel, a foreground service start, an
 * exported receiver registration, and building and submitting an audio focus request. The class
 * holds no state, so the methods can be called in any order.
 */
package com.google.common.io;

import android.app.Application;
import android.app.NotificationChannel;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import com.jeremyliao.liveeventbus.ipc.receiver.LebIpcReceiver;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Set;

public final class PlatformCompat {
    // java.nio.file.Files is written out because this package has its own Files class
    public static Path createTempDirectory(Path dir, FileAttribute<?>[] attrs) throws IOException {
        // The null prefix leaves the whole name to the provider.
        return java.nio.file.Files.createTempDirectory(dir, null, attrs);
    }

    /**
     * The owner may read, write and enter the directory, while group and others get no access at
     * all.
     */
    public static Set<PosixFilePermission> ownerOnlyDirectoryPermissions() {
        return PosixFilePermissions.fromString("rwx------");
    }

    public static Set<PosixFilePermission> ownerOnlyFilePermissions() {
        return PosixFilePermissions.fromString("rw-------");
    }

    public static NotificationChannel newNotificationChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    public static void startForegroundService(Application context, Intent service) {
        context.startForegroundService(service);
    }

    public static void registerReceiver(Application context, LebIpcReceiver receiver, IntentFilter filter) {
        // RECEIVER_EXPORTED lets broadcasts sent by other apps reach the receiver.
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder() {
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
    }

    public static void requestAudioFocus(AudioManager audioManager, AudioFocusRequest focusRequest) {
        // The grant result returned by requestAudioFocus is dropped, so callers cannot tell
        // whether focus was obtained.
        audioManager.requestAudioFocus(focusRequest);
    }
}
