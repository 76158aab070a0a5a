package unnamed;

/**
 * A material colour scheme, its colours packed as Compose colours under their obfuscated names;
 * CapsuleLayoutUtils.buildColorScheme derives the glass scheme from it.
 */
public final class MaterialColorScheme {
    public long A;
    public long a;
    public long b;
    public long c;
    public long d;
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;
    public long j;
    public long m;
    public long n;
    public long o;
    public long p;
    public long q;
    public long r;
    public long s;
    public long t;
    public long u;
    public long v;
    public long w;
    public long x;
    public long y;
    public long z;
}
