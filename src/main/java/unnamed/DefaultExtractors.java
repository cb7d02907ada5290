package unnamed;

public final class DefaultExtractors {
   /** The extension extractor kinds in the order they are tried: FLAC (24) first, then MIDI. */
   public static final int[] extractorOrder = {24, 25};
}
