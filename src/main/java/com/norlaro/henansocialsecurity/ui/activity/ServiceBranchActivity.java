package com.norlaro.henansocialsecurity.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.norlaro.henansocialsecurity.util.SPUtils;

/**
 * Designated pharmacies (opened from the home tile with type 2). It is the service-point list of
 * SocialBankServiceBranchActivity under the name its own binding, ServiceBranchActivity_ViewBinding,
 * is written for: the same layout, fields, filters, search and rows.
 */
public class ServiceBranchActivity extends SocialBankServiceBranchActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The home tile sends only the type and a city name. The city and position the other
        // service-point lists are given come from the same stored values.
        Intent intent = getIntent();
        if (!intent.hasExtra("cityId")) {
            intent.putExtra("cityId", SPUtils.getString(this, "cityId", "410100"));
            intent.putExtra("lat", SPUtils.getFloat(this, "lat", 0.0F));
            intent.putExtra("lon", SPUtils.getFloat(this, "lon", 0.0F));
        }
        super.initView(savedInstanceState);
        // Types 0 and 1 load their first page once the city list arrives. Any other type (2 from
        // the home tile) asks for no city list, so its first page is requested here.
        int type = intent.getIntExtra("type", 0);
        if (type != 0 && type != 1) {
            requestData();
        }
    }
}
