/*
 * Yields the lines of text one by one, ending a line at \n, \r or \r\n and dropping the
 * terminator. hasNext scans from index once per line and caches the line end and terminator length
 * in state 1. next returns the cached line, moves index past the terminator and resets state to 0.
 */
package unnamed;

import java.util.Iterator;

public final class LineSequenceIterator implements Iterator, Marker {
        public CharSequence text;
        // 0 = next line not computed yet, 1 = next line ready, 2 = exhausted
        public byte state;
        public int index;
        public int lineEnd;
        public int nextStart;

        @Override
        public final boolean hasNext() {
            byte currentState = this.state;
            if (currentState != 0) {
                return currentState == 1;
            }
            // nextStart is -1 after a scan that reached the end of the text, so the line just
            // returned was the last one.
            if (this.nextStart < 0) {
                this.state = (byte) 2;
                return false;
            }
            CharSequence charSequence = this.text;
            int delimiterLength = -1;
            int lineEnd = charSequence.length();
            int j = this.index;
            while (j < charSequence.length()) {
                char charAt = charSequence.charAt(j);
                if (charAt == '\n' || charAt == '\r') {
                    delimiterLength = (charAt == '\r' && j + 1 < charSequence.length() && charSequence.charAt(j + 1) == '\n') ? 2 : 1;
                    lineEnd = j;
                    break;
                }
                j++;
            }
            this.state = (byte) 1;
            this.nextStart = delimiterLength;
            this.lineEnd = lineEnd;
            return true;
        }

        @Override
        public final Object next() {
            if (!hasNext()) {
                CoroutineLog.logNoSuchElement();
                return null;
            }
            this.state = (byte) 0;
            int start = this.index;
            int end = this.lineEnd;
            // For "a\r\nb", the first line ends at 1 with a terminator of length 2, so index
            // becomes 3 and "b" comes next; text ending in \n yields a final empty line.
            this.index = this.nextStart + end;
            return this.text.subSequence(start, end).toString();
        }

        @Override
        public final void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
}
