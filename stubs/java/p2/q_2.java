// Stand-in for play-services-tasks' completion listener holder (obfuscated, not served): its lock and listener.
package p2;

public class q_2 {
    public final Object m = new Object();
    public Listener n;

    public interface Listener {
        void e(i_2 task);
    }
}
