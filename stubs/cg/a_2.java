// Stand-in for the GreedyGame full-screen ad listener (not the real SDK): a(error) load failed, b()
// loaded, c() opened, d() closed, h() show failed.
package cg;

public interface a_2 {
    void a(eg.a_2 error);

    void b();

    void c();

    void d();

    void h();
}
