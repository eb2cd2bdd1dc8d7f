// Stand-in for an unidentified library result type (not served).
package ui;

public class DialogResult {
}
