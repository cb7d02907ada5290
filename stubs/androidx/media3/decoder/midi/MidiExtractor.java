package androidx.media3.decoder.midi;

import unnamed.MediaExtractor;

/** Stand-in for media3's MIDI extension extractor, which the registries here do not serve. */
public final class MidiExtractor implements MediaExtractor {
}
