/*
 * Walks a CharSequence through the java.text.CharacterIterator interface, over the positions 0 up
 * to a caller-chosen end index (exclusive). It keeps a single mutable index that first, last,
 * next, previous and setIndex move, and current reads. Stepping past either end returns DONE
 * rather than throwing.
 */
package unnamed;

import java.text.CharacterIterator;

public final class CharSequenceIterator implements CharacterIterator {

    public final CharSequence text;
    /**
     * Fixed upper bound; characters at or after it are never read, even if the text is longer.
     */
    public final int endIndex;
    public int index;

    public CharSequenceIterator(CharSequence text, int endExclusive) {
        this.text = text;
        this.endIndex = endExclusive;
        this.index = 0;
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    @Override
    public final char current() {
        // Being at endIndex means the position is past the last character, so DONE (65535) is
        // returned.
        if (this.index == this.endIndex) {
            return (char) 65535;
        }
        return this.text.charAt(this.index);
    }

    @Override
    public final char first() {
        this.index = 0;
        return current();
    }

    @Override
    public final int getBeginIndex() {
        return 0;
    }

    @Override
    public final int getEndIndex() {
        return this.endIndex;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final char last() {
        // For an empty range the index stays at 0 (== endIndex) and DONE is returned.
        if (this.endIndex == 0) {
            this.index = this.endIndex;
            return (char) 65535;
        }
        int i = this.endIndex - 1;
        this.index = i;
        return this.text.charAt(i);
    }

    @Override
    public final char next() {
        int i = this.index + 1;
        this.index = i;
        // Moving past the end pins the index at endIndex, so a following previous() returns the
        // last character.
        if (i >= this.endIndex) {
            this.index = this.endIndex;
            return (char) 65535;
        }
        return this.text.charAt(i);
    }

    @Override
    public final char previous() {
        int i = this.index;
        // At position 0 the index stays put and DONE is returned.
        if (i <= 0) {
            return (char) 65535;
        }
        int previous = i - 1;
        this.index = previous;
        return this.text.charAt(previous);
    }

    @Override
    public final char setIndex(int i) {
        // endIndex itself is a valid position; anything outside 0..endIndex leaves the index
        // unchanged, calls CoroutineLog.o and returns (char) 0.
        if (i > this.endIndex || i < 0) {
            CoroutineLog.o("invalid position");
            return (char) 0;
        }
        this.index = i;
        return current();
    }
}
