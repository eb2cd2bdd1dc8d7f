/*
 * One class serves many unrelated callback and factory interfaces, and each behavior reads the
 * single shared field value and casts it to what that behavior needs: a breadcrumb sink, a
 * continuation, an array pool, a bitmap cache or recycler, a type, a settings file, a
 * cache-directory provider or a list of trim segments. The constructor chosen decides which
 * methods work, and calling one whose cast does not match the stored value throws
 * ClassCastException. Among these methods only registerHandler writes value after construction,
 * and onEvent drops events while it is null. Static helpers build breadcrumb JSON and cache file
 * names.
 */
package app.network;

import app.bitmaps.BitmapRecycler;
import app.breadcrumbs.BreadcrumbProvider;
import app.breadcrumbs.BreadcrumbSink;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import app.cache.CacheDirProvider;
import app.callback.EventListener;
import app.common.StreamUtils;
import com.google.gson.internal.ObjectConstructor;
import app.content.TrimSegment;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import app.decode.SizeCalculator;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import app.graphics.BitmapUtils;
import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;
import app.inject.FixedInstance;
import inject.Provider;
import app.memory.BitmapMemoryCache;
import app.memory.CacheKey;
import app.memory.MemoryCacheStore;
import app.memory.WeakBitmapCache;
import app.persistence.EventDatabaseHelper;
import com.google.gson.JsonIOException;
import app.sizing.ScaleMode;
import app.sizing.SourceSize;
import app.sizing.TargetSize;
import com.airbnb.lottie.utils.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashSet;

import org.json.JSONObject;

