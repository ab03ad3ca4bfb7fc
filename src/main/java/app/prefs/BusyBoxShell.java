/*
 * Builds shell command strings that run a private busybox binary for symlinking, removing,
 * tar/gzip archiving and extracting, chown, chmod and moving files. One instance is created
 * eagerly and holds the binary's absolute path. getInstance installs the binary from the app's
 * assets when that path is unset, or when the file is missing or not executable, so commands
 * should be built from an instance obtained through getInstance. Most file arguments pass through
 * shellQuote, while user, group, permissions and padCommand's argument are inserted as given.
 */
package app.prefs;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

import top.a1024bytes.mockloc.application.MyApp;

public class BusyBoxShell {
    private static BusyBoxShell instance;

    /**
     * Null until installBinary succeeds; it stays null after a failed install, so the next
     * getInstance call tries again.
     */
    private String binaryPath;

    static {
        instance = new BusyBoxShell();
    }

    private BusyBoxShell() {
    }

    // Copies the bundled busybox asset into the private bin folder and makes it executable.
    private void installBinary() {
        Context context = MyApp.instance;
        File binFolder = context.getDir("twbin", 0);
        if (!binFolder.exists()) {
            binFolder.mkdirs();
        }
        File filePath;
        try {
            filePath = new File(binFolder, "busybox");
            // An existing copy is not overwritten, but the chmod below still runs, so a present
            // but non-executable file regains its mode.
            if (!filePath.exists()) {
                InputStream binaryStream;
                FileOutputStream fos;
                // Platforms above API 19 get the "bb2" build, older ones "bb1".
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                    binaryStream = context.getAssets().open("bb2");
                    fos = new FileOutputStream(filePath);
                } else {
                    binaryStream = context.getAssets().open("bb1");
                    fos = new FileOutputStream(filePath);
                }
                FileUtils.copyStream(binaryStream, fos);
            }
            // 0744 is octal: owner read, write and execute; group and others read only.
            FileDeleter.chmod(filePath.getAbsolutePath(), 0744);
            this.binaryPath = filePath.getAbsolutePath();
        } catch (Exception e) {
            // Failures are logged and swallowed, leaving binaryPath at its previous value.
            ErrorLogger.log(e);
        }
    }

    public static BusyBoxShell getInstance() {
        if (instance.binaryPath == null) {
            instance.installBinary();
        } else {
            File file = new File(instance.binaryPath);
            // Covers a binary deleted or stripped of its execute bit after an earlier install.
            if (!file.exists() || !file.canExecute()) {
                instance.installBinary();
            }
        }
        return instance;
    }

    private static String shellQuote(String value) {
        // Wraps the value in single quotes and turns each embedded quote into '\'' (close, escaped
        // quote, reopen), e.g. a'b becomes 'a'\''b'.
        return "'" + value.replace("'", "'\\''") + "'";
    }

    public String symlinkCommand(String target, String link) {
        return String.format(Locale.US, "%s ln -s %s %s", binaryPath, shellQuote(target), shellQuote(link));
    }

    public String removeCommand(String file) {
        return String.format(Locale.US, "%s rm %s", binaryPath, shellQuote(file));
    }

    public String removeRecursiveCommand(String file) {
        return String.format(Locale.US, "%s rm -R %s", binaryPath, shellQuote(file));
    }

    /**
     * Yields e.g. "<bin> tar -c -C '/src' 'a' --exclude 'b' | <bin> gzip > '/out.tgz'". The tar
     * output is piped through gzip into the file; includes is iterated directly, while excludes
     * may be null.
     */
    public String tarCreateCommand(String sourceDirectory, List<String> includes, List<String> excludes, String tarFilePath) {
        StringBuffer sb = new StringBuffer(binaryPath);
        sb.append(" tar -c -C");
        sb.append(String.format(Locale.US, " %s", shellQuote(sourceDirectory)));
        for (String toInclude : includes) {
            sb.append(String.format(Locale.US, " %s", shellQuote(toInclude)));
        }
        if (excludes != null) {
            for (String toExclude : excludes) {
                sb.append(String.format(Locale.US, " --exclude %s", shellQuote(toExclude)));
            }
        }
        sb.append(" | ");
        sb.append(binaryPath);
        sb.append(" gzip > ");
        sb.append(shellQuote(tarFilePath));
        return sb.toString();
    }

    /**
     * Reverses tarCreateCommand: cat streams the file into gunzip, whose output feeds tar -x
     * inside targetDirectory, e.g. "<bin> cat 'f' | <bin> gunzip | <bin> tar -C 'd' -x".
     */
    public String tarExtractCommand(String tarFilePath, List<String> excludes, String targetDirectory) {
        StringBuffer sb = new StringBuffer(binaryPath);
        sb.append(" cat ");
        sb.append(shellQuote(tarFilePath));
        sb.append(" | ");
        sb.append(binaryPath);
        sb.append(" gunzip | ");
        sb.append(binaryPath);
        sb.append(" tar -C ");
        sb.append(shellQuote(targetDirectory));
        sb.append(" -x");
        if (excludes != null) {
            for (String toExclude : excludes) {
                sb.append(String.format(Locale.US, " --exclude %s", shellQuote(toExclude)));
            }
        }
        return sb.toString();
    }

    /**
     * user and group are joined as user:group without quoting; only the file path is quoted.
     */
    public String chownCommand(String file, String user, String group) {
        StringBuffer sb = new StringBuffer(binaryPath);
        sb.append(" chown ");
        sb.append(user);
        sb.append(":");
        sb.append(group);
        sb.append(" ");
        sb.append(shellQuote(file));
        return sb.toString();
    }

    public String chownRecursiveCommand(String file, String user, String group) {
        StringBuffer sb = new StringBuffer(binaryPath);
        sb.append(" chown -R ");
        sb.append(user);
        sb.append(":");
        sb.append(group);
        sb.append(" ");
        return sb.append(shellQuote(file)).toString();
    }

    public String chownHierarchyCommand(String file, String user, String group) {
        StringBuffer sb = new StringBuffer(binaryPath);
        // -h makes chown change symbolic links themselves rather than the files they point to,
        // applied recursively with -R.
        sb.append(" chown -hR ");
        sb.append(user);
        sb.append(":");
        sb.append(group);
        sb.append(" ");
        return sb.append(shellQuote(file)).toString();
    }

    public String padCommand(String file) {
        // Returns the binary path, a space, the argument unquoted and a trailing space, e.g. "x"
        // gives "<bin> x ".
        StringBuffer sb = new StringBuffer(this.binaryPath);
        sb.append(" ");
        sb.append(file);
        return sb.append(" ").toString();
    }

    public String chmodCommand(String file, String permissions) {
        // permissions is inserted unquoted, e.g. "755" gives "<bin> chmod 755 'file'".
        return new StringBuffer(binaryPath).append(" chmod ").append(permissions).append(" ").append(shellQuote(file)).toString();
    }

    public String chmodRecursiveCommand(String file, String permissions) {
        StringBuffer sb = new StringBuffer(this.binaryPath);
        sb.append(" chmod -R ");
        sb.append(permissions);
        sb.append(" ");
        sb.append(shellQuote(file));
        return sb.toString();
    }

    public String moveCommand(String source, String target) {
        StringBuffer sb = new StringBuffer(binaryPath);
        // Both paths are quoted separately, giving "<bin> mv 'src' 'dst'".
        sb.append(" mv ");
        sb.append(shellQuote(source));
        sb.append(" ");
        sb.append(shellQuote(target));
        return sb.toString();
    }
}
