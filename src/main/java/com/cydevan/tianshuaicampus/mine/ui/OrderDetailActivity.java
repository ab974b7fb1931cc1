/*
 * Shows one ticket order, identified by the "oid" extra and the user id from SPUtils. The
 * presenter loads the order and reports back through the view callbacks. A response with code 200
 * fills the views and stores the status, event id, phone, QR code URL and data bean, and the click
 * handlers read these later. The status string ("0", "1", "2", "3", "4" or "8") chooses the
 * colours, labels, button actions and whether the QR code is dimmed. Deleting asks for
 * confirmation, calls the presenter, and on success posts an RxBus event and closes; an RxBus
 * event of type 9 also closes the page.
 */
package com.cydevan.tianshuaicampus.mine.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.ninegrid.NineGridViewImgUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.event.messages.CommonEvent;
import com.cydevan.tianshuaicampus.index.entity.OrderQRCodeInfoBean;
import com.cydevan.tianshuaicampus.index.ui.EventDetailsActivity;
import com.cydevan.tianshuaicampus.mine.presenter.OrderDetailPresenter;
import com.cydevan.tianshuaicampus.mine.view.OrderDetailViewImpl;
import com.cydevan.tianshuaicampus.utils.DateUtils2;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.utils.RxBus;
import com.cydevan.tianshuaicampus.utils.SPUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * The presenter calls back into this activity through the OrderDetailViewImpl methods for both
 * loading and deleting.
 */
public class OrderDetailActivity extends BaseActivity implements OrderDetailViewImpl {

    /**
     * Used as the log tag for request failures and RxBus errors.
     */
    private static final String TAG = "OrderDetailActivity";
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;

    @BindView(R.id.iv_event_cover)
    ImageView mIvEventCover;
    @BindView(R.id.tv_event_title)
    TextView mTvEventTitle;
    @BindView(R.id.tv_before_time)
    TextView mTvBeforeTime;
    @BindView(R.id.tv_event_type)
    TextView mTvEventType;
    @BindView(R.id.rl_order_status)
    RelativeLayout mRlOrderStatus;
    @BindView(R.id.iv_order_status)
    ImageView mIvOrderStatus;

    @BindView(R.id.tv_ticket_num_type)
    TextView mTvTicketNumType;

    @BindView(R.id.tv_order_price)
    TextView mTvOrderPrice;
    @BindView(R.id.tv_order_status_btn)
    TextView mTvOrderStatusBtn;
    @BindView(R.id.tv_cancel_sign_up)
    TextView mTvCancelSignUp;

    @BindView(R.id.toolbar_ib_back)
    ImageButton mToolbarIbBack;
    @BindView(R.id.toolbar_tv_title)
    TextView mToolbarTvTitle;
    @BindView(R.id.rl_event_info)
    RelativeLayout mRlEventInfo;

    private OrderDetailPresenter mPresenter;
    private String mUid;
    private String mOid;

    private String mStatus = "";
    /**
     * Set by setData and read by download on a worker thread when the user saves the QR image.
     */
    String mQRCodePath;
    /**
     * Assigned only for a code 200 response, straight after setData in the same call, and handed
     * to the evaluate and cancel pages.
     */
    private OrderQRCodeInfoBean.DataBean mBean;
    private String mEid;
    private String mTel;

    private RxBus mRxBus;
    @BindView(R.id.ib_event_user_tel)
    ImageButton mIbEventUserTel;
    @BindView(R.id.tv_event_user)
    TextView mTvEventUser;
    @BindView(R.id.tv_event_user_address)
    TextView mTvEventUserAddress;
    @BindView(R.id.tv_order_num)
    TextView mTvOrderNum;
    @BindView(R.id.tv_sign_up_user)
    TextView mTvSignUpUser;
    @BindView(R.id.tv_sign_up_user_tel)
    TextView mTvSignUpUserTel;
    @BindView(R.id.tv_sign_up_user_time)
    TextView mTvSignUpUserTime;
    @BindView(R.id.tv_ticket_num)
    TextView mTvTicketNum;
    @BindView(R.id.tv_ticket_code)
    TextView mTvTicketCode;

