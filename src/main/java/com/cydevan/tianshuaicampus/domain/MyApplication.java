/*
 * Sets up shared services once per process: MultiDex in attachBaseContext, then in onCreate the
 * data layer, the X5 web core, JPush, the nine-grid image loader, Tiny and the NIM IM SDK. NIM is
 * initialized in every process, using the options built by NimSDKOptionConfig and any stored
 * login. The push handler, red packet, pinyin, UIKit and notification setup run only in the main
 * process. The nine-grid loader sends each image kind to Glide with RequestOptions that are built
 * on first use and kept in fields. Large images are written to a temporary JPEG and shown in a
 * SubsamplingScaleImageView at a scale derived from the screen width.
 */
package com.cydevan.tianshuaicampus.domain;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lzy.ninegrid.NineGridView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.business.contact.core.query.PinYin;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.NIMPushClient;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.tencent.smtt.sdk.QbSdk;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.nim.config.preference.UserPreferences;
import com.cydevan.tianshuaicampus.nim.event.DemoOnlineStateContentProvider;
import com.cydevan.tianshuaicampus.nim.mixpush.DemoMixPushMessageHandler;
import com.cydevan.tianshuaicampus.nim.mixpush.DemoPushContentProvider;
import com.cydevan.tianshuaicampus.nim.redpacket.NIMRedPacketClient;
import com.cydevan.tianshuaicampus.nim.session.NimDemoLocationProvider;
import com.cydevan.tianshuaicampus.nim.session.SessionHelper;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.zxy.tiny.Tiny;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import uk.co.senab.photoview.PhotoView;

public class MyApplication extends Application {

	private static final String TAG = "MyApplication";
	private Context mContext;

	@Override
	public void onCreate() {
		super.onCreate();
		mContext = getApplicationContext();

		// Constructed with the Application before any other setup; the reference is not kept here.
		new DataManager(this);

		initX5Environment();
		initJPush();
	    initNineGridView();
		initTiny();

		// Must come before NIMClient.init, because NimSDKOptionConfig.getSDKOptions reads
		// DemoCache.getContext() for the user info provider, the notification color and the
		// fallback cache directory.
		DemoCache.setContext(mContext);
		
		// SDK初始化（启动后台服务，若已经存在用户登录信息， SDK 将完成自动登录）
		NIMClient.init(mContext, getLoginInfo(), NimSDKOptionConfig.getSDKOptions(mContext));
		// NIMClient.init above runs in every process of the app; only the main process goes on
		// into this block.
		if (NIMUtil.isMainProcess(this)) {
			NIMPushClient.registerMixPushMessageHandler(new DemoMixPushMessageHandler());
			// 注意：以下操作必须在主进程中进行
			// 1、UI相关初始化操作
			// 2、相关Service调用

			// 初始化红包模块
			NIMRedPacketClient.init(this);

			// init pinyin
			PinYin.init(this);
			PinYin.validate();

			// 初始化UIKit模块
			initUIKit();

			// 初始化消息提醒配置
			NIMClient.toggleNotification(UserPreferences.getNotificationToggle());

			// 加载状态栏配置
			NIMClient.updateStatusBarNotificationConfig(UserPreferences.getStatusConfig());

			// 初始化消息提醒
			NIMInitManager.getInstance().init(true);

		}
	}

	private void initX5Environment() {
		QbSdk.initX5Environment(mContext, new QbSdk.PreInitCallback() {
			@Override
			public void onViewInitFinished(boolean b) {
				LogUtils.i("x5 view init finished : " + b, TAG);
			}

			@Override
			public void onCoreInitFinished() {
				LogUtils.i("init x5 environment finished", TAG);
			}
		});
	}

	private void initJPush() {
		// Debug logging is switched off before init is called.
		JPushInterface.setDebugMode(false);
		JPushInterface.init(this);
	}


