// Stand-in for play-services-measurement's merged worker lambdas (not served): the engine behind the action is absent, so running it does nothing.
package actions;

public final class ActionWrapper implements Runnable {
    public final int action;
    public final Object target;

    public ActionWrapper(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void run() {
    }
}
