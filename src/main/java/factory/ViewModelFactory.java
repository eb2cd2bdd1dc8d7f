/*
 * Creates the view models that need a CoroutineLauncher. create checks only kind: 1 yields
 * FlexiLoadViewModel with the launcher and the application, and every other kind yields
 * LoginViewModel with the launcher alone.
 */
package factory;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.recharge.ui.FlexiLoadViewModel;

import coroutines.CoroutineLauncher;

import viewmodel.login.LoginViewModel;

/**
 * Builds the view models that take the CoroutineLauncher: kind 1 FlexiLoadViewModel, kind 6
 * LoginViewModel.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final int kind;
    public final CoroutineLauncher repository;
    public final Application application;

    /**
     * This constructor leaves application null, so a kind-1 factory built through it hands
     * FlexiLoadViewModel a null application.
     */
    public ViewModelFactory(int kind, CoroutineLauncher repository) {
        this(repository, null, kind);
    }

    public ViewModelFactory(CoroutineLauncher repository, Application application, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // modelClass.cast throws ClassCastException when the built model doesn't match the
        // requested class, for example when kind 1 is asked for LoginViewModel.
        if (kind == 1) {
            return modelClass.cast(new FlexiLoadViewModel(repository, application));
        }
        return modelClass.cast(new LoginViewModel(repository));
    }
}
