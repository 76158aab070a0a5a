package unnamed;

/** A popup that places itself through a position provider. */
public interface PopupHost {
    void setPositionProvider(PositionProvider provider);

    void updatePosition();
}
