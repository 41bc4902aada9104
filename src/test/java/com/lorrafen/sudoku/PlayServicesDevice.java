package com.lorrafen.sudoku;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Parcel;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import java.util.UUID;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Stand-in for the device's Google Play services, which a phone has and Robolectric does not:
 * Play services count as present (robolectric.properties adds this shadow), the Play Store
 * package is installed, and the advertising-id service answers with one random id per device.
 * It is part of the host, not of the app.
 */
@Implements(GoogleApiAvailabilityLight.class)
public class PlayServicesDevice {
    private static final String AD_ID_SERVICE =
            "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return ConnectionResult.SUCCESS;
    }

    /**
     * Installs the Play Store and binds the advertising-id service before the app exists, as on
     * a phone (the device's package list is one for all package managers, so no context of the
     * app is needed for it).
     */
    static void install() throws ReflectiveOperationException {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        new org.robolectric.shadows.ShadowPackageManager().installPackage(store);
        Object instrumentation = Shadow.extract(
                androidx.test.platform.app.InstrumentationRegistry.getInstrumentation());
        java.lang.reflect.Method bind = instrumentation.getClass().getDeclaredMethod(
                "setComponentNameAndServiceForBindServiceForIntent",
                Intent.class, ComponentName.class, android.os.IBinder.class);
        bind.setAccessible(true);
        bind.invoke(instrumentation,
                new Intent("com.google.android.gms.ads.identifier.service.START")
                        .setPackage("com.google.android.gms"),
                new ComponentName("com.google.android.gms", "AdvertisingIdService"),
                new AdIdService());
    }

    /** The Play Store opens the app's page from its market link, as on a phone; that link. */
    static String storeOpensAppPage() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        String link = "market://details?id=" + app.getPackageName();
        android.content.pm.ResolveInfo page = new android.content.pm.ResolveInfo();
        page.activityInfo = new android.content.pm.ActivityInfo();
        page.activityInfo.packageName = "com.android.vending";
        page.activityInfo.name = "StoreActivity";
        org.robolectric.Shadows.shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(link)), page);
        return link;
    }

    /** The service's two calls: 1 gives the id, 2 whether ad tracking is limited (it is not). */
    private static final class AdIdService extends Binder {
        private final String id = UUID.randomUUID().toString();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(AD_ID_SERVICE);
            reply.writeNoException();
            if (code == 1) reply.writeString(id);
            else reply.writeInt(0);
            return true;
        }
    }
}
