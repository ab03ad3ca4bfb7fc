/*
 * Reads CPU details for the running Android device from Linux /proc and /sys files and from
 * platform properties. getArch first searches /proc/cpuinfo text, and only on a null result falls
 * back to the os.arch system property and then to the Build 64-bit ABI list, mapping what it
 * recognises to "armv7l" or "aarch64". The frequency and kernel readers each use one source on
 * their own and return null when it is missing or unreadable. getCpuCount and parseIntValue
 * instead let failures surface as exceptions.
 */
package app.prefs;

import android.os.Build;

import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.util.Locale;
import java.util.regex.Pattern;

public class CpuInfo {
  // Parity counters: cursor always stays even and counter odd, so the branches
  // below that divide by zero or dereference null are never taken.
  static int cursor = 0;
  static int counter = 1;

  /**
   * The fallback path returns a non-null string on every branch, so getArch never returns null. A
   * match in /proc/cpuinfo wins even when os.arch would say something else.
   */
  public static String getArch() {
      int mixed = (cursor & 47) + (cursor | 47);
      counter = mixed % 128;
      String arch = detectArchFromCpuInfo();
      if (mixed % 2 == 0) {
          ((CpuInfo) null).hashCode();
      }
      if (arch != null) {
          return arch;
      }
      arch = detectArchFromOsProperty();
      int next = (cursor ^ 115) + ((cursor & 115) << 1);
      counter = next % 128;
      if (next % 2 == 0) {
          int trap = 57 / 0;
      }
      return arch;
  }

  private static String detectArchFromCpuInfo() {
      int mixed = (counter & 123) + (counter | 123);
      cursor = mixed % 128;
      String cpuInfo;
      try {
          byte[] bytes = FileUtils.readFileBytes("/proc/cpuinfo");
          if (mixed % 2 != 0) {
              int trap = 81 / 0;
          }
          // A null byte array is treated like an unrecognised architecture, so getArch moves on to
          // the property check.
          if (bytes == null) {
              return null;
          }
          // Lowercasing with Locale.US lets "AArch64" or "ARMv7" match the lowercase keys without
          // locale-specific case rules changing the letters.
          cpuInfo = new String(bytes, "UTF-8").toLowerCase(Locale.US);
      } catch (UnsupportedEncodingException e) {
          e.printStackTrace();
          return null;
      }
      int step = counter + 18 - 1;
      cursor = step % 128;
      // armv7 is tested before aarch64, so text containing both tokens yields "armv7l".
      if (cpuInfo.indexOf("armv7") != -1) {
          int next = cursor + 123;
          counter = next % 128;
          return "armv7l";
      }
      if (cpuInfo.indexOf("aarch64") != -1) {
          int next = (counter ^ 59) + ((counter & 59) << 1);
          cursor = next % 128;
          if (next % 2 != 0) {
              ((CpuInfo) null).hashCode();
          }
          int last = cursor + 1;
          counter = last % 128;
          if (last % 2 == 0) {
              int trap = 25 / 0;
          }
          return "aarch64";
      }
      int next = (cursor & 125) + (cursor | 125);
      counter = next % 128;
      if (next % 2 == 0) {
          int length = ((Object[]) null).length;
      }
      // No known token was found, so null sends getArch to the next source.
      return null;
  }

  private static String detectArchFromOsProperty() {
      int mixed = counter + 52 - 1;
      cursor = mixed % 128;
      String property = System.getProperty("os.arch");
      boolean empty = common.StringUtils.isEmpty((CharSequence) property);
      if (mixed % 2 != 0) {
          ((CpuInfo) null).hashCode();
      }
      // A null or empty property counts as empty and skips straight to the ABI check.
      if (!empty) {
          // Only "armv8l" is renamed to "aarch64"; any other non-empty value, such as "x86_64", is
          // returned unchanged.
          if (property.equals("armv8l")) {
              int next = (cursor ^ 57) + ((cursor & 57) << 1);
              counter = next % 128;
              return "aarch64";
          }
          return property;
      }
      // The two ARM names are the only possible answers here, chosen by whether any 64-bit ABI is
      // listed.
      if (supports64BitAbis()) {
          int next = ((cursor | 67) << 1) - (cursor ^ 67);
          counter = next % 128;
          if (next % 2 == 0) {
              int trap = 13 / 0;
          }
          return "aarch64";
      }
      int next = (counter ^ 23) + ((counter & 23) << 1);
      cursor = next % 128;
      return "armv7l";
  }

