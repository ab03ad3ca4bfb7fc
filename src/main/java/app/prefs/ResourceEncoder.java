package app.prefs;

import java.io.OutputStream;

public interface ResourceEncoder {
    /**
     * Returns the key that identifies this encoder.
     */
    public String getKey();

    /**
     * Writes the given data to the given output stream.
     *
     * @param data         The data to encode.
     * @param outputStream The OutputStream to write the data to.
     */
    boolean encode(Object data, OutputStream outputStream);

}
