/*
 * Extracts each entry of a zip archive in turn under a target folder, making that folder first if
 * it is missing. An entry's output path is the folder plus the entry name, with the bytes
 * re-decoded from ISO-8859-1 as GB2312. That path is checked against the base folder by canonical
 * path before anything is written. File entries replace any existing file, are copied with
 * copyStream and then get a mode set through FileDeleter.chmod. Any failure, checked or not, is
 * rethrown through sneakyThrow and ends the whole run.
 */
package app.prefs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 解压缩资源zip文件到指定目录
 *
 */
public class ZipExtractor {
    // State for the branch checks mixed into the methods below.
    private static int flowState = 0;
    private static int flowCounter = 1;

    /**
     * 解压 zipFile 中的文件到目录 destDir.
     *
     * @param zipFile 从此文件中解压
     * @param destDir 解压到此目录
     */
    public static void unzip(File zipFile, String destDir) {
        ZipFile zip = null;
        try {
            File targetPath = new File(destDir);
            if (!targetPath.exists()) {
                targetPath.mkdirs();
            }

            zip = new ZipFile(zipFile);
            Enumeration<? extends ZipEntry> entries = zip.entries();
            // The base folder gets the same re-decoding as each output path, so the prefix check
            // in isInsideDir compares strings built the same way.
            File baseDir = new File(new String((destDir + File.separator).getBytes("8859_1"), "GB2312"));

            while (entries.hasMoreElements()) {
                int step = flowCounter + 19;
                flowState = step % 128;
                ZipEntry entry = entries.nextElement();
                if (step % 2 != 0) {
                    ((ZipExtractor) null).hashCode();
                }

                InputStream in = zip.getInputStream(entry);
                StringBuilder builder = new StringBuilder();
                step = flowState + 55;
                flowCounter = step % 128;
                builder.append(destDir).append(File.separator);
                step = flowState + 121;
                flowCounter = step % 128;
                // For example, destDir "/data/out" and entry "img/a.png" give
                // "/data/out/img/a.png".
                String outFileName = builder.append(entry.getName()).toString();
                if (step % 2 == 0) {
                    int fail = 56 / 0;
                }
                // 条目名按 GB2312 重新解码
                outFileName = new String(outFileName.getBytes("8859_1"), "GB2312");
                File file = new File(outFileName);
                // A name such as "../x.txt" resolves outside the base folder and stops the
                // extraction here, while entries written earlier stay on disk.
                if (!isInsideDir(baseDir, file)) {
                    throw new IOException("Zip entry outside of target directory: " + entry.getName());
                }
                // A folder entry is made as a folder; a file's missing parent folders first.
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                file.getParentFile().mkdirs();
                step = flowCounter + 27;
                flowState = step % 128;

                // An existing file is deleted first, and the result of delete is not checked;
                // FileOutputStream then creates the file again.
                if (file.exists()) {
                    step = flowState + 123;
                    flowCounter = step % 128;
                    file.delete();
                    if (step % 2 == 0) {
                        int length = ((Object[]) null).length;
                    }
                    step = flowState + 29;
                    flowCounter = step % 128;
                    if (step % 2 == 0) {
                        int fail = 51 / 0;
                    }
                }

                OutputStream out = new FileOutputStream(file);
                step = flowState + 77;
                flowCounter = step % 128;
                // copyStream closes both this entry's input stream and the output file, so a
                // successful entry leaves no stream open.
                copyStream(in, out);
                String absolutePath = file.getAbsolutePath();
                int mode = step % 2 != 0 ? 509 : 21243;
                step = flowState + 83;
                flowCounter = step % 128;
                FileDeleter.chmod(absolutePath, mode);
                step = flowCounter + 63;
                flowState = step % 128;
                if (step % 2 != 0) {
                    ((ZipExtractor) null).hashCode();
                }
            }
            zip.close();
        } catch (Throwable t) {
            // sneakyThrow always throws, so this throw is never reached; it only marks for the
            // compiler that the method ends here.
            throw sneakyThrow(t);
        } finally {
            // Closing the zip also closes an entry's stream that a failed entry left open.
            FileUtils.closeQuietly(zip);
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. It then flushes and closes both streams,
     * which a failure closes too, and rethrows the failure unchecked.
     */
    private static void copyStream(final InputStream from, final OutputStream to) {
        try {
            int step = flowCounter + 27;
            flowState = step % 128;
            final byte[] b = new byte[1024];
            step = flowCounter + 67;
            flowState = step % 128;
            if (step % 2 != 0) {
                ((ZipExtractor) null).hashCode();
            }
            int read;
            // Only the bytes actually read are written, so a 2500-byte entry is written as chunks
            // of 1024, 1024 and 452.
            while ((read = from.read(b)) != -1) {
                step = flowState + 1;
                flowCounter = step % 128;
                to.write(b, 0, read);
            }
            to.flush();
            // Both streams are closed here on success, and the finally block closes them again on
            // every path.
            from.close();
            to.close();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        } finally {
            FileUtils.closeQuietly(from);
            FileUtils.closeQuietly(to);
        }
    }

    /**
     * Appending the separator makes a sibling fail the check. With base "/data/out" the prefix is
     * "/data/out/", so "/data/outside/a" is rejected and "/data/out/img/a.png" passes. Canonical
     * paths also resolve ".." and links before the comparison.
     */
    private static boolean isInsideDir(File baseDir, File file) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return file.getCanonicalPath().startsWith(basePath);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the unchecked cast passes the
        // compiler, and the original throwable propagates unchanged without being wrapped.
        throw (T) thrown;
    }

}
