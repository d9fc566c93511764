package com.taobao.selvodor.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.taobao.selvodor.fragment.AddFamilyFragment;

/**
 * Hosts the page that adds a family member without an account, or edits one
 * (AddFamilyFragment); the intent's extras are the fragment's arguments. The page draws its own
 * title bar.
 */
public class AddFamilyAct extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        if (savedInstanceState == null) {
            AddFamilyFragment fragment = new AddFamilyFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
