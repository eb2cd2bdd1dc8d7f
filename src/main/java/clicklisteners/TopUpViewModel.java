package clicklisteners;

import androidx.lifecycle.ViewModel;

/**
 * No members; it only fixes a concrete subclass of ViewModel.
 */
public final class TopUpViewModel
        extends ViewModel
{
}
