/*
 * Builds the forgotten-password screen. It inflates the layout, checks that every view it expects
 * is present, and keeps only a group and the submit button in a ForgetPasswordBinding. The group
 * starts hidden, and the submit button gets a click handler built with this fragment. A
 * ProfileViewModel scoped to this fragment is then observed for status updates. If any view is
 * absent, creation stops with a NullPointerException naming that view's resource.
 */
package com.zallevex.topup.ui.login;

import kotlin.jvm.internal.Intrinsics;

import app.profile.ProfileViewModel;

import binding.ForgetPasswordBinding;

import callbacks.FragmentObserver;

import listeners.ProfileClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import util.BindingUtils;
import com.zallevex.topup.R;

public final class ForgetPasswordFragment extends Fragment {

    /**
     * Filled with just the group and the submit button; every other view is checked for presence
     * but not stored.
     */
    public ForgetPasswordBinding binding;

    /**
     * Obtained from ViewModelProvider with this fragment as owner. It is assigned after the click
     * handler is installed but within the same onCreateView call, so it is set before any click
     * can arrive.
     */
    public ProfileViewModel viewModel;

    /**
     * The lookups run in a fixed order, and each one must succeed before the next is tried.
     */
    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.forget_password, viewGroup, false);
        // i tracks the ID currently being checked, and each successful lookup moves it to the next
        // one. If the chain stops, i holds the first missing view, and the final exception names
        // it.
        int i = 2131296454;
        // Many views are checked only for presence: the lookup result is used in the null test and
        // then dropped. The layout must still contain them, or creation fails.
        if (((Button) BindingUtils.findChildViewById(2131296454, inflate)) != null) {
            i = 2131296601;
            if (((ProgressBar) BindingUtils.findChildViewById(2131296601, inflate)) != null) {
                i = 2131296628;
                Group group = (Group) BindingUtils.findChildViewById(2131296628, inflate);
                if (group != null) {
                    i = 2131296682;
                    if (((TextView) BindingUtils.findChildViewById(2131296682, inflate)) != null) {
                        i = 2131296744;
                        if (((TextInputLayout) BindingUtils.findChildViewById(2131296744, inflate)) != null) {
                            i = 2131296801;
                            if (((TextInputEditText) BindingUtils.findChildViewById(2131296801, inflate)) != null) {
                                i = 2131296802;
                                if (((TextInputEditText) BindingUtils.findChildViewById(2131296802, inflate)) != null) {
                                    i = 2131296803;
                                    if (((TextInputLayout) BindingUtils.findChildViewById(2131296803, inflate)) != null) {
                                        i = 2131296804;
                                        if (((TextInputLayout) BindingUtils.findChildViewById(2131296804, inflate)) != null) {
                                            i = 2131296826;
                                            if (((Group) BindingUtils.findChildViewById(2131296826, inflate)) != null) {
                                                i = 2131296851;
                                                if (((TextInputEditText) BindingUtils.findChildViewById(2131296851, inflate)) != null) {
                                                    i = 2131296852;
                                                    if (((TextInputLayout) BindingUtils.findChildViewById(2131296852, inflate)) != null) {
                                                        i = 2131296883;
                                                        if (((TextInputEditText) BindingUtils.findChildViewById(2131296883, inflate)) != null) {
                                                            i = 2131296888;
                                                            if (((TextInputLayout) BindingUtils.findChildViewById(2131296888, inflate)) != null) {
                                                                i = 2131296976;
                                                                Button button = (Button) BindingUtils.findChildViewById(2131296976, inflate);
                                                                if (button != null) {
                                                                    i = 2131297073;
                                                                    if (((TextView) BindingUtils.findChildViewById(2131297073, inflate)) != null) {
                                                                        i = 2131297142;
                                                                        if (((TextInputEditText) BindingUtils.findChildViewById(2131297142, inflate)) != null) {
                                                                            // The root view must be a ConstraintLayout, or this
                                                                            // cast throws ClassCastException.
                                                                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                            // The binding is created empty and filled field by
                                                                            // field, rather than through a constructor that
                                                                            // takes all views.
                                                                            ForgetPasswordBinding forgetPasswordBinding = new ForgetPasswordBinding();
                                                                            forgetPasswordBinding.group = group;
                                                                            forgetPasswordBinding.submitButton = button;
                                                                            this.binding = forgetPasswordBinding;
                                                                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "bd.root");
                                                                            ForgetPasswordBinding groupBinding = this.binding;
                                                                            Intrinsics.checkNotNull(groupBinding);
                                                                            // The group starts as GONE, so it takes no layout
                                                                            // space until other code changes its visibility.
                                                                            groupBinding.group.setVisibility(View.GONE);
                                                                            ForgetPasswordBinding buttonBinding = this.binding;
                                                                            Intrinsics.checkNotNull(buttonBinding);
                                                                            // The click handler is built with this fragment. It
                                                                            // is installed before viewModel is assigned, which
                                                                            // cannot matter because no click is delivered until
                                                                            // onCreateView has returned.
                                                                            buttonBinding.submitButton.setOnClickListener(new ProfileClickListener(2, this));
                                                                            // The password change answers here, as on the profile screen.
                                                                            this.viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
                                                                            // Observed against the view's lifecycle owner, so
                                                                            // status updates stop when the view is destroyed,
                                                                            // and each onCreateView adds a new observer.
                                                                            this.viewModel.statusLiveData.observe(getViewLifecycleOwner(), new FragmentObserver(2, this));
                                                                            return constraintLayout;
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
            }
        }
        // Reached when any lookup returns null, with i holding that view's ID. For example, if
        // every check passes up to the submit button and that one fails, the message names the
        // submit button's resource.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
