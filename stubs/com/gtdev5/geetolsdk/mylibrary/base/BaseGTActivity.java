package com.gtdev5.geetolsdk.mylibrary.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the maker's SDK base activity: a plain AppCompatActivity.
 */
public class BaseGTActivity extends AppCompatActivity {
}
