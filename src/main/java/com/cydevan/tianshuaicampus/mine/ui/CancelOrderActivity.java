/*
 * Screen that cancels a sign-up order for an event. start puts the order id and the order's
 * DataBean into the intent, and init reads them, fills the ticket card, wires the listeners,
 * creates the presenter and builds the success popup ahead of time. The reason is picked from a
 * bottom sheet whose items stay in the list field between openings. Submitting needs a picked
 * reason and non-empty detail text, then calls CancelOrderPresenter.cancelOrder, and the result
 * comes back through onRequestSuccess or onRequestFailed. On code 200 the popup appears, and its
 * button posts a type-9 CommonEvent on RxBus and closes the screen.
 */
package com.cydevan.tianshuaicampus.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cydevan.easypopup.EasyPopup;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.event.messages.CommonEvent;
import com.cydevan.tianshuaicampus.index.entity.OrderQRCodeInfoBean;
import com.cydevan.tianshuaicampus.index.ui.EventDetailsActivity;
import com.cydevan.tianshuaicampus.mine.adapter.SelectAdapter;
import com.cydevan.tianshuaicampus.mine.entity.SelectListBean;
import com.cydevan.tianshuaicampus.mine.presenter.CancelOrderPresenter;
import com.cydevan.tianshuaicampus.mine.view.CancelOrderViewImpl;
import com.cydevan.tianshuaicampus.utils.DateUtils2;
import com.cydevan.tianshuaicampus.utils.DensityUtils;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.utils.RxBus;
import com.cydevan.tianshuaicampus.utils.SPUtils;
import com.cydevan.tianshuaicampus.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class CancelOrderActivity extends BaseActivity implements CancelOrderViewImpl {

    private static final String TAG = "CancelOrderActivity";

    @BindView(R.id.toolbar_ib_back)
    ImageButton mToolbarIbBack;
    @BindView(R.id.toolbar_tv_title)
    TextView mToolbarTvTitle;
    @BindView(R.id.iv_event_cover)
    ImageView mIvEventCover;
    @BindView(R.id.tv_event_title)
    TextView mTvEventTitle;
    @BindView(R.id.tv_before_time)
    TextView mTvBeforeTime;
    @BindView(R.id.tv_event_type)
    TextView mTvEventType;
    @BindView(R.id.tv_choose_reason)
    TextView mTvChooseReason;
    @BindView(R.id.et_detail_reason)
    EditText mEtDetailReason;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.rl_ticket_info)
    RelativeLayout mRlTicketInfo;

    /**
     * Order id from the "oid" extra, passed unchanged to cancelOrder.
     */
    private String mOid;
    private String mUid;
    private CancelOrderPresenter mPresenter;
    private EasyPopup mToolbarMenuPopup;
    /**
     * Ticket data from the "bean" extra. When it is null the card is left unfilled and tapping it
     * does nothing.
     */
    private OrderQRCodeInfoBean.DataBean mBean;
    private SelectAdapter adapter;
    /**
     * Reason items, filled only the first time the sheet opens. They keep their selected flags, so
     * reopening the sheet shows the earlier choice.
     */
    private List<SelectListBean> list=new ArrayList<>();

    public static void start(Context context, String oid, OrderQRCodeInfoBean.DataBean bean) {
        Intent starter = new Intent(context, CancelOrderActivity.class);
        // The "oid" and "bean" keys must match the ones read in initIntentExtras.
        starter.putExtra("oid", oid);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    private void initIntentExtras() {
        Intent intent = getIntent();
        mOid = intent.getStringExtra("oid");
        mBean = (OrderQRCodeInfoBean.DataBean) intent.getSerializableExtra("bean");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mToolbarTvTitle.setText("取消报名");
        // The user id comes from shared preferences and is sent with the cancel request.
        mUid = SPUtils.getUid(mContext);
        initIntentExtras();
        if (mBean != null) {
            setData();
        }

        initListener();
        initPresenter();
        // The popup has to exist before any request finishes, because onRequestSuccess shows it
        // without a null check.
        showEasyPopup();
    }

    private void initListener() {
        mTvSubmit.setOnClickListener(v -> {
            // The reason field shows "请选择" until the sheet replaces it with a picked item, so this
            // text means nothing has been chosen yet.
            if (TextUtils.equals(mTvChooseReason.getText(), "请选择")) {
                showShortText("请选择退货原因");
            } else if (TextUtils.isEmpty(mEtDetailReason.getText())) {
                showShortText("请填写详细原因");
            } else {

                // The submitted reason is the visible text of the field, for example "距离太远" after
                // that item is tapped.
                mPresenter.cancelOrder(mOid, mUid,
                        mTvChooseReason.getText().toString(), mEtDetailReason.getText().toString());
            }
        });

        mTvChooseReason.setOnClickListener(v-> {
                // The array is rebuilt on every tap, but showSignUpDialog uses it only while list
                // is still empty.
                String[] signUpType = {"时间冲突", "不感兴趣", "距离太远", "报名信息填写错误", "其他" };
                  showSignUpDialog(signUpType);
        });

        mRlTicketInfo.setOnClickListener(v->{
            if (mBean != null) {
                EventDetailsActivity.start(mContext,mBean.getEventId());
            }
        });

        mToolbarIbBack.setOnClickListener(v -> {
            finish();
        });
    }

    private void showSignUpDialog(String[] signUpType) {
        View view = LayoutInflater.from(this).inflate(R.layout.cancel_order_dialog_layout, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(view);
        RecyclerView recyclerView=view.findViewById(R.id.rv_cancel_reason);
        TextView tv_submit=view.findViewById(R.id.tv_submit);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, 0, DensityUtils.dp2px(mContext,0), ContextCompat.getColor(mContext, R.color.white)));
        // The adapter and items are created only on the first opening. Later openings reuse both,
        // so adapter is non-null from this point on.
        if (list.size()==0){
            adapter=new SelectAdapter(mContext);
            for (String str:signUpType){
                SelectListBean selectListBean=new SelectListBean();
                selectListBean.setItemText(str);
                selectListBean.setSelected(false);
                list.add(selectListBean);
            }
        }
        adapter.updateData(list);
        recyclerView.setAdapter(adapter);
        bottomSheetDialog.show();
        // The confirm button closes the sheet only when some item is selected. With nothing
        // selected, tapping it has no effect.
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (SelectListBean bean:adapter.getList()){
                    if (bean.isSelected()){
                        bottomSheetDialog.dismiss();
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new SelectAdapter.OnItemClickListener() {
            @Override
            public void onItemSelected(int position, SelectListBean listBean) {
                List<SelectListBean> list = adapter.getList();
                // Clearing only the first selected item is enough, because this listener is the
                // only place that selects items and it leaves exactly one selected.
                for (SelectListBean listBean1 : list) {
                    if (listBean1.isSelected()) {
                        listBean1.setSelected(false);
                        break;
                    }
                }
                list.get(position).setSelected(true);
                // Copies the tapped text into the reason field. This removes the "请选择"
                // placeholder, so the submit check then passes.
                mTvChooseReason.setText(list.get(position).getItemText());
                adapter.notifyDataSetChanged();
                bottomSheetDialog.dismiss();
            }
        });
    }

    private void setData() {
        OrderQRCodeInfoBean.DataBean data = mBean;
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.default_avatar)
                .placeholder(R.drawable.default_avatar)
                .centerCrop();
        // Uses the application context and full disk caching. The default avatar is shown while
        // loading and again if loading fails.
        Glide.with(mContext.getApplicationContext())
                .load(data.getEventCover())
                .apply(requestOptions)
                .into(mIvEventCover);
        mTvEventTitle.setText(data.getEventTitle());
        // startTime is a numeric string. A non-numeric value throws NumberFormatException here.
        mTvBeforeTime.setText("开始时间：" + DateUtils2.timeStampToStr1(Long.parseLong(data.getStartTime())));
        mTvEventType.setText("活动类型：" + data.getEventType());
    }

    private void initPresenter() {
        mPresenter = new CancelOrderPresenter(this);
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onRequestSuccess(UniversalBean bean) {
        int code = bean.getCode();
        // Only 200 opens the popup. 202 and 401 show a toast, and any other code shows nothing.
        switch (code) {
            case 200:
                showShortText("取消订单成功");
                mToolbarMenuPopup.showAtAnchorView(this.getWindow().getDecorView(),0,0,0,0);
                break;

            case 202:
                showShortText("操作失败");
                break;

            case 401:
                showShortText("参数缺失");
                break;
        }

    }

    @Override
    public void onRequestFailed(Throwable t) {
        // Any request or parse error gets the same generic toast, and the throwable is logged
        // under TAG.
        showShortText("请求异常");
        LogUtils.e(t,t.getMessage(),TAG);
    }


    private void showEasyPopup(){
        // Built once per screen. The popup dims the background and can be dismissed by tapping
        // outside it.
        mToolbarMenuPopup =new EasyPopup(mContext)
                .setContentView(R.layout.tip_easy_popup)
                .setAnimationStyle(R.style.PopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .createPopup();
        TextView textView=mToolbarMenuPopup.getContentView().findViewById(R.id.tv_return_index);
        textView.setOnClickListener(v->{
            // Event type 9 tells other subscribers that the order data changed. The popup is
            // dismissed before finish closes the screen.
            RxBus.getInstanceBus().post(new CommonEvent<String>(9,"用户订单数据变化，更新全部订单列表"));
            mToolbarMenuPopup.dismiss();
            finish();
        });

    }
}
