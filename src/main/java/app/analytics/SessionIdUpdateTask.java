/*
 * Records a session key, and optionally a session built from the id, source and timestamp, either
 * on the runtime or in event storage. A runtime config flag, read when the task runs, decides
 * which one. A null session id means only the key is handled.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.m5;
import com.google.android.gms.internal.measurement.n5;

public final class SessionIdUpdateTask implements Runnable
	{
    	public final String sessionId;
    	public final String sessionKey;
    	public final long timestamp;
    	public final String source;
    	public final EventTaskContext owner;
    	
    	public SessionIdUpdateTask(EventTaskContext owner, String sessionId, String sessionKey, String source, long timestamp) 
    	{
			this.owner = owner;
			this.sessionId = sessionId;
			this.sessionKey = sessionKey;
			this.source = source;
			this.timestamp = timestamp;
		}

		@Override
		public final void run() 
		{
			((n5) m5.m.l.b()).getClass();
			// With the flag on, state goes to the runtime's currentSessionId and currentSession;
			// with it off, it goes to event storage.
			if (owner.runtime.getConfig().getBoolean(null, FlagConstants.runtimeSessionFlag)) 
			{
				if (this.sessionId == null) 
				{
					AppRuntime runtime = owner.runtime;
					String sessionKey = this.sessionKey;
					runtime.getScheduler().ensureLoaded();
					
					String currentKey = runtime.currentSessionId;
					// With a null id, the key is adopted only when no key is set or the set key
					// already matches, and the cached session is then dropped. A different key
					// leaves both fields unchanged.
					if (currentKey == null || currentKey.equals(sessionKey)) 
					{
						runtime.currentSessionId = sessionKey;
						runtime.currentSession = null;
					}
				} 
				else 
				{
					SessionData session = new SessionData(this.source, this.sessionId, this.timestamp);
					AppRuntime runtime = owner.runtime;
					String sessionKey = this.sessionKey;
					runtime.getScheduler().ensureLoaded();
					
					String currentKey = runtime.currentSessionId;
					if (currentKey != null && currentKey.equals(sessionKey)) 
					{
						
					}
					// With an id, the key and the new session replace the current ones, whatever
					// key was stored before.
					runtime.currentSessionId = sessionKey;
					runtime.currentSession = session;
				}
			} 
			else if (this.sessionId == null) 
			{
				EventStorage eventStorage = owner.runtime.context.eventStorage;
				MeasurementContext.requireNonNullComponent(eventStorage);
				eventStorage.resetSessionKey(this.sessionKey);
			} 
			else 
			{
				EventStorage eventStorage = owner.runtime.context.eventStorage;
				MeasurementContext.requireNonNullComponent(eventStorage);
				String sessionKey = this.sessionKey;
				eventStorage.ensureLoaded();
				// Locking on the storage object makes the key swap atomic with respect to other
				// code synchronized on it.
				synchronized (eventStorage) 
				{
					String currentKey = eventStorage.currentSessionKey;
					if (currentKey != null) 
					{
						currentKey.equals(sessionKey);
					}
					eventStorage.currentSessionKey = sessionKey;
				}
			}
		}
	}
