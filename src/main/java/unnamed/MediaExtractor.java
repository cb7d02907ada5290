package unnamed;

/** A media container extractor. */
public interface MediaExtractor {
}
