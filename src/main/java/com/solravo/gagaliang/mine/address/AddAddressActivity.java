/*
 * Lets the user enter a new postal address, or edit one passed in through the intent, and submits
 * it to the server. initDatas copies any passed-in address into the form and the request body. It
 * then posts a task to a Handler that reads the region JSON and flattens it into three parallel
 * name lists (provinces, cities per province, districts per city) for the three-level picker. Each
 * pick stores wheel indices and region codes in fields. Saving validates the form, copies those
 * codes and the text into the body, and sends it; on success it records a summary on
 * AddressListActivity and finishes with result 1.
 */
package com.solravo.gagaliang.mine.address;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.solravo.gagaliang.R;
import com.solravo.gagaliang.base.BaseActivity;
import com.solravo.gagaliang.mine.address.bean.AddressInfoDataBean;
import com.solravo.gagaliang.mine.address.bean.RegionDataBean;
import com.solravo.gagaliang.mine.address.body.AddressInfoBody;
import com.solravo.gagaliang.mine.address.net.AddressDao;
import com.solravo.gagaliang.mine.utils.UserUtils;
import com.solravo.gagaliang.net.ApiException;
import com.solravo.gagaliang.net.CommonNetBean;
import com.solravo.gagaliang.net.RxNetCallback;
import com.solravo.gagaliang.utils.LogUtils;
import com.solravo.gagaliang.utils.ReadJsonFileUtils;
import com.solravo.gagaliang.utils.StringUtilis;
import com.solravo.gagaliang.utils.ToastUtil;
import com.solravo.gagaliang.view.CheckBoxView;

import java.util.ArrayList;
import java.util.List;

public class AddAddressActivity extends BaseActivity {

