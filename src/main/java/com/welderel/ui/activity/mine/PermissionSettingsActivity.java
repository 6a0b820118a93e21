/*
 * Shows a fixed list of eight permissions, each with a granted or not-granted status, and sends
 * the user to this app's system details page when any row is tapped. initView builds the list and
 * attaches the adapter. onBindViewHolder checks each row's status at bind time: install-packages
 * and overlay use their own system checks, and every other permission goes through RxPermissions.
 * onResume rebinds all rows so statuses picked up after a trip to system settings are shown.
 * Nothing here asks for a permission; changes happen only in system settings.
 */
package com.welderel.ui.activity.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welderel.R;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.databinding.ActivityPermissionSettingsBinding;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

//权限设置
public class PermissionSettingsActivity extends ToolbarBaseActivity<ActivityPermissionSettingsBinding> {

    public static void  startThis(Context context) {
        // A null context makes this return without starting anything.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, PermissionSettingsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Null until initView runs; onResume checks for that before refreshing.
     */
    private PermissionAdapter adapter;

    /**
     * Used only for isGranted checks in onBindViewHolder, never to request a permission.
     */
    private RxPermissions rxPermissions;

    @Override
    protected ActivityPermissionSettingsBinding setContentLayout() {
        return ActivityPermissionSettingsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        rxPermissions = new RxPermissions(this);
        baseBinding.baseTitleLayout.setBackgroundColor(getResources().getColor(R.color.color_bg_setting_1));
        baseBinding.baseTitle.setText("系统权限管理");
        // List order is display order, and each item's permissionValue decides which status check
        // onBindViewHolder uses for that row.
        List<PermissionItem> permissionItemList = new ArrayList<>();
        permissionItemList.add(new PermissionItem("存储权限","用于保存图片内容",Manifest.permission.READ_MEDIA_IMAGES));
        permissionItemList.add(new PermissionItem("相机权限","用于拍照更换头像",Manifest.permission.CAMERA));
        permissionItemList.add(new PermissionItem("位置权限","用于提交纸刊获取定位",Manifest.permission.ACCESS_FINE_LOCATION));
        permissionItemList.add(new PermissionItem("通知权限","用于接收杂志消息推送",Manifest.permission.POST_NOTIFICATIONS));
        // This entry and REQUEST_INSTALL_PACKAGES are matched by value in onBindViewHolder and
        // checked with dedicated system calls instead of RxPermissions.
        permissionItemList.add(new PermissionItem("悬浮窗权限","用于音频小窗播放",Manifest.permission.SYSTEM_ALERT_WINDOW));
        permissionItemList.add(new PermissionItem("手机状态权限","用于读取手机状态",Manifest.permission.READ_PHONE_STATE));
        permissionItemList.add(new PermissionItem("拨打电话权限","用于拨打电话",Manifest.permission.CALL_PHONE));
        permissionItemList.add(new PermissionItem("安装应用权限", "用于升级APP", Manifest.permission.REQUEST_INSTALL_PACKAGES));

        // The adapter holds this same list; rows are never added or removed after this point.
        adapter = new PermissionAdapter(permissionItemList);
        viewBinding.permissionRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.permissionRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void obtainData() {
    }

    private class PermissionAdapter extends RecyclerView.Adapter<PermissionViewHolder> {

        private List<PermissionItem> items;
        public PermissionAdapter(List<PermissionItem> items) {
            this.items = items;
        }
        @NonNull
        @Override
        public PermissionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_permission_setting, parent, false);
            return new PermissionViewHolder(itemView);
        }
        @Override
        public void onBindViewHolder(@NonNull PermissionViewHolder holder, int position) {
            // The status is recomputed on every bind rather than stored, which is what lets
            // notifyDataSetChanged in onResume show fresh values.
            PermissionItem item = items.get(position);
            holder.nameTextView.setText(item.name);
            holder.descriptionTextView.setText(item.description);
            // Fallback in case a bind runs while the field is still null; initView normally sets
            // it before the adapter is attached.
            if(rxPermissions == null){
                rxPermissions = new RxPermissions(PermissionSettingsActivity.this);
            }
            boolean isGranted =false ;
            // Example: the CAMERA row matches neither special value, so it falls through to
            // rxPermissions.isGranted.
            if(TextUtils.equals(item.permissionValue,Manifest.permission.REQUEST_INSTALL_PACKAGES)){
                isGranted = isGrantedInstallPermission();
            }else if(TextUtils.equals(item.permissionValue,Manifest.permission.SYSTEM_ALERT_WINDOW)){
                isGranted = isGrantedAlertWindowPermission(PermissionSettingsActivity.this);
            }else {
                isGranted = rxPermissions.isGranted(item.permissionValue);
            }
            String statusText = isGranted ? "已授权 >" : "未授权 >";
            // A granted row shows "已授权 >" in holo green dark, and a denied row shows "未授权 >" in
            // holo red dark.
            int statusColor = isGranted ? getResources().getColor(android.R.color.holo_green_dark) : getResources().getColor(android.R.color.holo_red_dark);

            holder.statusTextView.setText(statusText);
            holder.statusTextView.setTextColor(statusColor);

            // Every row opens the same app details page, whatever permission it shows.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openAppSettings();
                }
            });

        }
        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private static class PermissionViewHolder extends RecyclerView.ViewHolder {
        TextView nameTextView;
        TextView descriptionTextView;
        TextView statusTextView;
        LinearLayout itemLayout ;

        public PermissionViewHolder(View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.permission_name);
            descriptionTextView = itemView.findViewById(R.id.permission_description);
            statusTextView = itemView.findViewById(R.id.permission_status);
            itemLayout = itemView.findViewById(R.id.permission_item_layout);
        }
    }

    /**
     * 权限信息
     */
    private static class PermissionItem {
        String name;
        String description;
        String permissionValue;
        public PermissionItem(String name, String description,String permissionValue) {
            this.name = name;
            this.description = description;
            this.permissionValue = permissionValue;
        }
    }

    /**
     * Below Android O this returns true with no check. From O on it asks the PackageManager, and
     * any exception thrown there gives false.
     */
    private boolean isGrantedInstallPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }
        try {
            return getPackageManager().canRequestPackageInstalls();
        } catch (Exception e) {
        }
        return false;
    }

    private boolean isGrantedAlertWindowPermission(Context context) {
        // Below Android M this returns true; from M on, Settings.canDrawOverlays decides.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return Settings.canDrawOverlays(context);
    }

    /**
     * 跳转当前App详情 页面
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package" scheme with this app's package name makes the settings screen open on this
        // app.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 刷新权限状态
        if(adapter != null){
            // Refreshes every row, because any of the permissions may have changed while the user
            // was in system settings.
            adapter.notifyDataSetChanged();
        }
    }
}
