/*
 * Dispatches one of seven deferred actions by an integer code: a hold-to-send loop that animates
 * progress on a bill payment screen and submits the bill after three seconds, five calls into
 * analytics client and service objects, and a fallback that hands a finished task to a completion
 * listener under its lock. The target and argument are cast separately in each branch, so a code
 * paired with the wrong object types fails with ClassCastException. Branch 0 reposts itself on the
 * Handler passed as its argument until the hold completes or the fragment clears isLoading.
 */
package app.ui.listeners

import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.RemoteException
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.zallevex.topup.model.BillRequest
import com.zallevex.topup.model.DialogHelper
import com.zallevex.topup.model.UserSession
import com.zallevex.topup.ui.billpay.BillpayFragment
import kotlinx.coroutines.launch
import app.analytics.AppMetadataParcel
import app.analytics.ClientConnection
import app.analytics.ClientContext
import app.analytics.DelayedAction
import app.analytics.ServiceBinder
import app.analytics.ServiceClient
import app.analytics.ServiceRuntime
import app.analytics.WorkerComponent
import com.google.android.gms.tasks.Task
import tasks.CompleteListenerHolder
import com.google.android.gms.common.util.zzb
import measurement.ConditionalUserProperty

/**
 * Runs one of several small deferred actions, chosen by [action], on [target] and [argument].
 */
class ActionRunnable : Runnable {

    /**
     * Branch selector: 0 to 5 pick the matching cases, and any other value falls through to the
     * completion-listener branch.
     */
    @JvmField
    val action: Int

    /**
     * Input for each branch: a Handler for 0, a DelayedAction for 1, a ServiceBinder for 2, a
     * ServiceClient for 3, a ClientConnection for 4, a Runnable to enqueue for 5, and otherwise a
     * CompleteListenerHolder.
     */
    @JvmField
    val argument: Any?

    @JvmField
    val target: Any?

    @Suppress("UNUSED_PARAMETER")
    constructor(action: Int, argument: Any?, target: Any?, marker: Boolean) {
        // The marker flag is ignored and only gives this constructor a distinct signature; its
        // parameter order differs from the three-argument constructor.
        this.action = action
        this.argument = argument
        this.target = target
    }

    /**
     * Sets the same fields but takes target first and action last, so callers must match their
     * argument order to the constructor they pick.
     */
    constructor(target: Any?, argument: Any?, action: Int) {
        this.action = action
        this.target = target
        this.argument = argument
    }

