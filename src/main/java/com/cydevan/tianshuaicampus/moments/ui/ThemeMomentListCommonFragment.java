/*
 * Shows one paged list of moments for a topic id and type, and handles likes, comments, replies,
 * follows, reports and deletes on its rows. init reads tid and type from the arguments that
 * newInstance builds. It then sets up the RecyclerView and adapter, wires the adapter's click
 * callbacks, creates ThemeMomentPresenter and loads the first page. The parent screen drives later
 * pages through upData and hands over its SmartRefreshLayout; mLastId and loadingStatus carry
 * paging state from a request to onRequestSuccess. The presenter answers each action through the
 * ThemeMomentViewImpl callbacks below, which edit the row's bean and have the adapter redraw that
 * position.
 */
package com.cydevan.tianshuaicampus.moments.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nim.uikit.common.util.log.LogUtil;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseFragment;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.login.activity.LoginActivity;
import com.cydevan.tianshuaicampus.mine.entity.FollowedBean;
import com.cydevan.tianshuaicampus.mine.ui.HomePageActivity;
import com.cydevan.tianshuaicampus.moments.adapter.ThemeDetailCommonAdapter;
import com.cydevan.tianshuaicampus.moments.entity.MomentCommentBean;
import com.cydevan.tianshuaicampus.moments.entity.MomentSupportInfoBean;
import com.cydevan.tianshuaicampus.moments.entity.ThemeMomentBean;
import com.cydevan.tianshuaicampus.moments.presenter.ThemeMomentPresenter;
import com.cydevan.tianshuaicampus.moments.view.ThemeMomentViewImpl;
import com.cydevan.tianshuaicampus.utils.KeyBoardUtils;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.utils.SPUtils;
import com.cydevan.tianshuaicampus.widget.RecycleViewDivider;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class ThemeMomentListCommonFragment extends BaseFragment implements ThemeMomentViewImpl{
    private static final String TAG = "ThemeHotFragment";

    @BindView(R.id.rv_hot_list)
    RecyclerView mRvHotList;

    //成员属性
    private String mTid;//话题或者间距的id
    /**
     * Overwritten in init with the "type" argument; upData sends its own type parameter instead of
     * this field.
     */
    private String mType="0";//话题或间距或者搜索的分类
    /**
     * Page size goes to the presenter as a string, so each request asks for 5 moments.
     */
    private final String PAGE_SIZE="5";
    private String mLastId="-1";//传递给服务器的lastId  表示
    private String mUid;//用户的id
    /**
     * Created in initRecycleView, which must run before initListener registers the row callbacks
     * on it.
     */
    private ThemeDetailCommonAdapter mAdapter;
    /**
     * Null until initPresenter runs at the end of init, so upData must not be called before init.
     */
    private ThemeMomentPresenter mPresenter;
    /**
     * Stays null until the first upData call, which is why the first-page callbacks check it
     * before finishing a refresh.
     */
    private SmartRefreshLayout mSmartRefreshLayout;
    private int loadingStatus=0; //0表示刷新（下拉刷新和首次进入界面），1表示加载更多数据(0/1)
    /**
     * Replaced with a new dialog on every showCommentDialog call.
     */
    private BottomSheetDialog dialog;   //底部弹框


    /**
     * Android recreates fragments through this public no-argument constructor, so all setup data
     * travels in the arguments bundle from newInstance.
     */
    public ThemeMomentListCommonFragment(){

    }
    /*设置默认的新话题或者热歌话题*/
    public static ThemeMomentListCommonFragment newInstance(String title,String tid,String type){
        // Only "tid" and "type" are read back in init; "title" is stored but not used in this
        // class.
        ThemeMomentListCommonFragment fragment=new ThemeMomentListCommonFragment();
        Bundle args=new Bundle();
        args.putString("title",title);
        args.putString("tid",tid);
        args.putString("type",type);
        fragment.setArguments(args);
        return fragment;
    }
    //当前的fragment为分页的子fragment 现在要设置数据只能调用这个方法
    public void upData(String type,int loadingStatus, SmartRefreshLayout layout){
        // Stored first so that onRequestSuccess can finish this layout's refresh or load-more when
        // the answer arrives.
        mSmartRefreshLayout=layout;
        // A refresh always asks from "-1" and leaves mLastId alone; onRequestSuccess then
        // overwrites it from the new first page.
        if(loadingStatus==0){
            //下拉刷新 或者第一次进入界面  种类为是根标签的id 每页的页数 根据标签进行分类  第一页 请求的是于mLastId比较大的所有数据
            mPresenter.getThemeMoment(mUid,type,mTid,PAGE_SIZE,"-1");
            this.loadingStatus=0;
        }else{
            //上拉加载 根据处于底部的那个item的id 来进行数据获取
            mPresenter.getThemeMoment(mUid,type,mTid,PAGE_SIZE,mLastId);
            // Load-more continues from mLastId, the id of the last moment received. For example,
            // if the previous page ended with id "13", this call sends "13".
            this.loadingStatus=1;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_theme;
    }

    @Override
    protected void init(View view) {
        // A null or empty uid means the user is not logged in; the click handlers re-read it
        // because the user can log in after this fragment is created.
        mUid= SPUtils.getUid(mContext);
        Bundle bundle=getArguments();
        mTid=bundle.getString("tid");
        mType=bundle.getString("type");
        initRecycleView();
        initListener();
        initPresenter();

    }

    private void initRecycleView() {
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        mRvHotList.setLayoutManager(layoutManager);
        RecycleViewDivider divider=new RecycleViewDivider(mContext,LinearLayoutManager.HORIZONTAL,30,ContextCompat.getColor(mContext,R.color.grayBottomF3));
        mRvHotList.addItemDecoration(divider);
        ((SimpleItemAnimator)mRvHotList.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter =new ThemeDetailCommonAdapter(mContext);
        mRvHotList.setAdapter(mAdapter);

    }

    private void initListener() {
        mAdapter.itemSetOnclick(new ThemeDetailCommonAdapter.OnItemButtonClickListener() {
            @Override
            public void onSupportClick(ThemeMomentBean.DataBean.ResultBean moment, int position, TextView textView, ImageButton imageButton) {
                // Like, reply and reply-to-reply re-read the uid and show the login prompt instead
                // of acting when it is empty.
                mUid=SPUtils.getUid(mContext);
                if(TextUtils.isEmpty(mUid)){
                    goLogin();

                }else{
                    LogUtil.i(TAG,"点赞了");
                    mPresenter.getSupportClick(mUid,moment.getId(),textView,imageButton,moment,position);
                }
            }

            /*删除此条动态*/
            @Override
            public void onEditInfoClick(int position, ThemeMomentBean.DataBean.ResultBean moment) {
              // Shows a menu that depends on whether the moment belongs to the current user:
              // delete for one's own moment, follow or report for others.
              showMenuDialog(moment,position);

            }

            /*点击回复布局出现评论对话框*/
            @Override
            public void onReplyClick(String momentId, int position, LinearLayout replyLayout, ThemeMomentBean.DataBean.ResultBean moment) {
                mUid=SPUtils.getUid(mContext);
                if(TextUtils.isEmpty(mUid)){
                    goLogin();

                }else{
                    // flag true with index 0: a top-level comment on the moment; the index is not
                    // used in that case.
                    showCommentDialog(momentId,position,replyLayout,moment,true,0);
                }

            }

            /*点击回复的昵称颜色或者超过3行出现。。全文所弹出来的输入框*/
            @Override
            public void onReplyReplyClick(String momentId,ThemeMomentBean.DataBean.ResultBean moment,int momentPosition,int replyPosition,LinearLayout replyLayout) {
                mUid=SPUtils.getUid(mContext);
                if(TextUtils.isEmpty(mUid)){
                    goLogin();
                }else{
                    // flag false: a reply to the comment at replyPosition in this moment's comment
                    // list.
                    showCommentDialog(momentId,momentPosition,replyLayout,moment,false,replyPosition);
                }

            }

            /*用户的信息界面*/
            @Override
            public void onUserInfoClick(String uid) {
                HomePageActivity.start(mContext,uid);
            }

            /*跳转到动态详情*/
            @Override
            public void onItemSelected(String id,String type,int position) {
              // Opens the detail screen for a result with request code 12 and passes the row
              // position along.
              MomentDetailActivity.startForResult(getActivity(), 12, id, 0.0,position);
            }
            //回复删除监听
            @Override
            public void onCommentDeleteClick(LinearLayout mLayout, final String commentId, final int position, View view, final int index, final ThemeMomentBean.DataBean.ResultBean resultBean) {
                // The popup is anchored to the tapped view; index is the comment's position inside
                // both replyLayout and the moment's comment list.
                showPop(position,commentId,view,index,resultBean,mLayout);

            }


        });
    }

    /**
     * @param position  动态删除的位置
     * @param commentId 回复的id
     * @param view      弹窗锚点
     * @param index     回复的位置
     * @param resultBean     动态的实体bean
     * @param layout    回复的容器
     */
    private void showPop(final int position, final String commentId, View view, final int index, final ThemeMomentBean.DataBean.ResultBean resultBean, final LinearLayout layout) {
        // A one-item popup whose only content is a "删除" text; tapping it sends the delete request
        // and closes the popup.
        final QMUIPopup deletePop=new QMUIPopup(mContext,0);
        TextView textView=new TextView(getContext());
        textView.setLayoutParams(deletePop.generateLayoutParam(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setLineSpacing(QMUIDisplayHelper.dp2px(mContext,4),1f);
        int padding=QMUIDisplayHelper.dp2px(mContext,10);
        int paddingV=QMUIDisplayHelper.dp2px(mContext,5);
        textView.setPadding(padding,paddingV,padding,paddingV);
        textView.setText("删除");

        // position, index, resultBean and layout go through the presenter and come back in
        // getDeleteCommentSuccess, which uses them to remove the comment from the view and the
        // list.
        textView.setOnClickListener(v ->  {
                //服务器 从实例为resultBean   删除的回复名字是 commentId
                mPresenter.getDeleteComment(commentId,position,index,resultBean,layout);
                deletePop.dismiss();
            });
        //点击删除
        deletePop.setContentView(textView);
        deletePop.show(view);
    }


    /****
     * 评论底部弹框
     *
     * @param momentId 被评论的目标id
     * @param flag true为评论动态，false为回复评论
     * @param indexPosition 被回复的评论的位置
     * */

    private void showCommentDialog(String momentId,final int position, LinearLayout replyLayout, final ThemeMomentBean.DataBean.ResultBean moment, final boolean flag, final int indexPosition) {
        dialog = new BottomSheetDialog(mContext);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentEt= (EditText) contentView.findViewById(R.id.dialog_comment_et);
        final Button commentBt= (Button) contentView.findViewById(R.id.dialog_comment_bt);
        if(!flag){
            // For a reply, the hint names the author of the comment being answered, read from the
            // comment list at indexPosition.
            commentEt.setHint("回复 "+moment.getCommentUserList().get(indexPosition).getFromUname()+" 的评论:");
        }
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        //弹框初始高度为内容高度
        View parent = (View) contentView.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // Measuring with 0, which is MeasureSpec.UNSPECIFIED, gives the content's natural height,
        // so the sheet opens at exactly the height of the input row.
        contentView.measure(0, 0);
        behavior.setPeekHeight(contentView.getMeasuredHeight());
        commentBt.setOnClickListener(v -> {
            // Sending only needs non-blank trimmed text. The button colour from the text watcher
            // does not block a click.
            if(!TextUtils.isEmpty(commentEt.getText().toString().trim())){
                //回复话题
                if(flag){
                    try {
                        String temp=commentEt.getText().toString().trim();
                        // Comments and replies are URL-encoded, for example "a b" becomes "a+b".
                        // UTF-8 is always supported, so the catch is not reached.
                        String content= URLEncoder.encode(temp,"utf-8");
                        // A comment on the moment sends "0" for fromId, type and commentId. A reply
                        // sends type "1", which setCommentSuccess uses to fill the target user
                        // fields.
                        mPresenter.setCommentClick(mUid,"0",momentId,content,"0","0",position,replyLayout,moment);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                }else{
                    //回复评论
                    String fromId=moment.getCommentUserList().get(indexPosition).getFromUid();
                    String commentId=moment.getCommentUserList().get(indexPosition).getId();//发布回复的id
                    try {
                        mPresenter.setCommentClick(mUid,fromId,momentId,URLEncoder.encode(commentEt.getText().toString().trim(),"utf-8"),"1",commentId,position,replyLayout,moment);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                // The keyboard is closed here, and the dismiss listener also runs hideKeyboard
                // when the sheet is closed in any other way.
                KeyBoardUtils.closeKeybord(commentEt,mContext);
                dialog.dismiss();
            }else{
                // Empty or whitespace-only text leaves the dialog open and only shows a toast.
                showShortText("评论内容不能为空");
            }

        });
        //dialog隐藏时，关闭键盘
        dialog.setOnDismissListener(dialog -> hideKeyboard());
        //输入框监听
        commentEt.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The button turns blue only for more than 2 characters. For example, "ab"
                        // stays gray and "abc" turns blue, though both can be sent.
                        if (!TextUtils.isEmpty(s) && s.length()>2) {
                            commentBt.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_btn_blue_round_coners_2));
                        } else {
                            commentBt.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_btn_gray_round_corners_2));
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
        dialog.show();
        // The keyboard is opened after show() because the dialog window exists only from then on.
        KeyBoardUtils.openKeybord(commentEt,mContext);
        //防止虚拟软键盘被弹出菜单遮住
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }


    private void hideKeyboard() {
        // peekDecorView returns null when the activity window has no decor yet, so there is no
        // window token to hide the keyboard from.
        View v = getActivity().getWindow().peekDecorView();
        if (null != v) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            LogUtil.i(TAG,"关闭软键盘成功");
        }
    }

    /****
     * 显示弹窗
     * @param moment 动态的实体bean
     * @param position 动态的位置
     */
    private void showMenuDialog(ThemeMomentBean.DataBean.ResultBean moment, final int position) {
        // Ownership is decided by comparing the moment's userId with the cached mUid. When no one
        // is logged in, mUid is empty and every moment gets the follow/report menu.
        final String uid=moment.getUserId();
        final String mid=moment.getId();
        final String followStatus=moment.getIsFollow();//为1表示已关注
        if(TextUtils.equals(uid,mUid)){
            //删除自己的动态
            String[] items=new String[]{"删除此条"};
            new QMUIDialog.MenuDialogBuilder(mContext).addItems(items, (dialog, which) -> {
                deleteData(mid,position);
                dialog.dismiss();
            }).show();
        }else{
            //关注或举报别人的动态
            String[] items=new String[]{TextUtils.equals(followStatus,"1")?"取消关注":"关注","举报"};
            new QMUIDialog.MenuDialogBuilder(mContext).addItems(items, (dialog, which) -> {
                switch (which){
                    case 0:
                        //发起关注
                        mPresenter.setFollowClick(mUid,uid,position,moment);

                        break;
                    case 1:
                        showShortText("进入举报页面");
                        ReportActivity.start(mContext,mid);
                        break;

                    default:break;

                }
                dialog.dismiss();
            }).show();


        }
    }

    /****
     * 删除动态的动作
     * @param momentId 动态的id
     * @param position 删除的数据的位置
     */
    private void deleteData(final String momentId, final int position) {
        //平台弹窗
        new QMUIDialog.MessageDialogBuilder(mContext).setTitle("提示").setMessage("确定要删除吗？").
                addAction("取消", (dialog, which) -> dialog.dismiss()).
                addAction("确定", (dialog, which) -> {
                    // On success, getDeleteSuccess removes the row at this position from the
                    // adapter.
                    mPresenter.getDeleteClick(momentId,position);
                    dialog.dismiss();
                }).show();

    }
    /****
     * 跳转到登陆界面弹窗
     */
    private void goLogin() {
        new QMUIDialog.MessageDialogBuilder(mContext).setTitle("提示").setMessage("你还没有登录，确定要登录吗？").
                addAction("取消", (dialog, which) -> dialog.dismiss()).
                addAction("确定", (dialog, which) -> {
                    // After login, the next click re-reads the uid from SPUtils, so no refresh of
                    // this fragment is needed.
                    LoginActivity.start(mContext);
                    dialog.dismiss();
                }).show();
    }
    /*初始化Presenter*/
    private void initPresenter() {
        // The presenter is created before the tid check, so mPresenter is never null once init
        // returns, even when no first request is sent.
        mPresenter=new ThemeMomentPresenter(this);

        if(TextUtils.isEmpty(mTid)){
            showShortText("参数错误");
            return;
        }
        // First page: mLastId is still "-1" here and mType comes from the arguments; loadingStatus
        // is 0, so the answer is handled as a refresh.
        mPresenter.getThemeMoment(mUid,mType,mTid,PAGE_SIZE,mLastId);
    }



    //显示进度
    @Override
    public void showProgress() {

    }
    //隐藏进度
    @Override
    public void hideProgress() {

    }
    //请求成功的数据
    @Override
    public void onRequestSuccess(ThemeMomentBean themeMomentBean) {
        // Codes other than 200 end the refresh and load-more as failed; 401 also shows a message.
        switch(themeMomentBean.getCode()){
            case 200:
                // An empty page ends a refresh as successful but keeps the rows already shown; on
                // load-more it marks the layout as having no more data.
                int momentsNumber=themeMomentBean.getData().getResult().size();
                if(momentsNumber==0){
                    if(mSmartRefreshLayout!=null){
                        if(loadingStatus==0){
                            mSmartRefreshLayout.finishRefresh(true);
                            mAdapter.notifyDataSetChanged();
                        }else{
                            mSmartRefreshLayout.setNoMoreData(true);
                            mSmartRefreshLayout.finishLoadMore(true);
                        }

                    }
                    return;
                }
                //动态的id
                mLastId=themeMomentBean.getData().getResult().get(momentsNumber-1).getId();

                if(loadingStatus==0){
                    // A refresh replaces the whole list with this page.
                    mAdapter.updateData(themeMomentBean.getData().getResult());

                    if(mSmartRefreshLayout!=null){
                        mSmartRefreshLayout.finishRefresh(true);
                    }
                }else{
                    mAdapter.appendData(themeMomentBean.getData().getResult());
                    // No null check is needed here: loadingStatus 1 is set only in upData, which
                    // assigns mSmartRefreshLayout first.
                    mSmartRefreshLayout.finishLoadMore(true);
                }

                break;
            case 401:
                // Code 401 shows its message and then runs the default branch, so the refresh or
                // load-more still ends as failed.
                showShortText("参数缺失");
                // fall through
            default:
                if(mSmartRefreshLayout!=null){
                    mSmartRefreshLayout.finishRefresh(false);
                    mSmartRefreshLayout.finishLoadMore(false);
                }
                break;
        }
    }
    //请求失败
    @Override
    public void onRequestFailed(Throwable throwable) {
        showShortText("请求异常");
        LogUtils.e(throwable,throwable.getMessage(),TAG);
        // Both refresh and load-more are ended as failed, because this callback does not say which
        // one was running.
        if(mSmartRefreshLayout!=null){
            mSmartRefreshLayout.finishRefresh(false);
            mSmartRefreshLayout.finishLoadMore(false);
        }

    }
    //点赞成功
    @Override
    public void getSupportSuccess(MomentSupportInfoBean momentSupportInfoBean, TextView textView, ImageButton imageButton, ThemeMomentBean.DataBean.ResultBean moment, int position) {
        switch (momentSupportInfoBean.getCode()){
            case 200:
                //更新界面 服务端返回值
                List<MomentSupportInfoBean.DataBean.ResultBean> beanList=momentSupportInfoBean.getData().getResult();
                //用服务端返回的点赞列表替换原有列表
                moment.getFabulousList().clear();
                for (int i = 0; i <beanList.size() ; i++) {
                    ThemeMomentBean.DataBean.ResultBean.FabulousListBean temp=new ThemeMomentBean.DataBean.ResultBean.FabulousListBean();
                    temp.setNickname(momentSupportInfoBean.getData().getResult().get(i).getNickname());
                    moment.getFabulousList().add(temp);
                }

                // The server's status becomes the moment's liked flag, so the like icon follows
                // the server and not the tap.
                moment.setIsFabulous(momentSupportInfoBean.getData().getStatus());

                //更改为点赞的数据了
                mAdapter.updateData(moment,position);
                break;
            case 202:
                showShortText("点赞失败");
                break;
            case 401:
                showShortText("参数缺失");
                break;
                default:break;
        }
    }
    //点赞异常
    @Override
    public void getSupportError(Throwable throwable) {
        showShortText("请求异常");
        LogUtils.e(throwable,throwable.getMessage(),TAG);
    }
    //设置评论成功
    @Override
    public void setCommentSuccess(MomentCommentBean momentCommentBean, int position, LinearLayout replyLayout, ThemeMomentBean.DataBean.ResultBean moment) {
        switch (momentCommentBean.getCode()){
            case 200:
                // 回复成功 添加数据
                LogUtil.i("添加评论成功:"+momentCommentBean.getCode(),TAG);
                // Builds the new comment from the server response and appends it to the moment's
                // list, so the row shows it without reloading the page.
                ThemeMomentBean.DataBean.ResultBean.CommentUserListBean commentUserListBean=new ThemeMomentBean.DataBean.ResultBean.CommentUserListBean();
                commentUserListBean.setId(momentCommentBean.getData().getId());
                commentUserListBean.setFromUid(momentCommentBean.getData().getFormUid());
                commentUserListBean.setContents(momentCommentBean.getData().getContents());
                commentUserListBean.setFromUname(momentCommentBean.getData().getFormUname());
                commentUserListBean.setFromAvatar(momentCommentBean.getData().getFormavatar());
                //用户回复用户
                if(TextUtils.equals(momentCommentBean.getData().getIsType(),"1")){
                    commentUserListBean.setToUid(momentCommentBean.getData().getToUid());
                    commentUserListBean.setToUname(momentCommentBean.getData().getToUname());
                    commentUserListBean.setToAvatar(momentCommentBean.getData().getToAvatar());
                }
                /*评论返回一个实体就行*/
                moment.getCommentUserList().add(commentUserListBean);
                mAdapter.updateData(moment,position);
                break;
            case 202:
                LogUtil.i("评论回复失败",TAG);
                showShortText("评论回复失败");
                break;
            case 401:
                LogUtil.i("参数缺失",TAG);
                break;
            default:break;
        }
    }
    //设置评论异常
    @Override
    public void setCommentError(Throwable throwable) {
        showShortText("请求异常");
        LogUtils.e(throwable,throwable.getMessage(),TAG);
    }
    //关注或取消关注成功
    @Override
    public void setFollowSuccess(FollowedBean followedBean, ThemeMomentBean.DataBean.ResultBean moment, int position) {
        switch (followedBean.getCode()){
            case 200:
                // Server status 1 or 2 means the user now follows; any other status means
                // unfollowed.
                if(followedBean.getData().getStatus()==2||followedBean.getData().getStatus()==1){
                    moment.setIsFollow("1");//已关注 服务端返回值
                    showShortText("关注成功");
                }else{
                    moment.setIsFollow("0");//未关注 服务端返回值
                    showShortText("取消关注成功");

                }
                mAdapter.updateData(moment,position);
                break;
            case 202:
                showShortText("操作失败");
                break;
            case 401:
                showShortText("参数缺失");
                break;
                default:break;
        }
    }
    @Override
    public void setFollowError(Throwable throwable) {
        showShortText("请求异常");
        LogUtils.e(throwable,throwable.getMessage(),TAG);
    }
    //删除动态
    //删除成功
    @Override
    public void getDeleteSuccess(UniversalBean universalBean, int position) {
        switch (universalBean.getCode()){
            case 200:
                showShortText("删除成功！");
                // Removes the moment at the position captured when its menu was opened.
                mAdapter.removeData(position);
                break;
            case 202:
                showShortText("删除失败");
                break;
            case 401:
                showShortText("参数缺失");
                break;
                default:break;
        }
    }
    //删除失败
    @Override
    public void getDeleteError(Throwable throwable) {
        showShortText("请求异常");
        LogUtils.e(throwable,throwable.getMessage(),TAG);
    }

    @Override
    public void getDeleteCommentSuccess(UniversalBean universalBean, int position, int index, ThemeMomentBean.DataBean.ResultBean moment, LinearLayout layout) {
        switch (universalBean.getCode()){
            case 200:
                showShortText("删除评论成功！");
                //删除父容器 和对应集合的数据 是LinearLayout
                layout.removeViewAt(index);
                moment.getCommentUserList().remove(index);
                mAdapter.updateData(moment,position);
                break;
            case 202:
                showShortText("删除评论失败");
                break;
            case 401:
                showShortText("参数缺失");
                break;
                default:break;
        }
    }

    @Override
    public void getDeleteCommentError(Throwable throwable) {
        showShortText("请求异常");
        LogUtils.e(throwable,throwable.getMessage(),TAG);
    }

}
