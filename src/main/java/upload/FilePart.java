/*
 * Pairs a file name with the bytes to upload.
 */
package upload;

/**
 * One file of a multipart upload.
 */
public final class FilePart {
    public final String fileName;
    /**
     * The array is stored as given.
     */
    public final byte[] data;

    public FilePart(String fileName, byte[] data) {
        this.fileName = fileName;
        this.data = data;
    }
}
