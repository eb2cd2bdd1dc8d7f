package clicklisteners;

import androidx.lifecycle.F_2;

/**
 * No members; it only fixes a concrete subclass of F_2.
 */
public final class TopUpViewModel
        extends F_2
{
}
