// Stand-in for firebase-components' Publisher (not served).
package components;

public interface Publisher {
}