    override fun run() {
        when (action) {
            0 -> {
                // Hold-to-send: advance the progress every 50 ms, submit the bill after 3 seconds.
                val currentTimeMillis = System.currentTimeMillis()
                val fragment = target as BillpayFragment
                val elapsed = currentTimeMillis - fragment.lastTapTime
                // Progress is the elapsed hold time over 3000 ms. For example, 1500 ms since
                // lastTapTime gives 0.5, and anything from 3000 ms up reaches 1.0 or more.
                val progress = elapsed.toFloat() / 3000
                // If the fragment has cleared isLoading, nothing is reposted, so the loop stops
                // without submitting.
                if (fragment.isLoading) {
                    if (progress < 1.0f) {
                        // Below 1.0 the bar is advanced and the runnable reposts itself on the
                        // same Handler every 50 ms, which is about 60 ticks over a full hold.
                        fragment.binding!!.sendProgress.setProgress(progress)
                        Log.e("BillpayFragment", "run: duration" + elapsed + "VAL" + progress)
                        (argument as Handler).postDelayed(this, 50L)
                    } else {
                        // isLoading and lastTapTime are cleared before validation, so a failed
                        // check below still ends the hold and the user must start a new one.
                        fragment.isLoading = false
                        fragment.lastTapTime = 0L
                        fragment.binding!!.sendProgress.setProgress(1.0f)
                        val pinText = fragment.binding!!.pinInput.text.toString()
                        val session = UserSession.getOrCreateInstance()!!
                        // The typed PIN must equal the session's stored PIN, and
                        // getOrCreateInstance is asserted to be non-null.
                        if (pinText == session.pin) {
                            // These seven inputs must be non-empty; areaInput is not checked, so
                            // it may be sent empty.
                            if (fragment.binding!!.accountNumberInput.text.toString() != "" &&
                                fragment.binding!!.billDateInput.text.toString() != "" &&
                                fragment.binding!!.pinInput.text.toString() != "" &&
                                fragment.binding!!.amountInput.text.toString() != "" &&
                                fragment.binding!!.detailsInput.text.toString() != "" &&
                                fragment.binding!!.billerNameInput.text.toString() != "" &&
                                fragment.binding!!.phoneInput.text.toString() != ""
                            ) {
                                // If no bill type has been chosen, a toast is shown and the
                                // submission is dropped.
                                if (fragment.title == null) {
                                    Toast.makeText(
                                        fragment.requireContext(),
                                        "\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u09ac\u09bf\u09b2 \u098f\u09b0 \u09a7\u09b0\u09a8 \u09b8\u09bf\u09b2\u09c7\u0995\u09cd\u099f \u0995\u09b0\u09c1\u09a8 ",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    return
                                }
                                val billerName = fragment.binding!!.billerNameInput.text.toString()
                                val accountNumber = fragment.binding!!.accountNumberInput.text.toString()
                                val amount = fragment.binding!!.amountInput.text.toString()
                                val billDate = fragment.binding!!.billDateInput.text.toString()
                                val area = fragment.binding!!.areaInput.text.toString()
                                val billType = fragment.title!!
                                val details = fragment.binding!!.detailsInput.text.toString()
                                val phone = fragment.binding!!.phoneInput.text.toString()
                                // The details input fills biller_phone, while phoneInput fills
                                // phone.
                                val request = BillRequest(
                                    account_number = accountNumber, amount = amount, bill_date = billDate, area = area, bill_provider = billType,
                                    biller_name = billerName, biller_phone = details, phone = phone
                                )
                                val viewModel = fragment.billpayViewModel
                                // The request runs in viewModelScope, so it continues after this
                                // callback returns and is cancelled with the view model, not with
                                // the fragment.
                                viewModel.viewModelScope.launch {
                                    SendBillRequestJob(request, viewModel).run()
                                }
                                // The success toast and the vibration follow the launch at once,
                                // before the server has replied.
                                Toast.makeText(fragment.requireContext(), "Bill Pay sent!", Toast.LENGTH_SHORT).show()
                                val vibrator = fragment.requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                                // API 26 and later take a VibrationEffect of 500 ms at default
                                // amplitude; older versions use the plain duration overload.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    vibrator.vibrate(
                                        VibrationEffect.createOneShot(500L, VibrationEffect.DEFAULT_AMPLITUDE)
                                    )
                                    return
                                }
                                vibrator.vibrate(500L)
                                return
                            }
                            // Reached only when the PIN matched but a required field was empty.
                            DialogHelper().msg(fragment.requireContext(), "Please Enter All Field", "Warning!!")
                        } else {
                            Toast.makeText(fragment.requireContext(), "Wrong PIN", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                return
            }
            // Calls e() on the target, then either passes this runnable to target.b().o() when
            // zzb.zza() is true, or consumes the DelayedAction's c field.
            1 -> {
                (target as WorkerComponent).e()
                if (zzb.zza()) {
                    (target as WorkerComponent).b().o(this)
                } else {
                    // Because c is read and then zeroed, b() runs once for each non-zero c; a
                    // second run finds 0 and skips it.
                    val pending = (argument as DelayedAction).c != 0L
                    (argument as DelayedAction).c = 0L
                    if (pending) {
                        (argument as DelayedAction).b()
                    }
                }
                return
            }
            2 -> {
                val service = (argument as ServiceBinder).a
                service.c()
                val item = target as ConditionalUserProperty
                // A null property value routes to n() and any other value to q(); both paths need
                // a non-empty appId and a non-null entry from y().
                if (item.userProperty.value() == null) {
                    val key = item.appId
                    // checkNotEmpty throws IllegalArgumentException when appId is null or empty,
                    // which aborts the branch.
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(key)
                    val entry = service.y(key)
                    if (entry != null) {
                        service.n(item, entry)
                    }
                } else {
                    val key = item.appId
                    com.google.android.gms.common.internal.Preconditions.checkNotEmpty(key)
                    val entry = service.y(key)
                    if (entry != null) {
                        service.q(item, entry)
                    }
                }
                return
            }
            3 -> {
                val entry = target as AppMetadataParcel
                val client = argument as ServiceClient
                val connection = client.d
                val owner = client.a
                // A missing connection only logs the failure; nothing is retried here.
                if (connection == null) {
                    val logger = owner.i
                    ClientContext.k(logger)
                    logger.f.a("Failed to send measurementEnabled to service")
                } else {
                    try {
                        // r() runs only if w() returns without a RemoteException; a thrown
                        // exception is logged instead.
                        connection.w(entry)
                        client.r()
                    } catch (e: RemoteException) {
                        val logger = owner.i
                        ClientContext.k(logger)
                        logger.f.b(e, "Failed to send measurementEnabled to the service")
                    }
                }
                return
            }
            4 -> {
                ServiceClient.u((argument as ClientConnection).c, target as ComponentName)
                return
            }
            5 -> {
                val service = target as ServiceRuntime
                service.c()
                service.b().g()
                // p is created on first use, and runnables then accumulate in arrival order before
                // t() is called.
                if (service.p == null) {
                    service.p = ArrayList()
                }
                service.p.add(argument as Runnable)
                service.t()
                return
            }
            else -> synchronized((argument as CompleteListenerHolder).lock) {
                (argument as CompleteListenerHolder).listener.onComplete(target as Task<*>)
                // The listener runs while holding the holder's lock, so it cannot overlap other
                // code that synchronizes on the same lock. Returning from inside the block
                // releases the lock.
                return
            }
        }
    }
}
