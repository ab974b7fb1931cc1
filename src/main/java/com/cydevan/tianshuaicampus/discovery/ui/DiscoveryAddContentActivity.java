/*
 * Lets the user write a new post or edit an existing one, with the body edited as HTML in a
 * WebView that loads a bundled rich editor page. Java drives the page through RichEditorAction,
 * and the page calls back through a JavaScript interface named MRichEditor. The launch extras
 * carry a title, an image path and an optional id. With an id, the presenter fetches the existing
 * body, which is inserted once the page reaches full progress, or at once if it already has.
 * Publishing asks the page for its HTML asynchronously and passes it, with the title and image
 * path, to the presenter, whose replies arrive through the view callbacks.
 */
package com.cydevan.tianshuaicampus.discovery.ui;

import android.Manifest;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.even.mricheditor.ActionType;
import com.even.mricheditor.RichEditorAction;
import com.even.mricheditor.RichEditorCallback;
import com.even.mricheditor.ui.ActionImageView;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.cydevan.gallerypic.config.GalleryConfig;
import com.cydevan.gallerypic.config.GalleryPick;
import com.cydevan.gallerypic.inter.IHandlerCallBack;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.discovery.entity.FreshNewsBean;
import com.cydevan.tianshuaicampus.discovery.presenter.DiscoveryAddPresenter;
import com.cydevan.tianshuaicampus.discovery.richEditorConfig.FileIOUtil;
import com.cydevan.tianshuaicampus.discovery.richEditorConfig.KeyboardHeightObserver;
import com.cydevan.tianshuaicampus.discovery.richEditorConfig.KeyboardHeightProvider;
import com.cydevan.tianshuaicampus.discovery.richEditorConfig.KeyboardUtils;
import com.cydevan.tianshuaicampus.discovery.view.DiscoveryAddViewImpl;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.utils.SPUtils;
import com.cydevan.tianshuaicampus.widget.GlideImageLoader;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 添加内容 界面
 * <p>
 * 页面内的富文本编辑由 WebView 处理
 * 页面内包含几个重要的功能
 * 1、getHtml（获取内容并发布）
 * 2、字体的样式
 * 3、超链接的插入
 * 4、图片的插入
 */

public class DiscoveryAddContentActivity extends BaseActivity implements KeyboardHeightObserver, DiscoveryAddViewImpl {

    private static final String TAG = "DiscoveryAddContentActivity";
    /**
     * 标题
     */
    private String mTitle;
    /**
     * 图片路径
     */
    private String mPhotoPath;
    /**
     * The editor page runs here; JavaScript and DOM storage are switched on in initView before the
     * page is loaded.
     */
    @BindView(R.id.wv_container)
    WebView mWebView;
    /**
     * Sends editing commands into the page. It is created in initView, which init calls before it
     * builds the format buttons that receive this object, so that order must be kept.
     */
    private RichEditorAction mRichEditorAction;
    /**
     * Receives calls from the page's script under the name MRichEditor. It is also passed to
     * refreshHtml so that the page's HTML reaches onGetHtmlListener.
     */
    private RichEditorCallback mRichEditorCallback;

    /**
     * Started once the edit area has been laid out, observed only between onResume and onPause,
     * and closed in onDestroy.
     */
    private KeyboardHeightProvider keyboardHeightProvider;

