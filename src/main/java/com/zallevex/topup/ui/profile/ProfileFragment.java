/*
 * Builds the profile screen: it inflates the layout, checks that each view it needs is present,
 * wraps the kept views in a ProfileBinding and fills in the name, level, stock balance and photo
 * from the current UserSession. It then shows a progress bar, starts a reload job on the view
 * model with the device's Android ID, and observes three LiveData streams of the view model for as
 * long as the view lives. Clicks on logout, change gateway, share, document and photo go to
 * listener objects that each receive this fragment, and the photo listener also gets an image-crop
 * launcher. Logout clears both the in-memory session and the stored preferences, then navigates to
 * sign-in.
 */
package com.zallevex.topup.ui.profile;

import callbacks.FragmentObserver;
import callbacks.ResultCallback;
import com.canhub.cropper.CropImageContract;
import coroutines.CoroutineLauncher;
import databinding.ProfileBinding;
import app.topup.gateway.ObserverDispatcher;
import com.google.gson.Gson;
import clicklisteners.MultiClickListener;
import listeners.FragmentClickListener;
import listeners.ProfileClickListener;
import profile.ProfileActionListener;
import app.profile.ProfileViewModel;
import app.profile.ReloadResellerJob;
import text.TextFormatter;
import util.BindingUtils;
import app.topup.callbacks.GatewayListObserver;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zallevex.topup.R;
import com.zallevex.topup.model.SessionManager;
import com.zallevex.topup.model.StockType;
import com.zallevex.topup.model.UserSession;

import kotlin.jvm.internal.Intrinsics;

import soup.neumorphism.NeumorphImageView;
import soup.neumorphism.NeumorphTextView;

/**
 * Holds the profile view only between onCreateView and onDestroyView; the view model outlives the
 * view because ViewModelProvider scopes it to the fragment.
 */
