/*
 * Shows the notice list. onCreateView inflates the layout, requires the notice_list RecyclerView,
 * builds a NoticeBinding and then obtains the fragment-scoped NoticeViewModel. It starts
 * LoadNoticesJob in the view model's scope, attaches an observer to noticesLiveData tied to the
 * view lifecycle, and returns the binding's root.
 */
package com.zallevex.topup.ui.notice;

import util.BindingUtils;

import kotlin.jvm.internal.Intrinsics;

import screens.NoticeBinding;

import observers.FirstResultObserver;

import coroutines.CoroutineLauncher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.notice.LoadNoticesJob;
import app.notice.NoticeViewModel;

import com.zallevex.topup.R;

public final class NoticeFragment extends Fragment {
    public NoticeBinding binding;
    public NoticeViewModel viewModel;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.notice_fragment, container, false);
        RecyclerView noticeList = (RecyclerView) BindingUtils.findChildViewById(R.id.notice_list, inflate);
        // Without the list the screen cannot be built, so the exception names the missing
        // resource.
        if (noticeList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.notice_list)));
        }
        // The inflated root must be a ConstraintLayout for this cast to succeed.
        this.binding = new NoticeBinding((ConstraintLayout) inflate, noticeList);
        // The view model is fetched here, after the binding is built, and it must be assigned
        // before the launch below reads it.
        this.viewModel = new ViewModelProvider(this).get(NoticeViewModel.class);
        NoticeViewModel noticeViewModel = this.viewModel;
        if (noticeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // The job runs in the view model's scope, so it is bound to the view model rather than to
        // this view.
        CoroutineLauncher.launch(BindingUtils.getViewModelScope(noticeViewModel), null, new LoadNoticesJob(noticeViewModel, null), 3);
        NoticeViewModel noticeViewModel2 = this.viewModel;
        if (noticeViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Tied to the view lifecycle, so updates stop when the view is destroyed;
        // FirstResultObserver is given this fragment as its target.
        noticeViewModel2.noticesLiveData.observe(getViewLifecycleOwner(), new FirstResultObserver(9, this));
        NoticeBinding noticeBinding = this.binding;
        Intrinsics.checkNotNull(noticeBinding);
        // The returned root is the same ConstraintLayout that was inflated above.
        ConstraintLayout root = noticeBinding.root;
        Intrinsics.checkNotNullExpressionValue(root, "bd.root");
        return root;
    }
}
