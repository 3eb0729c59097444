/*
 * Drives the user home tab. It shows the current user's portrait and phone, three counters, a
 * vertical list of ongoing services and a horizontal strip of health-profile cards, and routes
 * taps on them to other screens. initView builds both adapters over the progressServices and
 * healthArchiveItems lists, and later loads change those lists in place and then notify the
 * adapters. onResume and onRefresh both reach loadUserData through refreshData. loadUserData
 * either requests the current status from the server or resets every section to a logged-out
 * state. Most navigation taps check for a current user first and start one-key login instead when
 * there is none.
 */
package com.ralvovo.aileyun.ui.nav.user.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.account.AccountHelper;
import com.ralvovo.aileyun.adapter.HealthProfileAdapter;
import com.ralvovo.aileyun.adapter.HealthProfileItem;
import com.ralvovo.aileyun.adapter.OnGoingServiceAdapter;
import com.ralvovo.aileyun.api.PatientApi;
import com.ralvovo.aileyun.bean.HealthArchives;
import com.ralvovo.aileyun.bean.ProgressServices;
import com.ralvovo.aileyun.bean.UserServiceBean;
import com.ralvovo.aileyun.ui.doctor.DoctorListActivity;
import com.ralvovo.aileyun.ui.nav.NavFragment;
import com.ralvovo.aileyun.ui.nav.NavigationButton;
import com.ralvovo.aileyun.ui.nav.user.activities.ProfileActivity;
import com.ralvovo.aileyun.ui.nav.user.activities.UserInforActivity;
import com.ralvovo.aileyun.ui.nav.user.mine.MyCollectActivity;
import com.ralvovo.aileyun.ui.nav.user.mine.OnGoingServiceActivity;
import com.ralvovo.aileyun.ui.order.OrderListActivity;
import com.ralvovo.aileyun.ui.setting.SettingActivity;
import com.ralvovo.aileyun.ui.voucher.VoucherListActivity;
import com.ralvovo.aileyun.util.LoginHelper;
import com.ralvovo.aileyun.web.WebCommonActivity;
import com.ralvovo.ileyunlibrary.base.BaseFragment;
import com.ralvovo.ileyunlibrary.bean.UserBean;
import com.ralvovo.ileyunlibrary.http.ResponseCallback;
import com.ralvovo.ileyunlibrary.http.ResponseObserver;
import com.ralvovo.ileyunlibrary.listener.RefreshListener;
import com.ralvovo.ileyunlibrary.util.DensityUtil;
import com.ralvovo.ileyunlibrary.util.PortraitView;

import com.ralvovo.ileyunlibrary.util.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;

/**
 * 我的页面：用户信息、进行中的服务与健康档案
 */
