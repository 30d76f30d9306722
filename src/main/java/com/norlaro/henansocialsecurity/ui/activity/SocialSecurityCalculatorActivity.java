/*
 * Drives a social-insurance and housing-fund calculator screen for cities of one province. On
 * start it asks the presenter for the city list (tag 1); success then requests base limits for the
 * first city (tag 2), and the calculate button requests the result (tag 3). The results arrive
 * back in success under the same tags. All three stages share the parallel city name/id lists, the
 * min/max base strings and the grid list listDatas, which both initData variants rebuild and hand
 * to a fresh adapter. The min-select icons, their click handlers and the two TextWatchers together
 * keep each icon selected only while its input holds exactly the minimum base.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.adapter.SocialSecurityCalcularorDataAdapter;
import com.norlaro.henansocialsecurity.base.BaseActivity;
import com.norlaro.henansocialsecurity.callback.OnInSurveyOptionSelectListener;
import com.norlaro.henansocialsecurity.customView.ShowAllItemGridView;
import com.norlaro.henansocialsecurity.model.CityListBean;
import com.norlaro.henansocialsecurity.model.ItemDataBean;
import com.norlaro.henansocialsecurity.model.SelectCityBean;
import com.norlaro.henansocialsecurity.model.SocialBasicDataDean;
import com.norlaro.henansocialsecurity.model.SocialResultBean;
import com.norlaro.henansocialsecurity.util.DensityUtil;
import com.norlaro.henansocialsecurity.util.DialogUtils;
import com.norlaro.henansocialsecurity.util.StringUtils;
import com.norlaro.henansocialsecurity.util.ToastUtil;
import com.norlaro.henansocialsecurity.util.UIUtils;
import com.norterix.adressselectorlib.AddressSelector;
import com.norterix.adressselectorlib.CityInterface;
import com.norterix.adressselectorlib.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnInSurveyOptionSelectListener so the city picker's choice reaches
 * onInSurveyOptionSelect, which reloads the base limits for that city.
 */
