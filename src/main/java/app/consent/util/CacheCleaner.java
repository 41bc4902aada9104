/*
 * Wipes app storage. clearAppCaches takes the parents of the internal cache directory and, when
 * present, the external one, and passes every entry except lib to deleteRecursively.
 */
package app.consent.util;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CacheCleaner {
    // Deletes the files inside the app's data folders, except the "lib" folder; folders themselves are kept.
    public static void clearAppCaches(Context context) {

        List<File> appDirs = new ArrayList<>();
        // The internal cache's parent is the app's own data directory, so sibling folders such as
        // files and shared_prefs are emptied as well.
        appDirs.add(context.getCacheDir().getParentFile());
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir != null) {
            appDirs.add(externalCacheDir.getParentFile());
        }

        for (File appDir : appDirs) {
            if (!appDir.exists()) {
                continue;
            }
            String[] allCacheFolders = appDir.list();
            for (String folder : allCacheFolders) {
                if (folder.equals("lib")) {
                    continue;
                }
                deleteRecursively(new File(appDir, folder));
            }
        }
    }

    /**
     * Walks the whole tree even after a failure and returns false if any file delete fails; a null
     * argument counts as success. For example, a folder with a deleted a and an undeletable b
     * gives true, then false, so the result is false. Directories are never deleted.
     */
    public static boolean deleteRecursively(File file) {
        boolean isDeleted = true;
        if (file != null) {
            if (file.isDirectory()) {
                String[] files = file.list();
                for (String child : files) {
                    isDeleted = deleteRecursively(new File(file, child)) && isDeleted;
                }
            } else {
                isDeleted = file.delete();
            }
        }
        return isDeleted;
    }
}
