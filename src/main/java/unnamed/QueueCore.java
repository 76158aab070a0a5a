package unnamed;

/**
 * Ring-buffer segment of a LockFreeQueue. state packs the head count in bits 0..29, the tail
 * count in bits 30..59, FROZEN in bit 60 and CLOSED in bit 61. A full segment freezes: add then
 * answers 1 and removeFirst RETRY, and next hands over a larger segment holding what was left.
 */
public final class QueueCore {
    public static final Object RETRY = new Object() {
        @Override
        public String toString() {
            return "REMOVE_FROZEN";
        }
    };
    public static final long STATE_OFFSET;
    private static final long MASK = (1L << 30) - 1;
    private static final long FROZEN = 1L << 60;
    private static final long CLOSED = 1L << 61;

    static {
        try {
            STATE_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(QueueCore.class.getDeclaredField("state"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public final int capacity;
    public final boolean singleConsumer;
    private final Object[] items;
    private volatile long state;
    private QueueCore nextCore;

    public QueueCore(int capacity, boolean singleConsumer) {
        this.capacity = capacity;
        this.singleConsumer = singleConsumer;
        this.items = new Object[capacity];
    }

    /**
     * 0 when added, 1 when this segment is frozen (add to next), 2 when the queue is closed.
     */
    public synchronized int add(Runnable element) {
        long current = this.state;
        if ((current & CLOSED) != 0) {
            return 2;
        }
        if ((current & FROZEN) != 0) {
            return 1;
        }
        long head = current & MASK;
        long tail = (current >> 30) & MASK;
        if (((tail - head) & MASK) >= this.capacity) {
            this.state = current | FROZEN;
            return 1;
        }
        this.items[(int) (tail % this.capacity)] = element;
        this.state = (current & ~(MASK << 30)) | (((tail + 1) & MASK) << 30);
        return 0;
    }

    /**
     * The oldest element, null when empty, RETRY when frozen.
     */
    public synchronized Object removeFirst() {
        long current = this.state;
        if ((current & FROZEN) != 0) {
            return RETRY;
        }
        long head = current & MASK;
        long tail = (current >> 30) & MASK;
        if (head == tail) {
            return null;
        }
        int index = (int) (head % this.capacity);
        Object element = this.items[index];
        this.items[index] = null;
        this.state = (current & ~MASK) | ((head + 1) & MASK);
        return element;
    }

    public synchronized QueueCore next() {
        this.state |= FROZEN;
        if (this.nextCore == null) {
            QueueCore copy = new QueueCore(this.capacity * 2, this.singleConsumer);
            long head = this.state & MASK;
            long tail = (this.state >> 30) & MASK;
            for (long i = head; i != tail; i = (i + 1) & MASK) {
                copy.add((Runnable) this.items[(int) (i % this.capacity)]);
            }
            this.nextCore = copy;
        }
        return this.nextCore;
    }
}
