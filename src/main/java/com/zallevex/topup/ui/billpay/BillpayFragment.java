/*
 * Builds the bill-payment screen and starts the loads it needs. onCreateView gets a
 * fragment-scoped BillpayViewModel, inflates the layout and checks twenty-one child views in a
 * fixed order, throwing with the resource name of the first one absent; thirteen of them go into a
 * BillpayBinding. It then sets up the history list, attaches listeners to the title, subtitle,
 * tabs and logo, and selects the first tab. It loads providers only while items is empty and
 * observes the view model's providers, history and result live data. onDestroyView clears the
 * binding, and fetchBills launches a history load and shows a toast.
 */
package com.zallevex.topup.ui.billpay;

import util.BindingUtils;

import kotlin.jvm.internal.Intrinsics;

import observers.FirstResultObserver;
import observers.SecondResultObserver;

import coroutines.CoroutineLauncher;

import app.databinding.BillpayBinding;

import app.topup.gateway.ObserverDispatcher;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.BillpayDateSetListener;
import app.ui.listeners.BillpayTabListener;
import app.ui.listeners.BillpayViewModel;
import app.ui.listeners.DatePickerClickListener;
import app.ui.listeners.HoldTouchListener;
import app.ui.listeners.LoadBillProviderJob;
import app.ui.listeners.LoadBillpayHistoryJob;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.zallevex.topup.R;
import com.zallevex.topup.model.BillProvider;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The binding is valid only between a successful onCreateView and onDestroyView, while the view
 * model and items last for the whole fragment; listeners, observers and jobs receive this fragment
 * or its view model.
 */
public final class BillpayFragment extends Fragment {

   /**
    * Assigned first in onCreateView; every read below throws UninitializedPropertyAccessException
    * if it was never assigned, for example when fetchBills runs before any view was created.
    */
   public BillpayViewModel billpayViewModel;
   public String title;
   /**
    * Null before onCreateView and after onDestroyView; each use goes through checkNotNull, so
    * touching it outside that window throws NullPointerException.
    */
   public BillpayBinding binding;
   public boolean isLoading;
   public long lastTapTime;
   /**
    * Outlives each view along with the fragment; while it holds any provider, onCreateView skips
    * the provider load.
    */
   public ArrayList<BillProvider> items = new ArrayList<>();

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");

      // Scoped to the fragment, so a re-created view gets the same view model and whatever data it
      // already holds.
      billpayViewModel = new ViewModelProvider(this).get(BillpayViewModel.class);
      // The fragment's inflater is built once and reused on later calls.
      LayoutInflater layoutInflater = getLayoutInflater();

