// Stand-in for play-services-base's ClientSettings (not served).
package U1;

public class c_2 {
}
