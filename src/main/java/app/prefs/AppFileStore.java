package app.prefs;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import top.a1024bytes.mockloc.application.MyApp;

/**
 * 应用文件存储辅助类。
 *
 * 提供在应用内部文件目录中写入、删除文件的辅助方法。
 * 用于在应用内部存储配置和状态文件时使用这些便捷函数。
 */
public class AppFileStore {

    /**
     * 在应用私有目录 files/appmif 下删除指定文件（如果存在）。
     * @param param 要删除的文件名
     * @return 始终返回 true
     */
    public static boolean deleteAppFile(String param) {
        // Nothing is created here; a missing appmif directory means there is nothing to delete.
        File appPrefDir = new File(MyApp.instance.getFilesDir(), "appmif");
        if (!appPrefDir.exists()) {
            return true;
        }
        File file = new File(appPrefDir, param);
        if (file.exists()) {
            // The delete result is not checked, so the method returns true whether or not the file
            // went away.
            FileDeleter.delete(file.getAbsolutePath());
        }
        return true;
    }

    /**
     * 在目标目录下创建指定文本文件并写入内容，确保目录存在。
     * @param dir 目标文件所在目录
     * @param fileName 文件名
     * @param text 要写入的文本内容
     * @return 写入文件的绝对路径
     */
    private static String writeTextFile(File dir, String fileName, String text) {
        if (!dir.exists()) {
            // mkdir creates only the last level; every caller creates the parent directories
            // first.
            dir.mkdir();
            FileDeleter.chmod(dir.getAbsolutePath(), 0755);
        }

        File file = new File(dir, fileName);
        PrintStream ps = null;
        try {
            // FileOutputStream truncates an existing file, so the text replaces the old content.
            ps = new PrintStream(new FileOutputStream(file), true, "UTF-8");
            ps.print(text);
        } catch (FileNotFoundException e) {
            ErrorLogger.log(e);
        } catch (UnsupportedEncodingException e) {
            ErrorLogger.log(e);
        } finally {
            // Closing and the 0744 chmod happen only if the stream was opened.
            if (null != ps) {
                FileDeleter.close(ps);
                FileDeleter.chmod(file.getAbsolutePath(), 0744);
            }
        }
        // The path is returned even when opening failed, so the file may not exist.
        return file.getAbsolutePath();
    }

    /**
     * 确保目录 files/appmif/{folderName}/{filename} 存在，如果不存在则创建并设置权限。
     * @param folderName 应用内部目录名
     * @param filename 在 folderName 下创建的子目录路径
     * @return 创建或找到的目录 File 对象
     */
    public static File getOrCreateFile(String folderName, String filename) {
        File housing = new File(MyApp.instance.getFilesDir(), "appmif");
        if (!housing.exists()) {
            housing.mkdirs();
            FileDeleter.chmod(MyApp.instance.getFilesDir().getAbsolutePath(), 0755);
            FileDeleter.chmod(housing.getParentFile().getAbsolutePath(), 0755);
            FileDeleter.chmod(housing.getAbsolutePath(), 0755);
        }
        File dataDir = new File(housing, folderName);
        // mkdir makes one level, so folderName must be a single name under appmif.
        if (!dataDir.exists()) {
            dataDir.mkdir();
            FileDeleter.chmod(dataDir.getAbsolutePath(), 0755);
        }
        File file = new File(dataDir, filename);
        // An existing path is returned as is, with its permissions left unchanged.
        if (file.exists()) {
            return file;
        }
        // filename may span several levels, for example "a/b", and mkdirs creates each one.
        file.mkdirs();
        // 从新建目录开始逐级向上设置权限，直到 folderName 目录为止
        File current = file;
        // For "a/b" this sets 0755 on .../a/b and then on .../a, and stops at dataDir, which
        // already has its mode.
        while (null != current) {
            if (current.equals(dataDir))
                break;

            FileDeleter.chmod(current.getAbsolutePath(), 0755);
            current = current.getParentFile();
        }
        return file;
    }

    /**
     * 将文本写入 files/appmif/{folderName}/{subFolder} 下的文件，自动创建必要目录结构。
     * @param folderName 目标目录名称
     * @param subFolder 目标目录下的子目录路径
     * @param filename 文件名称
     * @param content 要写入的文本内容
     * @return 写入文件的绝对路径
     */
    public static String writeToFolder(String folderName, String subFolder, String filename, String content) {
        return writeTextFile(getOrCreateFile(folderName, subFolder), filename, content);
    }

    /**
     * 内部方法：将文本写入内部存储 files/{childDir}/{subdir} 下的文件。
     * @param subdir 子目录名
     * @param childDir files 下的目录名
     * @param filename 文件名
     * @param content 文件内容
     * @return 写入文件的绝对路径
     */
    private static String writeTextInDirectory(String subdir, String childDir, String filename, String content) {
        File parentDir = new File(MyApp.instance.getFilesDir(), childDir);
        if (!parentDir.exists()) {
            parentDir.mkdirs();
            FileDeleter.chmod(MyApp.instance.getFilesDir().getAbsolutePath(), 0755);
            FileDeleter.chmod(parentDir.getParentFile().getAbsolutePath(), 0755);
            FileDeleter.chmod(parentDir.getAbsolutePath(), 0755);
        }
        File subFolder = new File(parentDir, subdir);
        if (!subFolder.exists()) {
            // subdir must be a single level, because mkdir does not create parents.
            subFolder.mkdir();
            FileDeleter.chmod(subFolder.getAbsolutePath(), 0755);
        }
        return writeTextFile(subFolder, filename, content);
    }

    /**
     * 在应用内部创建目录 appmif/{subdir} 并写入文本文件。
     * @param subdir 在 files/appmif 下的子目录名
     * @param filename 要写入的文件名
     * @param content 文件内容
     * @return 写入文件的绝对路径
     */
    public static String writeAppFile(String subdir, String filename, String content) {
        return writeTextInDirectory(subdir, "appmif", filename, content);
    }

    /**
     * 在 App 内部创建目录 bpcfg/{subdir} 并写入配置文件内容。
     * @param subdir 在 files/bpcfg 下的子目录名
     * @param filename 要写入的文件名
     * @param content 文件内容
     * @return 写入文件的绝对路径
     */
    public static String writeConfigFile(String subdir, String filename, String content) {
        return writeTextInDirectory(subdir, "bpcfg", filename, content);
    }

    /**
     * Writes an app's device info from its app_mock row to files/appmif/{pkgName}/device.json,
     * where the engine reads it; with no row, the app's folder goes. Reached through ReflectHelper.
     */
    public static void \u02bc(String pkgName) {
        TransferRecord record = MockInfoRepository.findByKey(pkgName);
        if (null == record) {
            deleteAppFile(pkgName);
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("name", record.getAuthor());
            json.put("deviceId", record.getLabel());
            json.put("data", record.getNote());
            json.put("pnumber", record.getPath());
            json.put("vsdcardPath", record.getUrl());
            json.put("locked", record.isEnabled());
            json.put("rmode", record.getToken());
        } catch (JSONException e) {
            ErrorLogger.log(e);
            return;
        }
        writeAppFile(pkgName, "device.json", json.toString());
    }
}
