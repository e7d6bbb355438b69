/*
 * Shows photos as horizontally swiping pages that snap one at a time, with a current/total counter
 * that is refreshed when the scroll state changes. The photo list and a 1-based start index come
 * from the intent. Long-pressing a page opens a bottom sheet whose 保存 item passes that photo's
 * path and Constants.SAVE_PATH to DownLoadPhotoUtils. Its callback shows a toast and dismisses the
 * progress dialog if it is showing.
 */
package com.fensazo.wsjtds.photos.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.Constants;
import com.fensazo.wsjtds.easyphotos.models.album.entity.Photo;
import com.fensazo.wsjtds.photos.adapter.ScanAdapter;
import com.fensazo.wsjtds.photos.weight.BottomDialog;
import com.fensazo.wsjtds.util.DownLoadPhotoUtils;
import com.fensazo.wsjtds.widget.CustomProgressDialog;

import java.util.ArrayList;

    public class ScanViewActivity extends BaseActivity {
    @BindView(R.id.iv_title_left)
    ImageView iv_title_left;
    @BindView(R.id.tv_title_tetxt)
    TextView mTitleText;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_photos_count)
    TextView mCountText;
    /**
     * Filled once in initData; the adapter and the counter read this same list.
     */
    private ArrayList<Photo> mPhotos = new ArrayList<>();
    private PagerSnapHelper mSnapHelper;
    /**
     * The 1-based page number shown in the counter; the adapter position is mPosition-1.
     */
    private int mPosition;
    private CustomProgressDialog mProgressDialog;
    private ScanAdapter mScanAdapter;

        @Override
        protected int getLayoutID() {
            return R.layout.activity_scan_img;
        }

        @Override
        protected void initData() {
            mTitleText.setText("图片浏览");
            iv_title_left.setOnClickListener(v-> finish());

            // The BATCH_PHOTOS extra is required; addAll throws on a missing list.
            mPhotos.addAll(getIntent().getParcelableArrayListExtra(Constants.BATCH_PHOTOS));
            // Defaults to 1, the first photo, when no index extra is passed.
            mPosition = getIntent().getIntExtra("index", 1);

            //扫描点击的那一张
            LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
            mRecyclerView.setLayoutManager(layoutManager);
            mScanAdapter = new ScanAdapter(this,mPhotos);
            mRecyclerView.setAdapter(mScanAdapter);

            mSnapHelper = new PagerSnapHelper();
            mSnapHelper.attachToRecyclerView(mRecyclerView);
            // Converts the 1-based index to the adapter's 0-based position; index 3 scrolls to
            // item 2.
            mRecyclerView.scrollToPosition(mPosition-1);

            mCountText.setText(mPosition+"/"+mPhotos.size());
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // With a single photo the counter keeps its initial value.
                    if (mPhotos.size() > 1){
                        // The snap helper's view is the page nearest the middle, whichever way the
                        // user swiped.
                        mPosition =layoutManager.getPosition(mSnapHelper.findSnapView(layoutManager)) + 1;
                        mCountText.setText(mPosition+"/"+mPhotos.size());
                    }
                }
            });


            // pos is the adapter position, so it indexes mPhotos directly.
            mScanAdapter.setOnItemLongClickListener((adapter,view,pos)->{
                BottomDialog sheet = new BottomDialog(this).builder()
                        .setCancelable(true)
                        .setCanceledOnTouchOutside(true);
                sheet.addSheetItem("保存", BottomDialog.SheetItemColor.Black, which -> {
                            savePhotos(mPhotos.get(pos).path);
                        });

                if (!this.isFinishing()){
                    sheet.show();
                }
                return false;
            });


        }
    @Override
    protected void initView() {

    }
    private void savePhotos(String url) {
        // 保存照片
        mProgressDialog = new CustomProgressDialog(this,"保存中...");
        // The callback receives the saved path but does not use it; the toast text comes from
        // R.string.hint_save.
        new DownLoadPhotoUtils(this, url, Constants.SAVE_PATH, savedPath -> {
            ToastUtils.showShortToast(getString(R.string.hint_save));
            if (mProgressDialog!=null&&mProgressDialog.isDialogShow()){
                mProgressDialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still showing when the screen closes, so it does not outlive the
        // activity's window.
        if (mProgressDialog != null&&mProgressDialog.isDialogShow()){
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }
}
