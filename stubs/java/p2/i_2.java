// Stand-in for play-services-tasks' task implementation (obfuscated, not served).
package p2;

public class i_2 {
}
