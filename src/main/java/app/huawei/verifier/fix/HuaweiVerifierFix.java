package app.huawei.verifier.fix;

import android.app.Application;

import app.sdk.ads.log.AdsLogger;

import java.lang.reflect.Field;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Works around the receiver limit of Huawei firmware before Android 9: its LoadedApk keeps a
 * ReceiverResource that counts registered broadcast receivers per app and throws "Register too many
 * Broadcast Receivers" once an app not on its white list passes the limit. Ad SDKs register many
 * receivers, so the app adds its own package to that white list.
 */
public final class HuaweiVerifierFix {

    private HuaweiVerifierFix() {
    }

    /**
     * Does nothing on firmware without the verifier; any failure is logged, never thrown.
     */
    public static void apply(@NotNull Application application) {
        try {
            Field loadedApkField = Application.class.getDeclaredField("mLoadedApk");
            loadedApkField.setAccessible(true);
            Object loadedApk = loadedApkField.get(application);
            if (loadedApk == null) {
                return;
            }
            Field receiverResourceField = loadedApk.getClass().getDeclaredField("mReceiverResource");
            receiverResourceField.setAccessible(true);
            Object receiverResource = receiverResourceField.get(loadedApk);
            if (receiverResource == null) {
                return;
            }
            Field whiteListField = receiverResource.getClass().getDeclaredField("mWhiteList");
            whiteListField.setAccessible(true);
            Object whiteList = whiteListField.get(receiverResource);
            String packageName = application.getPackageName();
            if (whiteList instanceof List) {
                // Android 8: a list of package names.
                @SuppressWarnings("unchecked")
                List<String> list = (List<String>) whiteList;
                if (!list.contains(packageName)) {
                    list.add(packageName);
                }
            } else if (whiteList instanceof String[]) {
                // Before Android 8: an array of package names.
                String[] array = (String[]) whiteList;
                for (String name : array) {
                    if (packageName.equals(name)) {
                        return;
                    }
                }
                String[] extended = new String[array.length + 1];
                System.arraycopy(array, 0, extended, 0, array.length);
                extended[array.length] = packageName;
                whiteListField.set(receiverResource, extended);
            }
        } catch (NoSuchFieldException e) {
            AdsLogger.INSTANCE.debug("Huawei verifier not found: " + e.getMessage());
        } catch (Throwable e) {
            AdsLogger.INSTANCE.error("Huawei verifier fix failed", e);
        }
    }
}
