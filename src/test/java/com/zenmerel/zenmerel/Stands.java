package com.zenmerel.zenmerel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.zenmerel.core.util.DataStoreUtils;

import org.robolectric.RuntimeEnvironment;

import stubs.server.ApiStubServer;
import stubs.server.SmsStubServer;

/**
 * Starts the stand-ins from stubs/ once per test JVM and points the app at them through its
 * setting (the system property zenmerel.api.baseUrl), before the app builds its Retrofit client.
 * The SMS stand-in's setting is the JVM's HTTPS proxy and trust store (SmsStubServer.settings()).
 * When the test's application is set up (as in the start), it is signed too (signApp); a test
 * then also waits for its settings load (settingsLoaded), which the start leaves to the app.
 */
public final class Stands {
    public static ApiStubServer api;
    public static SmsStubServer sms;

    private Stands() {
    }

    public static synchronized ApiStubServer start() {
        startStandIns();
        if (RuntimeEnvironment.getApplication() instanceof App) settingsLoaded();
        return api;
    }

    /** The stand-ins alone, as the start runs them: a phone does not wait for the app's load. */
    public static synchronized void startStandIns() {
        if (api == null) {
            api = ApiStubServer.start(0);
            System.setProperty("zenmerel.api.baseUrl", api.baseUrl());
        }
        if (sms == null) {
            sms = SmsStubServer.start();
            sms.settings().forEach(System::setProperty);
        }
        if (RuntimeEnvironment.getApplication() != null) signApp();
    }

    /**
     * Waits for the settings load that App.onCreate starts in the background: its last step stores
     * the account (a visitor, as each test starts with no data), and until then it may overwrite
     * what a test sets in Config.
     */
    public static void settingsLoaded() {
        long end = System.currentTimeMillis() + 10_000;
        while (DataStoreUtils.INSTANCE.getSyncData(Config.KEY_VISITOR_ACCOUNT, "").isEmpty()) {
            if (System.currentTimeMillis() > end) throw new IllegalStateException("settings not loaded");
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new IllegalStateException(e); }
        }
    }

    /**
     * Gives the app the signing certificate an installed APK has (Robolectric installs it
     * unsigned); UMSMS sends its hash at SMS init. Call once the test's application exists.
     */
    public static void signApp() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        if (info != null && (info.signatures == null || info.signatures.length == 0)) {
            info.signatures = new Signature[] {new Signature("7a656e6d6572656c")};
        }
    }

    public static synchronized void stop() {
        if (api != null) api.stop();
        api = null;
        if (sms != null) sms.stop();
        sms = null;
    }
}
