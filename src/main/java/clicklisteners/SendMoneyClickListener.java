/*
 * Handles two click actions, chosen by which constructor was used: the HelplineFragment one opens
 * the AppSettings Telegram_notice link, and the SendMoneyFragment one checks the send-money form
 * and starts a transfer. In the send path the checks run in a fixed order, and the first failure
 * shows a toast and stops: the five second wait since the last accepted send, empty fields, a null
 * transfer type, a PIN that differs from the UserSession's, the number length and the amount. Only
 * when every check passes does it stamp the time, lock the form and launch SendTheMoneyCoroutine
 * in the view model's scope with the amount, number and transfer type.
 */
package clicklisteners;

import kotlin.jvm.internal.Ref;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zallevex.topup.model.AppConstants;
import com.zallevex.topup.model.AppSettings;
import com.zallevex.topup.model.UserSession;
import com.zallevex.topup.ui.helpline.HelplineFragment;
import com.zallevex.topup.ui.sendmoney.SendMoneyFragment;

import app.sendmoney.SendMoneyViewModel;
import app.sendmoney.SendTheMoneyCoroutine;

import coroutines.CoroutineLauncher;

import util.BindingUtils;
import util.EditTextUtils;

public final class SendMoneyClickListener implements View.OnClickListener
{

    /**
     * Held as Fragment and cast back to SendMoneyFragment in mode 1, so mode must match the constructor
     * used.
     */
    public final Fragment fragment;
    /**
     * Set only by the constructors: 0 for the notice link, 1 for the send form.
     */
    public final int mode;
    /**
     * A holder shared with the caller; element is read on each click, not at construction, so a
     * value stored in it later is still seen.
     */
    public final Ref.ObjectRef appController;

    /**
     * Selects mode 0; the Ref must hold AppSettings by the time of a click.
     */
    public SendMoneyClickListener(Ref.ObjectRef appController, HelplineFragment fragment)
    {
        this.mode = 0;
        this.appController = appController;
        this.fragment = fragment;


    }

    /**
     * Selects mode 1; the Ref must hold a UserSession, or null, which makes every send fail the
     * PIN check.
     */
    public SendMoneyClickListener(SendMoneyFragment fragment, Ref.ObjectRef appController)
    {
        this.mode = 1;
        this.appController = appController;
        this.fragment = fragment;


    }

