/*
 * Hosts registration in a RegisterFragment placed into R.id.content of the account_user_register
 * layout, and sets the header title on every creation.
 */
package com.ky.medical.reference.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ky.medical.reference.R;
import com.ky.medical.reference.activity.base.BaseFragmentActivity;
import com.ky.medical.reference.fragment.RegisterFragment;

/**
 * 用户注册
 */
public class UserRegisterWebActivity extends BaseFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.account_user_register );
        // The fragment is added only on first creation; after recreation the FragmentManager
        // restores it, and adding it again would stack a second copy in the container.
        if ( savedInstanceState == null )
        {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            Fragment fragment = new RegisterFragment();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add( R.id.content, fragment );
            fragmentTransaction.commit();
        }
        setHeaderTitle((CharSequence) "注册康讯账号");
    }

}
