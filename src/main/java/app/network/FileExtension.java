package app.network;

/**
 * Enum describing the possible file extensions used in the application. This is used when creating
 * files on the disk in order to be able to build the fileName using a parametrized
 * file extension. For a more detailed explanation on the usage of this class, see {@link
 * CacheHelper#buildCacheFileName(String, FileExtension, boolean isTempFile)}.
 */
public enum FileExtension {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    /**
     * Returns the suffix with its leading dot, so ".json" can be appended to a file name directly.
     */
    @Override
    public String toString() {
        return extension;
    }

    FileExtension(String extension) {
        this.extension = extension;
    }
}
