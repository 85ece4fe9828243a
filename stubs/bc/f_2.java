// Stand-in for the Play services task success listener (not the real SDK).
package bc;

public interface f_2 {
    void a(Object result);
}