      // attachToRoot is false, so the container only supplies layout parameters and the fragment
      // attaches the returned view itself.
      View view = layoutInflater.inflate(R.layout.fragment_billpay, container, false);
      // id is updated before every lookup so that, when one fails, the throw after the chain names
      // the view that was missing.
      int id = 2131296281;
      // Each lookup runs only if the previous one succeeded; a null at any depth drops straight to
      // the throw. With the animation view present and the bill name input absent, id stays at the
      // second value and that name is reported.
      LottieAnimationView animationView = (LottieAnimationView) BindingUtils.findChildViewById(2131296281, view);
      if(animationView != null) {
         id = 2131296399;
         EditText billName = (EditText) BindingUtils.findChildViewById(2131296399, view);
         if(billName != null) {
            id = 2131296412;
            EditText billService = (EditText) BindingUtils.findChildViewById(2131296412, view);
            if(billService != null) {
               id = 2131296413;
               // Checked for presence only; this text view is not kept in the binding.
               if((TextView) BindingUtils.findChildViewById(2131296413, view) != null) {
                  id = 2131296438;
                  RecyclerView historyView = (RecyclerView) BindingUtils.findChildViewById(2131296438, view);
                  if(historyView != null) {
                     id = 2131296439;
                     TextView subtitleView = (TextView) BindingUtils.findChildViewById(2131296439, view);
                     if(subtitleView != null) {
                        id = 2131296440;
                        TextView titleView = (TextView) BindingUtils.findChildViewById(2131296440, view);
                        if(titleView != null) {
                           id = 2131296441;
                           LinearLayout providerLayout = (LinearLayout) BindingUtils.findChildViewById(2131296441, view);
                           if(providerLayout != null) {
                              id = 2131296442;
                              EditText providerText = (EditText) BindingUtils.findChildViewById(2131296442, view);
                              if(providerText != null) {
                                 id = 2131296517;
                                 EditText serviceText = (EditText) BindingUtils.findChildViewById(2131296517, view);
                                 if(serviceText != null) {
                                    id = 2131296745;
                                    EditText detailsText = (EditText) BindingUtils.findChildViewById(2131296745, view);
                                    if(detailsText != null) {
                                       id = 2131296800;
                                       LinearLayout serviceLayout = (LinearLayout) BindingUtils.findChildViewById(2131296800, view);
                                       if(serviceLayout != null) {
                                          id = 2131296886;
                                          EditText serviceTextInput = (EditText) BindingUtils.findChildViewById(2131296886, view);
                                          if(serviceTextInput != null) {
                                             id = 2131297039;
                                             TabLayout tabs = (TabLayout) BindingUtils.findChildViewById(2131297039, view);
                                             if(tabs != null) {
                                                id = 2131297065;
                                                // These seven text views are checked one after
                                                // another but none is stored in the binding, so the
                                                // layout must contain them even though this class
                                                // never touches them.
                                                if((TextView) BindingUtils.findChildViewById(2131297065, view) != null) {
                                                   id = 2131297066;
                                                   if((TextView) BindingUtils.findChildViewById(2131297066, view) != null) {
                                                      id = 2131297067;
                                                      if((TextView) BindingUtils.findChildViewById(2131297067, view) != null) {
                                                         id = 2131297068;
                                                         if((TextView) BindingUtils.findChildViewById(2131297068, view) != null) {
                                                            id = 2131297069;
                                                            if((TextView) BindingUtils.findChildViewById(2131297069, view) != null) {
                                                               id = 2131297070;
                                                               if((TextView) BindingUtils.findChildViewById(2131297070, view) != null) {
                                                                  id = 2131297071;
                                                                  if((TextView) BindingUtils.findChildViewById(2131297071, view) != null) {
                                                                     // The root is cast to CardView, so a layout with
                                                                     // another root type fails here with
                                                                     // ClassCastException; the binding keeps the root and
                                                                     // the thirteen views captured above.
                                                                     binding = new BillpayBinding((CardView)view, animationView, billName, billService, historyView, subtitleView, titleView, providerLayout, providerText, serviceText, detailsText, serviceLayout, serviceTextInput, tabs);

                                                                     // setHasFixedSize(true) tells the list that adapter
                                                                     // changes do not alter its own size, letting it skip
                                                                     // laying itself out again on those changes.
                                                                     historyView.setHasFixedSize(true);

                                                                     BillpayBinding listBinding = binding;
                                                                     Intrinsics.checkNotNull(listBinding);
                                                                     // A vertical, non-reversed linear layout;
                                                                     // requireContext does not throw here because the
                                                                     // fragment is attached while onCreateView runs.
                                                                     listBinding.billpayHistory.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));

                                                                     BillpayBinding titleBinding = binding;
                                                                     Intrinsics.checkNotNull(titleBinding);
                                                                     // Title taps go to an ActionClickListener holding
                                                                     // this fragment.
                                                                     titleBinding.billpayTitle.setOnClickListener(new ActionClickListener(this, 0));

                                                                     // One Calendar, starting at the current date and
                                                                     // time, is given to both the date-set listener and
                                                                     // the subtitle's click listener, so both work on the
                                                                     // same object.
                                                                     Calendar calendar = Calendar.getInstance();

                                                                     BillpayDateSetListener dateSetListener = new BillpayDateSetListener(calendar, this);

                                                                     BillpayBinding dateBinding = binding;
                                                                     Intrinsics.checkNotNull(dateBinding);
                                                                     // Subtitle taps are handled by a listener holding
                                                                     // the fragment, the date-set listener and that
                                                                     // shared calendar.
                                                                     dateBinding.billpaySubtitle.setOnClickListener(new DatePickerClickListener(this, dateSetListener, calendar));

                                                                     // Select the first tab, if there is one
                                                                     BillpayBinding tabsBinding = binding;
                                                                     Intrinsics.checkNotNull(tabsBinding);
                                                                     // getTabAt returns null when the layout has no tab
                                                                     // at that index, in which case no tab is selected.
                                                                     TabLayout.Tab firstTab = tabsBinding.bpTabs.getTabAt(0);
                                                                     if(firstTab != null) {
                                                                        // A tab taken from the layout is expected to have
                                                                        // its parent set; if it does not, setup stops with
                                                                        // IllegalArgumentException.
                                                                        TabLayout parent = firstTab.parent;
                                                                        if(parent == null) {
                                                                           throw new IllegalArgumentException("Tab not attached to a TabLayout");
                                                                        }
                                                                        // Selecting with updateIndicator true also moves the
                                                                        // indicator. This runs before the tab listener is
                                                                        // added below, so BillpayTabListener is not told
                                                                        // about this first selection.
                                                                        parent.selectTab(firstTab, true);
                                                                     }

                                                                     BillpayBinding tabListenerBinding = binding;
                                                                     Intrinsics.checkNotNull(tabListenerBinding);
                                                                     // Added after the initial selection; from here on,
                                                                     // tab selection events reach BillpayTabListener.
                                                                     tabListenerBinding.bpTabs.addOnTabSelectedListener(new BillpayTabListener(this));

                                                                     // The no-argument Handler binds to the calling
                                                                     // thread's Looper, here the main thread that runs
                                                                     // onCreateView; it is handed to the logo's touch
                                                                     // listener.
                                                                     Handler handler = new Handler();
                                                                     BillpayBinding logoBinding = binding;
                                                                     Intrinsics.checkNotNull(logoBinding);
                                                                     logoBinding.billpayLogo.setOnTouchListener(new HoldTouchListener(this, handler));

                                                                     // Because items outlives the view, coming back to
                                                                     // this screen with providers already in the list
                                                                     // does not start another provider load.
                                                                     if(items.isEmpty()) {
                                                                        BillpayViewModel viewModel = billpayViewModel;
                                                                        if(viewModel == null) {
                                                                           Intrinsics.throwUninitializedPropertyAccessException("billpayViewModel");
                                                                           throw null;
                                                                        }
                                                                        // The provider job is given the view model and
                                                                        // launched in the scope taken from it, not from the
                                                                        // view's lifecycle.
                                                                        CoroutineLauncher.launch(BindingUtils.getViewModelScope(viewModel), null, new LoadBillProviderJob(viewModel, null), 3);
                                                                     }

                                                                     BillpayViewModel providersViewModel = billpayViewModel;
                                                                     if(providersViewModel == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("billpayViewModel");
                                                                        throw null;
                                                                     }
                                                                     // All three observers use the view lifecycle owner, so they are
                                                                     // removed when that owner is destroyed and are
                                                                     // registered again on each onCreateView.
                                                                     providersViewModel.providersData.observe(getViewLifecycleOwner(), new FirstResultObserver(4, this));

                                                                     BillpayViewModel historyViewModel = billpayViewModel;
                                                                     if(historyViewModel == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("billpayViewModel");
                                                                        throw null;
                                                                     }
                                                                     // History updates go to a SecondResultObserver
                                                                     // holding this fragment.
                                                                     historyViewModel.historyData.observe(getViewLifecycleOwner(), new SecondResultObserver(2, this));

                                                                     BillpayViewModel resultViewModel = billpayViewModel;
                                                                     if(resultViewModel == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("billpayViewModel");
                                                                        throw null;
                                                                     }
                                                                     // Result updates are passed through an
                                                                     // ObserverDispatcher bound to this fragment.
                                                                     resultViewModel.resultData.observe(getViewLifecycleOwner(), new ObserverDispatcher(2, this));

                                                                     BillpayBinding rootBinding = binding;
                                                                     Intrinsics.checkNotNull(rootBinding);
                                                                     // rootBinding.root is the CardView cast from the
                                                                     // inflated view, so this returns that same view.
                                                                     return rootBinding.root;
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

   /**
    * Runs when the view is torn down; the fragment, its view model and items can outlive it.
    */
   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Dropping the binding releases the thirteen view references it holds; the next onCreateView
      // builds a new one.
      binding = null;
   }

   /**
    * Starts a bill-pay history load and tells the user; it throws
    * UninitializedPropertyAccessException if no view was ever created, and requireContext throws
    * IllegalStateException if the fragment is not attached.
    */
   public final void fetchBills() {
      BillpayViewModel viewModel = this.billpayViewModel;
      if(viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("billpayViewModel");
         throw null;
      }
      // The job is launched in the view model's scope and this method returns at once without
      // waiting for it.
      CoroutineLauncher.launch(BindingUtils.getViewModelScope(viewModel), null, new LoadBillpayHistoryJob(viewModel, null), 3);
      // The message shows as soon as the load is launched, not when
      // it finishes.
      Toast.makeText(requireContext(), "Loading bill pay ....", Toast.LENGTH_SHORT).show();
   }
}
