/*
 * Collects storage volume paths and mount states by calling StorageManager's getVolumePaths and
 * getVolumeState through reflection. getStoragePaths merges two fixed sdcard paths with the
 * reflected list, isVolumeMounted checks one path, and getMountedVolumes filters the reflected
 * list by mount state. Reflection failures are printed and turned into null or false rather than
 * thrown.
 */
package app.prefs;

import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import top.a1024bytes.mockloc.application.MyApp;

/**存储设备、卷信息工具*/

public class StorageVolumes {
    /**
     * The private constructor keeps the class static-only.
     */
    private StorageVolumes() {}

    /**
     * 获取设备存储路径列表。
     */
    public static HashSet getStoragePaths() {
        // The set drops exact duplicates, but the fixed entries end in a slash, so a volume path
        // "/sdcard" would still be added beside "/sdcard/".
        HashSet localPaths = new HashSet(3);
        localPaths.add("/mnt/sdcard/");
        localPaths.add("/sdcard/");

        // Uses the application-wide context; if reflection fails, only the two fixed paths are
        // returned.
        String[] vPaths = getVolumePaths(MyApp.instance);
        if (vPaths != null) {
            Collections.addAll(localPaths, vPaths);
        }
        return localPaths;
    }

    /**
     * 通过反射调用StorageManager.getVolumePaths()获取存储卷路径，失败时返回null。
     */
    public static String[] getVolumePaths(Context context) {
        String[] paths = null;
        StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        try {
            // Looked up on the runtime class, so a missing method throws, is caught below, and
            // leaves paths null.
            Method getVolumePathsMethod = sm.getClass().getMethod("getVolumePaths");
            paths = (String[]) getVolumePathsMethod.invoke(sm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return paths;
    }


    /**
     * 判断指定路径的存储卷是否已挂载。
     */
    public static boolean isVolumeMounted(Context context, String filePath) {
        boolean mounted = false;
        if (filePath == null) {
            return false;
        }
        String state;
        StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        try {
            Method getVolumeStateMethod = sm.getClass().getMethod("getVolumeState", String.class);
            state = (String) getVolumeStateMethod.invoke(sm, filePath);
            // Any other state string, including null, leaves mounted false.
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                mounted = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mounted;
    }

    //获取已挂载的存储卷路径列表，没有存储卷或出错时返回null
    public static ArrayList getMountedVolumes(Context context){
        StorageManager storageManager= (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        ArrayList paths=new ArrayList();
        try {
            Method vpm=storageManager.getClass().getMethod("getVolumePaths");
            String[] volumePaths = (String[]) vpm.invoke(storageManager);
            // Both null and empty lists return null rather than an empty list, so callers must
            // check for null.
            if (volumePaths == null || volumePaths.length <= 0) {
                return null;
            }
            Method ism = storageManager.getClass().getMethod("getVolumeState",String.class);
            int length = volumePaths.length;
            int i = 0;
            while (i < length) {
                String path = volumePaths[i];
                // Each path is queried separately, so paths A (mounted) and B (removed) yield a
                // list holding only A.
                if (Environment.MEDIA_MOUNTED.equals((String) ism.invoke(storageManager,new Object[]{path}))) {
                    paths.add(path);
                }
                i++;
            }
            return paths;
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        return null;
    }

}