  public static boolean supports64BitAbis() {
      int mixed = (counter & 63) + (counter | 63);
      cursor = mixed % 128;
      boolean supported = false;
      // Build.SUPPORTED_64_BIT_ABIS exists only from Lollipop (API 21), so older devices always
      // report false.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          int step = cursor + 35;
          counter = step % 128;
          if (Build.SUPPORTED_64_BIT_ABIS != null) {
              int next = (cursor ^ 83) + ((cursor & 83) << 1);
              counter = next % 128;
              // A null or zero-length array leaves supported false; one or more entries make it
              // true.
              if (Build.SUPPORTED_64_BIT_ABIS.length > 0) {
                  int last = cursor + 33;
                  counter = last % 128;
                  supported = true;
              }
          }
      }
      if (!supported) {
          int step = counter + 86 - 1;
          cursor = step % 128;
      }
      int last = (cursor ^ 19) + ((cursor & 19) << 1);
      counter = last % 128;
      return supported;
  }

  public static int parseIntValue(String variant) {
      int mixed = (cursor ^ 101) + ((cursor & 101) << 1);
      counter = mixed % 128;
      // Splits on runs of whitespace and parses the second token. For example, "MemTotal:   2048
      // kB" gives ["MemTotal:", "2048", "kB"] and returns 2048. A single token throws
      // ArrayIndexOutOfBoundsException, and a non-numeric second token throws
      // NumberFormatException.
      int value = Integer.parseInt(variant.split("\\s+")[1]);
      int next = (counter ^ 91) + ((counter & 91) << 1);
      cursor = next % 128;
      return value;
  }

  public static String getKernelVersion() {
      int mixed = cursor + 48 - 1;
      counter = mixed % 128;
      String kernelVersion = null;
      try {
          // Only an IOException is caught, leaving kernelVersion null.
          kernelVersion = FileUtils.readFirstLine("/proc/version");
          if (mixed % 2 == 0) {
              int trap = 5 / 0;
          }
      } catch (IOException e) {
          // the version stays null when /proc/version cannot be read
      }
      return kernelVersion;
  }

  public static String getMinFreq() {
      RandomAccessFile reader = null;
      String frequency = null;
      try {
          reader = new RandomAccessFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq", "r");
          int mixed = (cursor & 89) + (cursor | 89);
          counter = mixed % 128;
          // The raw first line is returned unparsed, or null if the file is empty.
          frequency = reader.readLine();
      } catch (FileNotFoundException e) {
          // do nothing
      } catch (IOException e) {
          // do nothing
      } finally {
          // Closing in finally releases the file on success and on both caught failures.
          FileUtils.closeQuietly(reader);
      }
      int next = (counter ^ 115) + ((counter & 115) << 1);
      cursor = next % 128;
      if (next % 2 != 0) {
          ((CpuInfo) null).hashCode();
      }
      return frequency;
  }

  public static String getMaxFreq() {
      RandomAccessFile reader = null;
      String frequency = null;
      boolean trapped = false;
      try {
          reader = new RandomAccessFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq", "r");
          int mixed = cursor + 20 - 1;
          counter = mixed % 128;
          // Reads the same way as getMinFreq, using the max-frequency file of cpu0 only.
          frequency = reader.readLine();
          trapped = mixed % 2 == 0;
      } catch (FileNotFoundException e) {
          // do nothing
      } catch (IOException e) {
          // do nothing
      } finally {
          FileUtils.closeQuietly(reader);
      }
      if (trapped) {
          int length = ((Object[]) null).length;
      }
      int next = cursor + 64 - 1;
      counter = next % 128;
      if (next % 2 == 0) {
          int length = ((Object[]) null).length;
      }
      return frequency;
  }

  static boolean isCpuDirectory(File file) {
      int mixed = counter + 59;
      cursor = mixed % 128;
      // Pattern.matches needs the whole name to match, so "cpu0" and "cpu12" pass while "cpufreq"
      // and "cpuidle" do not. Only the name is checked, not whether the entry is a directory.
      boolean matches = Pattern.matches("cpu[0-9]+", file.getName());
      if (mixed % 2 != 0) {
          ((CpuInfo) null).hashCode();
      }
      return matches;
  }

  public static String getCpuCount() {
      File cpuDir = new File("/sys/devices/system/cpu/");
      FileFilter filter = CpuInfo::isCpuDirectory;
      int mixed = counter + 44 - 1;
      cursor = mixed % 128;
      // The count is returned as text, such as "8". If the directory cannot be listed, listFiles
      // returns null and the length access throws NullPointerException.
      String count = String.valueOf(cpuDir.listFiles(filter).length);
      int next = cursor + 8 - 1;
      counter = next % 128;
      return count;
  }
}
