/*
 * Reads its settings from the GalleryPick singleton, loads device image paths from MediaStore into
 * the static photoPath list, and shows them in a three-column grid whose first cell is a camera
 * entry when showCamera is on. In single-select a tap returns the image at once, or after a square
 * crop if crop is set. In multi-select, check marks toggle paths in selectUrls, a tap opens
 * GalleryPickPreviewActivity, and the selection that activity returns replaces selectUrls. Every
 * exit goes through exit, so the callback's onStart is matched by onFinish after either onSuccess
 * or onCancel. Camera and crop output files live under the app's external files directory and are
 * shared with other apps as FileProvider uris.
 */
package com.cydevan.gallerypic.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cydevan.gallerypic.config.GalleryConfig;
import com.cydevan.gallerypic.config.GalleryPick;
import com.cydevan.gallerypic.inter.IHandlerCallBack;
import com.cydevan.gallerypic.widget.GalleryImageView;
import com.yancy.gallerypick.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选图网格：列出 MediaStore 中的图片（可带拍照入口），单选点图即返回，多选勾选后点“完成”，
 * 点图进入 GalleryPickPreviewActivity 预览。结果交给配置中的 IHandlerCallBack。
 */
public class GalleryPickActivity extends AppCompatActivity {

    /** 全部图片路径，预览页直接读取 */
    public static ArrayList<String> photoPath = new ArrayList<>();
    /** 预览页点“完成”时用它关闭本页 */
    public static GalleryPickActivity galleryPickActivity;

    /**
     * These codes tell apart the results that arrive in onActivityResult and
     * onRequestPermissionsResult, so they must stay distinct.
     */
    private static final int REQUEST_PREVIEW = 100;
    private static final int REQUEST_CAMERA = 101;
    private static final int REQUEST_CROP = 102;
    private static final int REQUEST_CAMERA_PERMISSION = 103;

