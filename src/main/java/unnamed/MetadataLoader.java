package unnamed;

/**
 * Loads emoji metadata off the calling thread and reports it to the registry.
 */
public interface MetadataLoader {
    void load(EmojiRegistry callback);
}
