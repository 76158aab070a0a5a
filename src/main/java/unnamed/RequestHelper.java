package unnamed;

import java.nio.MappedByteBuffer;

/**
 * Fetches a requested font file from its provider.
 */
public interface RequestHelper {
    MappedByteBuffer fetchFont(RequestSource source, RequestSpec spec) throws Exception;
}
