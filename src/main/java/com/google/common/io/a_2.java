package com.google.common.io;

import android.app.Application;
import android.app.NotificationChannel;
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

public final class a_2 {
    // java.nio.file.Files is written out because this package has its own Files class
    public static Path f(Path fileName, FileAttribute<?>[] modes) throws IOException {
        // fileName is the parent directory, not a name; the null prefix leaves the whole name to
        // the provider.
        return java.nio.file.Files.createTempDirectory(fileName, null, modes);
    }

    public static Set<PosixFilePermission> k() {
        // Owner may read, write and enter; group and others get nothing.
        return PosixFilePermissions.fromString("rwx------");
    }

    public static Set<PosixFilePermission> z() {
        // Owner read and write only; no execute bit.
        return PosixFilePermissions.fromString("rw-------");
    }

    public static NotificationChannel a(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    public static void m(Application context, Intent service) {
        // The service must then call startForeground promptly or the platform stops it.
        context.startForegroundService(service);
    }

    public static void n(Application context, LebIpcReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, 2);
    }

    public static AudioFocusRequest.Builder b() {
        return new AudioFocusRequest.Builder(1);
    }

    public static void v(AudioManager audioManager, AudioFocusRequest focusRequest) {
        audioManager.requestAudioFocus(focusRequest);
    }
}