public class SocialSecurityCalculatorActivity extends BaseActivity implements OnInSurveyOptionSelectListener {
    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.social_city_name_tv)
    TextView socialCityNameTv;
    @BindView(R.id.social_basic_num_et)
    EditText socialBasicNumEt;
    @BindView(R.id.calculator_btn)
    Button calculatorBtn;
    @BindView(R.id.funds_basic_num_et)
    EditText fundsBasicNumEt;
    @BindView(R.id.calculator_reset_btn)
    Button calculatorResetBtn;
    @BindView(R.id.social_all_money_tv)
    TextView socialAllMoneyTv;
    @BindView(R.id.social_money_tv)
    TextView socialMoneyTv;
    @BindView(R.id.pay_social_all_money_tv)
    TextView paySocialAllMoneyTv;
    @BindView(R.id.public_funds_money_tv)
    TextView publicFundsMoneyTv;
    @BindView(R.id.join_city_tv)
    TextView joinCityTv;
    @BindView(R.id.social_security_details_gv)
    ShowAllItemGridView socialSecurityDetailsGv;
    @BindView(R.id.select_city_ll)
    LinearLayout selectCityLl;
    @BindView(R.id.funds_basic_min_select_ll)
    LinearLayout fundsBasicMinSelectLl;
    @BindView(R.id.social_basic_min_select_ll)
    LinearLayout socialBasicMinSelectLl;
    @BindView(R.id.social_min_select_iv)
    ImageView social_min_select_iv;
    @BindView(R.id.funds_min_select_iv)
    ImageView funds_min_select_iv;
    private CityListBean cityListBean;
    /**
     * Filled together in success tag 1, so the same index in cityNameList and cityIdList always
     * refers to the same city; onInSurveyOptionSelect relies on this to turn a picked position
     * into an id.
     */
    private List<String> cityNameList = new ArrayList<>();
    private List<String> cityIdList = new ArrayList<>();
    //当前选择的城市
    private String haveSelectCity;
    //当前选择的城市Id
    private String haveSelectCityId;
    /**
     * Holds the last tag-2 response; only its first entry is read, to fill the four min/max
     * strings below.
     */
    private SocialBasicDataDean socialBasicDataDean;
    //backgrounpop绘制
    private View menuView;
    private PopupWindow mPopupWindow;
    /**
     * Province list (selectCityBeans1) and city list (selectCityBeans) for the two tabs of the
     * bottom popup; both are rebuilt on every showBottoPopupWindow call.
     */
    private ArrayList<SelectCityBean> selectCityBeans;
    private ArrayList<SelectCityBean> selectCityBeans1;
    private SocialResultBean socialResultBean;
    /**
     * Kept as the raw strings from the server so the watchers can compare input text with equals,
     * and parsed with Integer.parseInt only when calculating.
     */
    private String minSocialNum;
    private String maxSocialNum;
    private String minFundsNum;
    private String maxFundsNum;
    /**
     * Grid cells in reading order, five per group: label, unit ratio, unit amount, personal ratio,
     * personal amount, matching the header group built first.
     */
    private List<ItemDataBean> listDatas = new ArrayList<>();


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_social_security_calculator);
        // ButterKnife.bind must run after setContentView so the bound views exist; the city
        // request with tag 1 below is what starts the whole load chain.
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("社保计算器");
        //获取城市信息
        socialSecurityCalculatorPresenter.getCity(1);
        //监听输入框是否改变
        socialBasicNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Clears the social min-select icon when the box is emptied or holds anything other
            // than minSocialNum. When the icon click writes the minimum itself, the text equals
            // minSocialNum, so the icon stays selected; if minSocialNum is null, any non-empty
            // text differs and deselects it.
            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString())) {
                    if (social_min_select_iv.isSelected()) {
                        social_min_select_iv.setSelected(false);
                        return;
                    }
                    return;
                }
                if (!s.toString().equals(minSocialNum) && social_min_select_iv.isSelected()) {
                    social_min_select_iv.setSelected(false);
                    return;
                }
            }
        });
        fundsBasicNumEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Same rule as the social watcher, applied to the funds box, funds_min_select_iv and
            // minFundsNum.
            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString())) {
                    if (funds_min_select_iv.isSelected()) {
                        funds_min_select_iv.setSelected(false);
                        return;
                    }
                    return;
                }
                if (!s.toString().equals(minFundsNum) && funds_min_select_iv.isSelected()) {
                    funds_min_select_iv.setSelected(false);
                    return;
                }
            }
        });
        // Fills the grid with zero placeholders so the table is visible before any server data
        // arrives.
        initData();
    }

    @Override
    protected void requestData() {

    }

    /**
     * Rebuilds the 25-cell placeholder table: a header group plus pension, work-injury,
     * unemployment and totals groups, each with "0%" ratios and "0" amounts. It is used at start,
     * after new base limits load, on reset and after a city change.
     */
    private void initData() {
        listDatas.clear();
        ItemDataBean witness = new ItemDataBean("类别");
        ItemDataBean parent_guardian = new ItemDataBean("单位比例");
        ItemDataBean course_of_instruction = new ItemDataBean("缴费金额");
        ItemDataBean consultion = new ItemDataBean("个人比例");
        ItemDataBean course = new ItemDataBean("缴费金额");
        listDatas.add(witness);
        listDatas.add(parent_guardian);
        listDatas.add(course_of_instruction);
        listDatas.add(consultion);
        listDatas.add(course);

        ItemDataBean input = new ItemDataBean("养老");
        ItemDataBean candy = new ItemDataBean("0%");
        ItemDataBean wenzi = new ItemDataBean("0");
        ItemDataBean t = new ItemDataBean("0%");
        ItemDataBean ss = new ItemDataBean("0");
        listDatas.add(input);
        listDatas.add(candy);
        listDatas.add(wenzi);
        listDatas.add(t);
        listDatas.add(ss);

        ItemDataBean inpuuut = new ItemDataBean("工伤");
        ItemDataBean canddy = new ItemDataBean("0%");
        ItemDataBean wennzi = new ItemDataBean("0");
        ItemDataBean tt = new ItemDataBean("0%");
        ItemDataBean sss = new ItemDataBean("0");
        listDatas.add(inpuuut);
        listDatas.add(canddy);
        listDatas.add(wennzi);
        listDatas.add(tt);
        listDatas.add(sss);

        ItemDataBean inpuut = new ItemDataBean("失业");
        ItemDataBean cannddy = new ItemDataBean("0%");
        ItemDataBean wennezi = new ItemDataBean("0");
        ItemDataBean ttt = new ItemDataBean("0%");
        ItemDataBean sssss = new ItemDataBean("0");
        listDatas.add(inpuut);
        listDatas.add(cannddy);
        listDatas.add(wennezi);
        listDatas.add(ttt);
        listDatas.add(sssss);

        ItemDataBean inputt = new ItemDataBean("实付金");
        ItemDataBean cancdddy = new ItemDataBean("0%");
        ItemDataBean wennnzi = new ItemDataBean("0");
        // Only the two amount cells of the totals group get type 1; the adapter receives this flag
        // to show those cells differently from the rest.
        wennnzi.setType(1);
        ItemDataBean tttt = new ItemDataBean("0%");
        ItemDataBean sssssss = new ItemDataBean("0");
        sssssss.setType(1);
        listDatas.add(inputt);
        listDatas.add(cancdddy);
        listDatas.add(wennnzi);
        listDatas.add(tttt);
        listDatas.add(sssssss);
        // A new adapter is created on each rebuild instead of notifying the old one, so the grid
        // always shows the current listDatas.
        SocialSecurityCalcularorDataAdapter socialSecurityCalcularorDataAdapter = new SocialSecurityCalcularorDataAdapter(SocialSecurityCalculatorActivity.this, listDatas);
        socialSecurityDetailsGv.setAdapter(socialSecurityCalcularorDataAdapter);
    }

    /**
     * Fills the table from a tag-3 result and writes the summary totals. It returns without
     * touching the grid or the text views when getData() is null, so the previous figures stay on
     * screen.
     */
    private void initData(SocialResultBean bean) {
        SocialResultBean.DataBean data = bean.getData();
        if (data == null) {
            return;
        }
        listDatas.clear();
        ItemDataBean witness = new ItemDataBean("类别");
        ItemDataBean parent_guardian = new ItemDataBean("单位比例");
        ItemDataBean course_of_instruction = new ItemDataBean("缴费金额");
        ItemDataBean consultion = new ItemDataBean("个人比例");
        ItemDataBean course = new ItemDataBean("缴费金额");
        listDatas.add(witness);
        listDatas.add(parent_guardian);
        listDatas.add(course_of_instruction);
        listDatas.add(consultion);
        listDatas.add(course);

        ItemDataBean input = new ItemDataBean("养老");
        // For each insurance type, the getY() values fill the unit columns and the getM() values
        // fill the personal columns; the ...bl getters supply ratios and the plain getters supply
        // amounts.
        ItemDataBean candy = new ItemDataBean(data.getYlbl().getY());
        ItemDataBean wenzi = new ItemDataBean(data.getYl().getY());
        ItemDataBean t = new ItemDataBean(data.getYlbl().getM());
        ItemDataBean ss = new ItemDataBean(data.getYl().getM());
        listDatas.add(input);
        listDatas.add(candy);
        listDatas.add(wenzi);
        listDatas.add(t);
        listDatas.add(ss);

        ItemDataBean inpuuut = new ItemDataBean("工伤");
        ItemDataBean canddy = new ItemDataBean(data.getGsbl().getY());
        ItemDataBean wennzi = new ItemDataBean(data.getGs().getY());
        ItemDataBean tt = new ItemDataBean(data.getGsbl().getM());
        ItemDataBean sss = new ItemDataBean(data.getGs().getM());
        listDatas.add(inpuuut);
        listDatas.add(canddy);
        listDatas.add(wennzi);
        listDatas.add(tt);
        listDatas.add(sss);

        ItemDataBean inpuut = new ItemDataBean("失业");
        ItemDataBean cannddy = new ItemDataBean(data.getSybl().getY());
        ItemDataBean wennezi = new ItemDataBean(data.getSy().getY());
        ItemDataBean ttt = new ItemDataBean(data.getSybl().getM());
        ItemDataBean sssss = new ItemDataBean(data.getSy().getM());
        listDatas.add(inpuut);
        listDatas.add(cannddy);
        listDatas.add(wennezi);
        listDatas.add(ttt);
        listDatas.add(sssss);
        //单位比例合计
        double gr = Double.parseDouble(candy.getContent().substring(0, candy.getContent().length() - 1))
                + Double.parseDouble(canddy.getContent().substring(0, canddy.getContent().length() - 1))
                + Double.parseDouble(cannddy.getContent().substring(0, cannddy.getContent().length() - 1));
        //单位金额合计
        double gre = Double.parseDouble(wenzi.getContent())
                + Double.parseDouble(wennzi.getContent())
                + Double.parseDouble(wennezi.getContent());
        //个人比例合计
        double dw = Double.parseDouble(t.getContent().substring(0, t.getContent().length() - 1))
                + Double.parseDouble(tt.getContent().substring(0, tt.getContent().length() - 1))
                + Double.parseDouble(ttt.getContent().substring(0, ttt.getContent().length() - 1));
        //个人金额合计
        double dwe = Double.parseDouble(ss.getContent())
                + Double.parseDouble(sss.getContent())
                + Double.parseDouble(sssss.getContent());
        // gre sums the three unit-column amounts and dwe the three personal-column amounts, each
        // formatted by DensityUtil.getDoubleTwo; the ratio sums gr and dw above drop the last
        // character of each ratio string, e.g. "16%" + "0.5%" + "0.7%" gives 16 + 0.5 + 0.7 =
        // 17.2.
        String personalMoney = DensityUtil.getDoubleTwo("" + gre);
        String unitMoney = DensityUtil.getDoubleTwo("" + dwe);
        // The overall total re-parses the two formatted sums before adding them, so it is built
        // from the same figures shown in the totals row.
        String str1 = DensityUtil.getDoubleTwo("" + (Double.parseDouble(personalMoney) + Double.parseDouble(unitMoney)));
        socialAllMoneyTv.setText(str1);
        // The same overall total is written to all three social-insurance summary views.
        socialMoneyTv.setText(str1);
        paySocialAllMoneyTv.setText(str1);
        // The housing-fund figure is the getGjj() Y value plus its M value; it is not part of the
        // grid.
        publicFundsMoneyTv.setText(DensityUtil.getDoubleTwo("" + (Double.parseDouble(data.getGjj().getY())
                + Double.parseDouble(data.getGjj().getM()))));
        ItemDataBean inputt = new ItemDataBean("实付金");
        // The summed ratios get the "%" appended back so the totals row matches the format of the
        // other ratio cells.
        ItemDataBean cancdddy = new ItemDataBean(DensityUtil.getDoubleTwo("" + gr) + "%");
        ItemDataBean wennnzi = new ItemDataBean(personalMoney);
        wennnzi.setType(1);
        ItemDataBean tttt = new ItemDataBean(DensityUtil.getDoubleTwo("" + dw) + "%");
        ItemDataBean sssssss = new ItemDataBean(unitMoney);
        sssssss.setType(1);
        listDatas.add(inputt);
        listDatas.add(cancdddy);
        listDatas.add(wennnzi);
        listDatas.add(tttt);
        listDatas.add(sssssss);
        // A fresh adapter over the rebuilt list replaces the placeholder table.
        SocialSecurityCalcularorDataAdapter socialSecurityCalcularorDataAdapter = new SocialSecurityCalcularorDataAdapter(SocialSecurityCalculatorActivity.this, listDatas);
        socialSecurityDetailsGv.setAdapter(socialSecurityCalcularorDataAdapter);
    }

    @Override
    public void success(int tag, Object result) {
        // Each tag matches one presenter request made in this class: 1 city list, 2 base limits
        // for a city, 3 calculation result.
        switch (tag) {
            case 1:
                //获取城市信息保存
                cityListBean = (CityListBean) result;
                // With no cities there is nothing to select, so the chain stops here and no base
                // limits are requested.
                if (cityListBean == null || cityListBean.getDatas().size() == 0) {
                    return;
                }
                for (int i = 0; i < cityListBean.getDatas().size(); i++) {
                    // Entries whose name contains the province name are skipped, so only city
                    // entries enter the two parallel lists.
                    if (cityListBean.getDatas().get(i).getB010().contains("河南")) {
                        continue;
                    }
                    cityNameList.add(cityListBean.getDatas().get(i).getB010());
                    cityIdList.add(cityListBean.getDatas().get(i).getB013());
                }
                // The first kept city becomes the default shown on screen and is the one used when
                // no city has been picked yet.
                socialCityNameTv.setText("河南省  " + cityNameList.get(0));
                joinCityTv.setText(cityNameList.get(0));
                // Requests the first city's limits; the answer comes back here as tag 2.
                socialSecurityCalculatorPresenter.getSocialBasicData(2, cityIdList.get(0));
                break;
            case 2:
                socialBasicDataDean = (SocialBasicDataDean) result;
                // In the first entry, B011/B012 are read as the social base min/max and B013/B014
                // as the fund base min/max.
                minSocialNum = socialBasicDataDean.getDatas().get(0).getB011();
                maxSocialNum = socialBasicDataDean.getDatas().get(0).getB012();
                minFundsNum = socialBasicDataDean.getDatas().get(0).getB013();
                maxFundsNum = socialBasicDataDean.getDatas().get(0).getB014();
                // Clearing both boxes also fires the watchers, which deselect the min-select icons
                // for the new city.
                socialBasicNumEt.setText("");
                fundsBasicNumEt.setText("");
                // The hint shows the allowed range as "min-max", or "0" when both ends are empty.
                if (StringUtils.isEmpty(minSocialNum) && StringUtils.isEmpty(maxSocialNum)) {
                    socialBasicNumEt.setHint("0");
                } else {
                    socialBasicNumEt.setHint(minSocialNum + "-" + maxSocialNum);
                }
                if (StringUtils.isEmpty(minFundsNum) && StringUtils.isEmpty(maxFundsNum)) {
                    fundsBasicNumEt.setHint("0");
                } else {
                    fundsBasicNumEt.setHint(minFundsNum + "-" + maxFundsNum);
                }
                // All totals go back to "0" and the grid to placeholders, since old results belong
                // to the previous city's limits.
                socialAllMoneyTv.setText("0");
                socialMoneyTv.setText("0");
                paySocialAllMoneyTv.setText("0");
                publicFundsMoneyTv.setText("0");
                initData();
                break;
            case 3:
                socialResultBean = (SocialResultBean) result;
                // initData(bean) keeps the old table when the result has no data.
                initData(socialResultBean);
                break;
        }
    }

    @Override
    public void failed(int tag, String error) {

    }

    @OnClick({R.id.calculator_btn, R.id.funds_basic_min_select_ll, R.id.social_basic_min_select_ll, R.id.calculator_reset_btn, R.id.common_title_back_iv, R.id.select_city_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.calculator_btn:
                // Only the social base is required and range-checked; the fund base is sent as
                // typed, even when empty.
                String socialNum = socialBasicNumEt.getText().toString();
                String fundsNum = fundsBasicNumEt.getText().toString();
                // Each end of the range is checked only when that limit is known. Example: with
                // limits 3000 and 15000, an input of 2000 fails the lower check, shows the toast
                // and clears the box, and no request is sent.
                if (StringUtils.isEmpty(socialNum)) {
                    ToastUtil.showToast("请填写社保金基数");
                    return;
                } else if ((!StringUtils.isEmpty(minSocialNum) && Integer.parseInt(socialNum) < Integer.parseInt(minSocialNum))
                        ||
                        (!StringUtils.isEmpty(maxSocialNum) && Integer.parseInt(socialNum) > Integer.parseInt(maxSocialNum))) {
                    ToastUtil.showToast("请在范围内输入社保金基数");
                    socialBasicNumEt.setText("");
                    break;
                } else {
                    // 使用当前选择的城市，未选择时使用第一个城市
                    String cityId = haveSelectCityId != null ? haveSelectCityId : cityIdList.get(0);
                    // The social base, the fund base and the city id are sent with tag 3. The answer
                    // comes back through success.
                    socialSecurityCalculatorPresenter.getSocialResult(3, cityId, socialBasicNumEt.getText().toString(), fundsNum);
                }
                break;
            // Reset clears both inputs, zeros the four totals, deselects both icons and restores
            // the placeholder grid, but keeps the selected city and its base limits.
            case R.id.calculator_reset_btn:
                socialBasicNumEt.setText("");
                fundsBasicNumEt.setText("");
                socialMoneyTv.setText("0");
                paySocialAllMoneyTv.setText("0");
                socialAllMoneyTv.setText("0");
                publicFundsMoneyTv.setText("0");
                social_min_select_iv.setSelected(false);
                funds_min_select_iv.setSelected(false);
                initData();
                break;
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.select_city_ll:
                if (cityNameList != null && cityNameList.size() > 0) {
                    // The "selectCity" tag passed here is the one onInSurveyOptionSelect checks;
                    // the current selection is passed so the picker can mark it. Nothing opens
                    // while the city list is still empty.
                    DialogUtils.inSurveySelectShowPopup1(this, commonTitleTv, "selectCity", cityNameList, haveSelectCity);
                }
                break;
            case R.id.funds_basic_min_select_ll:
                // Second click on a selected icon: it is deselected first, so the watcher sees an
                // empty box with the icon already off and does nothing more.
                if (funds_min_select_iv.isSelected()) {
                    funds_min_select_iv.setSelected(false);
                    fundsBasicNumEt.setText("");
                    return;
                }
                // The icon is selected before the minimum is written, so the watcher sees text
                // equal to minFundsNum and leaves it selected.
                funds_min_select_iv.setSelected(true);
                if (!StringUtils.isEmpty(minFundsNum)) {
                    fundsBasicNumEt.setText(minFundsNum);
                }
                break;
            case R.id.social_basic_min_select_ll:
                // Same toggle for the social base; the order of setSelected and setText matters
                // for the watcher in the same way.
                if (social_min_select_iv.isSelected()) {
                    social_min_select_iv.setSelected(false);
                    socialBasicNumEt.setText("");
                    return;
                }
                social_min_select_iv.setSelected(true);
                if (!StringUtils.isEmpty(minSocialNum)) {
                    socialBasicNumEt.setText(minSocialNum);
                }
                break;
        }
    }


    /**
     * Builds a bottom popup with a two-tab address selector: tab 0 lists one province, tab 1 lists
     * three fixed cities. Picking the province moves the list to the cities, and picking a city
     * closes the popup. The choice does not change haveSelectCity or request any data.
     */
    public void showBottoPopupWindow() {
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // The popup width is 90% of the screen width, e.g. 1080 px gives (int) 972.0 = 972 px.
        int width = dm.widthPixels;
        menuView = getLayoutInflater().inflate(R.layout.pop_show_city, null);//设置布局文件
        AddressSelector viewById = menuView.findViewById(R.id.city_select);
        selectCityBeans = new ArrayList<>();
        selectCityBeans1 = new ArrayList<>();
        SelectCityBean henanBean = new SelectCityBean("河南省");
        selectCityBeans1.add(henanBean);
        SelectCityBean bean = new SelectCityBean("郑州市");
        SelectCityBean bean2 = new SelectCityBean("安阳市");
        SelectCityBean bean3 = new SelectCityBean("开封市");
        selectCityBeans.add(bean);
        selectCityBeans.add(bean2);
        selectCityBeans.add(bean3);

        // The selector opens on the province list; the tab listeners below swap lists when tabs
        // are touched.
        viewById.setCities(selectCityBeans1);
        viewById.setTextEmptyColor(Color.parseColor("#333333"));
        viewById.setLineColor(Color.parseColor("#0090FB"));
        viewById.setGrayLineColor(Color.parseColor("#0090FB"));
        viewById.setTextSelectedColor(Color.parseColor("#0090FB"));
        viewById.setListTextNormalColor(Color.parseColor("#333333"));
        viewById.setListTextSelectedColor(Color.parseColor("#0090FB"));
        viewById.setListItemIcon(R.mipmap.mine_icon_enter);
        viewById.setTabAmount(2);
        viewById.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(AddressSelector selector, CityInterface city, int tabPosition) {
                // mPopupWindow is assigned later in this method, before the popup is shown, so it
                // exists by the time a tab-1 item can be clicked.
                if (tabPosition == 0) {
                    selector.setCities(selectCityBeans);
                } else if (tabPosition == 1) {
                    mPopupWindow.dismiss();
                }
            }
        });
        // Selecting or reselecting a tab loads that tab's list, so returning to tab 0 shows the
        // province again.
        viewById.setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AddressSelector selector, AddressSelector.Tab tab) {
                if (tab.getIndex() == 0) {
                    selector.setCities(selectCityBeans1);
                } else if (tab.getIndex() == 1) {
                    selector.setCities(selectCityBeans);
                }
            }

            @Override
            public void onTabReselected(AddressSelector selector, AddressSelector.Tab tab) {
                if (tab.getIndex() == 0) {
                    selector.setCities(selectCityBeans1);
                } else if (tab.getIndex() == 1) {
                    selector.setCities(selectCityBeans);
                }
            }
        });
        mPopupWindow = new PopupWindow(menuView, (int) (width * 0.90), ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setAnimationStyle(R.style.AnimationPreview);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        // A non-null background lets the focusable PopupWindow handle outside touches and back
        // presses on platform versions that need one.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Anchored to the title view only to get a window token; Gravity.BOTTOM places it at the
        // screen bottom, 20 dp up.
        mPopupWindow.showAtLocation(commonTitleTv, Gravity.BOTTOM, 0, UIUtils.dip2Px(20));
        mPopupWindow.setOnDismissListener(new poponDismissListener());
        // The activity window is dimmed to 0.6 while the popup is open; poponDismissListener
        // restores it to 1 on dismiss.
        backgroundAlpha(0.6f);
    }

    @Override
    public void onInSurveyOptionSelect(String tag, int position) {
        if ("selectCity".equals(tag)) {
            // The position indexes both parallel lists, giving the name and the id of the same
            // city.
            haveSelectCity = cityNameList.get(position);
            haveSelectCityId = cityIdList.get(position);
            socialCityNameTv.setText("河南省  " + haveSelectCity);
            joinCityTv.setText(haveSelectCity);
            // The new city's limits arrive as tag 2, which clears the inputs and zeros the totals
            // again.
            socialSecurityCalculatorPresenter.getSocialBasicData(2, haveSelectCityId);
            // The grid is reset right away so results from the previous city are not shown while
            // the limits load.
            initData();
            social_min_select_iv.setSelected(false);
            funds_min_select_iv.setSelected(false);
        }
    }

    /**
     * Restores full window opacity whenever the bottom popup closes, undoing the dim applied when
     * it opened.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        //在dismiss中恢复透明度
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    // 设置窗口背景透明度
    public void backgroundAlpha(float alpha) {
        // The window alpha is changed by reading, editing and writing back the window's
        // LayoutParams; without setAttributes the new alpha is not applied.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }
}
