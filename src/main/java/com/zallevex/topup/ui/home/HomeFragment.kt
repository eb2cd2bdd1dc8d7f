/*
 * Builds the home screen of the top-up app: a header with balances and the reseller's profile,
 * three button grids, an image slider, and start-up dialogs. onCreateView reads the shared
 * UserSession and AppSettings singletons, fills every view from them, and registers an observer on
 * the view model's reseller data. loadDeviceData starts a reload only while
 * AppConstants.isloadneed is true, and it clears that flag. updateBalances copies the three
 * session balances into the header whenever it is called. The start and stop callbacks hide the
 * host activity's action bar while this screen is visible.
 */
package com.zallevex.topup.ui.home

import app.ui.listeners.ActionClickListener
import databinding.FragmentHomeBinding
import listeners.FragmentClickListener
import listener.HomeClickListener
import listeners.ProfileClickListener
import observers.FirstResultObserver
import slider.SliderItem
import viewmodel.home.HomeViewModel
import viewmodel.home.MultiActionListener
import viewmodel.home.FinishActivityListener
import viewmodel.home.ProfileDialogListener
import viewmodel.home.DismissAndFinishListener

import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afdhal_fa.imageslider.ImageSlider
import com.bumptech.glide.Glide
import com.zallevex.topup.R
import com.zallevex.topup.model.AppConstants
import com.zallevex.topup.model.AppSettings
import com.zallevex.topup.model.DialogHelper
import com.zallevex.topup.model.HomeButton
import com.zallevex.topup.model.PreferenceStore
import com.zallevex.topup.model.ServiceType
import com.zallevex.topup.model.UserSession

import kotlin.jvm.internal.Ref

