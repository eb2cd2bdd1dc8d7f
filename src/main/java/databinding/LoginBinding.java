/*
 * Holds the login screen's views: a ScrollView root, two ConstraintLayout Groups, buttons, text
 * inputs and a progress bar. The OTP submit listener reads otpInput and usernameInput and shows
 * progressBar. The resend countdown writes its seconds into resendOtpText. Both reach these views
 * through the fragment's binding field, so both stop acting once that field is null.
 */
package databinding;

import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import soup.neumorphism.NeumorphButton;

/**
 * Views of the login layout (0x7f0c0048).
 */
public final class LoginBinding implements ViewBinding {
    /**
     * Private, unlike the other views; reach it through getRoot.
     */
    private final ScrollView rootView;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so
     * credentialsGroup and otpGroup each show or hide their fields as one.
     */
    public final Group credentialsGroup;
    public final NeumorphButton loginButton;
    public final TextView profileText;
    public final NeumorphButton submitButton;
    public final Group otpGroup;
    public final TextView resendOtpText;
    public final EditText otpInput;
    public final EditText passwordInput;
    public final EditText pinInput;
    public final ProgressBar progressBar;
    public final TextView actionText;
    public final EditText usernameInput;

    public LoginBinding(ScrollView rootView, Group credentialsGroup, NeumorphButton loginButton, TextView profileText,
                        NeumorphButton submitButton, Group otpGroup, TextView resendOtpText, EditText otpInput,
                        EditText passwordInput, EditText pinInput, ProgressBar progressBar, TextView actionText,
                        EditText usernameInput) {
        this.rootView = rootView;
        this.credentialsGroup = credentialsGroup;
        this.loginButton = loginButton;
        this.profileText = profileText;
        this.submitButton = submitButton;
        this.otpGroup = otpGroup;
        this.resendOtpText = resendOtpText;
        this.otpInput = otpInput;
        this.passwordInput = passwordInput;
        this.pinInput = pinInput;
        this.progressBar = progressBar;
        this.actionText = actionText;
        this.usernameInput = usernameInput;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
