/*
 * Runs the sign-in screen and decides at start whether to show the credential form or to log in
 * again from a saved session. onCreateView builds a LoginViewModel, verifies the layout, observes
 * three result LiveData and requests a Firebase Messaging token when none is stored. It then
 * restores SessionManager.instance from JSON kept in shared preferences. A session with an access
 * value and status "success" starts a reseller load; any other case shows the credentials group.
 * The start, resume and stop hooks hide the host's action bar and show it again.
 */
package com.zallevex.topup.ui.login;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.ktx.Firebase;

import observers.FirstResultObserver;
import observers.SecondResultObserver;

import coroutines.CoroutineLauncher;

import databinding.LoginBinding;

import listeners.ProfileClickListener;
import listener.SubmitClickListener;

import factory.ViewModelFactory;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.messaging.ktx.MessagingKt;
import com.zallevex.topup.R;
import com.zallevex.topup.model.PreferenceStore;
import com.zallevex.topup.model.SessionManager;

import viewmodel.login.LoadResellerCoroutine;
import viewmodel.login.LoginCallback;
import viewmodel.login.LoginClickListener;
import viewmodel.login.LoginViewModel;

import soup.neumorphism.NeumorphButton;
import soup.neumorphism.NeumorphCardView;

import util.BindingUtils;
import app.topup.callbacks.GatewayListObserver;
import com.google.gson.Gson;
import app.ui.listeners.ActionClickListener;

public final class LoginFragment extends Fragment {

    /**
     * Holds every view the fragment uses after creation; it is non-null only between onCreateView
     * and onDestroyView.
     */
    public LoginBinding binding;

    public boolean isProcessing;

    public long lastAttemptTime;

    /**
     * Tag for the session check log line.
     */
    public final String TAG = "LoginFragment";

