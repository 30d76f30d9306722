package com.norlaro.henansocialsecurity.ui.activity;

import android.os.Bundle;

/**
 * Designated pharmacies (opened from the home tile with type 2). It is the service-point list of
 * SocialBankServiceBranchActivity under the name its own binding, ServiceBranchActivity_ViewBinding,
 * is written for: the same layout, fields, filters, search and rows.
 */
public class ServiceBranchActivity extends SocialBankServiceBranchActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Types 0 and 1 ask for their own city lists. Type 2 asks for the general one here, and its
        // first page loads once that list arrives (update id 2), as theirs do.
        handingOrganizationPresenter.getCity(2);
    }
}