    @Override
    public void onClick(View view)
    {
        switch (mode)
        {
            case 0:
                // appController.element is cast to AppSettings here but to UserSession in mode 1, so its
                // runtime type must suit the mode.
                if (((AppSettings) appController.element).getTelegram_notice() != null)
                {

                    Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                    browserIntent.setData(Uri.parse(((AppSettings) appController.element).getTelegram_notice()));
                    fragment.startActivity(browserIntent);


                }

                break;
            case 1:
                // Preventing multiple clicks, using threshold of 5 seconds

                SendMoneyFragment sendMoneyFragment=(SendMoneyFragment) fragment;
                // elapsedRealtime keeps counting through deep sleep and ignores wall-clock
                // changes. For example, after a send accepted at 100000 ms, a click at 103000 ms
                // gives 3000 < 5000 and is refused, while one at 105000 ms gives 5000 and goes on.
                if (SystemClock.elapsedRealtime() - sendMoneyFragment.lastUpdateTime < 5000){
                    Toast.makeText(sendMoneyFragment.requireContext(), "\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u09eb \u09b8\u09c7\u0995\u09c7\u09a8\u09cd\u09a1 \u09aa\u09b0 \u099a\u09c7\u09b7\u09cd\u099f\u09be \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT).show();
                }else
                {
                    // The number is tested through EditTextUtils, while the amount and PIN compare
                    // their text with the empty string directly. Text made only of spaces is not
                    // empty, so it passes here and meets the later checks.
                    if(EditTextUtils.textEquals(sendMoneyFragment.binding.numberInput, "") || sendMoneyFragment.binding.amountInput.getText().toString().equals("") || sendMoneyFragment.binding.pinInput.getText().toString().equals(""))
                    {

                        Toast.makeText(sendMoneyFragment.getContext(), "\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u098f\u09ae\u09be\u0989\u09a8\u09cd\u099f \u0986\u09b0 \u09b0\u09bf\u09b8\u09c7\u09b2\u09be\u09b0 \u098f\u09b0 \u09a8\u09be\u09ae\u09cd\u09ac\u09be\u09b0 \u09a6\u09bf\u09a8", Toast.LENGTH_SHORT).show();
                    }else
                    {

                        // A null transferType stops the send here, because the coroutine below is
                        // given that value.
                        if(sendMoneyFragment.transferType==null)
                        {
                            Toast.makeText(sendMoneyFragment.requireContext(), "\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u09ac\u09cd\u09af\u09be\u09b2\u09c7\u09a8\u09cd\u09b8 \u0985\u09aa\u09b6\u09a8 \u09b8\u09bf\u09b2\u09c7\u0995\u09cd\u099f \u0995\u09b0\u09c1\u09a8", Toast.LENGTH_SHORT).show();

                        }
                        else
                        {

                            String number= sendMoneyFragment.binding.numberInput.getText().toString();
                            String amount= sendMoneyFragment.binding.amountInput.getText().toString();
                            String pin= sendMoneyFragment.binding.pinInput.getText().toString();
                            UserSession session = (UserSession) appController.element;
                            // With a null session the PIN is compared with null, which no String
                            // equals, so the send is refused. This branch leaves with return,
                            // while the later branches just end the if chain.
                            if(!pin.equals(session != null ? session.getPin() : null))
                            {
                                Toast.makeText(sendMoneyFragment.getContext(), "\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u09b8\u09a0\u09bf\u0995 \u09aa\u09bf\u09a8 \u09a8\u09ae\u09cd\u09ac\u09b0 \u09a6\u09bf\u09a8", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Only the length is checked, from 11 to 15 characters inclusive: 10
                            // characters are refused, 11 pass and 16 are refused.
                            if(number.length()>15 ||number.length()<11)
                            {

                                Toast.makeText(sendMoneyFragment.getContext(), "\u09a6\u09df\u09be \u0995\u09b0\u09c7 \u09ad\u09cd\u09af\u09be\u09b2\u09bf\u09a1 \u09a8\u09be\u09ae\u09cd\u09ac\u09be\u09b0 \u09a6\u09bf\u09a8", Toast.LENGTH_SHORT).show();
                            }else if(kotlin.text.StringsKt.toDoubleOrNull(amount) == null || Double.parseDouble(amount) < 10)
                            {

                                Toast.makeText(sendMoneyFragment.getContext(), " \u09ae\u09bf\u09a8\u09bf\u09ae\u09be\u09ae 10 \u099f\u09be\u0995\u09be \u09b8\u09c7\u09a8\u09cd\u09a1 \u09ae\u09be\u09a8\u09bf \u0995\u09b0\u09a4\u09c7 \u09aa\u09be\u09b0\u09ac\u09c7\u09a8 ", Toast.LENGTH_SHORT).show();
                            }
                            else
                            {

                                // State is changed only after every check passes, the 5 second wait
                                // included; the button stays disabled until something else
                                // re-enables it.
                                sendMoneyFragment.lastUpdateTime = SystemClock.elapsedRealtime();
                                // The shared Isloadneed flag is raised before the transfer is
                                // launched.
                                AppConstants.Companion.setIsloadneed(true);
                                sendMoneyFragment.binding.sendButton.setEnabled(false);
                                sendMoneyFragment.binding.progressBar.setVisibility(View.VISIBLE);

                                // The PIN field is cleared only after its text was copied into
                                // pin; the number and amount fields keep their text.
                                sendMoneyFragment.binding.pinInput.setText("");
                                // The same view model gives BindingUtils its scope and is also
                                // handed to the coroutine.
                                SendMoneyViewModel viewModel = sendMoneyFragment.viewModel;
                                // Launch the transfer in the view model's coroutine scope
                                CoroutineLauncher.launch(BindingUtils.getViewModelScope(viewModel), null, new SendTheMoneyCoroutine(amount, number, sendMoneyFragment.transferType, viewModel, null), 3);
                            }

                        }



                    }

                }




                break;
        }
    }
}
