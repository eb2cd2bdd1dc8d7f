/*
 * Routes many unrelated callbacks through one object: each instance pairs an integer kind with a
 * target, and every callback method casts target to the one type it works on. Only onChanged reads
 * kind, switching on it to update a fragment's views from a LiveData value such as a gateway list,
 * a profile request result, a load result, a history list, an option list or a package list. The
 * other methods each serve a single job: loading a picked image into a crop view, cancelling a
 * holder's signal, wiring crash-reporting breadcrumbs once an analytics connector is provided,
 * posting a gzipped JSON log batch over HTTP, saving a messaging token after login, and counting
 * down a latch. Both fields are final and set once in the constructor, so an instance stays tied
 * to one target for its whole life.
 */
package app.topup.callbacks;

import analytics.AnalyticsProxy;

import app.breadcrumbs.BreadcrumbSink;

import cct.LogResponse;

import cct.BatchedLogRequest;

import connector.AnalyticsConnector;

import crop.UriHelper;

import databinding.FlexiLoadBinding;

import databinding.GatewayOptionsBinding;

import databinding.PackageBinding;

import databinding.ProfileBinding;

import databinding.HistoryBinding;
import databinding.SelectGatewayBinding;

import diagnostics.Logger;

import encoding.DataEncoder;

import errors.EncodingException;

import events.BreadcrumbReceiver;

import events.OriginEventLogger;

import handles.Registration;

import app.history.HistoryAdapter;

import inject.Deferred;

import inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import json.EncoderConfig;

import json.JsonWriter;

import listeners.AnalyticsListener;

import logging.AppLog;

import retrofit2.Response;

import app.packages.OfferAdapter;

import permissions.PermissionRequester;

import app.recharge.ui.FlexiLoadViewModel;

import app.recharge.ui.AltetixAdapter;

import retry.Sender;

import scheduling.TaskHolder;

import sync.Loader;

import com.google.android.gms.tasks.Continuation;

import com.google.android.gms.tasks.OnCompleteListener;

import com.google.android.gms.tasks.Task;

import timing.BlockingAnalyticsEventLogger;

import androidx.activity.result.ActivityResultCallback;

import androidx.lifecycle.Observer;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageActivity;

import com.canhub.cropper.CropImageView;

import com.zallevex.topup.R;

import com.zallevex.topup.model.DialogHelper;

import com.zallevex.topup.model.JsonResponse;

import com.zallevex.topup.model.PackageItems;

import com.zallevex.topup.model.PreferenceStore;

import com.zallevex.topup.model.AppConstants;

import com.zallevex.topup.model.ResultStatus;

import com.zallevex.topup.model.ViewModelResponse;

import com.zallevex.topup.ui.addbalance.SelectGatewayFragment;

import com.zallevex.topup.ui.flexiload.FlexiLoadFragment;

import com.zallevex.topup.ui.history.HistoryFragment;

import com.zallevex.topup.ui.login.LoginFragment;

import com.zallevex.topup.ui.altetix.AltetixFragment;

import com.zallevex.topup.ui.package_recharge.PackageFragment;

import com.zallevex.topup.ui.profile.ProfileFragment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

/**
 * Each callback method casts target to the type it needs, so calling a method whose expected type
 * differs from the stored target fails with ClassCastException at that moment, not at
 * construction.
 */
public final class GatewayListObserver implements Loader.Cancellable, Sender, Observer, Deferred.DeferredHandler, OnCompleteListener, Continuation, ActivityResultCallback {
    /**
     * Read only by onChanged; the values 3, 4, 5, 8 and 10 pick their own branches and any other
     * value falls through to the profile branch.
     */
    public final int kind;
    /**
     * The object whose state the invoked callback reads and changes; its runtime type must match
     * the method that is called on this instance.
     */
    public final Object target;

