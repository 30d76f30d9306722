/*
 * Shows a tabbed pager of local news columns for one city, optionally narrowed by a start and end
 * date. Each change of city or date asks the injected presenter for columns with request code 1.
 * success turns a code-1 reply into one NewsInfoFragment per column, each given the column id and
 * the current date bounds, or into a single EmptyFragment when no columns come back. A city can be
 * chosen from a CitySelectEvent or from a popup list loaded with request code 2. The presenter
 * must be injected in onCreate before onCreateView first uses it.
 */
package com.norlaro.henansocialsecurity.ui.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.adapter.popupInSurveyOptionSelectAdapter;
import com.norlaro.henansocialsecurity.base.BaseActivity;
import com.norlaro.henansocialsecurity.base.BaseFragmentAdapter;
import com.norlaro.henansocialsecurity.base.IView;
import com.norlaro.henansocialsecurity.callback.OnDialogOptionSelectListener;
import com.norlaro.henansocialsecurity.component.fragment.DaggerNewsColumnFragmentComponent;
import com.norlaro.henansocialsecurity.model.CityListBean;
import com.norlaro.henansocialsecurity.model.CitySelectEvent;
import com.norlaro.henansocialsecurity.model.NewsColumnBean;
import com.norlaro.henansocialsecurity.module.fragment.NewsColumnFragmentModule;
import com.norlaro.henansocialsecurity.presenter.fragment.NewsColumnFragmentPresenter;
import com.norlaro.henansocialsecurity.util.DensityUtil;
import com.norlaro.henansocialsecurity.util.SPUtils;
import com.norlaro.henansocialsecurity.util.StatusBarCompat;
import com.norlaro.henansocialsecurity.util.StringUtils;
import com.norlaro.henansocialsecurity.util.ToastUtil;
import com.norlaro.henansocialsecurity.util.UIUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsFragment extends Fragment implements IView {
    TextView commonTitleTv;
    View commonTitleRoot;
    ViewPager viewPager;
    TabLayout tabs;
    TextView statusBarTv;

    /**
     * Set by the members injector when the Dagger component's in(this) runs in onCreate.
     */
    @Inject
    NewsColumnFragmentPresenter newsColumnFragmentPresenter;
    TextView titleLeftTv;
    TextView startTimeTv;
    TextView endTimeTv;
    TextView addressSelectTv;

    /**
     * Tab titles, cleared and refilled on every code-1 reply and then handed to the adapter
     * together with the new fragments.
     */
    private List<String> channelNames = new ArrayList<>();
    Unbinder unbinder;
    private BaseFragmentAdapter fragmentAdapter = null;
    /**
     * Date bounds as yyyy-MM-dd strings, where an empty string means no bound; they are read only
     * while column fragments are built, so a change takes effect through a new column request.
     */
    private String startTime = "";
    private String endTime = "";
    private String cityId,cityName;
    /**
     * Read once at construction, so every date dialog opens on that day rather than on the last
     * picked date.
     */
    private Calendar calendar= Calendar.getInstance(Locale.CHINA);
    /**
     * Parallel to cityIdList: index i names the city whose id sits at index i there, and the popup
     * relies on this to turn a position into an id.
     */
    private List<String> cityNameList = new ArrayList<>();
    private List<String> cityIdList = new ArrayList<>();
    /**
     * Name of the last city picked in the popup, null until then; it drives the popup's highlight
     * and scroll position.
     */
    private String haveSelectCity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, because getColumnTitle calls the presenter there.
        DaggerNewsColumnFragmentComponent.builder()
                .newsColumnFragmentModule(new NewsColumnFragmentModule(this))
                .build()
                .in(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater inflate =LayoutInflater.from(getActivity());
        View inflate1 = inflate.inflate(R.layout.fragment_news, null);
        unbinder = ButterKnife.bind(this,inflate1);
        // Sizes the spacer view to the status bar height so the title row starts below the status
        // bar.
        int statusBarHeight = StatusBarCompat.getStatusBarHeight(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        statusBarTv.setLayoutParams(layoutParams);
        commonTitleTv.setText("本地资讯");
        // Falls back to a default city name when no city is stored.
        addressSelectTv.setText(SPUtils.getString(getActivity(),"city","郑州市"));
        // The guard is needed because onCreateView can run again for the same fragment instance,
        // while unregistering happens only once, in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getColumnTitle();
        return inflate1;
    }

    private void getColumnTitle() {
        // An unset id and a stored empty id both request "410100". In the empty case the cityId
        // field is set to that default.
        if(StringUtils.isEmpty(SPUtils.getString(getActivity(),"cityId","410100"))){
            cityId = "410100";
            newsColumnFragmentPresenter.getColumnId(1,cityId);
        }else {
            cityId = SPUtils.getString(getActivity(), "cityId", "410100");
            newsColumnFragmentPresenter.getColumnId(1, cityId);
        }
    }
    /**
     * Delivered on the main thread because it updates a view. It does not change haveSelectCity,
     * so the popup keeps highlighting the last city picked there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CitySelectEvent citySelectEvent){
        cityId = citySelectEvent.getCityId();
        cityName = citySelectEvent.getCity();
        addressSelectTv.setText(citySelectEvent.getCity());
        newsColumnFragmentPresenter.getColumnId(1, cityId);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // onDestroyView has usually unbound already, and a second unbind throws
        // IllegalStateException, which this catch absorbs.
        try {
            unbinder.unbind();
        }catch (Exception ignored){

        }

    }

    @Override
    public void success(int what, Object object) {
        if (what == 1) {//获取栏目标题请求成功返回
            // The code-1 reply is cast to NewsColumnBean, and its datas list must be non-null
            // because size() is called on it without a check.
            List<NewsColumnBean.DatasBean> datas = ((NewsColumnBean) object).getDatas();
            channelNames.clear();
            List<Fragment> fragments = new ArrayList<>();
            if (datas.size() > 0) {
                tabs.setVisibility(View.VISIBLE);
                for (NewsColumnBean.DatasBean datasBean : datas) {
                    Log.d("NewsColumnBean",datasBean.getC001());
                    //栏目标题
                    channelNames.add(datasBean.getB011());
                    //栏目内容
                    NewsInfoFragment fragment = new NewsInfoFragment();
                    Bundle bundle = new Bundle();
                    // Each page receives its column id and the date bounds at this moment; for
                    // example, with only an end date set, it gets an empty start and that end
                    // string.
                    bundle.putString("cid",datasBean.getC001());
                    bundle.putString("startTime",startTime);
                    bundle.putString("endTime",endTime);
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                }
            } else {
                // With no columns the tab strip is hidden and a single placeholder page is shown.
                tabs.setVisibility(View.GONE);
                fragments.add(new EmptyFragment());
            }
            // The adapter is created and tied to the tabs once per view. Later replies swap the
            // fragments and titles on that same adapter.
            if (fragmentAdapter == null) {
                fragmentAdapter = new BaseFragmentAdapter(getFragmentManager(), fragments, channelNames);
                viewPager.setAdapter(fragmentAdapter);
                tabs.setupWithViewPager(viewPager);
                UIUtils.dynamicSetTabLayoutMode(tabs);
            } else {
                fragmentAdapter.setFragments(getFragmentManager(), fragments, channelNames);
            }
        }else if (what == 2) {//获取城市请求成功返回
            // Cities are appended in reply order to both lists, which keeps them parallel.
            // onViewClicked requests this only while the lists are empty, so that path adds no
            // repeats.
            CityListBean cityListBean = (CityListBean) object;
            if (cityListBean.getDatas() != null && cityListBean.getDatas().size() > 0) {
                for (int i = 0; i < cityListBean.getDatas().size(); i++) {
                    cityNameList.add(cityListBean.getDatas().get(i).getB010());
                    cityIdList.add(cityListBean.getDatas().get(i).getB013());
                }
                // Anchored to the title view but centred on screen; see inSurveySelectShowPopup1.
                inSurveySelectShowPopup1((BaseActivity) getActivity(), commonTitleTv, "selectCity", cityNameList,haveSelectCity);
            }


        }
    }

    @Override
    public void failed(int what, String desc) {
        // Any request code ends up here and only shows the message; fields and views stay as they
        // were.
        ToastUtil.showToast(desc);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Cleared so that the next view builds a new adapter in success and attaches it to the new
        // ViewPager and tab strip.
        fragmentAdapter = null;
    }

    /**
     * Wired to the four clickable views by the view binding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_time_tv://开始时间
                // Both dialogs open on the calendar's date; the last argument picks the start
                // field (0) or the end field (1).
                showDatePickerDialog(getActivity(),0,calendar,0);
                break;
            case R.id.end_time_tv://结束时间
                showDatePickerDialog(getActivity(),0,calendar,1);
                break;
            case R.id.address_select_tv://城市选择
                // The first tap only loads cities with code 2, and the popup opens from success;
                // later taps reuse the cached lists.
                if (cityNameList.size() == 0) {
                    newsColumnFragmentPresenter.getCity(2);
                    return;
                }
                inSurveySelectShowPopup1((BaseActivity) getActivity(), commonTitleTv, "selectCity", cityNameList,haveSelectCity);
                break;
            case R.id.news_time_reset_tv://重置时间
                // Clears both bounds and asks for columns again, so the rebuilt pages get empty
                // dates.
                startTime = "";
                endTime = "";
                startTimeTv.setText(getString(R.string.start_time));
                endTimeTv.setText(getString(R.string.end_time));
                newsColumnFragmentPresenter.getColumnId(1,cityId);
                break;
        }
    }
    /**
     * 显示日期选择控件
     */
    private void showDatePickerDialog(Activity activity, int themeId, Calendar calendar,int type) {
        // Theme id 0 gives the dialog its default theme. The listener gets a zero-based month,
        // which it adjusts before formatting.
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, themeId, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                //月份从0开始
                month = month + 1;
                if (type == 0) {//开始时间显示
                    // For example, month index 2 becomes 3 and is padded to "03", and day 5
                    // becomes "05".
                    String pickedStart = year + "-" + String.format("%02d", month) + "-" + String.format("%02d", dayOfMonth);
                    // Checked only when an end date exists. Equal dates pass, and a rejected start
                    // leaves the old start and its label unchanged.
                    if (!StringUtils.isEmpty(endTime) && !compareTime(pickedStart, endTime)) {
                        ToastUtil.showToast("起始时间不能晚于截止时间");
                        return;
                    }
                    startTime = pickedStart;
                    startTimeTv.setText(startTime);
                    newsColumnFragmentPresenter.getColumnId(1, cityId);
                } else if (type == 1) {//结束时间显示
                    String pickedEnd = year + "-" + String.format("%02d", month) + "-" + String.format("%02d", dayOfMonth);
                    // An end date earlier than the start date shows a toast and skips the label
                    // update and the request, and is not kept for later requests.
                    if(!StringUtils.isEmpty(startTime)) {
                        if (compareTime(startTime, pickedEnd)) {
                            endTime = pickedEnd;
                            endTimeTv.setText(endTime);
                            newsColumnFragmentPresenter.getColumnId(1, cityId);
                        } else {
                            ToastUtil.showToast("起始时间不能晚于截止时间");
                        }
                    }else {
                        // With no start bound, any end date is accepted.
                        endTime = pickedEnd;
                        endTimeTv.setText(endTime);
                        newsColumnFragmentPresenter.getColumnId(1, cityId);
                    }
                }


            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }
    /**
     * 返回true表示开始时间小于等于结束时间（解析失败时也返回true）
     */
    public boolean compareTime(String startTime, String endTime) {
        // Both strings are parsed as midnight of their day in the default time zone. Equal days
        // give equal milliseconds, so a one-day range returns true.
        long endMillis = 0, startMillis = 0;
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        try {
            startMillis = sdf.parse(startTime).getTime();
            endMillis = sdf.parse(endTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return true;
        }
        if (startMillis > endMillis) {
            return false;
        } else {
            return true;
        }
    }
    /**
     * 城市选择弹窗
     */
    public void inSurveySelectShowPopup1(final BaseActivity context, View parent,
                                                final String key, List<String> option,String haveSelect) {
        // Holds at most one name and passes it to the adapter so the current choice is shown as
        // selected.
        final List<String> haveSelectList = new ArrayList<>();
        if (!StringUtils.isEmpty(haveSelect)) {
           haveSelectList.add(haveSelect);
        }
        View root = View.inflate(context, R.layout.popup_in_survey_option_select, null);
        // 300 dp wide, converted to pixels for this screen; the height wraps the content unless it
        // is capped below.
        final PopupWindow popupWindow = new PopupWindow(root, DensityUtil.dip2px(context, 300), ViewGroup.LayoutParams.WRAP_CONTENT);

        ListView listView = (ListView) root.findViewById(R.id.popup_in_survey_option_select_list_view);
        //适配器回调
        OnDialogOptionSelectListener listener = new OnDialogOptionSelectListener() {

            @Override
            public void onDialogOptionSelect(final int position) {
                // position indexes both city lists; both callers pass cityNameList as option, so
                // the indexes line up. Storing haveSelectCity makes the next popup highlight this
                // city.
                haveSelectCity = cityNameList.get(position);
                cityName = cityNameList.get(position);
                cityId = cityIdList.get(position);
                addressSelectTv.setText(cityName);
                newsColumnFragmentPresenter.getColumnId(1,cityId);
                popupWindow.dismiss();
            }
        };
        popupInSurveyOptionSelectAdapter adapter = new popupInSurveyOptionSelectAdapter(context, listener, option, 0, haveSelectList);
        //选项过多时限制弹窗高度
        View listItem = adapter.getView(0, null, listView);
        listItem.measure(0, 0); //计算子项view 的宽高
        int listItemHeight = listItem.getMeasuredHeight(); //获取子项高度
        int realHeight = DensityUtil.getScreenHeight(context) / 2;
        int haveHeight = listItemHeight * option.size();
        // For example, 20 rows of 50 px need 1000 px; if half the screen is 900 px, the height is
        // capped at 8 rows, which is 400 px. Otherwise the popup wraps its content.
        if (haveHeight > realHeight) {
            popupWindow.setHeight(listItemHeight * 8);
        }
        listView.setAdapter(adapter);
        if (!StringUtils.isEmpty(haveSelect)){
            int pos = 0;
            // Finds the index of the highlighted name so the list opens scrolled to it; the index
            // stays 0 if the name is not in the list.
            for (int i = 0; i < option.size(); i++) {
                if (haveSelect.equals(option.get(i))) {
                    pos = i;
                    break;
                }
            }
            listView.setSelection(pos);
        }
        // Focusable so the popup receives touch and key input, with a fully transparent background
        // drawable.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setAnimationStyle(R.style.AnimationFromIn);

        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        // Dims the host window to 0.7 while the popup is open; the dismiss listener below sets it
        // back to 1.0.
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.7f;
        context.getWindow().setAttributes(params);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams dismissParams = context.getWindow().getAttributes();
                dismissParams.alpha = 1.0f;
                context.getWindow().setAttributes(dismissParams);
            }
        });

    }
}