    /**
     * Built by ViewModelFactory and scoped to this fragment. Every read guards against null by
     * throwing an uninitialized-property exception.
     */
    public LoginViewModel viewModel;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Created before inflation so it is ready when the observers are attached. The factory
        // arguments are passed through as given.
        this.viewModel = new ViewModelProvider(this, new ViewModelFactory(6, new CoroutineLauncher())).get(LoginViewModel.class);
        View inflate = layoutInflater.inflate(R.layout.login, viewGroup, false);
        // i is moved to each ID just before its lookup. When a lookup returns null, the chain
        // falls through and the exception names that ID's resource; for example, it names the
        // password field if every view before it was found.
        int i = 2131296465;
        // This card view and two text views further down are only checked for presence and are not
        // stored in the binding.
        if (((NeumorphCardView) BindingUtils.findChildViewById(2131296465, inflate)) != null) {
            i = 2131296511;
            Group credentialsGroup = (Group) BindingUtils.findChildViewById(2131296511, inflate);
            if (credentialsGroup != null) {
                i = 2131296708;
                NeumorphButton loginButton = (NeumorphButton) BindingUtils.findChildViewById(2131296708, inflate);
                if (loginButton != null) {
                    i = 2131296709;
                    TextView profileText = (TextView) BindingUtils.findChildViewById(2131296709, inflate);
                    if (profileText != null) {
                        i = 2131296850;
                        NeumorphButton submitButton = (NeumorphButton) BindingUtils.findChildViewById(2131296850, inflate);
                        if (submitButton != null) {
                            i = 2131296853;
                            Group otpGroup = (Group) BindingUtils.findChildViewById(2131296853, inflate);
                            if (otpGroup != null) {
                                i = 2131296854;
                                TextView resendOtpText = (TextView) BindingUtils.findChildViewById(2131296854, inflate);
                                if (resendOtpText != null) {
                                    i = 2131296855;
                                    EditText otpInput = (EditText) BindingUtils.findChildViewById(2131296855, inflate);
                                    if (otpInput != null) {
                                        i = 2131296870;
                                        EditText passwordInput = (EditText) BindingUtils.findChildViewById(2131296870, inflate);
                                        if (passwordInput != null) {
                                            i = 2131296886;
                                            EditText pinInput = (EditText) BindingUtils.findChildViewById(2131296886, inflate);
                                            if (pinInput != null) {
                                                i = 2131296907;
                                                ProgressBar progressBar = (ProgressBar) BindingUtils.findChildViewById(2131296907, inflate);
                                                if (progressBar != null) {
                                                    i = 2131296923;
                                                    TextView actionText = (TextView) BindingUtils.findChildViewById(2131296923, inflate);
                                                    if (actionText != null) {
                                                        // The root must be a ScrollView. Two lookups still
                                                        // follow the cast, so a missing view there also ends
                                                        // in the exception rather than in a partly built
                                                        // binding.
                                                        ScrollView scrollView = (ScrollView) inflate;
                                                        i = 2131297074;
                                                        if (((TextView) BindingUtils.findChildViewById(2131297074, inflate)) != null) {
                                                            i = 2131297084;
                                                            if (((TextView) BindingUtils.findChildViewById(2131297084, inflate)) != null) {
                                                                i = 2131297143;
                                                                EditText usernameInput = (EditText) BindingUtils.findChildViewById(2131297143, inflate);
                                                                if (usernameInput != null) {
                                                                    // LoginBinding is built only after all thirteen of
                                                                    // its views, root included, have been found.
                                                                    this.binding = new LoginBinding(scrollView, credentialsGroup, loginButton, profileText, submitButton, otpGroup, resendOtpText, otpInput, passwordInput, pinInput, progressBar, actionText, usernameInput);
                                                                    Intrinsics.checkNotNullExpressionValue(scrollView, "binding.root");
                                                                    StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                                                                    StrictMode.setThreadPolicy(threadPolicy);
                                                                    LoginViewModel loginViewModel2 = this.viewModel;
                                                                    if (loginViewModel2 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                        throw null;
                                                                    }
                                                                    // All three results are observed against the view's
                                                                    // lifecycle owner, so delivery stops with the view.
                                                                    // Each observer is built with this fragment.
                                                                    loginViewModel2.resellerResult.observe(getViewLifecycleOwner(), new FirstResultObserver(7, this));
                                                                    LoginViewModel loginViewModel3 = this.viewModel;
                                                                    if (loginViewModel3 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                        throw null;
                                                                    }
                                                                    loginViewModel3.settingsResult.observe(getViewLifecycleOwner(), new SecondResultObserver(7, this));
                                                                    LoginViewModel loginViewModel4 = this.viewModel;
                                                                    if (loginViewModel4 == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                        throw null;
                                                                    }
                                                                    // LoginCallback serves both as this LiveData
                                                                    // observer and, below, as the completion listener
                                                                    // for the topic subscription.
                                                                    loginViewModel4.loginResult.observe(getViewLifecycleOwner(), new LoginCallback(this));
                                                                    PreferenceStore.Companion preferences = PreferenceStore.Companion;
                                                                    // When an FCM_TOKEN value is stored, both Messaging
                                                                    // calls are skipped. When none is stored, this
                                                                    // subscribes to the "all" topic and requests a
                                                                    // token, whose task result goes to a listener built
                                                                    // with this fragment. Both calls return tasks that
                                                                    // complete later, so their results cannot affect the
                                                                    // session check below within this same call.
                                                                    if (preferences.get_a_saved_string("FCM_TOKEN", requireContext()) == null) {
                                                                        MessagingKt.getMessaging(Firebase.INSTANCE).subscribeToTopic("all").addOnCompleteListener(new LoginCallback(this));
                                                                        MessagingKt.getMessaging(Firebase.INSTANCE).getToken().addOnCompleteListener(new GatewayListObserver(7, this));
                                                                    }
                                                                    // Restore the saved session from its JSON form
                                                                    Gson jsonHelper = new Gson();
                                                                    // The preferences are private to the app, and
                                                                    // getString returns null when the key has never been
                                                                    // written.
                                                                    SharedPreferences sharedPreferences = requireContext().getSharedPreferences("com.mayerduwa.adminsharedprfs", Context.MODE_PRIVATE);
                                                                    String savedSession = sharedPreferences != null ? sharedPreferences.getString("aldk3iaxkfjsdkSuth", null) : null;
                                                                    // Gson returns null for a null JSON string, so with
                                                                    // no saved session SessionManager.instance becomes
                                                                    // null and the form is shown. Malformed stored text
                                                                    // would throw JsonSyntaxException here.
                                                                    SessionManager sessionManager = jsonHelper.fromJson(savedSession, SessionManager.class);
                                                                    // The restored session, or null, is published
                                                                    // through the static instance field and replaces
                                                                    // whatever that field held before.
                                                                    SessionManager.instance = sessionManager;
                                                                    // Only whether an access token exists is logged, never the token itself
                                                                    String logLine = "checkIfLoggedIn: " + String.valueOf((sessionManager != null ? sessionManager.getAccess() : null) != null);
                                                                    Log.e(this.TAG, logLine);
                                                                    // Automatic login needs both a non-null access value
                                                                    // and a status of exactly "success". The null check
                                                                    // comes first, so getStatus is never read when there
                                                                    // is no session. For example, a session whose access
                                                                    // is set but whose status is "failed" still gets the
                                                                    // form.
                                                                    if ((sessionManager != null ? sessionManager.getAccess() : null) == null || !sessionManager.getStatus().equals("success")) {
                                                                        LoginBinding formBinding = this.binding;
                                                                        Intrinsics.checkNotNull(formBinding);
                                                                        // Shows the credentials group and hides the OTP
                                                                        // group, so the user starts at the credential step.
                                                                        formBinding.credentialsGroup.setVisibility(View.VISIBLE);
                                                                        LoginBinding loadingBinding = this.binding;
                                                                        Intrinsics.checkNotNull(loadingBinding);
                                                                        loadingBinding.otpGroup.setVisibility(View.GONE);
                                                                    } else {
                                                                        LoginViewModel loginViewModel5 = this.viewModel;
                                                                        if (loginViewModel5 == null) {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                            throw null;
                                                                        }
                                                                        // getAndroidId never returns null, so the following
                                                                        // check always passes.
                                                                        String androidId = getAndroidId();
                                                                        Intrinsics.checkNotNull(androidId);
                                                                        // The reseller load runs in the view model's scope
                                                                        // with the Android ID and the stored token. The
                                                                        // token read here is null if none has been saved
                                                                        // yet.
                                                                        CoroutineLauncher.launch(BindingUtils.getViewModelScope(loginViewModel5), null, new LoadResellerCoroutine(loginViewModel5, androidId, preferences.get_a_saved_string("FCM_TOKEN", requireContext()), null), 3);
                                                                        // A short toast tells the user that a login is in
                                                                        // progress while the coroutine runs.
                                                                        Toast.makeText(requireContext(), "লগ-ইন হচ্ছে ... ", Toast.LENGTH_SHORT).show();
                                                                    }
                                                                    LoginBinding loginTextBinding = this.binding;
                                                                    Intrinsics.checkNotNull(loginTextBinding);
                                                                    // Listeners are set only after the screen state is
                                                                    // chosen, and every listener is built with this
                                                                    // fragment. LoginClickListener gets different second
                                                                    // arguments for the resend text and for the login
                                                                    // button.
                                                                    loginTextBinding.resendOtpText.setOnClickListener(new LoginClickListener(this, 0));
                                                                    LoginBinding submitBinding = this.binding;
                                                                    Intrinsics.checkNotNull(submitBinding);
                                                                    submitBinding.submitButton.setOnClickListener(new SubmitClickListener(3, this));
                                                                    LoginBinding actionBinding = this.binding;
                                                                    Intrinsics.checkNotNull(actionBinding);
                                                                    actionBinding.actionText.setOnClickListener(new ActionClickListener(this, 4));
                                                                    LoginBinding profileBinding = this.binding;
                                                                    Intrinsics.checkNotNull(profileBinding);
                                                                    profileBinding.profileText.setOnClickListener(new ProfileClickListener(3, this));
                                                                    LoginBinding loginButtonBinding = this.binding;
                                                                    Intrinsics.checkNotNull(loginButtonBinding);
                                                                    loginButtonBinding.loginButton.setOnClickListener(new LoginClickListener(this, 1));
                                                                    return scrollView;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Drops the view references once the view is gone, so any later access through the not-null
     * checks would throw.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Hides the action bar each time the fragment resumes, as onStart also does. An activity that
     * is not an AppCompatActivity, or that has no support action bar, is left untouched.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        AppCompatActivity component = null;
        if (activity instanceof AppCompatActivity) {
            component = (AppCompatActivity) activity;
        }
        if (component != null) {
            ActionBar actionBar = component.getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        }
    }

    /**
     * Hides the action bar as the fragment becomes visible.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onStart() {
        super.onStart();
        FragmentActivity activity = getActivity();
        AppCompatActivity component = null;
        if (activity instanceof AppCompatActivity) {
            component = (AppCompatActivity) activity;
        }
        if (component != null) {
            ActionBar actionBar = component.getSupportActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        }
    }

    /**
     * Shows the action bar again when the fragment stops, so the hiding lasts only while this
     * fragment is started.
     */
    @Override // androidx.fragment.app.Fragment
    public final void onStop() {
        super.onStop();
        FragmentActivity activity = getActivity();
        AppCompatActivity component = null;
        if (activity instanceof AppCompatActivity) {
            component = (AppCompatActivity) activity;
        }
        if (component != null) {
            ActionBar actionBar = component.getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
        }
    }

    /**
     * Reads the Android ID from Settings.Secure through the activity's content resolver;
     * requireActivity throws IllegalStateException when the fragment is not attached. Prefixing an
     * empty string turns a null lookup into the text "null", so the result is never null.
     */
    public final String getAndroidId() {
        return "" + Settings.Secure.getString(requireActivity().getContentResolver(), "android_id");
    }
}