    /**
     * Panel sized to the keyboard height while the keyboard is open. It is kept INVISIBLE so it
     * reserves space without drawing, and set to GONE when the keyboard closes or the screen
     * pauses.
     */
    @BindView(R.id.fl_action)
    FrameLayout mFlAction;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar_ib_back)
    ImageButton mToolbarIbBack;
    @BindView(R.id.toolbar_tv_title)
    TextView mToolbarTvTitle;
    @BindView(R.id.toolbar_text_btn)
    TextView mToolbarTextBtn;
    /**
     * Holds the format buttons built in init; each button is tagged with its ActionType so
     * notifyFontStyleChange can find it by tag.
     */
    @BindView(R.id.ll_action_bar_container)
    LinearLayout mLlActionBarContainer;
    @BindView(R.id.iv_get_html)
    ImageView mIvGetHtml;
    @BindView(R.id.iv_action_undo)
    ImageView mIvActionUndo;
    @BindView(R.id.iv_action_redo)
    ImageView mIvActionRedo;
    @BindView(R.id.iv_action_txt_color)
    ImageView mIvActionTxtColor;
    @BindView(R.id.iv_action_txt_bg_color)
    ImageView mIvActionTxtBgColor;
    @BindView(R.id.iv_action_line_height)
    ImageView mIvActionLineHeight;
    @BindView(R.id.iv_action_insert_image)
    ImageView mIvActionInsertImage;
    @BindView(R.id.iv_action_insert_link)
    ImageView mIvActionInsertLink;

    @BindView(R.id.rl_rich_edit)
    RelativeLayout mRlRichEdit;
    @BindView(R.id.iv_action_table)
    ImageView mIvActionTable;

    /**
     * Path of the last compressed image; its final path segment becomes mWebImageName.
     */
    private String mWebImagePath;
    private String mWebImageName;

    /**
     * Grey placeholder paragraph inserted into the editor when the page finishes loading for a new
     * post, that is, when mDid is null.
     */
    private String htmlContent = "<p style=\"color:#999999;\">请输入正文</p>";


    /**
     * Format actions shown as buttons, matched by index to mActionTypeIconList. Both lists hold 21
     * entries and must keep the same length and order, or init pairs an action with the wrong icon
     * or indexes past the end of the icon list.
     */
    private List<ActionType> mActionTypeList = Arrays.asList(ActionType.BOLD, ActionType.ITALIC, ActionType.UNDERLINE,
            ActionType.STRIKETHROUGH, ActionType.SUBSCRIPT, ActionType.SUPERSCRIPT, ActionType.NORMAL, ActionType.H1,
            ActionType.H2, ActionType.H3, ActionType.H4, ActionType.H5, ActionType.H6, ActionType.INDENT,
            ActionType.OUTDENT, ActionType.JUSTIFY_LEFT, ActionType.JUSTIFY_CENTER, ActionType.JUSTIFY_RIGHT,
            ActionType.JUSTIFY_FULL, ActionType.LINE, ActionType.BLOCK_QUOTE);

    /**
     * Icon for the entry of mActionTypeList at the same index.
     */
    private List<Integer> mActionTypeIconList = Arrays.asList(R.drawable.ic_format_bold,
            R.drawable.ic_format_italic, R.drawable.ic_format_underlined, R.drawable.ic_format_strikethrough,
            R.drawable.ic_format_subscript, R.drawable.ic_format_superscript, R.drawable.ic_format_para,
            R.drawable.ic_format_h1, R.drawable.ic_format_h2, R.drawable.ic_format_h3, R.drawable.ic_format_h4,
            R.drawable.ic_format_h5, R.drawable.ic_format_h6, R.drawable.ic_format_indent_increase,
            R.drawable.ic_format_indent_decrease, R.drawable.ic_format_align_left, R.drawable.ic_format_align_center,
            R.drawable.ic_format_align_right, R.drawable.ic_format_align_justify, R.drawable.ic_line, R.drawable.ic_format_quote);

    /**
     * 动态 id，为空时新建动态
     */
    private String mDid;
    /**
     * Created in initPresenter after the extras are read, because the fetch for an existing post
     * depends on mDid.
     */
    private DiscoveryAddPresenter mPresenter;
    /**
     * Body of the post being edited, filled by getDiscoveryInfoSuccess; it stays null for a new
     * post.
     */
    private String content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discovery_add_content;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mToolbarTvTitle.setText("发布新鲜事");
        mToolbarTextBtn.setText("发布");
        // Extras are read first because initPresenter uses mDid, and initView must run before the
        // button loop because it creates mRichEditorAction.
        initIntentExtras();

        initView();

        initListener();

        initPresenter();

        // Converts 40 dp and 9 dp to pixels for each button's square size and padding; at density
        // 3.0 that gives 120 px and 27 px, truncated by the int cast.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
            getResources().getDisplayMetrics());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9,
            getResources().getDisplayMetrics());
        int size = mActionTypeList.size();
        for (int i = 0; i < size; i++) {
            final ActionImageView imageView = new ActionImageView(this);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(width, width));
            imageView.setPadding(padding, padding, padding, padding);
            imageView.setActionType(mActionTypeList.get(i));
            // The tag lets MRichEditorCallback find this button with findViewWithTag when the page
            // reports a style change.
            imageView.setTag(mActionTypeList.get(i));
            imageView.setActivatedColor(R.color.colorAccent);
            imageView.setDeactivatedColor(R.color.tintColor);
            imageView.setRichEditorAction(mRichEditorAction);
            imageView.setBackgroundResource(R.drawable.btn_colored_material);
            imageView.setImageResource(mActionTypeIconList.get(i));

            // command() applies this button's ActionType through the RichEditorAction it was
            // given.
            imageView.setOnClickListener(v -> {
                imageView.command();
            });

            mLlActionBarContainer.addView(imageView);
        }
    }

    /**
     * 设置监听器
     */
    private void initListener() {
        // 绑定发布事件处理器
        mToolbarTextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                /**
                 * 获取 html 内容后发布
                 * 发布逻辑放在 onGetHtmlListener 回调方法中，因为需要获取 html 内容
                 */
                mRichEditorAction.refreshHtml(mRichEditorCallback, onGetHtmlListener);

            }
        });
        // 绑定获取内容事件处理器
        mIvGetHtml.setOnClickListener(new View.OnClickListener() {
            // Sends the same request as the publish button, so this icon also publishes once the
            // HTML arrives.
            @Override
            public void onClick(View v) {

                /**
                 * 获取 html 内容后发布
                 * 发布逻辑放在 onGetHtmlListener 回调方法中，因为需要获取 html 内容
                 */
                mRichEditorAction.refreshHtml(mRichEditorCallback, onGetHtmlListener);

            }
        });
        // 绑定撤销事件处理器
        mIvActionUndo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRichEditorAction.undo();
            }
        });
        // 绑定重做事件处理器
        mIvActionRedo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRichEditorAction.redo();
            }
        });
        // 绑定进行文字颜色处理的事件处理器
        mIvActionTxtColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Colour and line height are fixed values, so each click sends the same value to
                // the page.
                mRichEditorAction.foreColor("blue");
            }
        });
        // 绑定进行背景颜色处理的事件处理器
        mIvActionTxtBgColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRichEditorAction.backColor("red");
            }
        });
        // 绑定进行文本行间距处理的事件处理器
        mIvActionLineHeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRichEditorAction.lineHeight(20.0);
            }
        });
        // 绑定进行图片插入处理的事件处理器
        mIvActionInsertImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Image insertion goes through the storage permission check; the picker opens only
                // once that permission is held.
                checkSelfPermission();
            }
        });
        // 绑定进行超链接插入处理的事件处理器
        mIvActionInsertLink.setOnClickListener(v -> {
            QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mContext);
            builder.setTitle("输入超链接")
                .setPlaceholder("请输入超链接地址")
                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI)
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确定", (dialog, index) -> {
                    // The entered text is passed as both arguments of createLink; an empty entry
                    // is passed on as an empty string.
                    CharSequence text = builder.getEditText().getText();
                    mRichEditorAction.createLink(text.toString(), text.toString());
                    dialog.dismiss();
                })
                .show();
        });
        mToolbarIbBack.setOnClickListener(v -> DiscoveryAddContentActivity.this.finish());
    }

    /**
     * Launches the editor. Pass null as did to create a new post, or an existing id to load and
     * edit that post.
     */
    public static void start(Context starter, String title, String photoPath, String did) {
        Intent intent = new Intent(starter, DiscoveryAddContentActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("photoPath", photoPath);
        intent.putExtra("did", did);
        starter.startActivity(intent);
    }


    private void initIntentExtras() {
        Intent intent = getIntent();
        mTitle = intent.getStringExtra("title");
        mPhotoPath = intent.getStringExtra("photoPath");
        mDid = intent.getStringExtra("did");
        // MessageFormat fills {0} with the title, and a null title is printed as the text null.
        mTvTitle.setText(MessageFormat.format("标题：{0}", mTitle));
    }

    /**
     * 初始化界面的控件
     */
    private void initView() {
        // 设置 WebViewClient, 可以让所有的 url进入WebView, 而不是进入到手机默认的浏览器
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every navigation in this same WebView; returning true keeps the system
                // browser from handling it.
                view.loadUrl(url);
                return true;
            }
        });
        // 设置 WebChromeClient
        mWebView.setWebChromeClient(new CustomWebChromeClient());
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mRichEditorCallback = new MRichEditorCallback();
        // Registered before loadUrl so the page's script can reach the callback from its first
        // run.
        mWebView.addJavascriptInterface(mRichEditorCallback, "MRichEditor");
        mWebView.loadUrl("file:///android_asset/richEditor.html");
        mRichEditorAction = new RichEditorAction(mWebView);

        keyboardHeightProvider = new KeyboardHeightProvider(this);

        // Posting delays start until the edit area is attached and laid out.
        findViewById(R.id.rl_rich_edit).post(new Runnable() {
            @Override
            public void run() {
                keyboardHeightProvider.start();
            }
        });
    }

    private void initPresenter() {
        mPresenter = new DiscoveryAddPresenter(this);
        // Fetches only an existing post; the reply arrives in getDiscoveryInfoSuccess or
        // getDiscoveryInfoError.
        if (mDid != null) {
            mPresenter.getFreshNewsInfo(SPUtils.getUid(mContext), mDid, "-1", 1);
        }
    }

    /**
     * Reads the whole file into memory and returns its Base64 text. NO_WRAP leaves out line
     * breaks, so the result is one continuous string in which every 3 input bytes become 4
     * characters, padded with = at the end.
     */
    private static String encodeFileToBase64Binary(String fileName) {
        byte[] bytes;
        bytes = FileIOUtil.readFile2BytesByStream(fileName);
        // Base64 编码后转换成 String
        bytes = Base64.encode(bytes, Base64.NO_WRAP);
        return new String(bytes);
    }

    /**
     * Waits for 100 percent progress so the bundled editor page has loaded before content is
     * inserted.
     */
    private class CustomWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress == 100) {
                // A new post gets the placeholder, and an edited post gets its fetched body. That
                // body is still null here if the fetch has not returned, and
                // getDiscoveryInfoSuccess then inserts it later.
                if (mDid == null) {
                    if (!TextUtils.isEmpty(htmlContent)) {
                        mRichEditorAction.insertHtml(htmlContent);
                    }
                } else {
                    if (!TextUtils.isEmpty(content)) {
                        mRichEditorAction.insertHtml(content);
                    }
                }

                // The soft keyboard is shown after the insertion, in both branches.
                KeyboardUtils.showSoftInput(DiscoveryAddContentActivity.this);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }

    /**
     * Forwards style changes reported by the page to the matching toolbar button, found by its
     * ActionType tag. A type with no button in mActionTypeList gives null and is ignored.
     */
    class MRichEditorCallback extends RichEditorCallback {

        @Override
        public void notifyFontStyleChange(ActionType type, String value) {
            ActionImageView actionImageView = (ActionImageView) mLlActionBarContainer.findViewWithTag(type);
            if (actionImageView != null) {
                actionImageView.notifyFontStyleChange(type, value);
            }
        }
    }

    /**
     * 获取富文本内容，由于异步关系，需要使用回调函数
     */
    private RichEditorCallback.OnGetHtmlListener onGetHtmlListener = html -> {
        // Empty HTML only shows a prompt. Otherwise a new post is sent with an empty id and an
        // edited post with mDid, together with the title and image path from the launch extras;
        // the presenter answers in onRequestSuccess or onRequestFailed.
        if (TextUtils.isEmpty(html)) {
            showShortText("请输入内容");
        } else {
            if (mDid == null) {
                mPresenter.addDiscovery(SPUtils.getUid(mContext), "", mTitle, html, mPhotoPath);
            } else {
                mPresenter.addDiscovery(SPUtils.getUid(mContext), mDid, mTitle, html, mPhotoPath);
            }
        }
        // The HTML is logged in both cases, including when it is empty.
        LogUtils.i(html, TAG);
    };


    @Override
    public void onResume() {
        super.onResume();
        // make sure to pass the activity instance as listener
        keyboardHeightProvider.setKeyboardHeightObserver(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // remove the observer to prevent leak
        keyboardHeightProvider.setKeyboardHeightObserver(null);
        // An INVISIBLE panel only reserves keyboard space, so it is collapsed while the observer
        // is detached and cannot report the keyboard closing.
        if (mFlAction.getVisibility() == View.INVISIBLE) {
            mFlAction.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        keyboardHeightProvider.close();
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        // A nonzero height means the keyboard is open, so the panel takes exactly that height and
        // a simulated keystroke pair follows. At zero, a panel not made VISIBLE elsewhere is
        // collapsed to GONE.
        if (height != 0) {
            mFlAction.setVisibility(View.INVISIBLE);
            ViewGroup.LayoutParams layoutParams = mFlAction.getLayoutParams();
            layoutParams.height = height;
            mFlAction.setLayoutParams(layoutParams);
            performInputSpaceAndDel();
        } else {
            if (mFlAction.getVisibility() != View.VISIBLE) {
                mFlAction.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 模拟输入一个空格再删除
     */
    private void performInputSpaceAndDel() {
        // Runs off the main thread because Instrumentation.sendKeyDownUpSync waits for the event
        // to be handled and may not be called on the main thread. The 100 ms sleep sends the keys
        // after the resize request, and typing a space then deleting it leaves the text unchanged.
        new Thread(() -> {
            try {
                Thread.sleep(100);
                Instrumentation inst = new Instrumentation();
                inst.sendKeyDownUpSync(KeyEvent.KEYCODE_SPACE);
                inst.sendKeyDownUpSync(KeyEvent.KEYCODE_DEL);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * 获取新鲜事详情成功
     *
     * @param result getFreshNewsInfo 请求成功
     */
    @Override
    public void getDiscoveryInfoSuccess(FreshNewsBean result) {
        // Only 200 and 401 are handled; any other code is ignored without a message.
        int code = result.getCode();
        switch (code) {
            // 成功
            case 200:
                LogUtil.i(TAG, "修改动态新鲜事获取数据网络请求成功");
                content = result.getData().getContents();
                // A fresh chrome client is set, so if the page is still loading, its 100 percent
                // report inserts the content.
                mWebView.setWebChromeClient(new CustomWebChromeClient());
                // If the page has already finished loading, no further 100% report will come.
                if (mWebView.getProgress() == 100 && !TextUtils.isEmpty(content)) {
                    mRichEditorAction.insertHtml(content);
                }
                KeyboardUtils.showSoftInput(this);
                break;
            // 参数缺失
            case 401:
                showShortText("参数缺失");
                break;
            default:
                break;
        }
    }

    /**
     * getFreshNewsInfo 请求失败
     *
     * @param throwable 异常
     */
    @Override
    public void getDiscoveryInfoError(Throwable throwable) {
        // Only a notice and a log entry follow, so the edited post's body never reaches the
        // editor.
        showShortText("请求异常");
        LogUtils.e(throwable, throwable.getMessage(), TAG);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Checks write access to external storage before picking. Request code 100 here must match the
     * check in onRequestPermissionsResult.
     */
    private void checkSelfPermission() {
        // Android 6.0 申请权限
        int permission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            LogUtils.i("需要授权", TAG);
            // 没有权限，申请权限。
            if (ActivityCompat.shouldShowRequestPermissionRationale(DiscoveryAddContentActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // 返回值：
                // 如果app之前请求过该权限,被用户拒绝, 这个方法就会返回true.
                // 如果用户之前拒绝权限的时候勾选了对话框中”Don’t ask me again”的选项,那么这个方法会返回false.
                // 如果设备策略禁止应用拥有这条权限, 这个方法也返回false.
                LogUtils.i("拒绝过了", TAG);
                // After an earlier refusal, only a notice is shown and no new request is made, so
                // access must be granted in the system settings.
                showShortText("请在 设置-应用管理 中开启此应用的储存授权。");
            } else {
                LogUtils.i("进行授权", TAG);
                ActivityCompat.requestPermissions(DiscoveryAddContentActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            }
        } else {
            LogUtils.i("不需要授权", TAG);
            // 有权限，直接选图
            selectImage();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Opens the picker only for request code 100 with the first result granted. A denial or an
        // empty result, as when the request is interrupted, does nothing.
        if (requestCode == 100 && grantResults.length > 0
            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            selectImage();
        }
    }

    private void selectImage() {
        // Empty list of preselected paths handed to the picker.
        ArrayList<String> pathList = new ArrayList<>();
        IHandlerCallBack iHandlerCallBack = new IHandlerCallBack() {
            @Override
            public void onStart() {
                LogUtils.i("----------------- 选图开始 -----------------", TAG);
            }

            @Override
            public void onSuccess(List<String> photoList) {
                // Only the first path is used, matching the single selection set in the config.
                String[] photoPathArray = photoList.toArray(new String[photoList.size()]);
                Tiny.FileCompressOptions fileOptions = new Tiny.FileCompressOptions();
                // Compresses with default options; the callback receives the output file path, or
                // null.
                Tiny.getInstance().source(photoPathArray[0]).asFile().withOptions(fileOptions).compress( new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile) {
                        LogUtils.i("图片路径" + outfile, TAG);
                        if (outfile != null) {
                            mWebImagePath = outfile;
                            // The name is the last segment after /. For example, /a/b/c.jpg splits
                            // into four parts, and end minus 1 picks c.jpg.
                            String[] bigImagePath = mWebImagePath.split("/");
                            int end = bigImagePath.length;
                            mWebImageName = bigImagePath[end - 1];
                            LogUtils.i("图片名称" + mWebImageName, TAG);
                            // Inserts the image into the page as inline Base64 data under that
                            // name, read from the compressed file rather than the original.
                            mRichEditorAction.insertImageData(mWebImageName, encodeFileToBase64Binary(mWebImagePath));
                        } else {
                            showShortText("图片路径为空");
                        }
                    }
                });


            }

            @Override
            public void onCancel() {
                LogUtils.i("用户已取消", TAG);
            }

            @Override
            public void onFinish() {
                LogUtils.i("----------------- 选图结束 -----------------", TAG);
            }

            @Override
            public void onError() {
                LogUtils.e("----------------- 选图异常 -----------------", TAG);
            }
        };

        // Allows a single image, with cropping and camera capture enabled; provider gives the
        // FileProvider authority passed to the picker, and filePath is the folder it is given.
        GalleryConfig config = new GalleryConfig.Builder()
            .imageLoader(new GlideImageLoader())
            .iHandlerCallBack(iHandlerCallBack)
            .provider("com.cydevan.tianshuaicampus.fileprovider")
            .pathList(pathList)
            .multiSelect(false, 1)
            .crop(true)
            .isShowCamera(true)
            .filePath("/CydeVan/Pictures")
            .build();
        // open starts the picker from this activity, and results come back through
        // iHandlerCallBack.
        GalleryPick.getInstance()
            .setGalleryConfig(config)
            .open(this);
    }


    /**
     * 发布动态请求成功
     *
     * @param result addDiscovery 的请求结果
     */
    @Override
    public void onRequestSuccess(UniversalBean result) {
        // Only 200 closes the screen, after the success notice. 202 and 401 show their own notices
        // and keep the editor open, and any other code shows a notice with that code appended.
        int code = result.getCode();
        switch (code) {
            // 成功
            case 200:
                showShortText("添加成功，请等待审核");
                finish();
                break;
            // 失败
            case 202:
                showShortText("添加失败");
                break;
            // 参数缺失
            case 401:
                showShortText("参数缺失");
                break;
            default:
                showShortText("参数异常"+result.getCode());
                break;
        }
    }

    /**
     * 请求异常
     *
     * @param throwable 异常
     */
    @Override
    public void onRequestFailed(Throwable throwable) {
        // Failure keeps the screen open, so publishing can be tried again.
        showShortText("请求异常");
        LogUtils.e(throwable, throwable.getMessage(), TAG);
    }
}
