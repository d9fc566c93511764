package com.taobao.selvodor.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.taobao.selvodor.fragment.FamilyProfileFragment;

/**
 * Hosts the profile page of the user or of a family member (FamilyProfileFragment); the intent's
 * extras are the fragment's arguments. The page draws its own title bar.
 */
public class FamilyProfileAct extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, FamilyProfileFragment.newInstance(getIntent().getExtras()))
                    .commit();
        }
    }
}