    public GatewayListObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The result is a Uri or null; null is the case handled just below.
        Uri uri = (Uri) obj;
        CropImageActivity cropImageActivity = (CropImageActivity) this.target;
        Intrinsics.checkNotNullParameter(cropImageActivity, "this$0");
        // finish() does not stop this method, so the separate non-null check below is what keeps a
        // null uri out of the crop path.
        if (uri == null) {
            // RESULT_CANCELED tells the launching screen that no image came back.
            cropImageActivity.setResult(Activity.RESULT_CANCELED);
            cropImageActivity.finish();
        }
        if (uri != null) {
            Uri cropImageUri = uri;
            // Runtime permission requests exist only from API 23. On this path the image is not
            // loaded here.
            if (UriHelper.needsReadPermission(cropImageActivity, uri) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The request names only the external-storage read permission.
                PermissionRequester.requestPermissions(cropImageActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
            } else {
                // If the layout has no crop view, nothing is loaded and the activity stays open
                // without setting a result.
                CropImageView cropImageView = cropImageActivity.findViewById(com.canhub.cropper.R.id.cropImageView);
                if (cropImageView != null) {
                    // The uri is handed to the crop view; this method does nothing more with it.
                    cropImageView.setImageUriAsync(cropImageUri);
                }
            }
        }
    }

    @Override
    public final Object onCancel() {
        ((TaskHolder) this.target).signal.cancel();
        return null;
    }

