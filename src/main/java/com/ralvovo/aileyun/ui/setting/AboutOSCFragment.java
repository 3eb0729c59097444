/*
 * Shows an about page: when the fragment loads its data it writes a fixed version string into the
 * version label, and taps on the bound views go through one click handler that opens an external
 * page or an in-app page, depending on the tapped id.
 */
package com.ralvovo.aileyun.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovo.aileyun.R;
import com.ralvovo.ileyunlibrary.base.BaseFragment;
import com.ralvovo.ileyunlibrary.util.IntentUtil;

public class AboutOSCFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.tv_version_name)
    TextView mTvVersionName;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    public void lazyLoadData() {
        mTvVersionName.setText("2.00.014");
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
    }

    /**
     * The binding class wires the listed ids to this method, and the switch picks the action by
     * view id.
     */
    @OnClick({R.id.img_portrait, R.id.tv_grade, R.id.tv_knowmore, R.id.tv_oscsite})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_grade:
                //跳转去应用市场评分
                IntentUtil.openUrl(getActivity(),"https://a.app.qq.com/o/simple.jsp?pkgname=com.ralvovo.aileyun");
                break;
            case R.id.tv_oscsite:
                IntentUtil.openPage(getActivity(), "", null, "", "", "");
                break;
            case R.id.tv_knowmore:
                IntentUtil.openPage(getActivity(),"",null,"","","");
                break;
        }
    }

}
