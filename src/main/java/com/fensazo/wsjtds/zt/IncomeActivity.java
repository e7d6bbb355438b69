/*
 * Shows the activity_income layout when created; no views are wired and no data is loaded.
 */
package com.fensazo.wsjtds.zt;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fensazo.wsjtds.R;

public class IncomeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income);
    }
}