    private GalleryConfig galleryConfig;
    private IHandlerCallBack mHandlerCallBack;
    /**
     * Seeded from the config's pathList in onCreate, and replaced as a whole by the list the
     * preview activity returns.
     */
    private ArrayList<String> selectUrls = new ArrayList<>();
    private TextView tvFinish;
    private PhotoAdapter adapter;
    private File cameraFile;
    private File cropFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_pick_main);
        galleryConfig = GalleryPick.getInstance().getGalleryConfig();
        // With no config set, the activity closes before it touches the callback or
        // galleryPickActivity.
        if (galleryConfig == null) {
            finish();
            return;
        }
        galleryPickActivity = this;
        mHandlerCallBack = galleryConfig.getIHandlerCallBack();
        // Paired with the onFinish call in exit.
        mHandlerCallBack.onStart();
        if (galleryConfig.getPathList() != null) {
            selectUrls.addAll(galleryConfig.getPathList());
        }

        tvFinish = findViewById(R.id.tv_finish);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        tvFinish.setOnClickListener(v -> {
            if (selectUrls.size() > 0) {
                success(selectUrls);
            } else {
                Toast.makeText(this, "请选择图片", Toast.LENGTH_SHORT).show();
            }
        });
        findViewById(R.id.tv_preview).setOnClickListener(v -> {
            if (selectUrls.size() > 0) {
                // Type 1 previews only the checked images, starting from the first.
                preview(1, 0);
            }
        });
        // 单选时点图即返回，不需要完成与预览
        int multiVisibility = galleryConfig.isMultiSelect() ? View.VISIBLE : View.GONE;
        tvFinish.setVisibility(multiVisibility);
        findViewById(R.id.rl_bottom).setVisibility(multiVisibility);
        updateFinishText();

        RecyclerView recyclerView = findViewById(R.id.rv_gallery_image);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Each cell is a third of the screen width, so a 1080 px screen gives 360 px, which is
        // also the size the image loader is asked for.
        adapter = new PhotoAdapter(getResources().getDisplayMetrics().widthPixels / 3);
        recyclerView.setAdapter(adapter);
        loadPhotos();
    }

    /** 按添加时间倒序读取设备中的全部图片路径 */
    private void loadPhotos() {
        // A new list is assigned rather than cleared. Rows with a null path or a file that no
        // longer exists are skipped, so a grid index may differ from the cursor position.
        photoPath = new ArrayList<>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) {
                    photoPath.add(path);
                }
            }
            cursor.close();
        }
        adapter.notifyDataSetChanged();
    }

    private void updateFinishText() {
        // For example, "完成(2/9)" with two images checked and the default limit of 9.
        tvFinish.setText("完成(" + selectUrls.size() + "/" + galleryConfig.getMaxSize() + ")");
    }

    /** type 0 从全部图片的 position 处预览，其他值只预览已选图片 */
    private void preview(int type, int position) {
        Intent intent = new Intent(this, GalleryPickPreviewActivity.class);
        intent.putStringArrayListExtra("selectUrls", selectUrls);
        intent.putExtra("type", type);
        intent.putExtra("position", position);
        startActivityForResult(intent, REQUEST_PREVIEW);
    }

    /**
     * position is an index into photoPath, with the camera cell already subtracted in
     * onBindViewHolder.
     */
    private void onPhotoClick(String path, int position) {
        if (galleryConfig.isMultiSelect()) {
            preview(0, position);
        } else {
            pickSingle(path);
        }
    }

    /** 单选：需要裁剪时先裁剪，否则直接返回这一张 */
    private void pickSingle(String path) {
        if (galleryConfig.isCrop()) {
            crop(path);
        } else {
            List<String> list = new ArrayList<>();
            list.add(path);
            success(list);
        }
    }

    private void toggleSelect(String path) {
        // Unchecking is always allowed; adding is refused once the count reaches maxSize. With 9
        // of 9 checked, a tenth tap only shows the toast and leaves the grid as it is.
        if (selectUrls.contains(path)) {
            selectUrls.remove(path);
        } else if (selectUrls.size() >= galleryConfig.getMaxSize()) {
            Toast.makeText(this, "勾选图片数量已达上限", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selectUrls.add(path);
        }
        updateFinishText();
        adapter.notifyDataSetChanged();
    }

    private void openCamera() {
        // The limit applies only in multi-select, because there the photo taken is added to
        // selectUrls.
        if (galleryConfig.isMultiSelect() && selectUrls.size() >= galleryConfig.getMaxSize()) {
            Toast.makeText(this, "勾选图片数量已达上限", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Without permission the request is made and the method returns;
            // onRequestPermissionsResult calls openCamera again once the permission is granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        // Kept in a field because the camera result carries no path, and onActivityResult reads
        // this file.
        cameraFile = newImageFile("IMG_");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, toUri(cameraFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
        }
    }

    /** 用系统裁剪裁成正方形；设备没有裁剪程序时直接返回原图 */
    private void crop(String path) {
        // Kept in a field so onActivityResult can return this file when the crop succeeds.
        cropFile = newImageFile("CROP_");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(toUri(new File(path)), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // With return-data false and EXTRA_OUTPUT set, the crop result is written to cropFile
        // rather than returned as a bitmap.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, toUri(cropFile));
        // Both uris are FileProvider content uris, so the crop app needs read access to the source
        // and write access to the output.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_CROP);
        } else {
            List<String> list = new ArrayList<>();
            list.add(path);
            success(list);
        }
    }

    private File newImageFile(String prefix) {
        File dir = new File(getExternalFilesDir(null), galleryConfig.getFilePath());
        dir.mkdirs();
        // Names look like IMG_ or CROP_ followed by the current milliseconds and .jpg.
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }

    private Uri toUri(File file) {
        // getUriForFile throws IllegalArgumentException unless the authority matches a declared
        // FileProvider and the file lies inside its configured paths.
        return FileProvider.getUriForFile(this, galleryConfig.getProvider(), file);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because only CAMERA is requested.
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Applied only when the preview returns its own RESULT_CODE with data; a null "select"
        // list keeps the current selection.
        if (requestCode == REQUEST_PREVIEW && resultCode == GalleryPickPreviewActivity.RESULT_CODE && data != null) {
            // 预览页返回其中修改后的勾选
            ArrayList<String> select = data.getStringArrayListExtra("select");
            if (select != null) {
                selectUrls = select;
                updateFinishText();
                adapter.notifyDataSetChanged();
            }
        } else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            // 多选时拍下的照片加入已选后一并返回
            String path = cameraFile.getAbsolutePath();
            if (galleryConfig.isMultiSelect()) {
                // The new photo is appended and the whole selection is returned at once; the limit
                // was checked before the camera was launched.
                selectUrls.add(path);
                success(selectUrls);
            } else {
                pickSingle(path);
            }
        } else if (requestCode == REQUEST_CROP && resultCode == RESULT_OK) {
            List<String> list = new ArrayList<>();
            list.add(cropFile.getAbsolutePath());
            success(list);
        }
    }

    private void success(List<String> paths) {
        // onSuccess runs first, then exit reports onFinish and closes the activity.
        mHandlerCallBack.onSuccess(paths);
        exit();
    }

    @Override
    public void onBackPressed() {
        // Back reports onCancel, then onFinish through exit.
        mHandlerCallBack.onCancel();
        exit();
    }

    private void exit() {
        mHandlerCallBack.onFinish();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if it still points at this instance, so a newer instance's reference is
        // kept.
        if (galleryPickActivity == this) {
            galleryPickActivity = null;
        }
    }

    /**
     * Adapter positions are shifted by cameraCount: with the camera shown, position 0 is the
     * camera cell and position 1 is photoPath index 0.
     */
    private class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoHolder> {
        private static final int TYPE_CAMERA = 0;
        private static final int TYPE_PHOTO = 1;
        private final int itemSize;

        PhotoAdapter(int itemSize) {
            this.itemSize = itemSize;
        }

        private int cameraCount() {
            return galleryConfig.isShowCamera() ? 1 : 0;
        }

        @Override
        public int getItemViewType(int position) {
            return position < cameraCount() ? TYPE_CAMERA : TYPE_PHOTO;
        }

        @Override
        public int getItemCount() {
            return photoPath.size() + cameraCount();
        }

        @NonNull
        @Override
        public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_pick_item, parent, false);
            PhotoHolder holder = new PhotoHolder(view);
            if (viewType == TYPE_CAMERA) {
                // The camera cell is set up once here because its content never depends on
                // position, which is why onBindViewHolder returns early for it.
                holder.ivPhoto.setScaleType(ImageView.ScaleType.CENTER);
                holder.ivPhoto.setImageResource(android.R.drawable.ic_menu_camera);
                holder.ivCheck.setVisibility(View.GONE);
                holder.tvCamera.setVisibility(View.VISIBLE);
                view.setOnClickListener(v -> openCamera());
            } else {
                holder.ivCheck.setVisibility(galleryConfig.isMultiSelect() ? View.VISIBLE : View.GONE);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
            if (getItemViewType(position) == TYPE_CAMERA) {
                return;
            }
            int index = position - cameraCount();
            String path = photoPath.get(index);
            galleryConfig.getImageLoader().displayImage(GalleryPickActivity.this, GalleryPickActivity.this,
                    path, holder.ivPhoto, itemSize, itemSize);
            // The check state and both listeners are set on every bind because holders are
            // recycled between paths.
            holder.ivCheck.setImageResource(selectUrls.contains(path)
                    ? R.mipmap.gallery_pick_select_checked : R.mipmap.gallery_pick_select_unchecked);
            holder.ivCheck.setOnClickListener(v -> toggleSelect(path));
            holder.itemView.setOnClickListener(v -> onPhotoClick(path, index));
        }

        class PhotoHolder extends RecyclerView.ViewHolder {
            GalleryImageView ivPhoto;
            ImageView ivCheck;
            TextView tvCamera;

            PhotoHolder(View itemView) {
                super(itemView);
                ivPhoto = itemView.findViewById(R.id.iv_photo);
                ivCheck = itemView.findViewById(R.id.iv_check);
                tvCamera = itemView.findViewById(R.id.tv_camera);
            }
        }
    }
}