class HomeFragment : Fragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; the binding getter below
     * throws outside that window, so callbacks that may arrive later must use _binding directly,
     * as updateBalances does.
     */
    var _binding: FragmentHomeBinding? = null
    private val binding get() = _binding!!
    /**
     * Both lateinit fields are set at the top of onCreateView; any method that reads them before
     * the first view is created throws UninitializedPropertyAccessException.
     */
    lateinit var appController: AppSettings
    lateinit var reseller: UserSession

    // Data
    var bankingServices = ArrayList<HomeButton>()
    /**
     * The button lists are fragment fields, not view state, so they keep their contents when only
     * the view is rebuilt and the isEmpty checks below skip rebuilding them.
     */
    var moneyServices = ArrayList<HomeButton>()
    var topupServices = ArrayList<HomeButton>()

    // Adapter (Adapter is defined separately in viewmodel.home.HomeButtonAdapter)
    lateinit var adapter: viewmodel.home.HomeButtonAdapter

    /**
     * Scoped to this fragment, so the same view model instance and its resellerData survive view
     * recreation while the fragment lives.
     */
    lateinit var homeViewModel: HomeViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Initialize data
        // Typed, Companion is UserSession's static field (the session holder) rather than its nested class.
        val sessions: UserSession.Companion = UserSession.Companion
        // Both singletons are force-unwrapped, so this screen needs a logged-in session and loaded
        // settings before it is shown, or it throws here.
        reseller = sessions.instance!!
        appController = AppSettings.instance!!

        // ================= HEADER =================
        updateBalances()
        // Registered after reseller is assigned because updateBalances, called just above, reads
        // reseller and would fail on an unset lateinit.
        binding.headerIcon.setOnClickListener(ProfileClickListener(1, this))

        // Running Notice
        binding.runningNotice.text = appController.running_notice
        // A TextView only runs its marquee scroll while selected, so this keeps the running notice
        // moving.
        binding.runningNotice.isSelected = true

        // User Info
        binding.resellerType.text = reseller.type?.title
        binding.resellerName.text = reseller.name
        binding.resellerPhone.text = reseller.phone
        binding.accountType.text = getString(R.string.accounttypereseller)
        Glide.with(requireContext()).load(sessions.instance?.photo)
            .placeholder(R.drawable.ic_person_white_24dp).circleCrop().into(binding.profileImage)

        // Card Visibility Logic
        if (!appController.drive_balance_active) binding.driveBalanceCard.visibility = View.GONE
        // Cards are only hidden, never shown again; each new view starts from the layout's own
        // visibility, so a card disabled in settings is hidden again on every rebuild.
        if (!appController.bank_balance_active) binding.bankBalanceCard.visibility = View.GONE
        if (!appController.topup_balance_active) binding.topupBalanceCard.visibility = View.GONE

        // Card Listeners
        binding.driveBalance.setOnClickListener(FragmentClickListener(4, this))
        binding.topupBalance.setOnClickListener(HomeClickListener(2, this))
        binding.bankBalance.setOnClickListener(ActionClickListener(this, 3))

        // ================= INITIALIZE LISTS =================

        // 1. Topup Services
        if (topupServices.isEmpty()) {
            // Built in a local list, passed through prepareButtons, and then copied into a new
            // ArrayList, so the field receives a separate list holding the same button objects.
            val list = ArrayList<HomeButton>()
            list.add(HomeButton(R.drawable.defualtbutton, R.drawable.taka_send, "টপ-আপ", ServiceType.Flexiload, true, "RR"))
            list.add(HomeButton(R.drawable.defualtbutton, R.drawable.drivelogo, "ড্রাইভ অফার", ServiceType.DriveRecharge, true, "DR"))
            list.add(HomeButton(R.drawable.defualtbutton, R.drawable.ic_local_offer_black_24dp, "স্পেশাল অফার", ServiceType.PackageRecharge, true, "PR"))
            list.add(HomeButton(R.drawable.defualtbutton, R.drawable.registration, "রেজিস্ট্রেশন", ServiceType.Registration, true, "RC"))
            list.add(HomeButton(R.drawable.defualtbutton, R.drawable.ic_support_agent_black_24dp, "হেল্প-লাইন", ServiceType.Helpline, true, "HL"))
            HomeViewModel.prepareButtons(list)
            topupServices = ArrayList(list)
        }
        // Only the top-up adapter is kept in a field; the money and banking adapters are created
        // inline and not kept.
        adapter = viewmodel.home.HomeButtonAdapter(topupServices, this)
        binding.topupRecycler.setHasFixedSize(true)
        // Horizontal list: its five buttons scroll sideways instead of wrapping.
        binding.topupRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.topupRecycler.adapter = adapter

        // 2. Money Services
        if (moneyServices.isEmpty()) {
            val list = ArrayList<HomeButton>()
            list.add(HomeButton(R.drawable.defualtbutton, R.drawable.ic_send_black_24dp, "সেন্ড-মানি", ServiceType.SendMoney, true, "SM"))
            list.add(HomeButton(R.drawable.defualtbutton, R.drawable.add_balance, "এড বেলেন্স", ServiceType.AddBalance, true, "AB"))
            list.add(HomeButton(R.drawable.defualtbutton, R.drawable.reseller, "আমার রিসেলার", ServiceType.UnderReseller, true, "MR"))
            list.add(HomeButton(R.drawable.defualtbutton, R.drawable.ic_list_alt_black_24dp, "লেনদেন", ServiceType.Transaction, true, "TR"))
            HomeViewModel.prepareButtons(list)
            moneyServices = ArrayList(list)
        }
        binding.moneyRecycler.setHasFixedSize(true)
        // Four columns, so the four money buttons fill exactly one row; a fifth button would start
        // a second row.
        binding.moneyRecycler.layoutManager = GridLayoutManager(context, 4)
        binding.moneyRecycler.adapter = viewmodel.home.HomeButtonAdapter(moneyServices, this)

        // 3. Banking Services
        if (bankingServices.isEmpty()) {
            val list = ArrayList<HomeButton>()
            list.add(HomeButton(R.drawable.defualtbutton, R.drawable.shebapay2, "মোবাইল ব্যাংকিং", ServiceType.MobileBanking, true, "MB"))
            list.add(HomeButton(R.drawable.defualtbutton, R.drawable.ic_account_balance_black_24dp, "ব্যাংকিং", ServiceType.Banking, true, "BN"))
            list.add(HomeButton(R.drawable.defualtbutton, R.drawable.bil_pe, "বিল পে", ServiceType.Billpay, true, "BP"))
            list.add(HomeButton(R.drawable.defualtbutton, R.drawable.youtube, "\u099f\u09bf\u0989\u099f\u09cb\u09b0\u09bf\u09df\u09be\u09b2", ServiceType.Youtube, true, "TL"))
            HomeViewModel.prepareButtons(list)
            bankingServices = ArrayList(list)
        }
        binding.bankingRecycler.setHasFixedSize(true)
        binding.bankingRecycler.layoutManager = GridLayoutManager(context, 4)
        binding.bankingRecycler.adapter = viewmodel.home.HomeButtonAdapter(bankingServices, this)

        // ================= SLIDER =================
        val sliderList = ArrayList<SliderItem>()

        // The three slides take their images from the settings fields in a fixed order, so the
        // slider always shows exactly three items.
        val s1 = SliderItem()
        s1.image = appController.appslide1
        s1.caption = ""
        sliderList.add(s1)

        val s2 = SliderItem()
        s2.image = appController.appslide2
        s2.caption = " "
        sliderList.add(s2)

        val s3 = SliderItem()
        s3.image = appController.appslide3
        s3.caption = " "
        sliderList.add(s3)

        binding.imageSlider.setImageList(sliderList)
        binding.imageSlider.startSliding()

        // Initial Data Load
        if (AppConstants.isloadneed) loadDeviceData()

        // ---------------- Check Version & Account Status ----------------
        var currentVersion: String
        // Both a missing package and a null versionName give an empty version string, which then
        // differs from any non-empty app_version and brings up the update dialog.
        try {
            currentVersion = requireActivity().packageManager
                .getPackageInfo(requireActivity().packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            currentVersion = ""
        }

        if (!reseller.is_paid && appController.isUnpaid_check_enable) {
            // The message is held in a Ref so MultiActionListener gets the same holder object, not
            // a copy of the string taken when the listener was built.
            val message = Ref.ObjectRef<String>()
            message.element = "\u0986\u09aa\u09a8\u09be\u09b0 \u099f\u09c7\u09b2\u09bf\u0995\u09ae\u09c7 \u0986\u09ae\u09be\u09b0 \u098f\u0995\u099f\u09bf \u0986\u09a8 \u09aa\u09c7\u0987\u09a1 \u098f\u0995\u09be\u0989\u09a8\u09cd\u099f \u09b0\u09df\u09c7\u099b\u09c7! \u098f\u0995\u09be\u0989\u09a8\u09cd\u099f \u09ae\u09cb\u09ac\u09be\u0987\u09b2 \u09a8\u09be\u09ae\u09cd\u09ac\u09be\u09b0\u0983 \n" +
                reseller.phone +
                "\n নামঃ " + reseller.name +
                "\n \u09a6\u09df\u09be \u0995\u09b0\u09c7 \u0986\u09ae\u09be\u0995\u09c7 \u09b0\u09c7\u099c\u09bf\u09b8\u09cd\u099f\u09cd\u09b0\u09c7\u09b6\u09a8 \u09ab\u09bf \u09a6\u09c7\u0993\u09df\u09be\u09b0 \u09aa\u09a6\u09cd\u09a7\u09a4\u09bf \u099f\u09bf \u09ac\u09b2\u09c1\u09a8! "
            // The prepared message is not shown in this dialog; the dialog displays
            // unpaid_account_notice, and the message reaches only the positive button's listener.
            // Because the dialog is not cancelable, it closes only through its two buttons.
            AlertDialog.Builder(activity)
                .setTitle("আন পেইড একাউন্ট!")
                .setMessage(appController.unpaid_account_notice)
                .setNegativeButton("Exit!!", FinishActivityListener(this))
                .setPositiveButton("মেসেজ দিন", MultiActionListener(this, message, 0))
                .setCancelable(false)
                .show()
        }

        // This check runs even when the unpaid dialog was shown, so both dialogs can be open at
        // once.
        if (!appController.app_version.equals(currentVersion)) {
            AlertDialog.Builder(activity)
                .setTitle("UPDATE NEEDED!!")
                .setMessage("New Version Available On play Store. Please Update Your App First")
                .setNegativeButton("Exit!!", DismissAndFinishListener(this))
                .setPositiveButton("Update", ProfileDialogListener(0, this))
                .setCancelable(false)
                .show()
        } else {
            // Clearing isIstoshow on the shared settings object means the notice appears once for
            // that settings instance, not on every view rebuild.
            if (appController.notice != null && appController.isIstoshow) {
                DialogHelper().msg(activity, appController.notice, "Notice")
                appController.isIstoshow = false
            }
        }

        // Tied to the view lifecycle, so the observer is removed in onDestroyView before the
        // binding is cleared and is added again with each new view.
        homeViewModel.resellerData.observe(viewLifecycleOwner, FirstResultObserver(6, this))

        return root
    }

    // Shows placeholders and asks the view model to reload the reseller data
    fun loadDeviceData() {
        // These placeholders stay until something calls updateBalances or otherwise rewrites the
        // three balance views.
        binding.driveBalance.text = "load.."
        binding.topupBalance.text = "load.."
        binding.bankBalance.text = "load.."
        // Cleared before the request is made, so a later view creation does not start a second
        // load unless some other code sets the flag back to true.
        AppConstants.isloadneed = false

        // Prepending an empty string turns the nullable ANDROID_ID into a String (a null id
        // becomes the text "null"); the token falls back to an empty string when none is saved.
        homeViewModel.loadData("" + Settings.Secure.getString(requireActivity().contentResolver, Settings.Secure.ANDROID_ID), PreferenceStore.get_a_saved_string("FCM_TOKEN", requireContext()) ?: "")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be collected while the fragment itself
        // stays alive, for example on the back stack.
        _binding = null
    }

    /**
     * Hidden in both onStart and onResume so that it stays hidden when returning from another
     * screen; this requires an AppCompatActivity host with a support action bar.
     */
    override fun onStart() {
        super.onStart()
        (activity as AppCompatActivity).supportActionBar!!.hide()
    }

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar!!.hide()
    }

    /**
     * Shows the action bar again so the next screen in the same activity gets it back.
     */
    override fun onStop() {
        super.onStop()
        (activity as AppCompatActivity).supportActionBar!!.show()
    }

    /**
     * Uses the nullable binding, so a call after the view is destroyed does nothing instead of
     * throwing.
     */
    fun updateBalances() {
        _binding?.let {
            it.driveBalance.text = "${reseller.drive_balance} TK"
            it.topupBalance.text = "${reseller.balance} TK"
            it.bankBalance.text = "${reseller.bank_balance} TK"
        }
    }
}