public class UserInfoFragment extends BaseFragment
        implements View.OnClickListener
        , RefreshListener
        , BaseQuickAdapter.OnItemClickListener
        , NavFragment.OnReselectListener {

    @BindView(R.id.iv_portrait)
    PortraitView mPortrait;
    @BindView(R.id.rl_show_my_info)
    LinearLayout mRlShowInfo;
    @BindView(R.id.tv_phone_number)
    TextView mTvPhone;
    private boolean needRefresh;
    @BindView(R.id.img_goto_verify)
    ImageView mIvGotoVerify;

    @BindView(R.id.voucher_num)
    TextView voucherNum;
    @BindView(R.id.service_pack_num)
    TextView servicePackNum;
    @BindView(R.id.collect_my_num)
    TextView collectMyNum;
    @BindView(R.id.service_item)
    RecyclerView rvServiceItem;
    @BindView(R.id.health_profl_rv)
    RecyclerView healthProflRv;
    @BindView(R.id.on_going_service)
    RelativeLayout onGoingService;
    private OnGoingServiceAdapter ongoingServiceAdapter;
    private HealthProfileAdapter healthProfileAdapter;
    private ProgressDialog progressDialog;

    /**
     * initView hands this list to ongoingServiceAdapter, so clearing or filling it changes the
     * adapter's rows. Taps on on_going_service also pass it to the next screen.
     */
    private List<ProgressServices> progressServices;
    private List<ProgressServices> pendingServices;

    /**
     * Inflates the layout with no parent and attaches the listener to its goto_consult child.
     * Every caller adds the returned view as the ongoing-service adapter's header at index 0. The
     * layout must contain a goto_consult view, or findViewById returns null and setOnClickListener
     * throws.
     */
    private View createFooterView(int Resource, View.OnClickListener clickListener) {
        View footerView = getLayoutInflater().inflate(Resource, null);
        View gotoConsult = footerView.findViewById(R.id.goto_consult);
        gotoConsult.setOnClickListener(clickListener);
        return footerView;
    }

    /**
     * An empty UserBean makes the portrait draw from a bean with no user data, and the phone text
     * becomes the login hint string.
     */
    private void showLoggedOutState() {
        UserBean temp = new UserBean();
        mPortrait.setup(temp);
        mTvPhone.setText(R.string.user_hint_login);
    }

    private boolean loaded = false;
    private Handler handler = new Handler();

    /**
     * The shared reload path for onResume and onRefresh, delegating to loadUserData.
     */
    private void refreshData() {
        loadUserData();
    }

    /**
     * Rebuilds every section from AccountHelper's state. It dereferences both lists and adapters,
     * so initView must have run first.
     */
    private void loadUserData() {
        // The verify badge is shown only when a user exists whose real-name status is false. With
        // no user or a verified one it is INVISIBLE, so it keeps its layout space.
        if (AccountHelper.getUser() != null) {
            if (!AccountHelper.getUser().getRealNameStatus()) {
                mIvGotoVerify.setVisibility(View.VISIBLE);
            } else {
                mIvGotoVerify.setVisibility(View.INVISIBLE);
            }
        } else {
            mIvGotoVerify.setVisibility(View.INVISIBLE);
        }
        // The server path needs both DensityUtil.isAvailable on the activity and a logged-in
        // account. If either check fails, the logged-out reset below runs.
        if (DensityUtil.isAvailable(getActivity()) && AccountHelper.isLoggedIn()) {
            showUserInfo(AccountHelper.getUser());
            // The returned instance is discarded; the call is made before the static status
            // request.
            PatientApi.getInstance(getActivity());
            // The response arrives asynchronously. onFault and onComplete do nothing, so on a
            // failed request the counters and lists keep the values from the last load.
            PatientApi.getCurrentStatus(new ResponseObserver(new ResponseCallback() {
                @Override
                public void onFault(String result) {
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onSucess(Integer resultCode, Headers headers, String result, HttpUrl response) {
                    try {
                        UserServiceBean userServiceBean = JSON.parseObject(result, UserServiceBean.class);
                        if (userServiceBean != null) {
                            voucherNum.setText(userServiceBean.getCoupon());
                            servicePackNum.setText(userServiceBean.getServicePack());
                            collectMyNum.setText(userServiceBean.getAttentionStore());
                            // Example: a response with two progress services clears the list,
                            // removes the header and adds both, giving two rows and no header. A
                            // null or empty list leaves the backing list empty with the
                            // doctor-list header alone. Removing headers first stops a new header
                            // from piling up on every resume.
                            progressServices.clear();
                            ongoingServiceAdapter.removeAllHeaderView();
                            if (userServiceBean.getProgressServices() == null || userServiceBean.getProgressServices().size() <= 0) {
                                ongoingServiceAdapter.addHeaderView(createFooterView(
                                        R.layout.item_order_service, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                DoctorListActivity.show(getActivity(), "医生列表");
                                            }
                                        }), 0);
                            } else {
                                progressServices.addAll(userServiceBean.getProgressServices());
                            }
                            ongoingServiceAdapter.notifyDataSetChanged();
                            List<HealthArchives> healthArchives = userServiceBean.getHealthArchives();
                            // Cards are replaced only when at least one archive comes back, and
                            // clearing also drops the add placeholder. With a null or empty list,
                            // the cards already shown stay, such as the placeholder from initView.
                            if (healthArchives != null && healthArchives.size() > 0) {
                                healthArchiveItems.clear();
                                for (int i = 0; i < healthArchives.size(); i++) {
                                    healthArchiveItems.add(new HealthProfileItem(HealthProfileItem.TYPE_PROFILE, healthArchives.get(i)));
                                }
                                healthProfileAdapter.notifyDataSetChanged();
                            }
                        }
                    } catch (Exception e) {
                        // Any exception in parsing or updating views is printed and its message
                        // shown as a toast. Updates made before the throw remain on screen.
                        e.printStackTrace();
                        ToastUtils.showShort(e.getMessage());
                    }

                }
            }, getActivity(), false));
        } else {
            // Logged-out reset: counters show "0", both lists are emptied, the doctor-list header
            // is put back and the adapter is re-attached to its RecyclerView.
            showLoggedOutState();
            progressServices.clear();
            healthArchiveItems.clear();
            voucherNum.setText("0");
            servicePackNum.setText("0");
            collectMyNum.setText("0");
            ongoingServiceAdapter.removeAllHeaderView();
            ongoingServiceAdapter.addHeaderView(createFooterView(
                    R.layout.item_order_service, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DoctorListActivity.show(getActivity(), "医生列表");
                        }
                    }), 0);
            rvServiceItem.setAdapter(ongoingServiceAdapter);

            if (AccountHelper.getUser() != null && !AccountHelper.getUser().getRealNameStatus()) {
                mIvGotoVerify.setVisibility(View.VISIBLE);
            } else {
                mIvGotoVerify.setVisibility(View.INVISIBLE);
            }

            // After the clear above, the health strip holds exactly one TYPE_ADD placeholder card.
            healthArchiveItems.add(new HealthProfileItem(HealthProfileItem.TYPE_ADD, null));

            ongoingServiceAdapter.notifyDataSetChanged();
            healthProfileAdapter.notifyDataSetChanged();
        }
    }


    private void showUserInfo(UserBean userBean) {
        mPortrait.setup(userBean);
        mPortrait.setVisibility(View.VISIBLE);
        // The phone text is whatever getMobileInfo returns, set without formatting.
        String phone = userBean.getMobileInfo();
        mTvPhone.setText(phone);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_user_home;
    }

    /**
     * The backing list for healthProfileAdapter. It is created with the fragment, so it already
     * exists when initView seeds it with the placeholder.
     */
    List<HealthProfileItem> healthArchiveItems = new ArrayList<>();

    @Override
    protected void initView(View root) {
        super.initView(root);

        progressServices = new ArrayList<>();
        // Built over progressServices, which is empty at this point, so the first render shows
        // only the header added below.
        ongoingServiceAdapter = new OnGoingServiceAdapter(R.layout.item_order_service_detail, progressServices);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvServiceItem.setHasFixedSize(true);
        rvServiceItem.setLayoutManager(layoutManager);
        ongoingServiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // A tap with no current user starts one-key login. Otherwise it opens the web
                // consultation page, passing the tapped item's consultId as "id" and turning off
                // share and collect.
                if (AccountHelper.getUser() == null) {
                    LoginHelper.getInstance().startOneKeyLogin(context, "ACTION_ME");
                } else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("name", "咨询详情");
                    params.put("id", ((ProgressServices) baseQuickAdapter.getData().get(i)).getConsultId());
                    params.put("url", "https://app.example/consult/#/chatConsultation/");
                    params.put("isShowShare", false);
                    params.put("isShowCollect", false);
                    WebCommonActivity.show(getActivity(), params);
                }
            }

        });
        ongoingServiceAdapter.addHeaderView(createFooterView(
                R.layout.item_order_service, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DoctorListActivity.show(getActivity(), "医生列表");
                    }
                }), 0);
        rvServiceItem.setAdapter(ongoingServiceAdapter);

        // The placeholder is added before the adapter is built, so the strip starts with one add
        // card.
        healthArchiveItems.add(new HealthProfileItem(HealthProfileItem.TYPE_ADD, null));
        healthProfileAdapter = new HealthProfileAdapter(healthArchiveItems);
        LinearLayoutManager healthProfileLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        healthProflRv.setLayoutManager(healthProfileLayoutManager);
        // The fragment's own onItemClick handles taps on health cards.
        healthProfileAdapter.setOnItemClickListener(this);
        healthProflRv.setAdapter(healthProfileAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only on RESULT_OK with this request code are the child fragments logged; nothing else
        // changes.
        if (resultCode == Activity.RESULT_OK
                && requestCode == 345) {
            AppLogger.log(getChildFragmentManager().getFragments());
        }
    }

    @Override
    @OnClick({R.id.iv_portrait, R.id.tv_phone_number, R.id.img_goto_verify, R.id.my_voucher, R.id.my_service_pack, R.id.collect_my, R.id.system_setting, R.id.on_going_service, R.id.wz_tv, R.id.yy_tv, R.id.dd_tv, R.id.jl_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_voucher:
                if (AccountHelper.getUser() == null) {
                    LoginHelper.getInstance().startOneKeyLogin(context, "ACTION_ME");
                } else {
                    VoucherListActivity.show(getActivity(), "优惠券");
                }
                break;
            case R.id.my_service_pack: {
                Map<String, Object> params = new HashMap<>();
                params.put("url", "underdev");
                params.put("name", "服务包");
                params.put("isShowShare", false);
                params.put("isShowCollect", false);
                WebCommonActivity.show(getActivity(), params);
                break;
            }
            case R.id.collect_my:
                if (AccountHelper.getUser() == null) {
                    LoginHelper.getInstance().startOneKeyLogin(context, "ACTION_ME");
                } else {
                    MyCollectActivity.show(getActivity(), "关注收藏");
                }
                break;
            case R.id.on_going_service:
                // Passes the live list, so the next screen gets whatever the last load left in it,
                // which may be empty.
                OnGoingServiceActivity.show(getActivity(), "进行中的服务", progressServices);
                break;
            case R.id.system_setting:
                SettingActivity.show(context);
                break;
            case R.id.wz_tv:
                if (AccountHelper.getUser() == null) {
                    LoginHelper.getInstance().startOneKeyLogin(context, "ACTION_ME");
                } else {
                    MyCollectActivity.show(getActivity(), "我的咨询");
                }
                break;
            case R.id.yy_tv:
                if (AccountHelper.getUser() == null) {
                    LoginHelper.getInstance().startOneKeyLogin(context, "ACTION_ME");
                } else {
                    MyCollectActivity.show(getActivity(), "我的预约");
                }
                break;
            case R.id.jl_tv:
                if (AccountHelper.getUser() == null) {
                    LoginHelper.getInstance().startOneKeyLogin(context, "ACTION_ME");
                } else {
                    MyCollectActivity.show(getActivity(), "我的记录");
                }
                break;
            case R.id.personal_rl:
                UserInforActivity.show(context);
                break;
            case R.id.dd_tv:
                if (AccountHelper.getUser() == null) {
                    LoginHelper.getInstance().startOneKeyLogin(context, "ACTION_ME");
                } else {
                    OrderListActivity.show(getActivity(), "订单记录");
                }
                break;
            case R.id.iv_portrait:
                if (AccountHelper.getUser() == null) {
                    LoginHelper.getInstance().startOneKeyLogin(context, "ACTION_ME");
                }
                break;
            case R.id.img_goto_verify:
                if (AccountHelper.getUser() == null) {
                    LoginHelper.getInstance().startOneKeyLogin(context, "ACTION_ME");
                } else {
                    ProfileActivity.show(getActivity());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (AccountHelper.getUser() == null) {
            LoginHelper.getInstance().startOneKeyLogin(context, "ACTION_ME");
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("url", "https://app.example/consult/#/HealthRecords/");
            params.put("name", "健康档案");
            params.put("isShowShare", false);
            params.put("isShowCollect", false);
            WebCommonActivity.show(getActivity(), params);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
        needRefresh = false;
    }

    @Override
    public void onReselect(NavigationButton navBt) {
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

}
