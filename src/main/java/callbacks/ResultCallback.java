/*
 * Routes two kinds of screen result to the fragment held in target, chosen by kind. As an
 * ActivityResultCallback, kind 11 takes a crop result. A failed crop shows its error. A successful
 * one becomes a multipart part, and an upload job starts in the profile view model's scope. As an
 * Observer, kind 12 takes a server Response: a successful one with a body replaces the
 * registration fragment's items, and any other shows a toast with the HTTP code. Every other
 * pairing of kind and callback returns at once.
 */
package callbacks;

import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import app.profile.UploadImageJob;

import com.canhub.cropper.CropImageView;
import com.zallevex.topup.model.StockType;
import com.zallevex.topup.ui.profile.ProfileFragment;

import coroutines.CoroutineLauncher;

import java.io.File;
import com.zallevex.topup.ui.registration.RegistrationFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

import util.BindingUtils;

/**
 * Receives a screen's result; kind selects the screen: 11 the profile picture's crop, 12 the registration's
 * reseller levels, which the level picker offers.
 */
public final class ResultCallback implements Observer, ActivityResultCallback {
    /**
     * Picks the case in both callbacks, and target must be the fragment type that case casts to,
     * or the cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            // The cropped picture is uploaded; the answer comes to GatewayListObserver (the profile's kind).
            case 11: {
                ProfileFragment fragment = (ProfileFragment) this.target;
                CropImageView.CropResult result = (CropImageView.CropResult) obj;
                if (!result.isSuccessful()) {
                    Toast.makeText(fragment.getActivity(), result.getError().getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                File file = new File(result.getUriFilePath(fragment.requireContext(), true));
                Ref.ObjectRef<MultipartBody.Part> image = new Ref.ObjectRef<>();
                // The part goes under the form name "image" with the cropped file's own name, e.g.
                // a file crop.jpg is sent as image=crop.jpg.
                image.element = MultipartBody.Part.createFormData("image", file.getName(), RequestBody.create(file, MediaType.parse("image/*")));
                // Throws NullPointerException when binding is null, so then neither the progress
                // bar nor the upload starts.
                Intrinsics.checkNotNull(fragment.binding);
                fragment.binding.profileProgress.setVisibility(View.VISIBLE);
                // A null context makes CoroutineLauncher run the job in the scope's own context,
                // with nothing added.
                CoroutineLauncher.launch(BindingUtils.getViewModelScope(fragment.viewModel), null, new UploadImageJob(image, fragment.viewModel, null), 3);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 12: {
                RegistrationFragment fragment = (RegistrationFragment) this.target;
                Response response = (Response) obj;
                if (response.isSuccessful() && response.body() != null) {
                    // Clearing first replaces the list instead of appending, so a repeated
                    // delivery of the same response does not duplicate entries.
                    fragment.items.clear();
                    fragment.items.addAll((List<StockType>) response.body());
                    return;
                }
                // Reached for a non-2xx status or a null body; the message ends with
                // response.code(), e.g. 500.
                Toast.makeText(fragment.getActivity(), "\u09b0\u09bf\u0995\u09c1\u09df\u09c7\u09b8\u09cd\u099f \u09b8\u09ab\u09b2 \u09b9\u09df \u09a8\u09bf \u0964 \u0995\u09cb\u09a1\u0983 " + response.code(), Toast.LENGTH_SHORT).show();
                return;
            }
            default:
                return;
        }
    }
}
