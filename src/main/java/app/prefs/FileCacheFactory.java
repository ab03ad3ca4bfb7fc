/*
 * Plugs into Glide's decoding as a decoder that wraps a File source in a FileResource as it is.
 */
package app.prefs;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.file.FileResource;

import java.io.File;

public class FileCacheFactory implements ResourceDecoder {
    public FileCacheFactory() {
    }

    @Override
    public Resource decode(Object source, int width, int height) {
        // The source must be a File, or the cast throws ClassCastException.
        return this.openFile(((File) source), width, height);
    }

    /**
     * The width and height are ignored, and no file content is read or checked here.
     */
    public Resource openFile(File file, int width, int height) {
        return new FileResource(file);
    }

    @Override
    public String getId() {
        return "";
    }
}
