/*
 * Wraps Context.bindService and unbindService so that every ServiceConnection that is not a zzt is
 * recorded in a shared concurrent map while it is bound. A bind first refuses any package whose
 * application info carries FLAG_STOPPED. It then registers the connection and calls the platform
 * bind, using the Executor overload on Android Q and later when an executor is given. If that call
 * throws or returns false, the registration is dropped. An unbind looks the connection up in the
 * map, unbinds the stored instance and removes the entry whether or not the platform call throws.
 */
package app.connection;

import com.google.android.gms.common.internal.zzt;
import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;
import com.google.android.gms.common.wrappers.Wrappers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public final class ConnectionTracker {

   /**
    * Written once under lock and read without it; volatile makes the fully built tracker, map
    * included, visible to any thread that sees the non-null reference.
    */
   @Nullable
  public static volatile ConnectionTracker instance;
  public static final Object lock = new Object();
  /**
   * Each key maps to itself; entries are added by bindServiceInternal and removed on a failed bind
   * or on unbind.
   */
  public ConcurrentHashMap boundConnections;

  public static ConnectionTracker getInstance()
  {
    // Double-checked locking: the outer test skips the lock once the instance exists, and the
    // inner test stops two threads that both saw null from building two trackers.
    if (instance == null) {
      synchronized (lock) {
        if (instance == null) {
          ConnectionTracker tracker = new ConnectionTracker();
          // The map is set before the tracker is published on the next line, so no caller can get
          // an instance whose map is null.
          tracker.boundConnections = new ConcurrentHashMap();
          instance = tracker;
        }
      }
    }
    ConnectionTracker current = instance;
    Preconditions.checkNotNull(current);
    return current;
  }

  public final boolean bindService(Context ctx, Intent intent, ServiceConnection connectInfo, int bindFlags) {
    // The caller's runtime class name serves as the key, which only appears in the
    // duplicate-binding warning; no Executor is passed.
    return bindServiceInternal(ctx, ctx.getClass().getName(), intent, connectInfo, bindFlags, null);
  }

   
   public final void unbindService(Context ctx, ServiceConnection connectInfo )
  {
    // A tracked connection is unbound through its stored instance, and the finally block removes
    // the entry even when unbinding throws.
    if(!(connectInfo instanceof zzt))
    {  ConcurrentHashMap connectionMap = boundConnections;
        if (connectionMap.containsKey(connectInfo))
        {
          try {
            ServiceConnection connection = (ServiceConnection)connectionMap.get(connectInfo);
            try
            { 
              ctx.unbindService(connection);
              return;
            } 
           catch (IllegalArgumentException |IllegalStateException | NoSuchElementException e) 
            {
            return;
              }
        } finally {
          connectionMap.remove(connectInfo);
        }
      }
    } 
    // Reached for zzt connections and for connections not in the map; the listed exceptions from
    // the platform unbind are swallowed.
    try { 
          ctx.unbindService(connectInfo); 
    } 
  catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
   return;
   }
    return;
  }


  public final boolean bindServiceInternal(Context ctx, String key, Intent intent, ServiceConnection connectInfo, int bindFlags, @Nullable Executor executor)
  {
    ConcurrentHashMap connections;
    ComponentName componentName = intent.getComponent();
    boolean bound;
    int flags;
    // With a null component the stopped-package check is skipped and binding goes ahead.
    String packageName = componentName == null ? null : componentName.getPackageName();
    if (packageName != null) 
    {
      "com.google.android.gms".equals(packageName);
 // If the package is not installed, NameNotFoundException is caught and binding continues.
 try {
          PackageManagerWrapper pm = Wrappers.packageManager(ctx);
          flags = pm.getApplicationInfo(packageName, 0).flags; 
          // Keeps only the stopped bit. Any nonzero result means the package is
          // stopped.
          flags &= ApplicationInfo.FLAG_STOPPED;
          if (flags != 0)
          {
             Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
             return false;
           }
       }
      catch (PackageManager.NameNotFoundException n)
      { }
    }
   
   if ( !(connectInfo instanceof  zzt)){
        connections =  boundConnections;
       // putIfAbsent returns the value already stored under an equal key, or null when there was
       // none.
       ServiceConnection existing = (ServiceConnection)connections.putIfAbsent(connectInfo, connectInfo);
       if ((existing != null) && (connectInfo != existing))
       {
         Log.w("ConnectionTracker",
           String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", connectInfo, key, intent.getAction()));
       }
 
	   try{	   
       // Example: on API 29 with an executor, the four-argument overload is used; on API 28 the
       // executor is ignored.
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) 
       {
         if (executor == null) 
         {
           bound = ctx.bindService(intent, connectInfo, bindFlags);
          } else {
           bound = ctx.bindService(intent, bindFlags, executor, connectInfo);
          }
       } else {
        bound = ctx.bindService(intent, connectInfo, bindFlags);
       }
     } catch (Throwable localThrowable)
             {
              // remove(key, value) deletes only while the entry still maps to this connection; the
              // throwable is then rethrown to the caller.
              connections.remove(connectInfo, connectInfo);
              throw localThrowable;
             }
              
          if (!bound) 
          {
           // A false result also undoes the registration, so only successful binds stay in the
           // map.
           connections.remove(connectInfo, connectInfo);
           return false;
          }
      return bound;
    }
       
     // zzt connections make the same platform call but are never added to the map.
     if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) || (executor == null))
     {
          bound = ctx.bindService(intent, connectInfo, bindFlags);
       } else {
          bound = ctx.bindService(intent, bindFlags, executor, connectInfo);
      }

   return bound;
  }
}