public final class ProfileFragment extends Fragment {
    /**
     * Non-null only while the view exists: it is set in onCreateView and cleared in onDestroyView,
     * so any use after the view is destroyed fails the checkNotNull guards below.
     */
    public ProfileBinding binding;
    /**
     * Set at the start of onCreateView; each later read is guarded and throws an
     * uninitialized-property exception if it is still null.
     */
    public ProfileViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Scoped to this fragment, so the same view model instance, with its LiveData values, is
        // returned when the view is recreated after a configuration change.
        viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        View view = inflater.inflate(R.layout.profile, container, false);
        // Each required view is looked up in turn; the id of the first missing one is reported
        int id = R.id.call_text;
        if ((TextView) BindingUtils.findChildViewById(R.id.call_text, view) != null) {
        id = R.id.actions_grid;
        if ((GridLayout) BindingUtils.findChildViewById(R.id.actions_grid, view) != null) {
            id = R.id.call_center;
            if ((ImageView) BindingUtils.findChildViewById(R.id.call_center, view) != null) {
                id = R.id.chat_bot;
                if ((ImageView) BindingUtils.findChildViewById(R.id.chat_bot, view) != null) {
                    id = R.id.change_gateway;
                    // Only some of the views found here are kept and passed to ProfileBinding; the
                    // others are looked up just to prove the layout contains them.
                    CardView changeGatewayCard = (CardView) BindingUtils.findChildViewById(R.id.change_gateway, view);
                    if (changeGatewayCard != null) {
                        id = R.id.change_gateway_icon;
                        if ((ImageView) BindingUtils.findChildViewById(R.id.change_gateway_icon, view) != null) {
                            id = R.id.open_doc_btn;
                            CardView openDocCard = (CardView) BindingUtils.findChildViewById(R.id.open_doc_btn, view);
                            if (openDocCard != null) {
                                id = R.id.share_app_btn;
                                CardView shareAppCard = (CardView) BindingUtils.findChildViewById(R.id.share_app_btn, view);
                                if (shareAppCard != null) {
                                    id = R.id.userImg;
                                    NeumorphImageView imgView = (NeumorphImageView) BindingUtils.findChildViewById(R.id.userImg, view);
                                    if (imgView != null) {
                                        id = R.id.username;
                                        NeumorphTextView nameView = (NeumorphTextView) BindingUtils.findChildViewById(R.id.username, view);
                                        if (nameView != null) {
                                            id = R.id.profileProgress;
                                            ProgressBar progress = (ProgressBar) BindingUtils.findChildViewById(R.id.profileProgress, view);
                                            if (progress != null) {
                                                id = R.id.usertype;
                                                TextView userType = (TextView) BindingUtils.findChildViewById(R.id.usertype, view);
                                                if (userType != null) {
                                                    id = R.id.user_logoutbtn;
                                                    Button logoutBtn = (Button) BindingUtils.findChildViewById(R.id.user_logoutbtn, view);
                                                    if (logoutBtn != null) {
                                                        id = R.id.user_still_balance;
                                                        TextView stillBalance = (TextView) BindingUtils.findChildViewById(R.id.user_still_balance, view);
                                                        if (stillBalance != null) {
                                                            // The layout's root is assumed to be a
                                                            // ConstraintLayout; a different root type would make
                                                            // this cast throw ClassCastException.
                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                            binding = new ProfileBinding(root, changeGatewayCard, openDocCard, shareAppCard,
                                                                    imgView, nameView, progress, userType, logoutBtn, stillBalance);
                                                            Intrinsics.checkNotNullExpressionValue(root, "progressBinding.root");

                                                            // Fills the views straight away from the cached
                                                            // session, so the screen shows known data while the
                                                            // reload below is still running.
                                                            bindProfile();

                                                            ProfileBinding progressBinding = binding;
                                                            Intrinsics.checkNotNull(progressBinding);
                                                            // The spinner is made visible here, before the
                                                            // reload is launched; this method never hides it.
                                                            progressBinding.profileProgress.setVisibility(View.VISIBLE);
                                                            ProfileViewModel reloadViewModel = viewModel;
                                                            if (reloadViewModel == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                throw null;
                                                            }
                                                            // Prefixing with an empty string turns a null result
                                                            // from the settings lookup into the text "null", so
                                                            // the checkNotNull on the next line cannot fail.
                                                            String deviceId = "" + Settings.Secure.getString(requireActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
                                                            Intrinsics.checkNotNull(deviceId);
                                                            // Runs the reload job on the scope taken from the
                                                            // view model, handing it the device ID and the view
                                                            // model; the null and 3 are passed through to the
                                                            // launcher unchanged.
                                                            CoroutineLauncher.launch(BindingUtils.getViewModelScope(reloadViewModel),
                                                                    null, new ReloadResellerJob(deviceId, reloadViewModel, null), 3);

                                                            ProfileViewModel typesViewModel = viewModel;
                                                            if (typesViewModel == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                throw null;
                                                            }
                                                            // Observing with the view lifecycle owner rather
                                                            // than the fragment removes the observer when the
                                                            // view is destroyed, so no update arrives after
                                                            // binding has been set to null.
                                                            typesViewModel.uploadLiveData.observe(getViewLifecycleOwner(), new GatewayListObserver(11, this));

                                                            ProfileViewModel statusViewModel = viewModel;
                                                            if (statusViewModel == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                throw null;
                                                            }
                                                            // Also tied to the view lifecycle, so a status
                                                            // change after onDestroyView is not delivered to
                                                            // this fragment.
                                                            statusViewModel.statusLiveData.observe(getViewLifecycleOwner(), new ObserverDispatcher(9, this));

                                                            ProfileBinding logoutBinding = binding;
                                                            Intrinsics.checkNotNull(logoutBinding);
                                                            // The logout button's listener is given this
                                                            // fragment; logout() below is the public entry point
                                                            // that clears the session.
                                                            logoutBinding.userLogoutbtn.setOnClickListener(new ProfileActionListener(this, 0));

                                                            ProfileViewModel updateViewModel = viewModel;
                                                            if (updateViewModel == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                                                throw null;
                                                            }
                                                            // A third observer on the same view lifecycle, this
                                                            // one for profile update results.
                                                            updateViewModel.updateProfileLiveData.observe(getViewLifecycleOwner(), new FragmentObserver(11, this));

                                                            CropImageContract contract = new CropImageContract();
                                                            ResultCallback callback = new ResultCallback(11, this);
                                                            // The launcher is registered during onCreateView,
                                                            // while the fragment has not yet reached STARTED;
                                                            // registering it from a later callback would throw
                                                            // IllegalStateException. A new launcher is
                                                            // registered each time the view is created.
                                                            ActivityResultLauncher launcherProfile = registerForActivityResult(contract, callback);

                                                            ProfileBinding gatewayBinding = binding;
                                                            Intrinsics.checkNotNull(gatewayBinding);
                                                            gatewayBinding.changeGateway.setOnClickListener(new FragmentClickListener(5, this));

                                                            ProfileBinding shareBinding = binding;
                                                            Intrinsics.checkNotNull(shareBinding);
                                                            shareBinding.shareAppBtn.setOnClickListener(new ProfileActionListener(this, 1));

                                                            ProfileBinding docBinding = binding;
                                                            Intrinsics.checkNotNull(docBinding);
                                                            docBinding.openDocBtn.setOnClickListener(new ProfileClickListener(4, this));

                                                            ProfileBinding imageBinding = binding;
                                                            Intrinsics.checkNotNull(imageBinding);
                                                            // The photo's click listener receives the crop
                                                            // launcher registered above, so tapping the photo
                                                            // can start the crop flow and deliver its result to
                                                            // the ResultCallback.
                                                            imageBinding.userImg.setOnClickListener(new MultiClickListener(this, launcherProfile, 2));

                                                            return root;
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
        // id holds the last id assigned before the failing check, which is the first view not
        // found; for example, if only the username view is missing, the message names username.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the destroyed views so they can be freed; the view-lifecycle
        // observers stop at the same time.
        binding = null;
    }

    /**
     * The context can be null if the fragment is detached; then the preferences stay untouched,
     * but the session singleton is still cleared and navigation is still attempted.
     */
    public final void logout() {
        SharedPreferences sp = null;
        Gson support = new Gson();
        Context context = getContext();
        if (context != null) {
            sp = context.getSharedPreferences("com.mayerduwa.adminsharedprfs", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor sharedEditor = null;
        if (sp != null) {
            sharedEditor = sp.edit();
        }
        // The in-memory session is cleared whether or not the stored preferences could be reached.
        SessionManager.instance = null;
        if (sharedEditor != null) {
            // clear() only marks every key for removal; nothing changes until apply() commits the
            // edit.
            sharedEditor.clear();
        }
        if (sharedEditor != null) {
            // apply() updates the in-memory preferences at once and writes them to disk in the
            // background, so navigation does not wait for the write.
            sharedEditor.apply();
        }
        Bundle args = new Bundle();
        // An empty Bundle is passed, so the sign-in destination receives no arguments.
        BindingUtils.findNavController(this).navigate(R.id.action_profileFragment_to_signinFragment, args, null);
    }

    /**
     * Copies the session's name, level title, stock balance and photo into the bound views. Each
     * field is read null-safely, so a missing session or type leaves that value null instead of
     * throwing; binding must be non-null, so this may only run while the view exists.
     */
    public final void bindProfile() {
        ProfileBinding nameBinding = binding;
        Intrinsics.checkNotNull(nameBinding);
        UserSession user = UserSession.Companion.getInstance();
        String name = null;
        if (user != null) {
            name = user.getName();
        }
        // A null name passed to setText shows an empty field.
        nameBinding.username.setText(name);

        ProfileBinding typeBinding = binding;
        Intrinsics.checkNotNull(typeBinding);
        UserSession user2 = UserSession.Companion.getInstance();
        String resType = null;
        if (user2 != null) {
            StockType stockType = user2.getType();
            if (stockType != null) {
                resType = stockType.getTitle();
            }
        }
        // The level title is joined to a fixed label through TextFormatter; when there is no
        // session or type, null is passed as the title.
        typeBinding.usertype.setText(TextFormatter.concat("লেভেলঃ ", resType));

        ProfileBinding balanceBinding = binding;
        Intrinsics.checkNotNull(balanceBinding);
        UserSession user3 = UserSession.Companion.getInstance();
        Float resBalance = null;
        if (user3 != null) {
            StockType stockType = user3.getType();
            if (stockType != null) {
                resBalance = stockType.getStock_balance();
            }
        }
        // String concatenation of a Float: a balance of 250.5 shows as the label followed by
        // "250.5", and a null balance shows the label followed by "null".
        balanceBinding.userStillBalance.setText("লেভেল এর স্টক ব্যালেন্সঃ " + resBalance);
        UserSession user4 = UserSession.Companion.getInstance();
        String imageFilePath = null;
        if (user4 != null) {
            imageFilePath = user4.getPhoto();
        }
        // requireContext throws if the fragment is detached. Glide shows the placeholder while
        // loading and, because no fallback or error drawable is set, also when the photo path is
        // null; circleCrop trims the result to a circle.
        RequestBuilder<Drawable> load =
                Glide.with(requireContext()).load(imageFilePath).placeholder(R.drawable.ic_admin_person).circleCrop();
        ProfileBinding imageBinding = binding;
        Intrinsics.checkNotNull(imageBinding);
        load.into(imageBinding.userImg);
    }
}
