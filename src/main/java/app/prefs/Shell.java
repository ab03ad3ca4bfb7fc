package app.prefs;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The root shell: each command is written to a new su process. The su binary is "su" from the
 * PATH, or the one that the system property mockloc.su names.
 */
public class Shell {
    private static final Shell INSTANCE = new Shell();
    private final String su = System.getProperty("mockloc.su", "su");

    public static Shell getInstance() {
        return INSTANCE;
    }

    /**
     * @return true when su starts and accepts a command, i.e. root was granted
     */
    public boolean isRootAvailable() {
        return exec("id") == 0;
    }

    /**
     * @return su's exit code, or -1 when su cannot be run
     */
    public int exec(String command) {
        try {
            Process process = new ProcessBuilder(su).redirectErrorStream(true).start();
            OutputStream in = process.getOutputStream();
            in.write((command + "\nexit\n").getBytes(StandardCharsets.UTF_8));
            in.flush();
            in.close();
            while (process.getInputStream().read() != -1) {
                // su's output is not used
            }
            return process.waitFor();
        } catch (IOException e) {
            ErrorLogger.log(e);
            return -1;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return -1;
        }
    }
}
