// Stand-in for Picasso's LoadedFrom (not served here): where a bitmap came from.
package imaging;

public enum LoadSource {
    MEMORY, DISK, NETWORK
}
