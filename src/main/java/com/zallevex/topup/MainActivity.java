package com.zallevex.topup;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The app's one activity: its content is the navigation host of res/xml/mobile_navigation.xml, with a bar
 * below it for home, history and notices.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // This cast assumes activity_main holds a NavHostFragment under nav_host_fragment; if not,
        // it throws.
        NavController nav = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        BottomNavigationView bar = findViewById(R.id.nav_view);
        // An item shows its screen just above home, whose bar it came from.
        bar.setOnItemSelectedListener(item -> {
            // Each bar item id is used as a destination id, so every menu id must match a
            // destination in the graph.
            nav.navigate(item.getItemId(), null,
                    new NavOptions.Builder().setLaunchSingleTop(true).setPopUpTo(R.id.navigation_home, false).build());
            return true;
        });
        // The bar shows on its own three screens alone, so that nothing passes the login.
        nav.addOnDestinationChangedListener((controller, destination, arguments) -> {
            // findItem gives null for any destination that has no bar item.
            MenuItem item = bar.getMenu().findItem(destination.getId());
            bar.setVisibility(item == null ? View.GONE : View.VISIBLE);
            if (item != null) item.setChecked(true);
        });
    }
}
