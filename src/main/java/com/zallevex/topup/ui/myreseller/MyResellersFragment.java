/*
 * Shows the reseller list screen. onCreateView takes the fragment-scoped MyResellersViewModel,
 * inflates the layout, requires the reseller_list RecyclerView and wraps it with the root
 * LinearLayout in a MyResellersBinding. It then observes resellersLiveData with the view's
 * lifecycle owner, launches LoadResellersJob in the view model's scope and returns the root.
 */
package com.zallevex.topup.ui.myreseller;

import util.BindingUtils;

import kotlin.jvm.internal.Intrinsics;

import observers.FirstResultObserver;

import coroutines.CoroutineLauncher;

import views.MyResellersBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.reseller.LoadResellersJob;
import app.reseller.MyResellersViewModel;

import com.zallevex.topup.R;

public final class MyResellersFragment extends Fragment {
    public MyResellersBinding binding;
    public MyResellersViewModel viewModel;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.viewModel = new ViewModelProvider(this).get(MyResellersViewModel.class);
        View inflate = inflater.inflate(R.layout.my_resellers, container, false);
        RecyclerView resellerList = (RecyclerView) BindingUtils.findChildViewById(R.id.reseller_list, inflate);
        // The screen cannot be built without the list, so the exception carries the missing view's
        // resource name.
        if (resellerList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.reseller_list)));
        }
        // The inflated root must be a LinearLayout for this cast to succeed.
        this.binding = new MyResellersBinding((LinearLayout) inflate, resellerList);
        LinearLayout root = (LinearLayout) inflate;
        Intrinsics.checkNotNullExpressionValue(root, "bd.root");
        MyResellersViewModel myResellersViewModel = this.viewModel;
        if (myResellersViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Tied to the view lifecycle, so updates stop once this view is destroyed;
        // FirstResultObserver receives this fragment as its target.
        myResellersViewModel.resellersLiveData.observe(getViewLifecycleOwner(), new FirstResultObserver(8, this));
        MyResellersViewModel myResellersViewModel2 = this.viewModel;
        if (myResellersViewModel2 != null) {
            // Runs in the view model's scope, so the load is not bound to this particular view.
            CoroutineLauncher.launch(BindingUtils.getViewModelScope(myResellersViewModel2), null, new LoadResellersJob(myResellersViewModel2, null), 3);
            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