    @Override
    public final void handle(Provider provider) {
        // Runs once the deferred connector can be provided; the proxy is the shared object whose
        // receiver and logger fields get filled in.
        AnalyticsProxy analyticsProxy = (AnalyticsProxy) this.target;
        AppLog appLog = AppLog.instance;
        appLog.debug("AnalyticsConnector now available.");
        AnalyticsConnector analyticsConnector = (AnalyticsConnector) provider.get();
        OriginEventLogger originEventLogger = new OriginEventLogger(analyticsConnector);
        AnalyticsListener analyticsListener = new AnalyticsListener();
        // Registration is tried under the "clx" origin first; a null registration means the
        // connector refused the listener.
        Registration registration = analyticsConnector.registerAnalyticsConnectorListener("clx", analyticsListener);
        if (registration == null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            // Fall back to the older origin name
            registration = analyticsConnector.registerAnalyticsConnectorListener("crash", analyticsListener);
            // The upgrade warning is logged only when the older origin worked after the newer one
            // failed.
            if (registration != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        // Receiver and logger are wired only when one of the two registrations succeeded;
        // otherwise the proxy fields are left as they were.
        if (registration != null) {
            appLog.debug("Registered Firebase Analytics listener.");
            BreadcrumbReceiver breadcrumbReceiver = new BreadcrumbReceiver();
            BlockingAnalyticsEventLogger blockingLogger = new BlockingAnalyticsEventLogger(originEventLogger, TimeUnit.MILLISECONDS);
            // Holding the proxy's monitor makes the walk over pending sinks and the four field
            // writes one step for any code that locks the same object.
            synchronized (analyticsProxy) {
                // Every sink queued on the proxy is registered with the new receiver; the list
                // itself is not cleared here.
                for (BreadcrumbSink listener : (ArrayList<BreadcrumbSink>) analyticsProxy.pendingListeners) {
                    breadcrumbReceiver.register(listener);
                }
                // The listener and the proxy end up sharing the very same receiver and logger
                // instances.
                analyticsListener.receiver = breadcrumbReceiver;
                analyticsListener.logger = blockingLogger;
                analyticsProxy.receiver = breadcrumbReceiver;
                analyticsProxy.logger = blockingLogger;
            }
        } else {
            appLog.warn("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }

    @Override
    public final CctBackend.Response send(Object obj) throws IOException {
        // Sends one batched log request and maps the outcome to a status code, an optional
        // redirect URL and a wait time.
        CctBackend cctBackend = (CctBackend) this.target;
        CctBackend.Request request = (CctBackend.Request) obj;
        URL url = request.url;
        String tag = Logger.getTag("CctTransportBackend");
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
        // Connect timeout is fixed at 30 seconds while the read timeout comes from the backend
        // object.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(cctBackend.readTimeout);
        httpURLConnection.setDoOutput(true);
        // Automatic redirects are off so that 301, 302 and 307 reach the code below and are
        // returned with their Location.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
        // The request body is gzip-compressed; Accept-Encoding asks for a gzip reply, which is
        // unwrapped only when the reply says so.
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.apiKey;
        // The API key header is sent only when the request carries one.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        try {
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                // The write chain runs JsonWriter to BufferedWriter to OutputStreamWriter to
                // GZIPOutputStream to the connection's stream.
                GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream);
                try {
                    DataEncoder encoder = cctBackend.encoder;
                    BatchedLogRequest payload = request.payload;
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
                    EncoderConfig encoderConfig = (EncoderConfig) encoder.config;
                    JsonWriter jsonWriter = new JsonWriter(bufferedWriter, encoderConfig.objectEncoders, encoderConfig.valueEncoders, encoderConfig.fallbackEncoder, encoderConfig.ignoreNullValues);
                    jsonWriter.write(payload);
                    jsonWriter.finish();
                    // Flushing pushes buffered characters into the gzip stream before it is
                    // closed; closing gzip then writes its trailer.
                    jsonWriter.output.flush();
                } catch (Throwable writeError) {
                    try {
                        gzipOutputStream.close();
                    } catch (Throwable closeError) {
                        writeError.addSuppressed(closeError);
                    }
                    throw writeError;
                }
                gzipOutputStream.close();
            } catch (Throwable streamError) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable closeError) {
                        streamError.addSuppressed(closeError);
                    }
                }
                throw streamError;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            Logger.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new CctBackend.Response(500, null, 0L);
        } catch (EncodingException | IOException e) {
            Logger.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new CctBackend.Response(400, null, 0L);
        }
        // An IOException thrown from reading the status is not caught here and reaches the caller.
        int responseCode = httpURLConnection.getResponseCode();
        Integer statusCode = Integer.valueOf(responseCode);
        String statusTag = Logger.getTag("CctTransportBackend");
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", statusCode));
        }
        Logger.logHeader(httpURLConnection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
        Logger.logHeader(httpURLConnection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
        // Redirect codes skip to the Location handling; every other code except 200 returns with
        // no URL and a wait of 0.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new CctBackend.Response(responseCode, null, 0L);
            }
            InputStream inputStream = httpURLConnection.getInputStream();
            try {
                // The body is unzipped only when Content-Encoding equals "gzip" exactly; any other
                // value reads the raw stream.
                InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                try {
                    // A 200 reply keeps the wait time parsed from the body as nextRequestMillis,
                    // so 200 with a body value of 1000 becomes a response of 200, no URL and 1000.
                    CctBackend.Response response = new CctBackend.Response(responseCode, null, LogResponse.parse(new BufferedReader(new InputStreamReader(responseStream))).nextRequestMillis);
                    // The wrapper is closed before the raw stream, mirroring the order they were
                    // opened in.
                    if (responseStream != null) {
                        responseStream.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    return response;
                } catch (Throwable readError) {
                    if (responseStream != null) {
                        try {
                            responseStream.close();
                        } catch (Throwable closeError) {
                            readError.addSuppressed(closeError);
                        }
                    }
                    throw readError;
                }
            } catch (Throwable inputError) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable closeError) {
                        inputError.addSuppressed(closeError);
                    }
                }
                throw inputError;
            }
        }
        // A redirect returns its Location header turned into a URL, with a wait of 0.
        String headerField = httpURLConnection.getHeaderField("Location");
        return new CctBackend.Response(responseCode, new URL(headerField), 0L);
    }

    @Override
    public final void onComplete(Task task) {
        // Handles the completion of the task that fetches a messaging token for the login screen.
        LoginFragment loginFragment = (LoginFragment) this.target;
        Intrinsics.checkNotNullParameter(loginFragment, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        // On success the token is stored under FCM_TOKEN and shown in a short toast; nothing is
        // stored on failure.
        if (task.isSuccessful()) {
            String token = (String) task.getResult();
            PreferenceStore.Companion companion = PreferenceStore.Companion;
            Intrinsics.checkNotNullExpressionValue(token, "token");
            Context baseContext = loginFragment.requireActivity().getBaseContext();
            Intrinsics.checkNotNullExpressionValue(baseContext, "requireActivity().baseContext");
            companion.save_string("FCM_TOKEN", token, baseContext);
            String message = loginFragment.getResources().getString(R.string.msg_token_fmt, token);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_token_fmt, token)");
            // The log line states only that the token arrived and does not print it.
            Log.d(loginFragment.TAG, "FCM registration token received");
            Toast.makeText(loginFragment.requireContext(), message, Toast.LENGTH_SHORT).show();
            return;
        }
        // Failure logs the task's exception and leaves preferences untouched.
        Log.w(loginFragment.TAG, "Fetching FCM registration token failed", task.getException());
    }

    // kind selects the fragment whose LiveData this observer handles
    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 3:
                // Kind 3: the response body is the list of top-up gateways.
                Response gatewaysResponse = (Response) obj;
                SelectGatewayFragment selectGatewayFragment = (SelectGatewayFragment) this.target;
                Intrinsics.checkNotNullParameter(selectGatewayFragment, "this$0");
                if (gatewaysResponse.isSuccessful()) {
                    SelectGatewayBinding selectGatewayBinding = selectGatewayFragment.binding;
                    Intrinsics.checkNotNull(selectGatewayBinding);
                    // On failure this branch leaves the progress bar as
                    // it was and only shows the dialog.
                    selectGatewayBinding.loadingIndicator.setVisibility(View.GONE);
                    Object body = gatewaysResponse.body();
                    Intrinsics.checkNotNull(body);
                    // The body is kept on the fragment before showTopupGateways renders it, so
                    // that method reads the list stored here.
                    selectGatewayFragment.topupGateways = (List) body;
                    selectGatewayFragment.showTopupGateways();
                    return;
                }
                // On failure an error dialog shows with the response's HTTP message appended.
                new DialogHelper().error(selectGatewayFragment.requireContext(), "\u0997\u09c7\u099f\u0993\u09df\u09c7 \u09b2\u09bf\u09b8\u09cd\u099f \u09b2\u09cb\u09a1 \u0995\u09b0\u09be \u09b8\u09ae\u09cd\u09ad\u09ac \u09b9\u09df \u09a8\u09bf ! " + gatewaysResponse.message(), "\u09aa\u09cd\u09b0\u09ac\u09b2\u09c7\u09ae \u09b9\u09df\u09c7\u099b\u09c7!");
                return;
            default:
                // Default branch: a profile request result; any kind not matched above ends up
                // here.
                Response profileResponse = (Response) obj;
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                ProfileBinding profileBinding = profileFragment.binding;
                Intrinsics.checkNotNull(profileBinding);
                // The progress bar is hidden before the success check, so both outcomes hide it.
                profileBinding.profileProgress.setVisibility(View.GONE);
                if (profileResponse.isSuccessful()) {
                    Object body = profileResponse.body();
                    Intrinsics.checkNotNull(body);
                    JsonResponse jsonResponse = (JsonResponse) body;
                    // Status "success" opens a success dialog built from the server text; any
                    // other status shows that server text in an error dialog.
                    if (jsonResponse.getStatus().equals("success")) {
                        new DialogHelper().success(profileFragment.requireContext(), jsonResponse.getResponse() + " \u09a6\u09df\u09be \u0995\u09b0\u09c7 \u098f\u09aa \u09b0\u09bf\u09b8\u09cd\u099f\u09be\u09b0\u09cd\u099f \u09a6\u09bf\u09a8 !", "Success!");
                        return;
                    }
                    new DialogHelper().error(profileFragment.requireContext(), jsonResponse.getResponse(), "Failed!");
                    return;
                }
                // A non-successful HTTP response shows only a generic toast.
                Toast.makeText(profileFragment.requireContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                return;
            case 4:
                // Kind 4: a load result from the view model's state.
                ViewModelResponse viewModelResponse = (ViewModelResponse) obj;
                FlexiLoadFragment flexiLoadFragment = (FlexiLoadFragment) this.target;
                Intrinsics.checkNotNullParameter(flexiLoadFragment, "this$0");
                // A null value or one already marked shown does nothing, so a redelivered result
                // does not reopen the dialog.
                if (viewModelResponse != null && !viewModelResponse.getShown()) {
                    FlexiLoadBinding flexiLoadBinding = flexiLoadFragment.binding;
                    Intrinsics.checkNotNull(flexiLoadBinding);
                    flexiLoadBinding.progressBar.setVisibility(View.GONE);
                    // Sets a shared flag for other screens; it is set for success and failure
                    // alike.
                    AppConstants.Companion.setIsloadneed(true);
                    // Only ResultStatus.succes opens the success dialog; every other status opens
                    // the error dialog.
                    if (viewModelResponse.getMsgType() == ResultStatus.succes) {
                        new DialogHelper().success(flexiLoadFragment.getContext(), viewModelResponse.getMsg(), viewModelResponse.getTitle());
                    } else {
                        new DialogHelper().error(flexiLoadFragment.getContext(), viewModelResponse.getMsg(), viewModelResponse.getTitle());
                    }
                    FlexiLoadViewModel flexiLoadViewModel = flexiLoadFragment.viewModel;
                    // The view model is a late-initialised property; reaching here before it is
                    // set throws.
                    if (flexiLoadViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Replacing the state with an empty value built with true right after showing
                    // the dialog keeps this result from being handled again.
                    flexiLoadViewModel.state.setValue(new ViewModelResponse(null, null, null, true));
                    return;
                }
                return;
            case 5:
                // Kind 5: a history list response.
                Response historyResponse = (Response) obj;
                HistoryFragment historyFragment = (HistoryFragment) this.target;
                Intrinsics.checkNotNullParameter(historyFragment, "this$0");
                HistoryBinding historyBinding = historyFragment.binding;
                Intrinsics.checkNotNull(historyBinding);
                historyBinding.progressBar.setVisibility(View.GONE);
                // A null response only hides the progress bar.
                if (historyResponse != null) {
                    if (historyResponse.isSuccessful()) {
                        HistoryBinding listBinding = historyFragment.binding;
                        Intrinsics.checkNotNull(listBinding);
                        listBinding.recyclerView.setHasFixedSize(true);
                        HistoryBinding layoutBinding = historyFragment.binding;
                        Intrinsics.checkNotNull(layoutBinding);
                        layoutBinding.recyclerView.setLayoutManager(new LinearLayoutManager(historyFragment.requireContext(), LinearLayoutManager.VERTICAL, false));
                        Object body = historyResponse.body();
                        if (body != null) {
                            HistoryBinding adapterBinding = historyFragment.binding;
                            Intrinsics.checkNotNull(adapterBinding);
                            RecyclerView recyclerView = adapterBinding.recyclerView;
                            // The adapter gets the response list itself, not a copy, along with
                            // the context and the fragment.
                            List list = (List) body;
                            Context historyContext = historyFragment.requireContext();
                            HistoryAdapter historyAdapter = new HistoryAdapter();
                            historyAdapter.items = list;
                            historyAdapter.context = historyContext;
                            historyAdapter.fragment = historyFragment;
                            new ArrayList<>();
                            new ArrayList<>(list);
                            recyclerView.setAdapter(historyAdapter);
                            return;
                        }
                        // A successful response with a null body leaves the list without an
                        // adapter and shows nothing.
                        return;
                    }
                    // Only a non-successful response reaches this toast.
                    Toast.makeText(historyFragment.getContext(), "S0mething went wrong!", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 8:
                // Kind 8: a list of gateway options shown in a horizontal row.
                Response altetixResponse = (Response) obj;
                AltetixFragment altetixFragment = (AltetixFragment) this.target;
                Intrinsics.checkNotNullParameter(altetixFragment, "this$0");
                GatewayOptionsBinding gatewayOptionsBinding = altetixFragment.binding;
                Intrinsics.checkNotNull(gatewayOptionsBinding);
                gatewayOptionsBinding.progressBar.setVisibility(View.GONE);
                if (altetixResponse.isSuccessful()) {
                    Object body = altetixResponse.body();
                    Intrinsics.checkNotNull(body);
                    // The fragment keeps its own copy of the body in items.
                    altetixFragment.items = new ArrayList<>((Collection) body);
                    // An empty list and a failed response both end in the same not-found toast.
                    if (!altetixFragment.items.isEmpty()) {
                        GatewayOptionsBinding listBinding = altetixFragment.binding;
                        Intrinsics.checkNotNull(listBinding);
                        listBinding.recyclerView.setHasFixedSize(true);
                        GatewayOptionsBinding layoutBinding = altetixFragment.binding;
                        Intrinsics.checkNotNull(layoutBinding);
                        altetixFragment.requireContext();
                        layoutBinding.recyclerView.setLayoutManager(new LinearLayoutManager(altetixFragment.requireContext(), LinearLayoutManager.HORIZONTAL, false));
                        ArrayList gateways = altetixFragment.items;
                        Context altetixContext = altetixFragment.requireContext();
                        Intrinsics.checkNotNullParameter(gateways, "allGateways");
                        AltetixAdapter altetixAdapter = new AltetixAdapter();
                        altetixAdapter.context = altetixContext;
                        altetixAdapter.fragment = altetixFragment;
                        altetixAdapter.gateways = new ArrayList<>();
                        // The adapter receives a further copy, so later changes to the fragment's
                        // items do not alter what is displayed.
                        altetixAdapter.gateways = new ArrayList<>(gateways);
                        GatewayOptionsBinding adapterBinding = altetixFragment.binding;
                        Intrinsics.checkNotNull(adapterBinding);
                        adapterBinding.recyclerView.setAdapter(altetixAdapter);
                        return;
                    }
                    Toast.makeText(altetixFragment.requireContext(), "No Altetix Gateway Found!", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(altetixFragment.requireContext(), "No Altetix Gateway Found!", Toast.LENGTH_SHORT).show();
                return;
            case 10:
                // Kind 10: a package offer list.
                Response packagesResponse = (Response) obj;
                PackageFragment packageFragment = (PackageFragment) this.target;
                Intrinsics.checkNotNullParameter(packageFragment, "this$0");
                PackageBinding packageBinding = packageFragment.binding;
                Intrinsics.checkNotNull(packageBinding);
                packageBinding.progressBar.setVisibility(View.GONE);
                // successful stays null for a null response, and the checkNotNull below then
                // throws, so this branch depends on a non-null value.
                Boolean successful = null;
                if (packagesResponse != null) {
                    successful = Boolean.valueOf(packagesResponse.isSuccessful());
                }
                Intrinsics.checkNotNull(successful);
                if (successful.booleanValue()) {
                    // Old entries are cleared before the list is replaced with the new body.
                    if (!packageFragment.packageList.isEmpty()) {
                        packageFragment.packageList.clear();
                    }
                    List<PackageItems> packages = (List) packagesResponse.body();
                    Intrinsics.checkNotNull(packages);
                    // A copy, so no clear empties the response that LiveData delivers again.
                    packageFragment.packageList = new ArrayList<>(packages);
                    PackageBinding listBinding = packageFragment.binding;
                    Intrinsics.checkNotNull(listBinding);
                    listBinding.recyclerView.setHasFixedSize(true);
                    PackageBinding layoutBinding = packageFragment.binding;
                    Intrinsics.checkNotNull(layoutBinding);
                    packageFragment.requireContext();
                    layoutBinding.recyclerView.setLayoutManager(new LinearLayoutManager(packageFragment.requireContext(), LinearLayoutManager.VERTICAL, false));
                    // The adapter shares the fragment's packageList reference, so later edits to
                    // that list are seen by the adapter.
                    List<PackageItems> offers = packageFragment.packageList;
                    Intrinsics.checkNotNullParameter(offers, "allOffers");
                    OfferAdapter offerAdapter = new OfferAdapter();
                    new ArrayList<>();
                    offerAdapter.items = offers;
                    offerAdapter.fragment = packageFragment;
                    PackageBinding adapterBinding = packageFragment.binding;
                    Intrinsics.checkNotNull(adapterBinding);
                    adapterBinding.recyclerView.setAdapter(offerAdapter);
                    return;
                }
                Context packageContext = packageFragment.requireContext();
                // On failure the toast shows the response's HTTP message after the fixed text.
                Toast.makeText(packageContext, "\u0995\u09cb\u09a8 \u09aa\u09cd\u09af\u09be\u0995\u09c7\u099c \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df \u09a8\u09bf ! " + packagesResponse.message(), Toast.LENGTH_SHORT).show();
                return;
        }
    }

    @Override
    public final Object then(Task task) {
        ((CountDownLatch) this.target).countDown();
        return null;
    }
}
