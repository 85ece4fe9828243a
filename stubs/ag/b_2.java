// Stand-in for the GreedyGame app-open ad listener (not the real SDK): the same events as the
// full-screen listener, a(error) load failed, b() loaded, c() opened, d() closed, h() show failed.
package ag;

public interface b_2 extends cg.a_2 {
}
