package androidx.media3.decoder.flac;

/** Stand-in for media3's FLAC extension, which the registries here do not serve. */
public final class FlacLibrary {
    /** True only when the native FLAC library loads. */
    public static boolean isAvailable() {
        try {
            System.loadLibrary("flacJNI");
            return true;
        } catch (UnsatisfiedLinkError e) {
            return false;
        }
    }
}
