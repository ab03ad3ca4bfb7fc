package app.prefs;

import java.io.File;

public class FileCacheFactory implements DataLoader {
    public FileCacheFactory() {
    }

    @Override
    public Resource loadData(Object source, int width, int height) {
        // source must be a File; any other type throws ClassCastException. width and height are
        // ignored.
        return this.openFile(((File) source), width, height);
    }

    public Resource openFile(File file, int width, int height) {
        return new FileResource(file);
    }

    @Override
    public String getCacheKey() {
        // Every source gets the same key.
        return "";
    }
}
