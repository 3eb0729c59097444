/*
 * Lets a user write a question to a doctor, or edit an existing one, with images attached. It then
 * submits the question to the server and, for a paid doctor, hands off to payment. onCreate reads
 * the doctor and any earlier consult from intent extras and fills ImageUrlList, which initAdapter
 * copies into imgList with an add tile kept last. Picking an image goes from single() to the
 * picker, back through onActivityResult, and on to upLoadImg, which appends the server path to
 * both lists. The submit button calls updateconsult or addNewConsult depending on the change
 * extra, and each joins ImageUrlList into one comma-separated string.
 */
package com.ralvovo.aileyun.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jiadao.corelibs.utils.StringUtils;
import cn.jiadao.corelibs.utils.ToastUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvovo.aileyun.MyApplication;
import com.ralvovo.aileyun.R;
import com.ralvovo.aileyun.adapter.ImageSelAdapter;
import com.ralvovo.aileyun.bean.BaseBean;
import com.ralvovo.aileyun.bean.ConsultBean;
import com.ralvovo.aileyun.bean.FileUploadBean;
import com.ralvovo.aileyun.bean.ImageEntity;
import com.ralvovo.aileyun.bean.UserBean;
import com.ralvovo.aileyun.http.JDHttpClient;
import com.ralvovo.aileyun.http.JDHttpResponseHandler;
import com.ralvovo.aileyun.listener.OnBackPressListener;
import com.ralvovo.aileyun.listener.OnContinuousClickListener;
import com.ralvovo.aileyun.ui.nav.user.mine.MyCollectActivity;
import com.ralvovo.aileyun.widget.dialog.FanrAlertDialog;
import com.umeng.analytics.MobclickAgent;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AskActivity extends BaseActivity {


    /**
     * Message code the handler treats as a request to finish this screen; it is public, so code
     * outside this class can reference it.
     */
    public static final int CLOSE_FLAG = 360;//关闭此activity标记
    /**
     * Request code for the payment screen, also sent to it as the requestcode extra;
     * onActivityResult checks it to close this screen after payment.
     */
    public static final int CONSULTATION_PAY = 260;

    private static final int UPLOAD_IMAGE_TOTAL_COUNT = 8;

    @BindView(R.id.tv_docTitle)
    TextView tvDocTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_patname)
    EditText etPatname;
    @BindView(R.id.ask_age)
    EditText etAge;
    @BindView(R.id.gridView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_consult)
    TextView tv_consult;
    private String docName;
    private String position;
    private String doctorId;
    private String price;
    private String content;
    private String imageList;
    private String consultId;
    /**
     * Forwarded to PingPayEntryActivity when a request-code-1 result arrives in onActivityResult.
     */
    public String tradeNo;
    /**
     * Set from the change extra; when true, submitting updates consultId instead of creating a new
     * consult.
     */
    private boolean isFormChangeConsult;
    private ConsultBean ConsultBean;
    private ImageSelAdapter adapter;
    /**
     * Server paths of the attached images in display order; position i matches imgList position i,
     * and removal at a grid position relies on that.
     */
    private List<String> ImageUrlList = new ArrayList<>();

    /**
     * Grid items: one entry per image, in the same order as ImageUrlList, followed by a single add
     * tile that always stays last.
     */
    private List<ImageEntity> imgList = new ArrayList<>();

    /**
     * Built with the default constructor, so it runs on the looper of the thread that creates the
     * activity. Code 0 appends the path carried in msg.obj, and CLOSE_FLAG finishes the activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 0:
                    ImageUrlList.add((String) msg.obj);
                    break;
                case AskActivity.CLOSE_FLAG:
                    finish();
                    break;
                default:
                    break;

            }
        }
    };


    /**
     * Glide-backed loader the image picker uses to draw thumbnails.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context)
                    .load(path)
                    .into(imageView);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_consulation);
        showToolbar();
        ButterKnife.bind(this);

        showCustomView("TOPTITLE", "问医生", true, false, true);
        docName = getIntent().getStringExtra("doctorName");
        position = getIntent().getStringExtra("position");
        doctorId = getIntent().getStringExtra("doctorId");
        price = getIntent().getStringExtra("price");
        content = getIntent().getStringExtra("content");
        imageList = getIntent().getStringExtra("imageList");

        // Earlier images arrive as one comma-separated string; for example, "a.jpg,b.jpg," splits
        // into two entries because String.split drops trailing empty strings. This must run before
        // initAdapter, which copies ImageUrlList into the grid.
        if (!StringUtils.isEmpty(imageList) && imageList.length() > 1) {
            String[] arr = imageList.split(",");
            for (int i = 0; i < arr.length; i++) {
                ImageUrlList.add(arr[i]);
            }
        }

        // The change extra marks editing an existing consult, identified by the objectId extra.
        isFormChangeConsult = getIntent().getBooleanExtra("change", false);
        consultId = getIntent().getStringExtra("objectId");

        tvDocTitle.setText(docName + "  " + position);
        etContent.setText(content);
        MyApplication application = MyApplication.getInstance();
        UserBean userBean = application.userManager.getUserBean();
        etPatname.setText(userBean.getRealName());

        // Built after ImageUrlList is filled so that the grid shows the earlier images.
        initAdapter();

        tv_consult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFormChangeConsult){
                    updateconsult();
                }else {
                    addNewConsult();
                }
            }
        });
        // Toolbar back asks for confirmation before finishing, like the system back handler below.
        leftBarPressed(new OnBackPressListener() {

            @Override
            public void onBackNavClick() {
                Log.i("test", "321");
                FanrAlertDialog  dialog = FanrAlertDialog.getInstance();
                dialog.showAlertContent(getSupportFragmentManager(), "确定取消提问么？", new OnContinuousClickListener() {
                    @Override
                    public void onContinuousClick(View v) {
                        AskActivity.this.finish();
                    }
                });
            }
        });

    }

    private void updateconsult() {
        // Joins the paths with a trailing comma, so [a, b] gives "a,b,", and an empty list gives
        // an empty string.
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < ImageUrlList.size(); i++) {
            buffer.append(ImageUrlList.get(i) + ",");
        }
        buffer.substring(0, buffer.length());
        String mContent = etContent.getText().toString().trim();
        String mName = etPatname.getText().toString().trim();
        String mAge = etAge.getText().toString().trim();

        // Checks run in order and only the first failure is shown; the age must parse as a number
        // from 0 to 70 inclusive.
        if (StringUtils.isEmpty(mContent)) {
            showToast("请填写内容");
        } else if (StringUtils.isEmpty(mName)) {
            showToast("请填写姓名");
        } else if (StringUtils.isEmpty(mAge)) {
            showToast("请填写年龄");
        } else if(( Long.valueOf(mAge) < 0 || Long.valueOf(mAge) > 70)){
            showToast("请填写正确的年龄");
        }else {
            // Sends the untrimmed content text. On success the caller receives result code 200 and
            // this screen closes; a failed result leaves the form open.
            JDHttpClient.getInstance().reqUpdateConsult(AskActivity.this, consultId, etContent.getText().toString(), buffer.toString(), new JDHttpResponseHandler<String>(new TypeReference<BaseBean<String>>() {
            }) {
                @Override
                public void onRequestCallback(BaseBean<String> result) {
                    super.onRequestCallback(result);
                    if(result.isSuccess()){
                        showToast("修改成功");
                        setResult(200);
                        finish();
                    }
                }
            });
        }
    }

    private void addNewConsult() {
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < ImageUrlList.size(); i++) {
            buffer.append(ImageUrlList.get(i) + ",");
        }
        buffer.substring(0, buffer.length());
        String mContent = etContent.getText().toString().trim();
        String mName = etPatname.getText().toString().trim();
        String mAge = etAge.getText().toString().trim();

        // Same required-field checks as updateconsult, but without the age range check.
        if (StringUtils.isEmpty(mContent)) {
            showToast("请填写内容");
        } else if (StringUtils.isEmpty(mName)) {
            showToast("请填写姓名");
        } else if (StringUtils.isEmpty(mAge)) {
            showToast("请填写年龄");
        } else {
            // Sends the trimmed content, name and age together with the doctor id.
            JDHttpClient.getInstance().reqAddNewConsult(AskActivity.this, mContent, doctorId, mName, mAge, buffer.toString(), new JDHttpResponseHandler<String>(new TypeReference<BaseBean<String>>() {
            }) {
                @Override
                public void onRequestCallback(BaseBean<String> result) {
                    super.onRequestCallback(result);
                    if (result.isSuccess()) {
                        // Any price other than the free label goes to payment with the new
                        // consult's id, read from the id key of the JSON string in the data. A
                        // free doctor instead opens the consult list and this screen closes.
                        if (!"免费".equals(price)) {
                            String objectId = JSONObject.parseObject(result.getData()).getString("id");
                            Intent intent_pay = new Intent(AskActivity.this, PaymentSelectionActivity.class);
                            intent_pay.putExtra("doctorId", doctorId);
                            intent_pay.putExtra("doctorName", docName);
                            intent_pay.putExtra("price", price);
                            intent_pay.putExtra("objectId", objectId);
                            intent_pay.putExtra("requestcode", CONSULTATION_PAY);
                            // When payment returns 200 (paid) or 33 (saved unpaid) under this
                            // request code, onActivityResult closes this screen too.
                            startActivityForResult(intent_pay, CONSULTATION_PAY);
                        } else {

                            MyCollectActivity.show(AskActivity.this, "我的咨询");
                            finish();
                        }
                    }
                }
            });
        }
    }


    /**
     * System back asks for confirmation, then shows a toast saying the question was cancelled
     * before finishing.
     */
    @Override
    public void onBackPressed() {
        FanrAlertDialog  dialog = FanrAlertDialog.getInstance();
        dialog.showAlertContent(getSupportFragmentManager(), "确定取消提问么？", new OnContinuousClickListener() {
            @Override
            public void onContinuousClick(View v) {
                ToastUtils.show(AskActivity.this,"问题已取消");
                AskActivity.this.finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("consult", "askActivity onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1005 comes from the picker opened in single(); maxNum(1) there means only the
        // first path is used.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1005:
                    List<String> pathList = data.getStringArrayListExtra("result");
                    upLoadImg(pathList.get(0));
                    break;

            }
        }

        // Request 1 with RESULT_OK forwards tradeNo to PingPayEntryActivity.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            data.getExtras().getString("pay_result");
            Intent intent = new Intent(this, PingPayEntryActivity.class);
            intent.putExtra("tradeNo", tradeNo);
            startActivity(intent);
        }
        if (requestCode == CONSULTATION_PAY && (resultCode == 200 || resultCode == 33)) {
            AskActivity.this.finish();
        }


    }

    public void single() {

        // imgList counts the add tile, so the picker opens only while at most two images are
        // attached. Two images plus the tile give size 3 and open it; three images give size 4 and
        // show a toast instead.
        if (imgList.size() <= 3) {
            ImgSelConfig config = new ImgSelConfig.Builder(this, loader)
                    // 是否多选
                    .multiSelect(false)
                    // 确认按钮文字
                    .btnText("Confirm")
                    // 确认按钮文字颜色
                    .btnTextColor(Color.WHITE)
                    // 使用沉浸式状态栏
                    .statusBarColor(getResources().getColor(R.color.color_theme))
                    // 返回图标ResId
                    .backResId(R.mipmap.zjt_b)
                    .title("图像选择")
                    .titleColor(Color.WHITE)
                    // 标题背景颜色
                    .titleBgColor(getResources().getColor(R.color.color_theme))
                    .allImagesText("All Images")
                    .needCrop(false)
                    // 第一个条目是否显示摄像头
                    .needCamera(true)
                    .maxNum(1)
                    .build();
            ImgSelActivity.startActivity(this, config, 1005);
        } else {
            ToastUtils.show(this, "已经传了很多图片了");
        }

    }

    /**
     * Uploads one local file and, on success, takes the first path the server returns.
     */
    private void upLoadImg(String filePath) {

        JDHttpClient.getInstance().reqUploadPhoto(this, new File(filePath), new JDHttpResponseHandler<List<FileUploadBean>>(new TypeReference<BaseBean<List<FileUploadBean>>>() {
        }) {
            @Override
            public void onRequestCallback(BaseBean<List<FileUploadBean>> result) {
                super.onRequestCallback(result);
                if (result.isSuccess()) {

                    String path = result.getData().get(0).getPath();

                    ImageEntity entity = new ImageEntity();
                    entity.setPath(path);

                    // Inserts just before the add tile so the tile stays last; this relies on
                    // initAdapter having added the tile. Appending to ImageUrlList keeps both
                    // lists aligned.
                    imgList.add(imgList.size()-1, entity);

                    ImageUrlList.add(path);

                    adapter.setNewData(imgList);

                } else {
                    // On failure the server message is shown and nothing is added.
                    showToast(result.getMessage());
                }
            }
        });
    }


    private void initAdapter() {

        // The add tile is added first, then each earlier image is inserted at index i, which
        // pushes the tile to the end; two paths give [img0, img1, add].
        ImageEntity entity = new ImageEntity();
        entity.setAdd(true);
        imgList.add(entity);

        if (ImageUrlList != null && ImageUrlList.size() > 0) {

            for (int i = 0; i < ImageUrlList.size(); i++) {

                ImageEntity temp = new ImageEntity();

                temp.setPath(ImageUrlList.get(i));
                temp.setAdd(false);
                imgList.add(i, temp);

            }
        }


        adapter = new ImageSelAdapter(this, imgList);
        // Four columns, scrolling vertically.
        GridLayoutManager manager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the last cell, the add tile, opens the picker; taps on images do nothing.
                if (position == imgList.size() - 1) {
                    single();
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child click removes the image at that position from both lists, which works
                // because their indices match.
                imgList.remove(position);
                ImageUrlList.remove(position);
                adapter.notifyDataSetChanged();


            }
        });

        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Page tracking starts here and ends in onPause.
        MobclickAgent.onPageStart("提交咨询");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("提交咨询");
        MobclickAgent.onPause(this);
    }


}