    /**
     * Intent extra key; its presence switches initDatas into edit mode, and goToAddAddress with an
     * address sets it.
     */
    private static final String ADDRESS_DATA = "ADDRESS_DATA";

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_region)
    LinearLayout llRegion;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.checkbox_def)
    CheckBoxView checkboxDef;
    @BindView(R.id.btn_sava_address)
    Button btnSavaAddress;
    @BindView(R.id.tv_region)
    TextView tvRegion;

    /**
     * Set only when editing; stays null for a new address, which leaves the form fields empty.
     */
    private AddressInfoDataBean.AddressInfo mAddressInfo = null;
    /**
     * Request body sent by savaAddress, created on both branches of initDatas so the checkbox
     * listener and the save path can use it directly until onDestroy clears it.
     */
    private AddressInfoBody mAddressInfoBody = null;

    private OptionsPickerView mOptions;
    private RegionDataBean mRegionDataBean;
    /**
     * Picker data, where cityNames.get(i) holds the cities of provinceNames.get(i) and
     * districtNames.get(i).get(j) holds the districts of that city; a non-empty provinceNames
     * marks the lists as already built.
     */
    List<String> provinceNames = new ArrayList<>();
    List<List<String>> cityNames = new ArrayList<>();
    List<List<List<String>>> districtNames = new ArrayList<>();
    /**
     * Wheel positions used to preselect the picker: first taken from the edited address's region
     * codes, then overwritten by every selection, so reopening the picker starts at the last
     * choice.
     */
    private int defProvinceIndex;
    private int defCityIndex;
    private int defDistrictIndex;

    /**
     * Region codes copied into the body on save: the edited address's own codes, or those set by
     * the last picker selection; a new address keeps the int default of 0 until a region is
     * picked.
     */
    private int setProvinceCode;
    private int setCityCode;
    private int setDistrictCode;

    /**
     * Becomes true only after the server accepts the save, so finish() reports result 1 only in
     * that case.
     */
    private boolean isUp = false;

    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_activity_add_address);
        ButterKnife.bind(this);
        initViews();
        // Must come after ButterKnife.bind, because initDatas writes into the bound views.
        initDatas();
        initListener();
    }

    private void initViews() {
        tvTitle.setText(R.string.address_my_address);
    }

    private void initDatas() {
        if (getIntent().hasExtra(ADDRESS_DATA)) {
            mAddressInfo = (AddressInfoDataBean.AddressInfo) getIntent().getSerializableExtra(ADDRESS_DATA);
            mAddressInfoBody = new AddressInfoBody(mAddressInfo);
            setProvinceCode = mAddressInfo.getProvinceCode();
            setCityCode = mAddressInfo.getCityCode();
            setDistrictCode = mAddressInfo.getDistrictCode();
        } else {
            mAddressInfoBody = new AddressInfoBody();
        }
        if (mAddressInfo != null) {
            etName.setText(mAddressInfo.getContactName());
            etPhone.setText(mAddressInfo.getTelNumber());
            // Joins province, city and district with single spaces and turns null names into empty
            // strings; for example, "A", null and "C" give "A  C".
            String province = mAddressInfo.getProvinceName() != null ? mAddressInfo.getProvinceName() : "";
            province = province + " " + (mAddressInfo.getCityName() != null ? mAddressInfo.getCityName() : "");
            province = province + " " + (mAddressInfo.getDistrictName() != null ? mAddressInfo.getDistrictName() : "");
            tvRegion.setText(province);

            etAddress.setText(mAddressInfo.getDetailedAddress());
            // Only "y" checks the box; any other value leaves it in its layout state.
            if (mAddressInfo.getIsDefault().equals("y")) {
                checkboxDef.setChecked(true);
            }
        }
        loadRegionData();
    }

    private void loadRegionData() {
        // Region data is parsed once per activity; the else path only rebuilds the name lists,
        // which initAreaChooseData skips anyway when they are filled.
        if (mRegionDataBean == null) {
            // Posting defers parsing and list building until after onCreate returns; the task then
            // runs on the thread that owns the Handler.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    mRegionDataBean = new RegionDataBean(ReadJsonFileUtils.getRegionJSONArray(mContext));
                    LogUtils.i(TAG, "加载地区耗时:" + (System.currentTimeMillis() - start) + " ms");
                    start = System.currentTimeMillis();
                    initAreaChooseData();
                    LogUtils.i(TAG, "初始化地区选择器数据:" + (System.currentTimeMillis() - start) + " ms");
                }
            });
        } else {
            initAreaChooseData();
        }

    }

    private void initAreaChooseData() {
        // Nothing to build until the region data exists.
        if (mRegionDataBean == null || mRegionDataBean.getProvinces() == null) {
            return;
        }
        // Already built; running the loops again would append duplicate entries.
        if (provinceNames.size() > 0) {
            return;
        }
        int provinceIndex = 0;
        // Each province whose code equals the body's code becomes the default wheel position; if
        // several match, the last one wins.
        for (RegionDataBean.RegionInfo provinceData : mRegionDataBean.getProvinces()) {
            provinceNames.add(provinceData.getName());
            if (mAddressInfoBody != null && mAddressInfoBody.getProvinceCode() == provinceData.getCode()) {
                defProvinceIndex = provinceIndex;
            }
            provinceIndex++;
        }

        provinceIndex = 0;
        // Assumes getCitys() holds one list per province, in province order; defCityIndex is the
        // position inside whichever list contains the matching city code.
        for (List<RegionDataBean.RegionInfo> cityDatas : mRegionDataBean.getCitys()) {
            cityNames.add(new ArrayList<>());
            int cityIndex = 0;
            for (RegionDataBean.RegionInfo cityData : cityDatas) {
                cityNames.get(provinceIndex).add(cityData.getName());
                if (mAddressInfoBody != null && mAddressInfoBody.getCityCode() == cityData.getCode()) {
                    defCityIndex = cityIndex;
                }
                cityIndex++;
            }
            // A province with no cities gets its own name as its only city so the second wheel is
            // not empty; for example, a province "X" without cities gives ["X"].
            if (cityNames.get(provinceIndex).size() == 0) {
                cityNames.get(provinceIndex).add(provinceNames.get(provinceIndex));
            }
            provinceIndex++;
        }
        provinceIndex = 0;
        for (List<List<RegionDataBean.RegionInfo>> districtsDatas : mRegionDataBean.getDistricts()) {
            districtNames.add(new ArrayList<>());
            int districtsIndex = 0;
            for (List<RegionDataBean.RegionInfo> districtDatas : districtsDatas) {
                districtNames.get(provinceIndex).add(new ArrayList<>());
                int districtIndex = 0;
                for (RegionDataBean.RegionInfo districtData : districtDatas) {
                    districtNames.get(provinceIndex).get(districtsIndex).add(districtData.getName());
                    if (mAddressInfoBody != null && mAddressInfoBody.getDistrictCode() == districtData.getCode()) {
                        defDistrictIndex = districtIndex;
                    }
                    districtIndex++;
                }
                // A city with no districts gets its own name as its only district; the lookup
                // relies on district lists being in the same order as the city lists.
                if (districtNames.get(provinceIndex).get(districtsIndex).size() == 0) {
                    districtNames.get(provinceIndex)
                            .get(districtsIndex)
                            .add(cityNames.get(provinceIndex).get(districtsIndex));
                }
                districtsIndex++;
            }
            // A province with no district lists gets one list holding its first city name, which
            // is the province name when the placeholder above was added.
            if (districtNames.get(provinceIndex).size() == 0) {
                List<String> listDis = new ArrayList<>();
                listDis.add(cityNames.get(provinceIndex).get(0));
                districtNames.get(provinceIndex).add(listDis);
            }
            provinceIndex++;
        }
    }


    private void initListener() {
        // Keeps the body's flag in step with the checkbox; savaAddress sets it again from the
        // checkbox before sending.
        checkboxDef.setOnCheckedChangeListener(new CheckBoxView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CheckBoxView compoundButton, boolean isChecked) {
                if (isChecked) {
                    mAddressInfoBody.setIsDefault("y");
                } else {
                    mAddressInfoBody.setIsDefault("n");
                }
            }
        });
    }


    /**
     * A new picker is built on every open, so it picks up the current default indices as its
     * preselection.
     */
    private void showAreaChoose() {
        mOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                defProvinceIndex = options1;
                defCityIndex = option2;
                defDistrictIndex = options3;
                // Turns wheel positions back into codes; a position beyond the real city list (a
                // placeholder) falls back to the province code, and a missing district falls back
                // to the city code. For example, a province without cities yields size 0 > 0
                // false, so city and district codes both equal the province code.
                setProvinceCode = mRegionDataBean.getProvinces().get(defProvinceIndex).getCode();
                if (mRegionDataBean.getCitys().get(defProvinceIndex).size() > defCityIndex) {
                    setCityCode = mRegionDataBean.getCitys().get(defProvinceIndex).get(defCityIndex).getCode();
                } else {
                    setCityCode = setProvinceCode;
                }
                if (mRegionDataBean.getCitys().get(defProvinceIndex).size() > defCityIndex) {
                    if (mRegionDataBean.getDistricts().get(defProvinceIndex).get(defCityIndex).size() > defDistrictIndex) {
                        setDistrictCode = mRegionDataBean.getDistricts().get(defProvinceIndex).get(defCityIndex).get(defDistrictIndex).getCode();
                    } else {
                        setDistrictCode = setCityCode;
                    }
                } else {
                    setDistrictCode = setCityCode;
                }
                // Leaves out any level whose name equals a level above it, so placeholders do not
                // repeat; a province "X" with placeholder city and district "X" shows just "X".
                StringBuffer tx = new StringBuffer(provinceNames.get(options1));
                if (!provinceNames.get(options1).equals(cityNames.get(options1).get(option2))) {
                    tx.append(" " + cityNames.get(options1).get(option2));
                }
                if (!provinceNames.get(options1).equals(districtNames.get(options1).get(option2).get(options3))
                        && !cityNames.get(options1).get(option2).equals(districtNames.get(options1).get(option2).get(options3))) {
                    tx.append(" " + districtNames.get(options1).get(option2).get(options3));
                }
                tvRegion.setText(tx.toString());
            }
        })
                .setSubmitText(getString(R.string.confirm))//确定按钮文字
                .setCancelText(getString(R.string.cancel))//取消按钮文字
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleColor(Color.parseColor("#333333"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#333333"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#333333"))//取消按钮文字颜色
                .setContentTextSize(18) //滚轮文字大小
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(defProvinceIndex, defCityIndex, defDistrictIndex)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部不dismiss
                .build();
        // The three lists must line up index by index with the region data, since the select
        // callback reads codes by the same positions.
        mOptions.setPicker(provinceNames, cityNames, districtNames);//三级选择器
        mOptions.show();
        // Dropping the reference on dismissal is fine because showAreaChoose builds a fresh picker
        // each time.
        mOptions.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                mOptions = null;
            }
        });
    }

    @OnClick({R.id.ivBack, R.id.ll_region, R.id.btn_sava_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ll_region:
                showAreaChoose();
                break;
            case R.id.btn_sava_address:
                savaAddress();
                break;
        }
    }

    private void savaAddress() {
        // Without a session it returns silently, with no toast.
        String sessionId = UserUtils.getSessionId();
        if (StringUtilis.isEmpty(sessionId)) {
            return;
        }
        // Checks run in form order; the first failing one shows its toast and stops the save.
        String name = etName.getText().toString();
        if (StringUtilis.isEmpty(name)) {
            ToastUtil.showLongToast(R.string.address_name_null);
            return;
        }
        String phone = etPhone.getText().toString();
        if (StringUtilis.isEmpty(phone)) {
            ToastUtil.showLongToast(R.string.address_phone_null);
            return;
        }
        if (!StringUtilis.isMobileNO(phone)) {
            ToastUtil.showLongToast(R.string.address_phone_error);
            return;
        }
        // The region is judged by its label, which is filled either from the edited address or by
        // the picker.
        String region = tvRegion.getText().toString();
        if (StringUtilis.isEmpty(region)) {
            ToastUtil.showLongToast(R.string.address_region_null);
            return;
        }
        String address = etAddress.getText().toString();
        if (StringUtilis.isEmpty(address)) {
            ToastUtil.showLongToast(R.string.address_input_address_null);
            return;
        }
        // Reads the checkbox again so the flag is set even if the listener never fired.
        if (checkboxDef.isChecked()) {
            mAddressInfoBody.setIsDefault("y");
        } else {
            mAddressInfoBody.setIsDefault("n");
        }
        // The codes are those last set by the picker callback, or the edited address's own.
        mAddressInfoBody.setDistrictCode(setDistrictCode);
        mAddressInfoBody.setProvinceCode(setProvinceCode);
        mAddressInfoBody.setCityCode(setCityCode);
        mAddressInfoBody.setContactName(name);
        mAddressInfoBody.setTelNumber(phone);
        mAddressInfoBody.setDetailedAddress(address);

        AddressDao.getInstance().savaAddress(mContext, sessionId, mAddressInfoBody,
                new RxNetCallback<CommonNetBean<Boolean>>() {
                    @Override
                    public void onSuccess(CommonNetBean<Boolean> response) {
                        // Only result code 200 counts as success; any other code shows the
                        // server's error message and keeps the screen open.
                        if (200 == response.getResultCode()) {
                            ToastUtil.showLongToast(R.string.address_add_su);
                            // Builds the summary from the label with spaces removed plus the
                            // detail text; for example, "A B C" and "No. 5" give "ABCNo. 5".
                            AddressListActivity.completeAddress = tvRegion.getText().toString()
                                    .replaceAll(" ", "") + address;
                            isUp = true;
                            finish();
                        } else {
                            ToastUtil.showLongToast(response.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Appending "" turns a null message into the text "null" rather than
                        // passing null to the format.
                        ToastUtil.showLongToast(getString(R.string.net_error, e.getMessage() + ""));
                    }
                }, true);
    }

    /**
     * Starts with request code 1 for a new address; the edit overload uses
     * AddressListActivity.BACK_DATA.
     */
    public static void goToAddAddress(Activity activity) {
        Intent intent = new Intent(activity, AddAddressActivity.class);
        activity.startActivityForResult(intent, 1);
    }

    public static void goToAddAddress(Activity activity, AddressInfoDataBean.AddressInfo address) {
        Intent intent = new Intent(activity, AddAddressActivity.class);
        intent.putExtra(ADDRESS_DATA, address);
        activity.startActivityForResult(intent, AddressListActivity.BACK_DATA);
    }

    @Override
    public void finish() {
        // Without a successful save no result is set, so the caller gets the default
        // RESULT_CANCELED.
        if (isUp) {
            setResult(1);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Clears and drops the picker lists and the request body, so nothing here should use them
        // after destruction.
        super.onDestroy();
        mAddressInfo = null;
        mAddressInfoBody = null;
        provinceNames.clear();
        cityNames.clear();
        districtNames.clear();
        provinceNames = null;
        cityNames = null;
        districtNames = null;

    }
}
