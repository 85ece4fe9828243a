// Stand-in for the Play services task failure listener (not the real SDK).
package bc;

public interface e_2 {
    void e(Exception exc);
}
