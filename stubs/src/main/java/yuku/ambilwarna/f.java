package yuku.ambilwarna;

/** Stand-in for the colour picker's listener: a(int) receives the colour chosen with OK. */
public interface f {
    void a(int color);
}