public final class CacheHelper implements Provider, ObjectConstructor, Callback, Encoder,
        EventListener, BreadcrumbProvider, BitmapMemoryCache {

    /**
     * Builds {"name": name, "parameters": {...}} with one entry per bundle key; a non-finite
     * number makes put throw JSONException, which onEvent catches.
     */
    public static String bundleToJson(String name, android.os.Bundle params) throws org.json.JSONException {
        org.json.JSONObject eventObject = new org.json.JSONObject();
        org.json.JSONObject paramsObject = new org.json.JSONObject();
        for (String k : params.keySet()) {
            paramsObject.put(k, params.get(k));
        }
        eventObject.put("name", name);
        eventObject.put("parameters", paramsObject);
        return eventObject.toString();
    }

    /**
     * Helper method that builds a filename from a cache key and a file extension. If the file needs
     * to be temporary, the filename will also have the <code>.temp</code> extension added to it.
     *
     * @param cacheKey The cache key that uniquely identifies the json/zip.
     * @param extension The file extension representing the file type. Currently .json and .zip are
     *     supported.
     * @param isTempFile A boolean indicating if we're building a filename for a temporary cache
     *     file. If so, the <code>.temp</code> extension will be added to the generated filename.
     * @return The built cache fileName.
     */
    public static String buildCacheFileName(
        String cacheKey, FileExtension extension, boolean isTempFile) {
        // Runs of non-word characters are stripped, so key "a/b.c" with JSON gives
        // "lottie_cache_abc.temp.json" as a temp file and "lottie_cache_abc.json" otherwise; keys
        // differing only in such characters map to the same name.
        return "lottie_cache_"
            + cacheKey.replaceAll("\\W+", "")
            + (isTempFile ? ".temp" + extension.toString() : extension.toString());
    }

    /**
     * Shared by every interface method; its runtime type must match the method being called, as
     * set by the constructor or by registerHandler.
     */
    public Object value;

    @Override
    public void trimMemory(int requirement) {
    }

    @Override
    public MemoryCacheStore.Value get(CacheKey key) {
        return null;
    }

    @Override
    public void registerHandler(BreadcrumbSink handler) {
        // Stores the sink in value so that onEvent starts forwarding, replacing whatever the
        // constructor stored.
        value = handler;
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Resumes the suspended caller with the Response itself as a successful result, whatever
        // its HTTP status.
        Continuation continuation = (Continuation) value;
        continuation.resumeWith(response);
    }

    @Override
    public boolean encode(Object data, File file, Options options) {
        // Copies the stream into the file through a buffer borrowed from the pool in value and
        // returns false on IOException; the finally block always returns the buffer to the pool,
        // and the input stream is left open.
        InputStream inputStream = (InputStream) data;
        var arrayPool = (ArrayPool) value;
        byte[] buffer = arrayPool.get(ArrayPool.STANDARD_BUFFER_SIZE_BYTES, byte[].class);
        OutputStream os = null;
        boolean success = false;
        try {
            os = new FileOutputStream(file);
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            // Closing inside the try makes a close error count as failure; the second close in
            // finally then has no effect.
            os.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    // Do nothing.
                }
            }
            arrayPool.put(buffer);
        }
        return success;
    }

    /**
     * Forwards to the weak cache in value, passing the bitmap's allocation byte count so the entry
     * can be sized.
     */
    @Override
    public void set(CacheKey key, Bitmap bitmap, boolean isSampled) {
        ((WeakBitmapCache) value).set(key, bitmap, isSampled, BitmapUtils.allocationByteCount(bitmap));
    }

    @Override
    public Object get() {
        // Creates a new helper on every call, using the Context held by the FixedInstance in value
        // together with a fixed name string.
        var factory = (FixedInstance) value;
        Context context = (Context) factory.instance;
        return new EventDatabaseHelper(EventDatabaseHelper.SCHEMA_VERSION, context, "com.google.android.datatransport.events");
    }

    private static final String TAG = "StreamEncoder";

    @Override
    public void onEvent(String name, android.os.Bundle params) {
        // Events are dropped until a handler is registered.
        var delegate = (BreadcrumbSink) value;
        // For name "login" and one parameter method="x", the sink receives
        // $A$:{"name":"login","parameters":{"method":"x"}}.
        if (delegate != null) {
            try {
                delegate.handle("$A$:" + bundleToJson(name, params));
            } catch (org.json.JSONException e) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        // Wraps the error with Kotlin's createFailure so the continuation resumes by throwing it,
        // whereas onResponse resumes normally.
        Object failure = ResultKt.createFailure(error);
        Continuation continuation = (Continuation) value;
        continuation.resumeWith(failure);
    }

    @Override
    public Object construct() {
        // value must be the full generic type: EnumSet<Color> yields an empty EnumSet of Color,
        // while a raw EnumSet or a type-variable argument such as EnumSet<T> throws
        // JsonIOException.
        var type = (Type) this.value;
        if (type instanceof ParameterizedType) {
            final Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (!(elementType instanceof Class)) {
                throw new JsonIOException(
                    "Invalid EnumSet type: " + type.toString());
            }
            //noinspection unchecked,rawtypes
            return EnumSet.noneOf((Class) elementType);
        } else {
            throw new JsonIOException("Invalid EnumSet type: " + type.toString());
        }
    }

    /**
     * Kind 4 makes value a LinkedHashSet, the form removeListener casts to; every other kind makes
     * an ArrayList, the form buildPath reads.
     */
    public CacheHelper(int kind) {
        switch(kind) {
            case 4:
                this.value = new LinkedHashSet();
                break;
            default:
                this.value = new ArrayList();
        }
    }

    public CacheHelper() {
        super();
    }

    public CacheHelper(Object value) {
        this.value = value;
    }

    /**
     * Synchronized on this instance; removing a listener that is not in the set does nothing.
     */
    public synchronized void removeListener(EventListener listener) {
        ((LinkedHashSet) this.value).remove(listener);
    }

    public Bitmap drawableToBitmap(
        Drawable drawable,
        Bitmap.Config config,
        TargetSize size,
        ScaleMode scale,
        boolean allowInexactSize) {
        // The drawable's own bitmap is returned without drawing when its config matches and the
        // size fits: inexact sizes are allowed, the source size is requested, or the size computed
        // from the bitmap equals the target.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

            // A hardware config is compared as ARGB_8888, the same config used below for drawing
            // through a software Canvas.
            if (bitmap.getConfig() == (BitmapUtils.isHardware(config) ? Bitmap.Config.ARGB_8888 : config)) {
                if (allowInexactSize || size instanceof SourceSize) {
                    return bitmap;
                }
                var targetDstSize = SizeCalculator.computeTargetSize(bitmap.getWidth(), bitmap.getHeight(), size, scale);

                if (size.equals(targetDstSize)) {
                    return bitmap;
                }
            }
        }
        // Dimensions come from the drawable's bitmap if it has one, otherwise from its intrinsic
        // size; a non-positive value such as an intrinsic -1 falls back to 512, so that drawable
        // is scaled from 512x512.
        var mutable = drawable.mutate();

        Integer dstWidth = null;
        Integer dstHeight = null;

        if (mutable instanceof BitmapDrawable
            && (((BitmapDrawable) mutable).getBitmap() != null)) {
            dstWidth = (((BitmapDrawable) mutable).getBitmap()).getWidth();
            dstHeight = (((BitmapDrawable) mutable).getBitmap()).getHeight();
        }
        if (dstWidth == null) {
            dstWidth = mutable.getIntrinsicWidth();
        }

        if (dstWidth <= 0) {
            dstWidth = 512;
        }
        if (dstHeight == null) {
            dstHeight = ((mutable instanceof BitmapDrawable)
                && ((BitmapDrawable) mutable).getBitmap() != null) ?
                (((BitmapDrawable) mutable).getBitmap()).getHeight() : mutable.getIntrinsicHeight();
        }

        if (dstHeight <= 0) {
            dstHeight = 512;
        }

        var dstSize = SizeCalculator.computeTargetSize(dstWidth, dstHeight, size, scale);
        var bitmap = ((BitmapRecycler) this.value).get(dstSize.width, dstSize.height, BitmapUtils.isHardware(config) ? Bitmap.Config.ARGB_8888 : config);
        // Bounds are saved and restored around the draw, so stretching the drawable to the
        // recycled bitmap does not change where it draws elsewhere.
        var bounds = mutable.getBounds();
        var left = bounds.left;
        var top = bounds.top;
        var right = bounds.right;
        var bottom = bounds.bottom;
        mutable.setBounds(0, 0, dstSize.width, dstSize.height);
        mutable.draw(new Canvas(bitmap));
        mutable.setBounds(left, top, right, bottom);
        return bitmap;
    }

    /**
     * Returns the parsed JSON from the settings File in value, or null when the file is missing or
     * reading or parsing fails; failures are logged, not thrown.
     */
    public JSONObject readCachedSettings() {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }

        FileInputStream fis = null;
        JSONObject toReturn = null;
        try {
            final var settingsFile = (File) value;
            if (settingsFile.exists()) {
                fis = new FileInputStream(settingsFile);
                String settingsRawJsonString = StreamUtils.readFully(fis);
                toReturn = new JSONObject(settingsRawJsonString);
            } else {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
            }
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        } finally {
            StreamUtils.closeOrLog(fis, "Error while closing settings cache file.");
        }
        return toReturn;
    }

    public File getCacheDirectory() {
        var provider = (CacheDirProvider) this.value;
        File cacheDir = new File(provider.context.getCacheDir(), "lottie_network_cache");
        // A plain file with the directory's name is deleted first, because mkdirs cannot create
        // the directory over it.
        if (cacheDir.isFile()) {
            cacheDir.delete();
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    /**
     * Writes a temporary cache file from the input stream.
     */
    public File writeToCache(String id, InputStream stream, FileExtension extension)
        throws IOException {
        // Writes under the temp name, for example id "a/b.c" with ZIP gives
        // lottie_cache_abc.temp.zip, and overwrites any earlier file; the input stream is closed
        // even when writing fails.
        var file = new File(getCacheDirectory(), buildCacheFileName(id, extension, true));
        try (OutputStream output = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            output.flush();
        } finally {
            stream.close();
        }
        return file;
    }

    public void buildPath(Path path) {
        // Trims are applied from the last entry to the first.
        final var points = (ArrayList<TrimSegment>) value;
        for (int i = points.size() - 1; i >= 0; i--) {
            TrimSegment point = points.get(i);
            // Percentages become fractions and degrees become turns: start 25, end 75 and offset
            // 90 give 0.25, 0.75 and 0.25; null or hidden segments are skipped.
            if (point != null && !point.hidden) {
                Utils.applyTrimPathIfNeeded(path, point.start.floatValue() / 100f, point.end.floatValue() / 100f, point.offset.floatValue() / 360f);
            }
        }
    }
}
