// Stand-in for the GreedyGame native ad listener (not the real SDK): a(error) load failed, b()
// loaded.
package cg;

public interface b_2 {
    void a(eg.a_2 error);

    void b();
}
