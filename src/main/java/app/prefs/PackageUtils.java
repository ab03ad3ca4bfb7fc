/*
 * Lists installed packages and resolves color resources. getInstalledPackages asks PackageManager
 * first; if that throws, it rebuilds the list by running the pm shell command and looking up each
 * printed name with the same flags. getColor resolves a color through the static application
 * instance in MyApp, which must be set before it is called.
 */
package app.prefs;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import top.a1024bytes.mockloc.application.MyApp;

public class PackageUtils {

    public static List getInstalledPackages(Context context, int flag){
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getInstalledPackages(flag);
        } catch (Exception e) {
            // Fall back to the package list printed by the "pm" shell command
            ArrayList<PackageInfo> packageInfos = new ArrayList<PackageInfo>();
            BufferedReader bf = null;
            Process process = null;
            // Any failure inside, including a name PackageManager cannot find, ends the loop and
            // returns the partial list gathered so far.
            try {
                process = Runtime.getRuntime().exec("pm list packages");
                bf = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line;
                while ((line = bf.readLine()) != null) {
                    // Lines look like "package:<name>"
                    String packageName = line.substring(line.indexOf(':') + 1);
                    // A line without a colon gives indexOf -1, so the whole line is used as the
                    // name.
                    PackageInfo packageInfo = packageManager.getPackageInfo(packageName, flag);
                    packageInfos.add(packageInfo);
                }
                process.waitFor();
            } catch (Exception je) {
                je.printStackTrace();
            }
            finally {
                // The reader is closed and the process destroyed even when reading fails.
                if (bf != null)
                    try {
                        bf.close();
                    } catch (IOException io) {
                        io.printStackTrace();
                    }
                if (process != null)
                    process.destroy();
            }
            return packageInfos;
        }
    }

    public static int getColor(int mat) {
        return ContextCompat.getColor(MyApp.instance, mat);
    }


}