	// 如果返回值为 null，则全部使用默认参数。
	private LoginInfo getLoginInfo() {
		// Both getters default to an empty string, so a user who has never stored an account or
		// token gets null here and NIM starts without auto-login.
		String account = UserConfig.getImAccount(mContext);
		String token = UserConfig.getImToken(mContext);

		if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
			return new LoginInfo(account, token);
		} else {
			return null;
		}
	}

	/**
	 * Called only from the main-process branch of onCreate, after NIMClient.init has run.
	 */
	private void initUIKit() {
		// 初始化UIKit
		NimUIKit.init(this, buildUIKitOptions());

		// 设置地理位置提供者。如果需要发送地理位置消息，该参数必须提供。如果不需要，可以忽略。
		NimUIKit.setLocationProvider(new NimDemoLocationProvider());

		SessionHelper.init();

		//添加自定义推送文案以及选项
		NimUIKit.setCustomPushContentProvider(new DemoPushContentProvider());

		NimUIKit.setOnlineStateContentProvider(new DemoOnlineStateContentProvider());

	}


	private UIKitOptions buildUIKitOptions() {
		UIKitOptions options = new UIKitOptions();
		// UIKit shares the cache root with the SDK, which NimSDKOptionConfig gives the "/nim"
		// subfolder; UIKit gets "/app".
		String appCacheDir = NimSDKOptionConfig.getAppCacheDir(this) + "/app";
		options.appCacheDir = appCacheDir;
		return options;
	}

	private void initNineGridView() {
		// Each overload serves a different view type, and the Glide options it uses are built on
		// first call and stored in the fields at the end of the class.
		NineGridView.setImageLoader(new NineGridView.ImageLoader() {
			@Override
			public void onDisplayImage(Context context, ImageView imageView, String url, int itemWidth, int itemHeight) {
				displayNormalImage(context, imageView, url, itemWidth, itemHeight);
			}

			@Override
			public void onDisplayImage(Context context, ImageView imageView, String url, int itemWidth, int itemHeight, int position) {
				// Positioned thumbnails use centerCrop with no size override, unlike the plain
				// overload, so Glide sizes them from the ImageView itself.
				if (mLongImgThumbRequestOptions == null) {
					mLongImgThumbRequestOptions = new RequestOptions()
							.placeholder(R.color.gray_light_e0)
							.dontAnimate()
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.centerCrop();
				}
				Glide.with(context)
						.load(url)
						.apply(mLongImgThumbRequestOptions)
						.into(imageView);
			}

			@Override
			public void onDisplayImage(Context context, PhotoView photoView, String url) {
				// The PhotoView gets no override and no crop, so the image keeps its own
				// proportions.
				if (mRequestOptionsNoOverride == null) {
					mRequestOptionsNoOverride = new RequestOptions()
							.placeholder(R.drawable.ic_default_photo)
							.diskCacheStrategy(DiskCacheStrategy.ALL);
				}
				Glide.with(context)
						.load(url)
						.apply(mRequestOptionsNoOverride)
						.into(photoView);
			}

			@Override
			public void onDisplayImage(Context context, SubsamplingScaleImageView largeImageView, String url) {
				displayBigImage(largeImageView, url);
			}

			@Override
			public Bitmap getCacheImage(String url) {
				// Returns null for every url.
				return null;
			}
		});
	}

	private void displayNormalImage(Context context, ImageView imageView, String url, int itemWidth, int itemHeight) {
		// Built once and shared. Each call applies its own itemWidth and itemHeight on a copy.
		if (requestOptions == null) {
			requestOptions = new RequestOptions()
					.override(itemWidth, itemHeight)
					.placeholder(R.color.gray_light_e0)
					.dontAnimate()
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.fitCenter();
		}
		Glide.with(context)
				.load(url)
				.apply(requestOptions.clone().override(itemWidth, itemHeight))
				.into(imageView);
	}

	/**
	 * 加载大图，长图优化处理
	 */
	private void displayBigImage(final SubsamplingScaleImageView imageView, String path){
		//加载图片配置
		if (mLongImgRequestOptions == null) {
			mLongImgRequestOptions = new RequestOptions()
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.placeholder(R.drawable.default_photo)
					.centerCrop();
		}
		// The custom scale type makes the setMinScale call below set the zoom-out limit, in place
		// of a fit rule.
		imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
		try {
			// Glide decodes to an in-memory Bitmap, and onResourceReady hands it to an AsyncTask
			// so that the file write runs off the UI thread.
			Glide.with(mContext).asBitmap()
					.load(path)
					.apply(mLongImgRequestOptions)
					.into(new SimpleTarget<Bitmap>() {
						@SuppressLint("StaticFieldLeak")
						@Override
						public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
							new AsyncTask<Void, Void, String>() {
								@Override
								protected String doInBackground(Void... voids) {
									//通过AsyncTask处理耗时操作
									String path = null;
									// If the folder still doesn't exist after mkdirs,
									// createTempFile throws and the task returns null, which
									// onPostExecute skips.
									File dir = new File(Environment.getExternalStorageDirectory(), "CydeVan/天率校园/");
									if (!dir.exists()) {
										if (dir.mkdirs()) LogUtils.i("创建成功", "MyApplication");
									}
									File file;
									FileOutputStream outputStream = null;
									try {
										// The timestamp prefix and createTempFile's own random
										// part keep names apart across repeated loads; with a null
										// suffix the file ends in ".tmp".
										file = File.createTempFile("tsimg_" + System.currentTimeMillis(), null, dir);
									} catch (IOException e) {
										e.printStackTrace();
										return path;
									}
									try {
										outputStream = new FileOutputStream(file);
										// JPEG at quality 80; the written file, not this bitmap,
										// is what SubsamplingScaleImageView later decodes.
										resource.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
										path = file.getAbsolutePath();
									} catch (FileNotFoundException e) {
										e.printStackTrace();
									} finally {
										try {
											if (outputStream != null) {
												outputStream.close();
											}
											// Registered whether or not the write succeeded, so a
											// partly written file is also removed at JVM exit; the
											// detach listener below deletes a shown file sooner.
											file.deleteOnExit();
										} catch (IOException e) {
											e.printStackTrace();
										}
									}
									return path;
								}

								@Override
								protected void onPostExecute(String s) {
									//获取最适合的初始scale
									if (!TextUtils.isEmpty(s)) {
										// Example: a 2160-pixel-wide image on a 1080-pixel-wide
										// screen gives a scale of 2.0, so the maximum zoom is 6.0
										// and the image opens at 2.0, anchored at its top-left
										// corner.
										float scale = getInitImageScale(s);
										imageView.setMaxScale(scale + 4.0F);
										imageView.setMinScale(1.0F);
										imageView.setImage(ImageSource.uri(s), new ImageViewState(scale, new PointF(0, 0), SubsamplingScaleImageView.ORIENTATION_0));
										final File shown = new File(s);
										// Each successful load adds one listener, which removes
										// itself and deletes that load's file the first time the
										// view is detached.
										imageView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
											@Override
											public void onViewAttachedToWindow(View v) {
											}

											@Override
											public void onViewDetachedFromWindow(View v) {
												v.removeOnAttachStateChangeListener(this);
												if (!shown.delete()) LogUtils.i("临时文件删除失败", "MyApplication");
											}
										});
									}
								}
							}.execute();
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
			// Only exceptions thrown while building or starting the Glide request end up here;
			// errors inside the callback and the AsyncTask are caught there.
			LogUtils.i("MyApplication", "网络加载失败" + e);
		}
	}

	/**
	 * 获取图片最合适的缩放比例
	 * @return 长图最小缩放比例
	 */
	public float getInitImageScale(String path){
		// Only the bounds are decoded, so options.outWidth holds the file's pixel width without
		// allocating a bitmap.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path,options);

		// If no WindowManager is returned, point keeps its zero width.
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Point point = new Point();
		if (wm != null) {
			wm.getDefaultDisplay().getSize(point);
		}
		int screenWidth = point.x;//获取屏幕宽度

		float minScale;
		// The larger width is divided by the smaller one, so on a 1080-wide screen a 2160-wide
		// image and a 540-wide image both give 2.0.
		if(options.outWidth>screenWidth){
			minScale = (float) options.outWidth / (float) screenWidth;
		}else {
			minScale = (float) screenWidth/ (float) options.outWidth;
		}
		return minScale;
	}

	private void initTiny() {
		Tiny.getInstance().debug(false);//设置是否开启调试. 开启调试会在Logcat打印关于图片压缩的log日志,默认是false.
	}

	@Override
	protected void attachBaseContext(Context base) {
		// Runs before onCreate, so classes in the secondary dex files can be loaded by the time
		// any init code uses them.
		super.attachBaseContext(base);
		//解决64K问题
		MultiDex.install(this);
	}

	/**
	 * Glide option sets for the image loaders above, each built on first use and reused for the
	 * rest of the process.
	 */
	private RequestOptions requestOptions;
	private RequestOptions mLongImgRequestOptions;
	private RequestOptions mRequestOptionsNoOverride;
	private RequestOptions mLongImgThumbRequestOptions;
}