    /**
     * The extra key "oid" must match the one initIntentExtras reads.
     */
    public static void start(Context context, String oid) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("oid", oid);
        context.startActivity(intent);

    }

    /**
     * Left null if the activity was started without the extra.
     */
    private void initIntentExtras() {
        mOid = getIntent().getStringExtra("oid");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    /**
     * Order matters: the order id and user id must be set before initPresenter, because it
     * requests the detail at once with both; the listeners only read fields that the later
     * response fills.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        mToolbarTvTitle.setText("票券详情");

        initIntentExtras();
        mUid = SPUtils.getUid(mContext);
        initPresenter();

        initListener();
        initRxBus();
    }

    private void initListener() {
        // mEid is null until a successful load, so a click before that passes null to the event
        // page.
        mRlEventInfo.setOnClickListener(v -> {
            EventDetailsActivity.start(mContext, mEid);
        });

        mTvOrderStatusBtn.setOnClickListener(v -> {
            // mStatus is set only by setData, after a load with code 200. Before that it is empty
            // and no case matches.
            // Every status except 3 opens the event detail page.
            switch (mStatus) {
                case "0":
                    EventDetailsActivity.start(mContext, mEid);
                    break;
                case "1":
                    EventDetailsActivity.start(mContext, mEid);
                    break;
                case "2":
                    EventDetailsActivity.start(mContext, mEid);
                    break;
                case "3":
                    showShortText("立即评价");
                    // mBean is assigned in the same onRequestSuccess call that sets mStatus to
                    // "3", so it is present whenever this case is reached.
                    AddEvaluateActivity.start(mContext, mBean.getEventCover(), mOid, mEid);
                    break;
                case "4":
                    EventDetailsActivity.start(mContext, mEid);
                    break;
                case "8":
                    EventDetailsActivity.start(mContext, mEid);
                    break;
            }
        });

        // Status "1" is the only one that opens the cancellation page with the stored bean; every
        // other known status asks to delete the order, and an unknown or empty status does
        // nothing.
        mTvCancelSignUp.setOnClickListener(v -> {
            switch (mStatus) {
                case "0":
                    deleteData();
                    break;
                case "1":
                    CancelOrderActivity.start(mContext, mOid, mBean);

                    break;
                case "2":
                    deleteData();
                    break;
                case "3":
                    deleteData();
                    break;
                case "4":
                    deleteData();
                    break;
                case "8":
                    deleteData();
                    break;
            }
        });

        //点击拨打活动联系电话

        mIbEventUserTel.setOnClickListener(v -> {
            dialPhone( mTel );
        });


        // Statuses "0", "2" and "8" are the ones whose QR image setImageViewColor dims, so saving
        // is refused for them. Returning false reports the long press as not consumed.
        mIvQrCode.setOnLongClickListener(v -> {
            if (TextUtils.equals(mStatus, "0") || TextUtils.equals(mStatus, "2") || TextUtils.equals(mStatus, "8")) {
                showShortText("二维码已失效");
            } else {
                showMenuDialog();
            }

            return false;
        });

        mTvTicketCode.setOnClickListener(v -> {
            // The copied text is whatever the label shows, so it includes the "票号：" prefix, or is
            // the "电子票生成失败" message when no ticket number came back.
            if (!TextUtils.equals(mStatus, "0")) {
                ClipboardManager clipboard = (ClipboardManager) OrderDetailActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label1", mTvTicketCode.getText());
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                    showShortText("票号已复制");
                } else {
                    showShortText("没有复制");
                }

            }
        });

        mToolbarIbBack.setOnClickListener(v -> {
            finish();
        });
    }

    /**
     * The menu has one item, so the click handler does not check which. The download runs on a new
     * thread because Android forbids network I/O on the main thread.
     */
    private void showMenuDialog() {

        final QMUIDialog.MenuDialogBuilder dialogBuilder = new QMUIDialog.MenuDialogBuilder(mContext);

        String[] items = new String[]{"保存图片"};
        dialogBuilder.addItems(items, (dialog, which) -> {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    download(mQRCodePath);
                }
            }).start();

            dialog.dismiss();
        }).show();
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call itself.
     */
    public void dialPhone(String tel) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + tel);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Only the confirm action calls the presenter; its result arrives in deleteOrderSuccess or
     * deleteOrderError.
     */
    private void deleteData() {
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setTitle("提示")
                .setMessage("确定要删除订单吗？")
                .addAction("取消", (dialog, index) -> {
                    dialog.dismiss();
                })
                .addAction("确定", (dialog, index) -> {
                    mPresenter.deleteOrder(mOid, mUid);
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

    /**
     * The presenter holds this view and answers the detail request through onRequestSuccess or
     * onRequestFailed.
     */
    private void initPresenter() {
        mPresenter = new OrderDetailPresenter(this);
        mPresenter.getOrderDetail(mOid, mUid);
    }

    @Override
    public void deleteOrderSuccess(UniversalBean universalBean) {
        // Codes other than 200, 202 and 401 produce no message and leave the page open.
        switch (universalBean.getCode()) {
            case 200:
                showShortText("删除成功！");
                // Type 10 tells other subscribers that an order was removed so they can refresh
                // the order list.
                RxBus.getInstanceBus().post(new CommonEvent<>(10, "用户订单数据删除，更新全部订单列表"));
                finish();
                break;
            case 202:
                showShortText("参数缺失");
                break;
            case 401:
                showShortText("删除失败");
                break;
        }
    }

    @Override
    public void deleteOrderError(Throwable e) {
        showShortText("请求异常");
        LogUtils.e(e, e.getMessage(), TAG);
    }

    @Override
    public void onRequestSuccess(OrderQRCodeInfoBean orderQRCodeInfoBean) {
        // As with deletion, codes outside 200, 202 and 401 are ignored silently and the views keep
        // their layout defaults.
        switch (orderQRCodeInfoBean.getCode()) {
            case 200:
                setData(orderQRCodeInfoBean.getData());
                mBean = orderQRCodeInfoBean.getData();
                break;
            case 202:
                showShortText("参数缺失");
                break;
            case 401:
                showShortText("获取信息失败");
                break;
        }
    }

    @Override
    public void onRequestFailed(Throwable e) {
        showShortText("请求异常");
        LogUtils.e(e, e.getMessage(), TAG);
    }

    /**
     * Loads the QR code into mIvQrCode, adding a translucency filter for the statuses that cannot
     * be used.
     */
    private void setImageViewColor(String isStatus, String path) {
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)// 缓存全部分辨率的图片
                .error(R.drawable.default_avatar)// 异常时候显示的图片
                .placeholder(R.drawable.default_avatar)// 加载成功前显示的图片
                .centerCrop();
        if (TextUtils.equals(isStatus, "2") || TextUtils.equals(isStatus, "8") || TextUtils.equals(isStatus, "0")) {
            // The RGB rows pass colours through unchanged and the last row scales alpha by 0.4, so
            // a fully opaque pixel with alpha 255 is drawn at about 102.
            float[] mColorMatrix = {
                    1, 0, 0, 0, 0,
                    0, 1, 0, 0, 0,
                    0, 0, 1, 0, 0,
                    0, 0, 0, 0.4f, 0
            };
            ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(mColorMatrix);
            mIvQrCode.setColorFilter(colorMatrixColorFilter);

            Glide.with(mContext.getApplicationContext())
                    .load(path)
                    .apply(requestOptions)
                    .into(mIvQrCode);
        } else {
            Glide.with(mContext.getApplicationContext())
                    .load(path)
                    .apply(requestOptions)
                    .into(mIvQrCode);
        }
    }

    /**
     * Sets the colours, labels and status icon for the six known status values; any other value
     * skips the switch but still fills the remaining views and stores the status that the
     * listeners read.
     */
    private void setData(OrderQRCodeInfoBean.DataBean data) {
        int colorMain = ContextCompat.getColor(mContext, R.color.blueMain339EF0);
        int colorGray = ContextCompat.getColor(mContext, R.color.color_999);

        switch (data.getIsStatus()) {
            case "0":
                mRlOrderStatus.setBackgroundColor(colorGray);
                mTvCancelSignUp.setBackgroundColor(colorGray);
                mTvCancelSignUp.setText("删除订单");
                mTvOrderStatusBtn.setText("重新购买");
                mIvOrderStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_order_ticket_error));
                break;
            case "1":
                mRlOrderStatus.setBackgroundColor(colorMain);
                mTvCancelSignUp.setBackgroundColor(colorMain);
                mTvCancelSignUp.setText("取消订单");
                mTvOrderStatusBtn.setText("查看详情");
                mIvOrderStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_order_wait_use));

                break;
            case "2":
                mRlOrderStatus.setBackgroundColor(colorGray);
                mTvCancelSignUp.setBackgroundColor(colorGray);
                mTvCancelSignUp.setText("删除订单");
                mTvOrderStatusBtn.setText("查看详情");
                mIvOrderStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_order_cancel));

                break;
            case "3":
                mRlOrderStatus.setBackgroundColor(colorMain);
                mTvCancelSignUp.setBackgroundColor(colorMain);
                mTvCancelSignUp.setText("删除订单");
                mTvOrderStatusBtn.setText("立即评价");
                mIvOrderStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_order_used));

                break;
            case "4":
                mRlOrderStatus.setBackgroundColor(colorMain);
                mTvCancelSignUp.setBackgroundColor(colorMain);
                mTvCancelSignUp.setText("删除订单");
                mTvOrderStatusBtn.setText("查看详情");
                mIvOrderStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_order_over));

                break;
            case "8":
                mRlOrderStatus.setBackgroundColor(colorGray);
                mTvCancelSignUp.setBackgroundColor(colorGray);
                mTvCancelSignUp.setText("删除订单");
                mTvOrderStatusBtn.setText("查看详情");
                mIvOrderStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_order_out_time));

                break;

        }
        // The same QR URL is also kept in mQRCodePath below for saving.
        setImageViewColor(data.getIsStatus(), data.getQrcode());

        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)// 缓存全部分辨率的图片
                .error(R.drawable.default_avatar)// 异常时候显示的图片
                .placeholder(R.drawable.default_avatar)// 加载成功前显示的图片
                .centerCrop();

        Glide.with(mContext.getApplicationContext())
                .load(data.getEventCover())
                .apply(requestOptions)
                .into(mIvEventCover);
        mTvEventTitle.setText(data.getEventTitle());

        // startTime and ctime arrive as strings; each is parsed as a long timestamp and formatted
        // by DateUtils2.
        mTvBeforeTime.setText("开始时间：" + DateUtils2.timeStampToStr1(Long.parseLong(data.getStartTime())));
        mTvEventType.setText("活动类型：" + data.getEventType());

        // These four fields drive the click handlers, so they only become meaningful after this
        // call.
        mQRCodePath = data.getQrcode();
        mTel = data.getEventTel();
        mStatus = data.getIsStatus();
        mEid = data.getEventId();

        // For example, a count of 2 and ticket "A" show "2张A" here and "A ×2" in mTvTicketNumType
        // below.
        mTvTicketNum.setText(data.getCount() + "张" + data.getTicket());
        if (TextUtils.isEmpty(data.getTicketNumber())) {
            mTvTicketCode.setText("电子票生成失败");
        } else {
            mTvTicketCode.setText("票号：" + data.getTicketNumber());
        }


        mTvEventUser.setText(data.getEventOrganizer());
        mTvEventUserAddress.setText(data.getLocation());

        mTvOrderNum.setText("订单号：" + data.getOrderNumber());
        mTvSignUpUser.setText("姓名：" + data.getUserName());
        mTvSignUpUserTel.setText("电话：" + data.getUserTel());
        mTvSignUpUserTime.setText("购票时间：" + DateUtils2.timeStampToStr1(Long.parseLong(data.getCtime())));

        mTvTicketNumType.setText(data.getTicket() + " ×" + data.getCount());
        mTvOrderPrice.setText("合计： ¥" + data.getTotalPrice());

    }


    /**
     * Runs on the worker thread from showMenuDialog. It streams the URL into a new file under the
     * external storage folder, shows a toast on success, then registers the file with MediaStore
     * and asks the media scanner to rescan the folder.
     */
    final void download(String url) {
        // 创建保存图片的文件夹
        InputStream is;
        OutputStream os;
        File file = null;
        String path = "";
        String file_path = "";
        try {
            URL url2 = new URL(url);
            // Any failure here or while copying jumps to the catch, so the success toast is
            // skipped.
            URLConnection conn = url2.openConnection();
            is = conn.getInputStream();
            conn.getContentLength();
            file_path = Environment.getExternalStorageDirectory() + "/CydeVan/天率校园/";
            file = new File(file_path);
            if (!file.exists()) {
                file.mkdirs();
            }
            String filename = NineGridViewImgUtils.getFileName(url);
            // The suffix is the text after the last dot; a name like "code.png" gives "png", and a
            // name with no dot gives the whole name because lastIndexOf returns -1.
            String suffix = filename.substring(filename.lastIndexOf(".") + 1);
            // The name is the current time in milliseconds, so each save writes a new file; the
            // delete below only matters if two saves fall within the same millisecond.
            path = file_path + System.currentTimeMillis() + "." + suffix;
            File file1 = new File(path);
            if (file1.exists()) {
                file1.delete();
            }
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[1024];
            int len;
            os = new FileOutputStream(path);
            try {
                while ((len = is.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                }
            } finally {
                os.close();
                is.close();
            }
            // The toast has to be posted to the UI thread because this method runs on a worker
            // thread.
            runOnUiThread(() -> showShortText("图片保存成功"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 下载失败时没有文件夹可登记
        if (file != null) {
            try {
                // Copies the saved file into the MediaStore images table, using the path as both
                // title and description.
                MediaStore.Images.Media.insertImage(mContext.getContentResolver(),
                        path, path, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        // 最后通知图库更新
        mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file_path)));
    }

    /**
     * Subscribes to CommonEvent and registers the Disposable under this activity through
     * addSubscription. Type 9 closes this page; every other type is only logged, and stream errors
     * are logged under TAG.
     */
    private void initRxBus() {
        mRxBus = RxBus.getInstanceBus();
        Disposable rxbus = mRxBus.doSubscribe(CommonEvent.class, new Consumer<CommonEvent>() {
            @Override
            public void accept(CommonEvent commonEvent) throws Exception {
                int type = commonEvent.getType();
                String message = commonEvent.getData();
                switch (type) {
                    case 9:
                        finish();
                        LogUtils.i(message, "rxBus" + "用户已经取消订单");
                        break;

                    default:
                        LogUtils.e("未找到相关消息类型", "rxBus");
                        break;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.e(throwable.getMessage(), TAG);
            }
        });

        mRxBus.addSubscription(this, rxbus);
    }

}
