/*
 * Opens the Matisse picker for all supported media types once storage permission is held;
 * otherwise it shows an explanation dialog and requests the permission, and no picker opens on
 * that call.
 */
package com.fensazo.wsjtds.feedback.tool;

import android.app.Activity;

import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.fensazo.wsjtds.widget.PermissionDialog;
import com.fensazo.wsjtds.widget.StoragePermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.List;

public class MatisseUtil {
    public static void GetPhoto(Activity context,int MaxSelectable,int SpanCount,int Code){
        // Without the permission the picker is never opened here: after a grant only the dialog is
        // dismissed, so the caller must call GetPhoto again to pick.
        if (!XXPermissions.isGranted(context,StoragePermissions.Permissions)) {

            // The explanation dialog is shown before the system request and is dismissed through
            // getDialog(context) in both the granted and denied callbacks.
            PermissionDialog.showDialog(context,"权限使用说明：","储存权限：获取本地图片");

            XXPermissions.with(context)
                    .permission(StoragePermissions.Permissions)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            PermissionDialog.getDialog(context).dismiss();
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            OnPermissionCallback.super.onDenied(permissions, never);
                            PermissionDialog.getDialog(context).dismiss();
                            ToastUtils.showShortToast("您已拒绝储存权限，请手动前往设置页授权");
                        }
                    });

        }else {
            // The picked items come back to the activity's onActivityResult under the request code
            // Code.
            Matisse.from(context)
                    .choose(MimeType.ofAll()) // 选择 mime 的类型
                    .countable(true) // 是否显示选中图片的位置
                    .maxSelectable(MaxSelectable) // 最大选择数量
                    .spanCount(SpanCount) //网格的列数
                    .imageEngine(new ImgEngine())
                    .forResult(Code);
        }
    }
}
