// Stand-in for Crashlytics' CrashlyticsNativeComponent (not served).
package component;

public interface NativeComponent {
}
