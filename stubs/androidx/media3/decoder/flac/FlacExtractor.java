package androidx.media3.decoder.flac;

import unnamed.MediaExtractor;

/** Stand-in for media3's FLAC extension extractor, which the registries here do not serve. */
public final class FlacExtractor implements MediaExtractor {
    public final int flags;

    public FlacExtractor(int flags) {
        this.flags = flags;
    }
}
