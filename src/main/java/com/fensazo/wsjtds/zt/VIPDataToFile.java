package com.fensazo.wsjtds.zt;

/**
 * Names the file that holds the VIP data; building it touches no file, so it cannot fail.
 */
public class VIPDataToFile {
    /**
     * Stored as given. Neither null nor an empty path is rejected.
     */
    private final String path;

    public VIPDataToFile(String path) {
        this.path = path;
    }
}
