package com.example.app_delivery_mvvm.ui.view.viewsRoute;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.example.app_delivery_mvvm.di.AppProvider;

/**
 * Base class of ClientListOrderActivity: hands the screen its view-model factory from the app's
 * provider, so {@code by viewModels()} builds the view model through its _Factory.
 */
public abstract class Hilt_ClientListOrderActivity extends AppCompatActivity {
    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return AppProvider.INSTANCE.viewModelFactory(this);
    }
}
