/*
 * Shows a list of image URLs as swipeable, zoomable ViewPager pages and closes the hosting
 * Activity when a photo is tapped once. Each page is inflated in instantiateItem, its ImageView is
 * wrapped by a PhotoViewAttacher and filled by Glide, and the page is removed again in
 * destroyItem. The inflated View itself serves as the page key between these calls. downLoad
 * streams a URL into a timestamped file under an external-storage folder, inserts it into the
 * system image store and broadcasts a media scan, passing the dirName, fileName and file fields
 * between those steps.
 */
package com.cydevan.tianshuaicampus.index.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.ninegrid.NineGridViewImgUtils;
import com.cydevan.tianshuaicampus.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageBrowserAdapter extends PagerAdapter {
    private static final String TAG = "ImageBrowserAdapter";
    private Activity context;
    private List<String> picUrls;
    private String dirName; //文件夹名字
    private int picPosition;
    private String fileName;
    private File file;

    public ImageBrowserAdapter(Activity context, List<String> pictList) {
        this.context = context;
        this.picUrls = pictList;
    }

    @Override
    public int getCount() {
        // The page count follows the list passed to the constructor, so that list must not be
        // null.
        return picUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page View as its key, so comparing by identity is enough
        // here.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup parent, int position) {
        View view = View.inflate(context, R.layout.item_image_browser, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.pv_show_image);
        String url = picUrls.get(position);
        PhotoViewAttacher photoViewAttacher = new PhotoViewAttacher(imageView);

        photoViewAttacher.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A minimum scale of 1.0 stops the user from zooming out below the fitted size.
        photoViewAttacher.setMinimumScale(1.0f);
        // 点击一次弹跳回上一个界面
        photoViewAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float v, float v1) {
                context.finish();
            }
        });
        Glide.with(context).load(url).into(imageView);

        // The pager keeps only the returned key, so the page must be added to the container here
        // or it never appears.
        parent.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup parent, int position, Object object) {
        // The object removed here is the same View that instantiateItem returned and added.
        parent.removeView((View) object);
    }

    private void downLoad(String url) {
        try {
            URL urlLoad = new URL(url);
            URLConnection conn = urlLoad.openConnection();
            InputStream inputStream = conn.getInputStream();
            try {
                int fileSize = conn.getContentLength();//根据响应获取文件大小
                dirName = Environment.getExternalStorageDirectory() + "/CydeVan/天率校园/";

                file = new File(dirName);
                //不存在创建
                if (!file.exists()) file.mkdirs();
                //后缀
                String urlName = NineGridViewImgUtils.getFileName(url);
                // The extension is the text after the last dot, for example "pic.jpg" gives "jpg";
                // with no dot, lastIndexOf returns -1 and the whole name is kept.
                String name = urlName.substring(urlName.lastIndexOf(".") + 1);
                // Naming by the current time in milliseconds gives each save its own file name.
                fileName = dirName + System.currentTimeMillis() + "." + name;
                // The field now holds the saved image file rather than the directory.
                file = new File(fileName);
                //如果存在则删除
                if (file.exists()) {
                    file.delete();
                }
                //把流中的数据写入到文件中
                byte[] buf = new byte[1024];
                int len;
                // Data is copied in chunks of up to 1024 bytes until read returns -1 at the end of
                // the stream.
                OutputStream fos = new FileOutputStream(fileName);
                try {
                    //读到文件末尾 读取完成
                    while ((len = inputStream.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                } finally {
                    fos.close();
                }
            } finally {
                inputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // 插入系统相册
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        //通知系统更新图片这样才能在相册找到
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + dirName)));
    }


}
