/*
 * A component that owns three task objects, each built with this scheduler as its owner, plus a
 * Handler on the main looper that is created lazily. It never reports itself as delayed.
 */
package app.analytics;

import android.os.Looper;

import scheduling.ScheduledTask;

public final class MainThreadScheduler extends BaseComponent
{
	public final ServiceTaskRunnable uploadTask;
	public final ServiceRetryRunnable retryTask;
	public final ScheduledTask timerTask;
	
	public android.os.Handler mainHandler;
	
    public MainThreadScheduler(MeasurementContext context)
    {
    	super(context);
    	
    	this.uploadTask = new ServiceTaskRunnable(this);
    	
    	this.retryTask = new ServiceRetryRunnable(this);
    	
    	ScheduledTask timer = new ScheduledTask(this);
    	this.timerTask = timer;
    }
    
    @Override
    public final boolean isDelayed() 
    {
		return false;
	}
	
	/**
	 * Runs ensureLoaded first, then creates the Handler only if there is none, so later calls keep
	 * the existing instance.
	 */
	public final void initMainHandler() 
	{
		this.ensureLoaded();
		if (this.mainHandler == null) 
		{
			this.mainHandler = new android.os.Handler(Looper.getMainLooper());
		}
	}
}
