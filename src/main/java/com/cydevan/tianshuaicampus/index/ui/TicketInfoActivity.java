/*
 * Shows the details of one ticket order. The screen is opened with an order id in the intent, asks
 * TicketInfoPresenter for the QR code info using that id and the stored user id, and fills its
 * views when the presenter reports code 200. setData also keeps the QR code URL, the organiser
 * phone and the data bean in fields, which the click handlers later read for saving, dialling and
 * cancelling. Saving runs download on a new thread through QrCodeSaveRunnable. download streams
 * the image to external storage, adds it to the media store and asks the scanner to rescan the
 * folder.
 */
package com.cydevan.tianshuaicampus.index.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.ninegrid.NineGridViewImgUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.index.entity.OrderQRCodeInfoBean;
import com.cydevan.tianshuaicampus.index.presenter.TicketInfoPresenter;
import com.cydevan.tianshuaicampus.index.view.TicketInfoViewImpl;
import com.cydevan.tianshuaicampus.mine.ui.CancelOrderActivity;
import com.cydevan.tianshuaicampus.utils.DateUtils2;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.utils.SPUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class TicketInfoActivity extends BaseActivity implements TicketInfoViewImpl {
    private static final String TAG = "TicketInfoActivity";

    @BindView(R.id.toolbar_ib_back)
    ImageButton mToolbarIbBack;
    @BindView(R.id.toolbar_tv_title)
    TextView mToolbarTvTitle;
    @BindView(R.id.toolbar_image_btn)
    ImageButton mToolbarImageBtn;
    @BindView(R.id.iv_event_cover)
    ImageView mIvEventCover;
    @BindView(R.id.tv_event_title)
    TextView mTvEventTitle;
    @BindView(R.id.tv_before_time)
    TextView mTvBeforeTime;
    @BindView(R.id.tv_event_type)
    TextView mTvEventType;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.tv_ticket_num)
    TextView mTvTicketNum;
    @BindView(R.id.tv_ticket_code)
    TextView mTvTicketCode;
    @BindView(R.id.tv_event_user)
    TextView mTvEventUser;
    @BindView(R.id.tv_event_user_address)
    TextView mTvEventUserAddress;
    @BindView(R.id.ib_event_user_tel)
    ImageButton mIbEventUserTel;
    @BindView(R.id.tv_order_num)
    TextView mTvOrderNum;
    @BindView(R.id.tv_sign_up_user)
    TextView mTvSignUpUser;
    @BindView(R.id.tv_sign_up_user_tel)
    TextView mTvSignUpUserTel;
    @BindView(R.id.tv_sign_up_user_time)
    TextView mTvSignUpUserTime;
    @BindView(R.id.tv_ticket_num_type)
    TextView mTvTicketNumType;
    @BindView(R.id.tv_order_price)
    TextView mTvOrderPrice;
    @BindView(R.id.tv_cancel_sign_up)
    TextView mTvCancelSignUp;
    private String mUid;
    /**
     * Order id read from the "orderId" extra that start puts in the intent; it is sent to the
     * presenter and to CancelOrderActivity.
     */
    private String mOid;
    private TicketInfoPresenter mPresenter;
    /**
     * QR image URL kept by setData; package-private so QrCodeSaveRunnable can pass it to download.
     * It stays null until a code-200 response arrives.
     */
    String mQRCodePath;
    private String mTel;
    /**
     * Data of the last code-200 response, handed to CancelOrderActivity when cancelling; null
     * before such a response.
     */
    private OrderQRCodeInfoBean.DataBean mBean;

    public static void start(Context context, String id) {
        Intent starter = new Intent(context, TicketInfoActivity.class);
        starter.putExtra("orderId", id);
        context.startActivity(starter);
    }

    private void initIntentExtras() {
        mOid = getIntent().getStringExtra("orderId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The user id and order id are read before initPresenter, because the request made there
        // sends both.
        mUid = SPUtils.getUid(mContext);
        initIntentExtras();

        mToolbarTvTitle.setText("报名成功");

        initListener();
        initPresenter();
    }

    private void initListener() {
        mTvTicketCode.setOnClickListener(v -> {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData cd = ClipData.newPlainText("label1", mTvTicketCode.getText());
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(cd);
                showShortText("票号已复制");
            } else {
                showShortText("没有复制");
            }
        });
        mTvCancelSignUp.setOnClickListener(v -> {
            CancelOrderActivity.start(mContext, mOid, mBean);
        });
        mIbEventUserTel.setOnClickListener(v -> dialPhone(mTel));
        // Long-pressing the QR code opens a one-item menu; returning false leaves the long press
        // unconsumed.
        mIvQrCode.setOnLongClickListener(v -> {
            showMenuDialog();
            return false;
        });
        mToolbarImageBtn.setOnClickListener(v -> showShortText("分享"));
        mToolbarIbBack.setOnClickListener(v -> finish());
    }

    private void initPresenter() {
        mPresenter = new TicketInfoPresenter(this);
        //请求电子票号信息
        mPresenter.getOrderQRCodeInfo(mOid, mUid);
    }

    private void showMenuDialog() {
        String[] items = {"保存图片"};
        new QMUIDialog.MenuDialogBuilder(mContext)
                .addItems(items, (dialog, which) -> {
                    // The download does network and file work, so it runs on a new thread; the
                    // menu has a single item, so which is not checked.
                    new Thread(new QrCodeSaveRunnable(this)).start();
                    dialog.dismiss();
                })
                .show();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void onRequestSuccess(OrderQRCodeInfoBean bean) {
        // Only code 200 carries data to show. Codes 202 and 401 only show a toast, and any other
        // code is ignored with no feedback, so for example a 401 leaves every view and mBean as
        // they were.
        switch (bean.getCode()) {
            case 200:
                mBean = bean.getData();
                setData(bean.getData());
                break;
            case 202:
                showShortText("参数缺失");
                break;
            case 401:
                showShortText("获取票信息失败");
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFailed(Throwable e) {
        showShortText("请求异常");
        LogUtils.e(e, e.getMessage(), TAG);
    }

    private void setData(OrderQRCodeInfoBean.DataBean bean) {
        // One set of options serves both images: cached on disk in all forms, the default avatar
        // shown while loading and on error, and centre-cropped.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.default_avatar)
                .placeholder(R.drawable.default_avatar)
                .centerCrop();
        Glide.with(mContext.getApplicationContext()).load(bean.getEventCover())
                .apply(requestOptions)
                .into(mIvEventCover);
        mTvEventTitle.setText(bean.getEventTitle());
        // startTime and ctime arrive as strings and are parsed to long for DateUtils2, so a
        // non-numeric value makes Long.parseLong throw NumberFormatException.
        mTvBeforeTime.setText("开始时间：" + DateUtils2.timeStampToStr1(Long.parseLong(bean.getStartTime())));
        mTvEventType.setText("活动类型：" + bean.getEventType());
        Glide.with(mContext.getApplicationContext()).load(bean.getQrcode()).apply(requestOptions).into(mIvQrCode);
        mQRCodePath = bean.getQrcode();
        mTel = bean.getEventTel();
        // Example: a count of 2 and a ticket of "VIP" give "2张VIP" here and "VIP x2" in
        // mTvTicketNumType below.
        mTvTicketNum.setText(bean.getCount() + "张" + bean.getTicket());
        mTvTicketCode.setText("票号：" + bean.getTicketNumber());
        mTvEventUser.setText(bean.getEventOrganizer());
        mTvEventUserAddress.setText(bean.getLocation());
        mTvOrderNum.setText("订单号：" + bean.getOrderNumber());
        mTvSignUpUser.setText("姓名：" + bean.getUserName());
        mTvSignUpUserTel.setText("电话：" + bean.getUserTel());
        mTvSignUpUserTime.setText("购票时间：" + DateUtils2.timeStampToStr1(Long.parseLong(bean.getCtime())));
        mTvTicketNumType.setText(bean.getTicket() + " x" + bean.getCount());
        mTvOrderPrice.setText("合计： ¥" + bean.getTotalPrice());
    }


    final void download(String mDownload_file_url) {
        File path = null;
        String saveFileName = "";
        String rootFilePath = "";
        try {
            /**
             * 建立HTTP连接
             * 返回要下载文件的输入流和大小
             */
            URL url = new URL(mDownload_file_url);
            URLConnection conn = url.openConnection();

            InputStream is = conn.getInputStream();
            int size = conn.getContentLength();

            // Images go into a fixed folder on external storage, which is created together with
            // its parents on first use.
            rootFilePath = Environment.getExternalStorageDirectory() + "/CydeVan/天率校园/";

            path = new File(rootFilePath);
            if (!path.exists()) {//判断文件夹是否存在，不存在则创建此文件夹
                path.mkdirs();
            }
            //设置下载文件路径和名字。
            String fileName = NineGridViewImgUtils.getFileName(mDownload_file_url);
            // The extension is whatever follows the last dot in the file name: "code.png" gives
            // "png". With no dot, lastIndexOf returns -1, and the whole name becomes the
            // extension.
            String imgName = fileName.substring(fileName.lastIndexOf(".") + 1);
            // The current time in milliseconds names the file, so repeated saves normally produce
            // new files rather than overwriting.
            saveFileName = rootFilePath + System.currentTimeMillis() + "." + imgName;

            File file = new File(saveFileName);

            if (file.exists()) {//判断文件是否存在，存在则删除
                file.delete();
            }
            //打开文件输出流
            byte buf[] = new byte[1024];
            OutputStream os = new FileOutputStream(saveFileName);

            //写入到文件
            int numread;
            // Copies in 1024-byte chunks until read returns -1; the finally block closes both
            // streams even when a read or write throws.
            try {
                while ((numread = is.read(buf)) != -1) {
                    os.write(buf, 0, numread);
                }
            } finally {
                //关流
                os.close();
                is.close();
            }
            // Toasts must be shown on the UI thread, while this method runs on the thread started
            // from showMenuDialog.
            runOnUiThread(() -> showShortText("图片保存成功"));


        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            //保存到系统相册
            MediaStore.Images.Media.insertImage(mContext.getContentResolver(),
                    saveFileName,
                    saveFileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新数据
        mContext.sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"
                + rootFilePath)));
    }

    /**
     * 打开拨号界面
     *
     * @param phoneNum 电话号码
     */
    public void dialPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
}
