package app.prefs;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
	
	private FileUtils() {
		throw new AssertionError();
	}
	
	/**
	 * Wraps an IOException from close in a RuntimeException; null is ignored.
	 */
	public static void closeChecked(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException ex) {
				throw new RuntimeException("IOException occurred. ", ex);
			}
		}
	}

	public static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException ex) {
				// ignored
			}
		}
	}
	
	/**
	 * Reads the whole input into memory before writing, then closes both streams.
	 */
	public static void copyStream(InputStream input, OutputStream output) throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();

		int nRead;
	    byte[] data = new byte[1024];

	    while ((nRead = input.read(data)) != -1) {
	        buffer.write(data, 0, nRead);
	    }
		
		buffer.flush();
		byte[] byteArray = buffer.toByteArray();
		buffer.close();
	    
		output.write(byteArray, 0, byteArray.length);
		output.flush();
		
		input.close();
		output.close();
	}
	
	
	/**
	 * Returns null for an empty file; the reader is always closed, even on failure.
	 */
	public static String readFirstLine(String filePath) throws IOException {
		BufferedReader b = null;
		try {
			b = new BufferedReader(new FileReader(filePath), 256);
			return b.readLine();
		} finally {
			FileUtils.closeQuietly(b);
		}
	}
	
	
	/**
	 * Returns null on any failure, after printing the stack trace.
	 */
	public static byte[] readFileBytes(String filePath) {
		InputStream input = null;
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		
		try {
	        input = new FileInputStream(filePath);
	        byte[] data = new byte[1024];
	        int n;
	        while ((n = input.read(data)) != -1) {
	            output.write(data, 0, n);
	        }
	        return output.toByteArray();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			closeChecked(output);
			closeChecked(input);
		}
		return null;
	}
}
