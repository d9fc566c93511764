/*
 * Hosts FDQueryDocFrg in frg_container, passing the launching intent's extras to the fragment's
 * factory method.
 */
package com.taobao.selvodor.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.taobao.selvodor.base.DdtBaseActivity;
import com.taobao.selvodor.fd.order.R;
import com.taobao.selvodor.fragment.FDQueryDocFrg;

public class FDQueryDocAct extends DdtBaseActivity{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selvodor_fd_order_act_query_doc);
        Bundle bundle = getIntent().getExtras();
        // The fragment is added only on first creation; on recreation the fragment manager
        // restores the existing fragment, and a second add is avoided.
        if (savedInstanceState == null) {
            FDQueryDocFrg frg = FDQueryDocFrg.newInstance(bundle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.frg_container, frg);
            transaction.commit();
        }
    }
}
