package com.zallevex.topup;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

/** The app's one activity: its content is the navigation host of res/navigation/mobile_navigation.xml. */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
