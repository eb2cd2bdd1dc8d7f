/*
 * Builds the banking top-up screen when the fragment's view is created. onCreateView gets a
 * fragment-scoped BankingViewModel, inflates the layout and looks up each required child view in a
 * fixed order, stopping at the first one that is absent and throwing with its resource name. When
 * all are present they are wrapped in a BankingBinding. Observers are then attached to the view
 * model's requestResult and banks live data, and a click listener is set on the top-up button.
 * Last, a coroutine is launched in the view model's scope to load banks; the observers and the
 * listener are each given the fragment itself.
 */
package com.zallevex.topup.ui.banking;

import util.BindingUtils;

import kotlin.jvm.internal.Intrinsics;

import observers.FirstResultObserver;

import coroutines.CoroutineLauncher;

import databinding.BankingBinding;

import listeners.FragmentClickListener;

import app.topup.gateway.ObserverDispatcher;

import banking.BankingViewModel;

import banking.LoadBanksCoroutine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zallevex.topup.R;
import com.zallevex.topup.model.Bank;

import java.util.ArrayList;

/**
 * Each observer and listener created in onCreateView is handed this fragment instance.
 */
public final class BankingFragment extends Fragment {

   public ArrayList items = new ArrayList<>();
   public Bank selectedAccount;
   /**
    * Assigned at the start of onCreateView; each read below turns an unassigned value into an
    * UninitializedPropertyAccessException.
    */
   public BankingViewModel viewModel;
   public BankingBinding binding;
   public long lastUpdated;
   public final String TAG = "Banking Fragment";

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");

      // ViewModelProvider(this) scopes the view model to the fragment, so the same instance comes
      // back across view re-creation and configuration changes while the fragment lives.
      viewModel = new ViewModelProvider(this).get(BankingViewModel.class);
      View view = inflater.inflate(R.layout.fragment_banking, container, false);
      // id always holds the id about to be looked up, so when a lookup returns null the throw
      // after the chain can name that exact view.
      int id = 2131296319;
      // Each lookup runs only if the previous one succeeded; a null at any depth skips everything
      // inside and falls to the throw at the end. For example, if the account number input is
      // found but the amount input is not, id holds the second id and only that view is reported.
      EditText accountNumberInput = (EditText) BindingUtils.findChildViewById(2131296319, view);
      if(accountNumberInput != null) {
         id = 2131296398;
         EditText amountInput = (EditText) BindingUtils.findChildViewById(2131296398, view);
         if(amountInput != null) {
            id = 2131296424;
            EditText branchInput = (EditText) BindingUtils.findChildViewById(2131296424, view);
            if(branchInput != null) {
               id = 2131296430;
               EditText holderNameInput = (EditText) BindingUtils.findChildViewById(2131296430, view);
               if(holderNameInput != null) {
                  id = 2131296431;
                  EditText districtInput = (EditText) BindingUtils.findChildViewById(2131296431, view);
                  if(districtInput != null) {
                     id = 2131296607;
                     RecyclerView paymentMethods = (RecyclerView) BindingUtils.findChildViewById(2131296607, view);
                     if(paymentMethods != null) {
                        id = 2131296884;
                        EditText mobileInput = (EditText) BindingUtils.findChildViewById(2131296884, view);
                        if(mobileInput != null) {
                           id = 2131296924;
                           Button btnTopup = (Button) BindingUtils.findChildViewById(2131296924, view);
                           if(btnTopup != null) {
                              id = 2131296925;
                              // This progress bar and the text view below are only checked for
                              // presence; neither is passed to the binding.
                              if((ProgressBar) BindingUtils.findChildViewById(2131296925, view) != null) {
                                 id = 2131297064;
                                 if((TextView) BindingUtils.findChildViewById(2131297064, view) != null) {
                                    id = 2131297116;
                                    ProgressBar transferProgress = (ProgressBar) BindingUtils.findChildViewById(2131297116, view);
                                    if(transferProgress != null) {
                                       // The cast requires the layout root to be a ScrollView; any
                                       // other root type throws ClassCastException here.
                                       ScrollView root = (ScrollView)view;
                                       binding = new BankingBinding(root, accountNumberInput, amountInput, branchInput, holderNameInput, districtInput, paymentMethods, mobileInput, btnTopup, transferProgress);
                                       Intrinsics.checkNotNullExpressionValue(root, "bd.root");

                                       BankingViewModel bankingViewModel = viewModel;
                                       // viewModel was assigned above from ViewModelProvider, so
                                       // this branch is not taken; it mirrors a Kotlin lateinit
                                       // read.
                                       if(bankingViewModel == null) {
                                          Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                          throw null;
                                       }

                                       // Observers are registered against the view lifecycle owner
                                       // rather than the fragment, so they follow that owner's
                                       // lifecycle and stop delivering when it ends.
                                       bankingViewModel.requestResult.observe(getViewLifecycleOwner(), new FirstResultObserver(3, this));

                                       BankingBinding binding = this.binding;
                                       Intrinsics.checkNotNull(binding);
                                       binding.topupBtn.setOnClickListener(new FragmentClickListener(2, this));

                                       bankingViewModel = viewModel;
                                       if(bankingViewModel == null) {
                                          Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                          throw null;
                                       }

                                       bankingViewModel.banks.observe(getViewLifecycleOwner(), new ObserverDispatcher(1, this));
                                       BankingBinding fragmentBankingBinding = this.binding;
                                       Intrinsics.checkNotNull(fragmentBankingBinding);
                                       // The top-up button is made visible each time the
                                       // view is created, whatever state it was left in before.
                                       fragmentBankingBinding.topupBtn.setVisibility(View.VISIBLE);

                                       bankingViewModel = viewModel;
                                       if(bankingViewModel == null) {
                                          Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                          throw null;
                                       }
                                       // The load is launched in the scope taken from the view
                                       // model, not from the view's lifecycle, and since this line
                                       // runs on every onCreateView, each new view starts another
                                       // bank load.
                                       CoroutineLauncher.launch(BindingUtils.getViewModelScope(bankingViewModel), null, new LoadBanksCoroutine(bankingViewModel, null), 3);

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

      // A required child view was not found in the inflated layout
      String message = view.getResources().getResourceName(id);
      // getResourceName turns the numeric id into its resource name for the message, or throws
      // Resources.NotFoundException if the id is not known.
      throw new NullPointerException("Missing required view with ID: " + message);
   }
}
