package unnamed;

/** A message handed to a reactor. */
public interface Message {
}
