/*
 * Static pass-throughs to AndroidX helpers: a typed lookup of a child view under a root, the
 * coroutine scope that is cancelled when its ViewModel is cleared, and the NavController of a
 * fragment's navigation host. None of them keeps any state.
 */
package util;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

import kotlinx.coroutines.CoroutineScope;

/**
 * The view-binding, view-model-scope and navigation lookups that the screens and their listeners share.
 */
public final class BindingUtils {

    /**
     * The id comes first and the root second, the reverse of the order
     * ViewBindings.findChildViewById takes.
     */
    public static <T extends View> T findChildViewById(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static CoroutineScope getViewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}
